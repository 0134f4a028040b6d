/*
 * Answers a JavaScript dialog's JsResult from a dialog button. Action 0 confirms, any other value
 * cancels, and the button id passed to onClick is ignored.
 */
package app.base;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int action;

    public JsResultClickListener(JsResult jsResult, int n) {
        this.action = n;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            case 0:
                this.result.confirm();
                return;
            default:
                this.result.cancel();
        }
    }
}
