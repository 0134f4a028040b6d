package app.dialogs;

import actions.SerializableClickListener;

/**
 * A dialog or page button action that can be passed in arguments.
 */
public interface ActionClickListener extends SerializableClickListener {
}
