/*
 * Click listener that does nothing; setting it still makes the view clickable.
 */
package app.list;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
