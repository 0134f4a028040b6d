/*
 * Builds the consent screen. It inflates the layout, hides the soft keyboard, makes the start of
 * the consent text bold and its end clickable, and wires the refuse and accept buttons to
 * ActionClickListener4 with codes 0 and 1. Both listeners get the same flag from the fragment
 * arguments, and that flag decides the tracking and the account-creation screen they lead to. The
 * toolbar title is set once the view exists.
 */
package app.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import fr.ixneria.it.R;

public class ConsentFragment extends BaseScreenFragment {

    /**
     * Crée la vue de cette page.
     *
     * @param inflater           le layoutInflater
     * @param container          le container
     * @param savedInstanceState la sauvegarde de l'instance
     * @return la vue créée
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout linearLayout = (RelativeLayout) inflater.inflate(R.layout.ecran_consent, container, false);

        // Cacher le clavier
        try {
            // Any failure here is swallowed so the screen still builds, for example when no view
            // has focus and getCurrentFocus returns null.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // Ce rien est volontaire
        }

        TextView tv = linearLayout.findViewById(R.id.consent_message);
        SpannableString ss = new SpannableString(tv.getText());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        final ActionLinkSpan clickableSpan = new ActionLinkSpan(this, 0);
        // The spans use fixed character offsets into the layout text. Bold covers the first 109
        // characters and the link runs from 550 to the end, so the text must have at least 550
        // characters or setSpan throws.
        ss.setSpan(boldSpan, 0, 109, 0);
        ss.setSpan(clickableSpan, 550, tv.getText().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());


        // getArguments must not be null. The flag is read under the key held by the ctagPageBSPE
        // string, and a missing key yields false.
        boolean isEmployer = getArguments().getBoolean(getString(R.string.ctagPageBSPE));

        // Bouton "Je refuse"
        Button noAcceptBtn = linearLayout.findViewById(R.id.no_consent_btn);
        // The listener keeps a reference to this fragment and later casts it back to
        // ConsentFragment, so codes 0 and 1 must stay matched to this class.
        noAcceptBtn.setOnClickListener(new ActionClickListener4(0, this, isEmployer));

        // Bouton "J'accepte"
        Button acceptBtn = linearLayout.findViewById(R.id.consent_btn);
        acceptBtn.setOnClickListener(new ActionClickListener4(1, this, isEmployer));

        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.mif_title));
    }

}
