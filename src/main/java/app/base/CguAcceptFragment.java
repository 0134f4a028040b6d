/*
 * Shows the terms-of-use acceptance layout inside the root held by the inherited rulesRequest,
 * then styles its title and link text and wires the controls. Tapping the link text opens the
 * terms. The checkbox enables the validate button. The button sends the acceptance request through
 * CguClickListener, with this fragment's presenter as the response handler.
 */
package app.base;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.attestation.ResponseHandler;
import fr.ixneria.it.metier.ResponseCallback;

import fr.ixneria.it.R;

public class CguAcceptFragment extends ExtraButtonFragment implements ResponseCallback {
    public final ResponseHandler presenter = new ResponseHandler(10, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rulesRequest.rootView = (RelativeLayout) inflater.inflate(R.layout.include_cgu, container, false);
        TextView textView = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.tv_legal_title);
        SpannableString spannableString = new SpannableString(textView.getText());
        // StyleSpan(1) is Typeface.BOLD. The first 54 characters of the title become bold, so the
        // title text must be at least 54 characters long.
        spannableString.setSpan(new StyleSpan(1), 0, 54, 0);
        textView.setText(spannableString);
        TextView textView2 = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.tv_cgu_cliquable);
        SpannableString spannableString2 = new SpannableString(getString(R.string.cgu_cliquable));
        // The range 25 to 28 (end exclusive, so three characters) gets underline, the theme color
        // and bold, so that part reads as a link. The whole TextView still takes the click.
        spannableString2.setSpan(new UnderlineSpan(), 25, 28, 0);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.thirdColor)), 25, 28, 0);
        spannableString2.setSpan(new StyleSpan(1), 25, 28, 0);
        textView2.setText(spannableString2);
        textView2.setOnClickListener(new CguClickListener(this, 0));
        CheckBox checkBox = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.chk_cgu_read);
        Button button = ((RelativeLayout) this.rulesRequest.rootView).findViewById(R.id.bt_valider);
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(0, button));
        button.setOnClickListener(new CguClickListener(this, 1));
        // Starts disabled. CheckedChangeHandler kind 0 then sets it to follow the checkbox state.
        button.setEnabled(false);
        return (RelativeLayout) this.rulesRequest.rootView;
    }
}
