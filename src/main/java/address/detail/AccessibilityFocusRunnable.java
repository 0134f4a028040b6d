/*
 * Deferred task that moves accessibility focus to a BaseActivity's back button. Every actionId
 * takes the same path: accessibility action 64 (accessibility focus) is performed on backButton,
 * then event type 4 (view selected) is sent.
 */
package address.detail;

import app.ui.BaseActivity;

public final class AccessibilityFocusRunnable implements Runnable
{
    public final int actionId;
    public final BaseActivity target;

    public AccessibilityFocusRunnable( BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        BaseActivity baseActivity = this.target;
        // Both branches are identical, so actionId has no effect, and backButton must be set on
        // the target activity before this runs.
        switch (i) {
            case 0:
                baseActivity.backButton.performAccessibilityAction(64, null);
                baseActivity.backButton.sendAccessibilityEvent(4);
                return;
            default:
                baseActivity.backButton.performAccessibilityAction(64, null);
                baseActivity.backButton.sendAccessibilityEvent(4);
                return;
        }
    }
}
