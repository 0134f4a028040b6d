/*
 * Click listener that, depending on an action code given at construction, either has the clicked
 * view announce a fixed text for accessibility or shows a redirect.
 */
package address.detail;

import android.view.View;

import app.enummap.Navigator;

public final class AnnounceClickListener implements View.OnClickListener
{
    public final String text;
    public final int actionId;

    public AnnounceClickListener(String str, int i) {
        this.actionId = i;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        String str = this.text;
        // Codes 0 and 1 announce text through the clicked view; any other code passes the same
        // string as both arguments of showRedirect.
        switch (i) {
            case 0:
                view.announceForAccessibility(str);
                return;
            case 1:
                view.announceForAccessibility(str);
                return;
            default:
                Navigator.getInstance().showRedirect(str, str);
                return;
        }
    }
}
