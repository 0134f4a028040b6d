/*
 * Collects the account holder's civilité, nom and prenom, optional second-holder names and an
 * IBAN, and enables submit only when these are filled and a real civilité is chosen. onCreateView
 * builds and wires the form once and keeps the root layout across view recreations, then
 * onViewCreated reads the arguments and fills the civilité spinner from them. Field edits reach
 * textWatcher and submit clicks a DispatchingClickListener, while loadingListener turns a
 * successful ReponseWSResponse into navigation to the authentication screen with the entered data.
 */
package app.coordonnees;

import app.base.BaseScreenFragment;
import app.ui.message.WsResponseHandler;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.tools.ScreenTag;
import app.enummap.Navigator;
import app.nav.host.DispatchingClickListener;
import app.ui.BaseActivity;
import messagerie.ui.DispatchingTextWatcher;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosCiviliteTO;
import fr.ixneria.it.entityto.InfosModificationIbanTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.TagChangementIban;
import fr.ixneria.it.tools.VerificationScreen;
import fr.ixneria.it.widget.ChampSaisieIbanComplet;
import fr.ixneria.it.widget.ChampSaisieNomNew;

import java.util.ArrayList;

public class IbanEntryFragment extends BaseScreenFragment {
    /** A verified IBAN opens the code and card screen with what was entered. */
    public final WsResponseHandler loadingListener = new WsResponseHandler(null, ReponseWSResponse.class) {
        @Override
        public void onResponse(ReponseWSResponse reponse, boolean wsOk, boolean metierOk) {
            // Navigation happens only when both wsOk and metierOk are true; any other response is
            // ignored here.
            if (wsOk && metierOk) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("InfosModificationIbanTo", infosIban);
                // TRUE.equals turns a null vitale2Flag, left null when no arguments were given,
                // into false.
                bundle.putBoolean("isVitale2", Boolean.TRUE.equals(vitale2Flag));
                bundle.putString("prefixeCarteVitale2", cartePrefix);
                bundle.putString("IbanSaisie", ibanField.getSaisie());
                // IsCompteJoint carries hasSecondTitulaire, the same key IbanConfirmationFragment
                // reads back as compteJoint.
                bundle.putBoolean("IsCompteJoint", hasSecondTitulaire);
                settings.navigate(ScreenTag.MODIFIER_COORD_BANCAIRE_AUTHENTIFICATION_TAG, bundle);
            }
        }
    };
    public final DispatchingTextWatcher textWatcher = new DispatchingTextWatcher(3, this);
    public final Navigator settings = Navigator.getInstance();
    public TextView emailText;
    public Spinner civiliteSpinner;
    public RelativeLayout rootLayout;
    public BaseActivity callbacks;
    public Button submitButton;
    public ChampSaisieNomNew titulaireNomField;
    public ChampSaisieNomNew titulairePrenomField;
    public ChampSaisieNomNew secondNomField;
    public ChampSaisieNomNew secondPrenomField;
    public TextView secondNomLabel;
    public TextView secondPrenomLabel;
    public ChampSaisieIbanComplet ibanField;
    public InfoAssureTO infoAssure;
    public InfosModificationIbanTO infosIban;
    /**
     * Starts false, so only the primary holder's names count in updateSubmitState until it
     * changes.
     */
    public Boolean hasSecondTitulaire = false;
    public Boolean vitale2Flag;
    public String cartePrefix;

    /**
     * Enables submit when nom, prenom and IBAN are non-empty, the second holder's two names are
     * also non-empty if hasSecondTitulaire, and the spinner is past position 0. A fully typed form
     * with the prompt still selected stays disabled, because position 0 fails the > 0 test.
     */
    public final void updateSubmitState() {
        boolean enabled = false;
        boolean valid = true;
        boolean primaryHasInput = !TextUtils.isEmpty(this.titulaireNomField.getSaisie());
        if (!primaryHasInput
            || TextUtils.isEmpty(this.titulairePrenomField.getSaisie())
            || (this.hasSecondTitulaire && (TextUtils.isEmpty(this.secondNomField.getSaisie()) || TextUtils.isEmpty(this.secondPrenomField.getSaisie())))
            || TextUtils.isEmpty(this.ibanField.getSaisie())) {
            valid = false;
        }
        if (this.civiliteSpinner.getSelectedItemPosition() > 0 && valid) {
            enabled = true;
        }
        this.submitButton.setEnabled(enabled);
    }

    /**
     * Scans a string array of code|label entries and returns the label of the first entry whose
     * code matches, or the code itself when none does; each entry is expected to have the
     * code|label form.
     */
    public final String translateCivilite(String code) {
        String[] specialCharsSoustitutions = this.getResources().getStringArray(2130903043);
        for (String s : specialCharsSoustitutions) {
            String[] two = s.split("\\|");
            if (two[0].equals(code)) {
                return two[1];
            }
        }
        return code;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and wired only the first time; later calls return the same root,
        // so watchers, filters and the e-mail text are not added twice.
        if (this.rootLayout == null) {
            this.rootLayout = (RelativeLayout) inflater.inflate(2131558751, container, false);
            this.callbacks = (BaseActivity) getActivity();
            this.infoAssure = DataManager.getInfoAssure();
            this.submitButton = (Button)this.rootLayout.findViewById(2131362024);
            this.emailText = (TextView)this.rootLayout.findViewById(2131363154);
            this.titulaireNomField = (ChampSaisieNomNew)this.rootLayout.findViewById(2131363169);
            this.titulairePrenomField = (ChampSaisieNomNew)this.rootLayout.findViewById(2131363173);
            this.secondNomField = (ChampSaisieNomNew)this.rootLayout.findViewById(2131363167);
            this.secondNomLabel = (TextView)this.rootLayout.findViewById(2131363168);
            this.secondPrenomLabel = (TextView)this.rootLayout.findViewById(2131363172);
            this.secondPrenomField = (ChampSaisieNomNew)this.rootLayout.findViewById(2131363171);
            this.ibanField = (ChampSaisieIbanComplet)this.rootLayout.findViewById(2131363175);
            this.civiliteSpinner = (Spinner)this.rootLayout.findViewById(2131363177);
            this.titulaireNomField.addTextWatcher(this.textWatcher, true);
            this.titulairePrenomField.addTextWatcher(this.textWatcher, true);
            this.secondNomField.addTextWatcher(this.textWatcher, true);
            this.secondPrenomField.addTextWatcher(this.textWatcher, true);
            this.ibanField.addTextWatcher(this.textWatcher, true);
            EditText nomEditText = this.titulaireNomField.getEditText();
            // setFilters replaces the EditText's filter array: names are forced to capitals and
            // cut at 25 characters for nom and 15 for prenom, for both holders.
            InputFilter[] nomFilters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(25)};
            nomEditText.setFilters(nomFilters);
            EditText prenomEditText = this.titulairePrenomField.getEditText();
            InputFilter[] prenomFilters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)};
            prenomEditText.setFilters(prenomFilters);
            EditText secondNomEditText = this.secondNomField.getEditText();
            InputFilter[] secondNomFilters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(25)};
            secondNomEditText.setFilters(secondNomFilters);
            EditText secondPrenomEditText = this.secondPrenomField.getEditText();
            InputFilter[] secondPrenomFilters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)};
            secondPrenomEditText.setFilters(secondPrenomFilters);
            CourrielTO courriel = this.infoAssure.getCourriel();
            // The e-mail line is filled only when infoAssure has a courriel with a non-empty
            // address; otherwise the view keeps its layout content.
            if (courriel != null && AppUtils.isNotEmpty(courriel.getAdresseCourriel())) {
                this.emailText.setText(getString(2131953605, courriel.getAdresseCourriel()));
                String adresseCourriel = courriel.getAdresseCourriel();
                String spokenAdresse;
                if (adresseCourriel == null) {
                    spokenAdresse = "";
                } else {
                    // apply the first "from|to" substitution so screen readers read the address
                    String[] substitution = getResources().getStringArray(2130903052)[0].split("\\|");
                    // Only the array's first entry is used: each occurrence of its left part
                    // becomes the right part padded with spaces, then runs of whitespace collapse,
                    // so with an entry x|y the address axb is described as "a y b".
                    spokenAdresse = adresseCourriel.replace(substitution[0], " " + substitution[1] + " ").replaceAll("\\s+", " ").trim();
                }
                this.emailText.setContentDescription(getString(2131953605, spokenAdresse));
            }
            // Runs once after the build so submit starts in the right state before any edit.
            this.updateSubmitState();
        }
        // Set outside the one-time block, so every view creation attaches a fresh listener.
        this.submitButton.setOnClickListener(new DispatchingClickListener(3, this));
        return this.rootLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tracked on every resume.
        AppUtils2.trackTag(new TagChangementIban(VerificationScreen.E1_SAISIE_INFOS), requireContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.infosIban = (InfosModificationIbanTO) args.getSerializable("InfosModificationIbanTo");
            // getBoolean gives false when isVitale2 is absent; with no arguments at all the three
            // fields keep their previous values.
            this.vitale2Flag = args.getBoolean("isVitale2");
            this.cartePrefix = args.getString("prefixeCarteVitale2");
        }
        // Filled only once, since the retained root keeps its adapter; the spinner is left empty
        // when the arguments carry no civilité list.
        if (this.civiliteSpinner.getAdapter() == null && this.infosIban != null && this.infosIban.getCivilitesTitulaire() != null) {
            ArrayList<String> listeTitulaires = new ArrayList<>();
            // The prompt goes first so position 0 is the disabled placeholder; null or blank
            // civilités are dropped, so every later position is a real choice.
            listeTitulaires.add(getString(2131953162));
            for (InfosCiviliteTO civiliteTitulaire : this.infosIban.getCivilitesTitulaire()) {
                if (civiliteTitulaire != null && civiliteTitulaire.getCivilite() != null && !civiliteTitulaire.getCivilite().trim().isEmpty()) {
                    listeTitulaires.add(civiliteTitulaire.getCivilite());
                }
            }
            ArrayAdapter<String> spinnerArrayAdapter = new BeneficiaireMutuelleAdapter(this, requireContext(), listeTitulaires);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.civiliteSpinner.setAdapter(spinnerArrayAdapter);
            // Selecting 0 shows the prompt, which keeps updateSubmitState from enabling submit
            // until another entry is picked.
            this.civiliteSpinner.setSelection(0);
            this.civiliteSpinner.setOnItemSelectedListener(new CommuneSelectionListener(0, this));
            this.civiliteSpinner.setContentDescription(getString(2131953163));
            this.civiliteSpinner.setImportantForAccessibility(1);
        }
        Spanned style = Html.fromHtml(getString(2131953269));
        ((BaseActivity) requireActivity()).setSpannedTitle(style, getString(2131953270));
    }
}
