package listeners;

import android.view.View;

/**
 * Click on a view of a data-bound layout, with the id of the view's binding expression.
 */
public interface BindingContract {
    void onViewClicked(View view, int sourceId);
}
