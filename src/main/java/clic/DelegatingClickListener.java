/*
 * Wraps a side-menu entry's listener so the drawer closes before the entry acts. The current
 * activity is read from DataManager at click time, not at construction. The drawer is closed only
 * when that activity is a ParentActivity with a drawer layout. In every other case the wrapped
 * listener still runs, with nothing closed.
 */
package clic;

import android.view.View;

import app.ui.BaseActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;

/**
 * Click on an entry of ParentActivity's side menu (kind 6): the menu closes, then the entry's own
 * listener runs.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener delegate;

    public DelegatingClickListener(int kind, View.OnClickListener delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = DataManager.instance.currentActivity;
        if (activity instanceof ParentActivity && ((ParentActivity) activity).getDrawerLayout() != null) {
            ((ParentActivity) activity).getDrawerLayout().closeDrawers();
        }
        delegate.onClick(view);
    }
}
