package callback;

import android.view.View;

/**
 * Click on a bound view, with the id of the view's binding expression.
 */
public interface ClickCallback {
    void onOptionSelected(View view, int sourceId);
}
