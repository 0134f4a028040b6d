/*
 * Screen for entering or changing the email address, built around the courriel object read from
 * DataManager once, when the fragment is constructed. onCreateView inflates the layout, gathers
 * its widgets into a FormViews holder and attaches click listeners. onViewCreated sets the
 * response handler, the toolbar title and, for a valid masked address, a menu action. onResume
 * then clears the inputs and uses the courriel to decide which fields are shown and which are
 * validated. A filled-in but invalid address replaces the form with an information panel that has
 * OK and offline buttons, and each ContactEditClickListener gets this fragment plus an integer
 * kind that selects its action.
 */
package app.coordonnees;

import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.attestation.LayoutListener;
import app.attestation.ResponseHandler;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.SwitchButton;

import java.util.ArrayList;

/** Écran de saisie et de modification du courriel */
public class CourrielFragment extends BaseScreenFragment {

    /**
     * Static, so a value stored here is shared by every instance and outlives this fragment.
     */
    public static String lastPhone = null;
    public static String lastEmail = null;

    /**
     * Widget holder filled in onCreateView. onResume casts its fields to concrete widget types, so
     * it must already be set when onResume runs.
     */
    public FormViews views;

    /**
     * Kind 0 handler, used as the toolbar's first action in onViewCreated when the address is
     * valid and masked.
     */
    public final ContactEditClickListener actionListener = new ContactEditClickListener (this,0);

    /**
     * May be null. Every method here checks for null before reading it.
     */
    public final CourrielTO courriel;

    /**
     * Navigator.getInstance() runs before the courriel is read. The courriel is fetched once here, so
     * this screen keeps that reference even if the DataManager later holds another one.
     */
    public CourrielFragment() {
        Navigator.getInstance();
        courriel = DataManager.getInstance().getCourriel();
    }

    /**
     * Stays null until onViewCreated runs and is replaced each time the view is created again.
     */
    public ResponseHandler actionHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters. The fragment
        // returns the view, and the framework attaches it.
        final RelativeLayout view = (RelativeLayout) inflater.inflate(
                R.layout.simple_pas_screen, container, false);

        views = new FormViews(0);
        views.emailLabel = (TextView) view.findViewById(R.id.label_email);
        view.findViewById(R.id.pas_content);
        views.initialEmailField = view.findViewById(R.id.pas_input);
        views.emailField = view.findViewById(R.id.pas_input_valeurreference);
        views.confirmEmailField = view.findViewById(R.id.pas_input_valeurreference2);
        views.authorizationSwitch = view.findViewById(R.id.pas_approved);
        views.validateButton = (Button) view.findViewById(R.id.pas_validate);
        views.okButton = view.findViewById(R.id.main_bt_ok);
        views.offlineButton = view.findViewById(R.id.main_bt_hors_ligne);
        views.invalidEmailLayout = view.findViewById(R.id.info_pas_saisir_adresse);
        views.formLayout = view.findViewById(2131363520);
        views.messageText = (TextView) view.findViewById(R.id.main_tv_title);
        views.contentText = (TextView) view.findViewById(R.id.main_tv_content);
        views.indicationsText = (TextView) view.findViewById(R.id.indications_pas);

        // Mise en forme de texte des indication de PAS
        String myTextForTranslation = getString(R.string.txt_pas_message);
        ((TextView) views.indicationsText).setText(Html.fromHtml(myTextForTranslation));// Texte avec balise html.
        ((TextView) views.indicationsText).setMovementMethod(LinkMovementMethod.getInstance());// Lien dans le texte

        // Saisie de type adresse courriel pour l'initial
        ChampSaisie champSaisieFirst = (ChampSaisie) views.initialEmailField;
        // The cast of a missing view yields null, so the input type is set only when the layout
        // contains this field.
        if (champSaisieFirst != null) {
            champSaisieFirst.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | 33);
        }

        ((SwitchButton) views.authorizationSwitch).setOnClickListener(new ContactEditClickListener(this,1));

        final CourrielTO courriel = this.courriel;

        // Courriel renseigné mais non valide : affichage du message dédié
        if (courriel != null && !courriel.isCourrielValide() && !TextUtils.isEmpty(courriel.getAdresseCourriel())) {
            ((LinearLayout) views.invalidEmailLayout).setVisibility(View.VISIBLE);
            ((LinearLayout) views.formLayout).setVisibility(View.GONE);
            ((TextView) views.messageText).setText(Html.fromHtml(getString(R.string.pas_title,courriel.getAdresseCourriel())));
            ((Button) views.okButton).setOnClickListener(new ContactEditClickListener(this,3));
            ((Button) views.offlineButton).setOnClickListener(new ContactEditClickListener(this,4));
        }

        // Bouton de validation
        ((Button) views.validateButton).setOnClickListener(new ContactEditClickListener(this,2));

        // Tagging the root with the holder lets code that only has the view get the widgets back.
        view.setTag(views);
        return view;
    }

    @Override
    public void onResume() {
        // The base class must run its own resume first; the steps below then reset the fields on
        // every return to the screen, not only the first time.
        super.onResume();

        // Réinitialise la vue de formulaire (champs vides)
        ((ChampSaisie) views.initialEmailField).setText("");
        ((ChampSaisieMail) views.emailField).setText("");
        ((ChampSaisieMail) views.confirmEmailField).setText("");
        ((SwitchButton) views.authorizationSwitch).reset();

        // Three outcomes follow. A null or empty address and an invalid address both hide and
        // disable the initial field. A valid masked address enables it and sets the address as its
        // reference value. A valid unmasked address shows it disabled and filled in. Only the
        // valid case updates the authorisation switch from the courriel.
        final CourrielTO courriel = this.courriel;

        // Controle des informations si le courriel n'est pas valide ou vide
        if (courriel == null || TextUtils.isEmpty(courriel.getAdresseCourriel())) {
            ((TextView) views.emailLabel).setVisibility(View.GONE);
            ((ChampSaisie) views.initialEmailField).setVisibility(View.GONE);
            ((ChampSaisie) views.initialEmailField).setEnabled(false);

        } else {
            // La saisie du courriel n'est pas valide alors on supprime totalement la vue

            if (!courriel.isCourrielValide()) {
                ((TextView) views.emailLabel).setVisibility(View.GONE);
                ((ChampSaisie) views.initialEmailField).setVisibility(View.GONE);
                ((ChampSaisie) views.initialEmailField).setEnabled(false);

            } else {
                // Le courriel est valide

                ((TextView) views.emailLabel).setVisibility(View.VISIBLE);
                ((ChampSaisie) views.initialEmailField).setVisibility(View.VISIBLE);

                // Scénario : Le courriel est valide et masqué => on active la saisie
                if (courriel.isAdresseCourrielMasquee()) {
                    ((ChampSaisie) views.initialEmailField).setEnabled(true);
                    ((ChampSaisie) views.initialEmailField).setMValeurReference(courriel
                            .getAdresseCourriel());
                }else{
                    // Le courriel est valide mais non masqué => on desactive la saisie
                    ((ChampSaisie) views.initialEmailField).setEnabled(false);
                    ((ChampSaisie) views.initialEmailField).getEditText().setText(courriel.getAdresseCourriel());
                }

                ((SwitchButton) views.authorizationSwitch).setItemSelected(courriel.getAutorisationEnvoiCourriel());
            }
        }

        // Controle les données du formulaire avant validation
        ArrayList champsFormulaire = new ArrayList<>();
        // The new address, its confirmation and the switch are always in the list. The same list,
        // together with the validate button, is passed to every initValidation call below.
        champsFormulaire.add((ChampSaisieMail) views.emailField);
        champsFormulaire.add((ChampSaisieMail) views.confirmEmailField);
        champsFormulaire.add(((SwitchButton) views.authorizationSwitch));

        // Si le courriel est masqué
        if (courriel != null
                && courriel.isAdresseCourrielMasquee()
                && !TextUtils.isEmpty(courriel.getAdresseCourriel())
                && courriel.isCourrielValide()) {
            // Added only under the condition that also enables the field above. For example, a
            // masked but invalid address leaves the field hidden and kept out of the list.
            champsFormulaire.add((ChampSaisie) views.initialEmailField);
            ((ChampSaisie) views.initialEmailField).initValidation(getString(R.string.pas_initial),
                    ((Button) views.validateButton), champsFormulaire);
        }

        // Champs de saisie du nouveau courriel
        ((ChampSaisieMail) views.emailField).initValidation(getString(R.string.courriel), ((Button) views.validateButton),
                champsFormulaire);
        ((ChampSaisieMail) views.confirmEmailField).initValidation(getString(R.string.courriel_confirmation),
                ((Button) views.validateButton), champsFormulaire);

        ((ChampSaisieMail) views.confirmEmailField).setMChampReference((ChampSaisieMail) views.emailField);
        ((ChampSaisieMail) views.confirmEmailField).checkReference();

        // Content description
        ((SwitchButton) views.authorizationSwitch).setLabelContentDescription(getString(R.string.coord_autorisation));

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The base class must handle the new view before the toolbar and listeners are set up.
        super.onViewCreated(view, savedInstanceState);

        // Created here because it needs the activity, which is attached by this point.
        this.actionHandler = new ResponseHandler(20, getActivity());

        // A global layout listener is called on each layout pass of this view tree, not just once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, this));
        ((BaseActivity)(this.getActivity())).setToolbarTitle(getString(R.string.maj_pas));

        final CourrielTO courriel = this.courriel;
        // Uses the same valid-and-masked test as onResume, so the menu action appears only when
        // the initial field is editable. A null courriel skips it.
        if (courriel != null && courriel.isCourrielValide() && courriel.isAdresseCourrielMasquee()) {

            ((BaseActivity)(getActivity())).setFirstAction("", R.drawable.ic_menu_white,
                    this.actionListener , R.string.a11y_menu);
        }
    }

    /**
     * Instance initializers run before the constructor body, so this kind 3 handler exists before
     * the courriel is read. It gets the fragment itself, not its activity.
     */
    public final ResponseHandler dialogHandler = new ResponseHandler(3, this);
}
