/*
 * Extends AppBarLayout's offset-change listener and redeclares its single callback unchanged.
 */
package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

public interface OffsetListener extends AppBarLayout.OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int i);
}
