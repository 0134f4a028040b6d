/*
 * Handles the email prompt's clicks: both codes dismiss the dialog through AlertHolder.instance,
 * and code 0 then opens the email edition screen through the fragment's Navigator, with no
 * arguments.
 */
package app.base;

import android.view.View;

import app.di.factory.AlertHolder;
import fr.ixneria.it.tools.ScreenTag;

public final class MailPromptClickListener implements View.OnClickListener {
    public final int                action;
    public final EmailConfirmFragment fragment;

    public MailPromptClickListener(EmailConfirmFragment fragment, int i) {
        this.action   = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EmailConfirmFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                AlertHolder.instance.dismiss(fragment);
                fragment.manager.openScreen(ScreenTag.EDITION_EMAIL_TAG, null);
                return;
            default:
                AlertHolder.instance.dismiss(fragment);
                return;
        }
    }
}
