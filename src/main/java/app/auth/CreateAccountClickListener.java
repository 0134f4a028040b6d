/*
 * Click handler whose action is fixed at construction by isLogin. When isLogin is true it never
 * navigates: offline it shows a confirm dialog with a string resource, and online it calls
 * showServiceDebrayeError. When isLogin is false it opens the account creation start screen
 * through the activity's navigator, passing an empty argument Bundle.
 */
package app.auth;

import android.os.Bundle;
import android.view.View;

import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ScreenTag;

public final class CreateAccountClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final boolean isLogin;

    public CreateAccountClickListener(LoginActivity activity, boolean isLogin) {
        this.activity = activity;
        this.isLogin = isLogin;
    }
    @Override
    public void onClick(View view) {
        LoginActivity loginActivity = this.activity;

        if (isLogin) {
            if (!ConnectivityReceiver.isConnected()) {
                ServiceUtils.showConfirmDialog(loginActivity, null, loginActivity.getString(2131951793));
            } else {
                ServiceUtils.showServiceDebrayeError(loginActivity);
            }
        } else {
            Bundle arguments2 = new Bundle();
            loginActivity.navigator.showScreen(ScreenTag.DEMANDE_CREATION_COMPTE_INIT_TAG, arguments2);
        }
    }
}
