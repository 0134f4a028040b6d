package actions;

import android.view.View;

import java.io.Serializable;

/**
 * Click action that travels in a fragment's arguments (e.g. WebPageFragment's "action_bouton").
 */
public interface SerializableClickListener extends View.OnClickListener, Serializable {
}
