/*
 * Keeps a navigation indicator in step with a DrawerLayout. The constructor picks a ToggleDelegate
 * from the toolbar or the host activity. It also builds the arrow drawable from that delegate's
 * themed context and saves the delegate's current home-as-up icon. updateIndicatorForDrawer swaps
 * the indicator between the arrow and that saved icon through setNavIcon, and syncState sets the
 * arrow's progress to an end from the drawer layout. The shared drawerOpen flag decides whether
 * syncState reapplies the arrow.
 */
package app.auth;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clicks.ActionClickListener;
import app.collector.ViewModelProviderFactory;
import app.host.ActionBarToggleDelegate;
import app.host.ActivityWithDelegate;
import androidx.appcompat.app.AppCompatActivity;
import app.host.ToggleDelegate;
import app.shared.CallbackHost;

import fr.ixneria.it.activity.ParentActivity;

public final class DrawerToggle implements B1.e_2 {
    public final ParentActivity activity;

    public final ToggleDelegate navDelegate;

    public final DrawerLayout drawerLayout;
    public final int openedContentDesc;
    public final int closedContentDesc;
    public final j.g_2 arrowDrawable;
    public Drawable homeIcon;

    public boolean drawerOpen = true;

    public boolean warnedNoNavIcon = false;

    public DrawerToggle(ParentActivity activity, Activity callbackHost, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        // A toolbar takes precedence: when one is passed, the host is not consulted for the
        // delegate.
        if (toolbar != null) {
            this.navDelegate = new ViewModelProviderFactory(toolbar);
            toolbar.setNavigationOnClickListener(new ActionClickListener(29, this));
        } else if (callbackHost instanceof ActivityWithDelegate) {
            // Requires any ActivityWithDelegate host to also be an AppCompatActivity, or this cast
            // throws ClassCastException.
            androidx.appcompat.app.b_2 appCompatDelegate = (androidx.appcompat.app.b_2) ((AppCompatActivity) callbackHost).getDelegate();
            this.navDelegate = new ActionBarToggleDelegate(appCompatDelegate);
        } else {
            this.navDelegate = new CallbackHost(29, callbackHost);
        }
        this.drawerLayout = drawerLayout;
        // Both descriptions are fixed at 0, so every setNavIcon call from this class passes 0
        // whichever one is picked.
        this.openedContentDesc = 0;
        this.closedContentDesc = 0;
        this.arrowDrawable = new j.g_2(this.navDelegate.getThemedContext());
        // Read once, so later changes to the delegate's indicator are not seen;
        // updateIndicatorForDrawer(false) restores this value.
        this.homeIcon = this.navDelegate.getHomeAsUpIndicator();
    }

    public void setNavIcon(Drawable drawable, int i) {
        // The warning is logged at most once per instance, only while home-as-up is reported off;
        // the icon is set either way.
        boolean z = this.warnedNoNavIcon;
        ToggleDelegate toggleDelegate = this.navDelegate;
        if (!z && !toggleDelegate.isDisplayHomeAsUp()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warnedNoNavIcon = true;
        }
        toggleDelegate.setActionBarIndicator(drawable, i);
    }

    public final void updateIndicatorForDrawer(boolean show) {
        // Repeated calls with the same value do nothing: from the initial true, a false call
        // installs homeIcon and stores false, and a second false call returns at once.
        if (show != this.drawerOpen) {
            if (show) {
                View d2 = this.drawerLayout.d(8388611);
                int i = (d2 != null ? androidx.drawerlayout.widget.DrawerLayout.m(d2) : false) ? this.closedContentDesc : this.openedContentDesc;
                setNavIcon(this.arrowDrawable, i);
            } else {
                setNavIcon(this.homeIcon, 0);
            }
            this.drawerOpen = show;
        }
    }

    public final void setArrowProgress(float value) {
        j.g_2 drawerArrowDrawable = this.arrowDrawable;
        // Only the exact ends 0 and 1 flip the drawable's boolean, and only on change, so
        // invalidateSelf runs once per end reached; a value such as 0.5 just sets progress.
        if (value == 1.0f) {
            if (!drawerArrowDrawable.i) {
                drawerArrowDrawable.i = true;
                drawerArrowDrawable.invalidateSelf();
            }
        } else if (value == 0.0f && drawerArrowDrawable.i) {
            drawerArrowDrawable.i = false;
            drawerArrowDrawable.invalidateSelf();
        }
        drawerArrowDrawable.setProgress(value);
    }

    public final void syncState() {
        DrawerLayout drawerLayout = this.drawerLayout;
        View d2 = drawerLayout.d(8388611);
        if (d2 != null ? androidx.drawerlayout.widget.DrawerLayout.m(d2) : false) {
            setArrowProgress(1.0f);
        } else {
            setArrowProgress(0.0f);
        }
        // After updateIndicatorForDrawer(false), syncState still updates progress but leaves
        // homeIcon in place.
        if (this.drawerOpen) {
            View d3 = drawerLayout.d(8388611);
            int i = (d3 != null ? androidx.drawerlayout.widget.DrawerLayout.m(d3) : false) ? this.closedContentDesc : this.openedContentDesc;
            setNavIcon(this.arrowDrawable, i);
        }
    }
}
