/*
 * Lets code reach any layout holder's root without knowing the holder's concrete type.
 */
package app.binding;

import android.view.View;

/** A holder of a layout's views that gives the root view of the layout it holds. */
public interface ViewSource {
    View getView();
}
