/*
 * Shows a prompt about the current profile's email address inside a ButtonPanelFragment. The
 * title, link text and icon depend on whether an ARG_MSG message was passed and, if not, on
 * whether the address is masked; a masked address gets yes and no buttons instead of a link.
 * Clicks on the link and on the close button go to MailPromptClickListener with codes 0 and 1.
 */
package app.base;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.tools.ButtonId;

import java.util.ArrayList;

public class EmailConfirmFragment extends ButtonPanelFragment {

    public String            message;
    public final Navigator manager = Navigator.getInstance();
    /**
     * Code 0 dismisses and then opens the email edition screen; this one instance serves the link
     * in every branch.
     */
    public final MailPromptClickListener clickListener = new MailPromptClickListener(this, 0);
    public RelativeLayout contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.message = getArguments().getString("ARG_MSG");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.contentLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_dialog_mail_prompt, container, false);

        TextView mailText = this.contentLayout.findViewById(R.id.mailText);
        TextView mailLinkText = this.contentLayout.findViewById(R.id.mailLinkText);
        ImageView mailImage = this.contentLayout.findViewById(R.id.mailImage);
        mailImage.setVisibility(View.VISIBLE);

        // Needs a current profile with an email object; neither is null-checked.
        CourrielTO courriel = DataManager.getCurrentProfile().getCourriel();

        String title = this.message;
        String promptMail = null;

        if (!courriel.isCourrielValide()) {
            courriel.isDateValidDepasse();
        }

        // A passed message takes priority: it becomes the title, and the link offers to modify the
        // address next to a help icon.
        if (this.message != null) {

            promptMail = this.getString(R.string.link_modify_email);
            mailLinkText.setOnClickListener(this.clickListener);
            mailLinkText.setVisibility(View.VISIBLE);
            mailImage.setImageResource(R.drawable.ic_help_24dp);

        } else {
            ArrayList<String> list;
            // Masked address: the title includes it, the BOUTON_EMAIL_OUI and BOUTON_EMAIL_NON
            // buttons are added, and promptMail stays null, so no link text is set below.
            if (courriel.isAdresseCourrielMasquee()) {
                title = this.getString(R.string.title_masked_email, courriel.getAdresseCourriel());
                list = new ArrayList<>();
                list.add(ButtonId.BOUTON_EMAIL_OUI.toString());
                list.add(ButtonId.BOUTON_EMAIL_NON.toString());
                LinearLayout buttonsLayout = this.contentLayout.findViewById(R.id.buttonLayout);
                this.addButtons(this.getContext(), this.manager, list, buttonsLayout, null, false);
            } else {
                // Unmasked address: the address itself becomes the link text.
                title = this.getString(R.string.title_update_email);
                promptMail = courriel.getAdresseCourriel();
            }

            // The link gets its listener here, but it is set visible below only when promptMail is
            // not null.
            mailLinkText.setOnClickListener(this.clickListener);
            mailImage.setImageResource(R.drawable.ic_email_gray_24dp);
        }

        mailText.setText(title);

        if (promptMail != null) {
            // Adds a trailing period and styles only the prompt part. Example: a 10-character
            // prompt gives 11 characters, with the underline and gris_dark color on characters 0
            // to 10, so the period stays plain.
            String srcString = promptMail + ".";
            Spannable spannObj = new SpannableString(srcString);
            spannObj.setSpan(new UnderlineSpan(), 0, promptMail.length(), 0);
            int color = getResources().getColor(R.color.gris_dark);
            spannObj.setSpan(new ForegroundColorSpan(color), 0, promptMail.length(), 0);
            mailLinkText.setText(spannObj);
            mailLinkText.setVisibility(View.VISIBLE);
        }

        View closeButton = (ImageView) this.contentLayout.findViewById(R.id.close_button);
        if (closeButton != null) {
            // Code 1 only dismisses the dialog.
            closeButton.setOnClickListener(new MailPromptClickListener(this, 1));
        }

        return this.contentLayout;
    }
}
