/*
 * Shows a confirmation step for an IBAN change: the holder name, the grouped IBAN and the account
 * type, all from fragment arguments, and a confirm button that stays disabled until
 * compteTypeRadio is checked. onCreateView binds and configures the views, then onViewCreated
 * reads the arguments and fills the texts; infosModification and compteJoint are dereferenced
 * there, so arguments are required. IbanFormClickListener's confirm click sends the modification
 * with the token and signature held here, and the response comes back to progressListener.
 */
package app.coordonnees;

import app.base.BaseScreenFragment;
import app.capture.CameraHelpers;
import app.selletra.ResponseDispatcher;
import app.ui.BaseActivity;
import callbacks.CheckChangeAdapter;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.InfosModificationIbanTO;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.TagChangementIban;
import fr.ixneria.it.tools.VerificationScreen;
import fr.ixneria.it.widget.CustomRadioButtonComponent;
import fr.ixneria.it.widget.SelectionMode;

public class IbanConfirmationFragment extends BaseScreenFragment {
    /**
     * Receives the response to the modification request IbanFormClickListener sends.
     */
    public final ResponseDispatcher progressListener = new ResponseDispatcher(this);
    public TextView titulaireText;
    public Button confirmButton;
    public TextView ibanText;
    public CustomRadioButtonComponent compteTypeRadio;
    public TextView typeText;
    public BaseActivity callbacks;
    public String ibanSaisie;
    public InfosModificationIbanTO infosModification;
    public Boolean compteJoint;
    public String token;
    public String signature;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(2131558750, container, false);
        this.callbacks = (BaseActivity) getActivity();
        DataManager.getInfoAssure();
        this.confirmButton = (Button)root.findViewById(2131362024);
        this.titulaireText = (TextView)root.findViewById(2131363159);
        this.ibanText = (TextView)root.findViewById(2131363157);
        this.typeText = (TextView)root.findViewById(2131363156);
        this.compteTypeRadio = (CustomRadioButtonComponent)root.findViewById(2131363150);
        CustomRadioButtonComponent compteTypeRadio = this.compteTypeRadio;
        compteTypeRadio.setText(getString(2131953601));
        compteTypeRadio.init();
        compteTypeRadio.setTextSizeComponent(14.0f);
        compteTypeRadio.setRadioTextMarginStart(0);
        compteTypeRadio.setRadioContainerMarginStart(0.0f);
        compteTypeRadio.setAccessibilityMode(SelectionMode.SINGLE_ITEM);
        compteTypeRadio.setOnCheckedChangeListener(new CheckChangeAdapter(1, this));
        // The button starts in the radio's current state; the radio's click listener set below
        // updates it again on each click.
        boolean nextEnabled = this.compteTypeRadio.checked;
        this.confirmButton.setEnabled(nextEnabled);
        View.OnClickListener listener = new IbanFormClickListener(this, 0);
        this.confirmButton.setOnClickListener(listener);
        View.OnClickListener listener2 = new IbanFormClickListener(this, 1);
        this.compteTypeRadio.setOnClickListener(listener2);
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not only on first display.
        AppUtils2.trackTag(new TagChangementIban(VerificationScreen.E3_CONFIRMATION), requireContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The first three keys match those IbanEntryFragment writes into its navigation bundle;
        // getBoolean returns false when IsCompteJoint is absent.
        if (args != null) {
            this.infosModification = (InfosModificationIbanTO) args.getSerializable("InfosModificationIbanTo");
            this.ibanSaisie = args.getString("IbanSaisie");
            this.compteJoint = args.getBoolean("IsCompteJoint");
            this.token = args.getString("Token");
            this.signature = args.getString("Signature");
        }
        String nomTitulaire = "";
        // The name is built only when civilité, nom and prenom are all non-empty, e.g. "X P N"
        // from civilité X, prenom P and nom N; otherwise the label is formatted with an empty
        // string.
        if (this.infosModification.getCoordonneesBancaires() != null
                && AppUtils.isNotEmpty(this.infosModification.getCoordonneesBancaires().getCivilite())
                && AppUtils.isNotEmpty(this.infosModification.getCoordonneesBancaires().getNom())
                && AppUtils.isNotEmpty(this.infosModification.getCoordonneesBancaires().getPrenom())) {
            nomTitulaire = this.infosModification.getCoordonneesBancaires().getCivilite() + " "
                    + this.infosModification.getCoordonneesBancaires().getPrenom() + " "
                    + this.infosModification.getCoordonneesBancaires().getNom();
            // A second holder is added, prenom then nom, only when both of its names are
            // non-empty, e.g. "X P N P2 N2".
            if (AppUtils.isNotEmpty(this.infosModification.getCoordonneesBancaires().getSecondNom())
                    && AppUtils.isNotEmpty(this.infosModification.getCoordonneesBancaires().getSecondPrenom())) {
                nomTitulaire = CameraHelpers.startBuilderWithTwo(nomTitulaire, " ")
                        .append(this.infosModification.getCoordonneesBancaires().getSecondPrenom()).append(" ")
                        .append(this.infosModification.getCoordonneesBancaires().getSecondNom()).toString();
            }
        }
        this.titulaireText.setText(getString(2131953611, nomTitulaire));
        // The pattern has 27 slots in six groups of four and a final group of three, separated by
        // spaces.
        this.ibanText.setText(getString(2131953609, AttachmentUtils.formatPadded(this.ibanSaisie,
            "%s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s")));
        // compteJoint picks one of two labels, uppercased before the outer string formats it.
        String typeCompte = this.compteJoint.booleanValue() ? getString(2131953858).toUpperCase() : getString(2131953798).toUpperCase();
        this.typeText.setText(getString(2131953608, typeCompte));
        // The title is set from an HTML string, with a second plain string passed alongside.
        Spanned text = Html.fromHtml(getString(2131953273));
        ((BaseActivity) requireActivity()).setSpannedTitle(text, getString(2131953274));
    }
}
