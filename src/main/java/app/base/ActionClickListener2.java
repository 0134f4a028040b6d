/*
 * Routes a click on a NavigationFragment button by kind: 0 asks the shared Navigator to return
 * home, and any other value closes the document described by two strings read from the fragment's
 * arguments.
 */
package app.base;

import android.view.View;

import app.enummap.Navigator;

/**
 * Click listener for the navigation fragment's return-home and close buttons.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final NavigationFragment owner;
    public final int kind;  // 0 = return home, 1 = close

    public ActionClickListener2(NavigationFragment fragment, int k) {
        kind = k;
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Navigator.getInstance().returnHome();
                return;
            // Both argument keys come from string resources, and getArguments is used without a
            // null check here.
            default:
                owner.service.closeDocument(
                    owner.getArguments().getString(owner.getString(2131952132)),
                    owner.getArguments().getString(owner.getString(2131952133))
                );
                return;
        }
    }

}
