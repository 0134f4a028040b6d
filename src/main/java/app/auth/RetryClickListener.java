/*
 * Retry action for a failed bouquet load. On click it shows the step indicator again, hides its
 * own button, sets the status text to a loading string resource, and restarts loading through
 * startLoading.
 */
package app.auth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialogs.ActionClickListener;

import fr.ixneria.it.activity.LoginActivity;

import java.io.Serializable;

public final class RetryClickListener implements ActionClickListener, Serializable {
    public final LoginActivity activity;
    public final Button button;

    public RetryClickListener(LoginActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }
    @Override
    public void onClick(View view) {
        this.activity.stepState.setVisibility(View.VISIBLE);
        this.button.setVisibility(View.INVISIBLE);
        TextView textView = this.activity.statusText;
        textView.setText(this.activity.getString(2131954315));
        this.activity.startLoading();
    }
}
