/*
 * Both methods only read the view and never change the tree.
 */
package app.viewtree;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/** Reads a view's place in the view tree for ViewNode: its index in its parent and a short description. */
public class ViewTreeHelper {

    public int indexOfChild(View view, ViewGroup parent) {
        return parent.indexOfChild(view);
    }

    /** Appends the view's class name and, when it has one, its id name (with the package if asked). */
    public void describe(View view, StringBuilder builder, boolean withPackage) {
        builder.append(view.getClass().getSimpleName());
        // A view without an id is described only by its class name, for example "TextView".
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceName gives package:type/entry, while getResourceEntryName gives only
                // the entry.
                builder.append('#').append(withPackage
                        ? view.getResources().getResourceName(view.getId())
                        : view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // An id with no resource entry, such as one generated at run time, is written as
                // its number, as in "View#42".
                builder.append('#').append(view.getId());
            }
        }
    }
}
