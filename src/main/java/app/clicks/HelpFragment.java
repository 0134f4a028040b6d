/*
 * The help response handler is created on attach and bound to the context the fragment attaches
 * to; a new one replaces it on every attach, so it always holds the latest context.
 */
package app.clicks;

import android.content.Context;

import app.attestation.ResponseHandler;
import app.base.BaseScreenFragment;

/**
 * A screen with a help link: ActionClickListener kind 0 asks for the help page of sick-leave
 * payments, and helpCallback shows it once it comes.
 */
public class HelpFragment extends BaseScreenFragment {
    public ResponseHandler helpCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Handler 20 hides the progress and shows the received HTML page.
        helpCallback = new ResponseHandler(20, context);
    }
}
