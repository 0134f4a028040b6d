/*
 * Generated bindings forward each bound view's click through this single method.
 */
package app.callback;

import android.view.View;

/**
 * A data-bound layout that receives the clicks of its bound views, with the id of the view's
 * binding expression.
 */
public interface BindingContract {
    void onClick(View view, int sourceId);
}
