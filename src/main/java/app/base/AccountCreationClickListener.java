/*
 * Routes clicks from the account-creation entry screen by the kind fixed at construction. The
 * fragment builds one listener object per kind. onClick reads the fragment's presenter,
 * bririTraUrl, activity and context only at click time, so those must be set before the first
 * click arrives.
 */
package app.base;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.R;
import fr.ixneria.it.tools.ScreenTag;

/**
 * kind 0 requests an account, 1 opens BririTra, 2 and 4 show help dialogs, 3 shows the info
 * dialog, and any other value opens the help page.
 */
public final class AccountCreationClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountCreationFragment fragment;

    public AccountCreationClickListener(AccountCreationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.presenter.navigate(ScreenTag.DEMANDE_CREATION_COMPTE_TAG, null);
                break;
            case 1:
                AccountCreationFragment accountCreationFragment = fragment;
                // Opens bririTraUrl with an ACTION_VIEW intent. The fragment reads that URL in
                // onViewCreated, so this branch relies on that having run.
                accountCreationFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(accountCreationFragment.bririTraUrl)));
                break;
            case 2:
                new androidx.lifecycle.S_2(fragment.requireContext(), R.string.creation_compte_aide_text, R.layout.dialog_creation_compte_aide_text);
                break;
            case 3:
                Fragment baseFragment = fragment;
                Context context = baseFragment.requireContext();
                // The dialog object is read from field b of the S_2 instance and cast to
                // AlertDialog, so that its textViewMessage view can be given styled text.
                AlertDialog createAndShowAlertDialog = (AlertDialog) new androidx.lifecycle.S_2(context, R.string.fin_de_droit_aam_popup_message, R.layout.dialog_fin_de_droit_aam).b;
                TextView textView = (TextView) createAndShowAlertDialog.findViewById(R.id.textViewMessage);
                String string = baseFragment.getString(R.string.fin_de_droit_aam_popup_message_info_rsi);
                SpannableString spannableString = new SpannableString(string);
                // Bolds from index 85 to the end, using flag 33 (SPAN_EXCLUSIVE_INCLUSIVE). For a
                // 120-character string, characters 85 to 119 turn bold. A string shorter than 85
                // characters makes setSpan throw.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 85, spannableString.length(), 33);
                textView.setText(spannableString);
                break;
            case 4:
                new androidx.lifecycle.S_2(fragment.requireContext(), R.string.creation_compte_aide_texte, R.layout.dialog_creation_compte_aide_texte);
                break;
            default:
                // Every kind outside 0 to 4 lands here, including the fragment's back listener,
                // which has kind 5.
                fragment.activity.loadHelpPage();
                break;
        }
    }
}
