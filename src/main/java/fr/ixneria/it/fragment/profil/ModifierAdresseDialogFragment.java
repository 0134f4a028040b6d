/*
 * Lets the user replace the insured person's postal address and send the change to a web service.
 * The layout is inflated once and cached, and its widgets are kept in a holder. The current
 * address comes from the shared civil-status data. The new address arrives through updateFragment,
 * which receives the result of the address search screen that rechercherAdresse opens. Validating
 * shows a confirmation dialog, and its positive choice builds a ModifierAdresseRequest in
 * appelChangementAdresse and sends it through ServiceCnam. The answer comes back to
 * mWebHandlerAdresse.
 */
package fr.ixneria.it.fragment.profil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityro.profil.ModifierAdresseRequest;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.FeatureCollectionTO;
import fr.ixneria.it.entityto.ModifierAdresseTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.handler.HandlerCnam;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccessibility;
import fr.ixneria.it.widget.ChampSaisie;

import java.util.List;

public class ModifierAdresseDialogFragment extends GenericFragment {
    /**
     * Bundle key under which rechercherAdresse passes the text already shown as the new address to
     * the search screen.
     */
    public static final String ADRESSE_SAISIE = "recherche_adresse_saisie";

    protected Handler handlerMessages;
    // Votre adresse : booleen à true, si l'adresse est saisie en mode libre
    private boolean mIsSaisieLibre;
    /**
     * Root view kept across onCreateView calls, so widgets and listeners are built only once per
     * fragment instance.
     */
    private RelativeLayout mModifierAdresseLayout;
    /**
     * Nouvelle adresse du bénéficiaire
     */
    protected FeatureCollectionTO.FeatureTO mNouvelleAdresse;
    private ViewHolderAdresse mViewHolderAdresse;
    /**
     * Response handler for the address change request. After the HandlerCnam base processing, it
     * makes the validate button clickable again, undoing the lock set by the click listener, so
     * the user can retry after any message.
     */
    protected Handler mWebHandlerAdresse = new HandlerCnam<ModifierAdresseRequest,ReponseWSResponse>(ModifierAdresseRequest.class, ReponseWSResponse.class){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewHolderAdresse.btnValider.setClickable(true);
        }
    };

    /**
     * Read once when the fragment is constructed. appelChangementAdresse takes the old address and
     * email from this field, but it reads a fresh copy from DataManager for the identification
     * block.
     */
    protected InfoAssureTO mEtatCivilTO = DataManager.getInstance().getEtatCivilTO();
    /**
     * Computed at construction with the flags false and true and the BENEF image type. Its
     * selected entries become the request's beneficiaries.
     */
    private final List<ItemListeAssuresPO> mListeInfosAssures = Utils.recupListeAssuresSelection(false, true,
            Constante.TYPE_IMAGE_PROFIL.BENEF);

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // Null only on the first call. Later calls return the cached layout unchanged, which keeps
        // any address already set by updateFragment on screen.
        if (mModifierAdresseLayout == null) {
            mModifierAdresseLayout = (RelativeLayout) inflater.inflate(R.layout.modifier_adresse_fragment_layout, parent, false);
            mViewHolderAdresse = new ViewHolderAdresse();
            mViewHolderAdresse.titreAdresseActuelle = mModifierAdresseLayout.findViewById(R.id.textViewTitreAdresse);
            mViewHolderAdresse.titreNouvelleAdresse = mModifierAdresseLayout.findViewById(R.id.textViewTitreNouvelleAdresse);
            mViewHolderAdresse.adresseActuelle = mModifierAdresseLayout.findViewById(R.id.textViewAdresse);
            mViewHolderAdresse.nouvelleAdresse = mModifierAdresseLayout.findViewById(R.id.nouvelle_adresse);
            mViewHolderAdresse.champComplementLabel = mModifierAdresseLayout.findViewById(R.id.form_complement_label);
            mViewHolderAdresse.champComplement = mModifierAdresseLayout.findViewById(R.id.form_complement);

            mViewHolderAdresse.btnValider = mModifierAdresseLayout.findViewById(R.id.modifier_adresse_valider);
            mViewHolderAdresse.btnSaisieAdresse = mModifierAdresseLayout.findViewById(R.id.btn_saisie_nouvelle_adresse);
            mViewHolderAdresse.layoutNouvelleAdresse = mModifierAdresseLayout.findViewById(R.id.layout_nouvelle_adresse);
            mViewHolderAdresse.layoutComplementAdresse = mModifierAdresseLayout.findViewById(R.id.layout_complement_adresse);
            mViewHolderAdresse.layoutAdresseActuelle = mModifierAdresseLayout.findViewById(R.id.layout_adresse_actuelle);

            // The button is locked first so a double tap cannot open two dialogs or send two
            // requests. It is unlocked on cancel or when mWebHandlerAdresse gets a message. The
            // dialog reads mNouvelleAdresse, so it relies on updateFragment having run beforehand.
            mViewHolderAdresse.btnValider.setOnClickListener(view -> {
                mViewHolderAdresse.btnValider.setClickable(false);
                Utils.fermerClavier(getActivity(), view);
                AlertDialog.Builder confirmerChangementAdresse = new AlertDialog.Builder(requireActivity());

                final TextView customTitleMessage = new TextView(getContext());
                // An address typed freely, rather than picked from the search results, gets its
                // own confirmation title.
                if (mIsSaisieLibre) {
                    customTitleMessage.setText(getString(R.string.confirmation_changement_adresse_libre));
                } else {
                    customTitleMessage.setText(getString(R.string.confirmation_changement_adresse));
                }
                // 20 dp is converted to pixels because setPadding takes pixel values.
                int padding = Utils.dpToPx(requireContext(), 20);
                customTitleMessage.setPadding(padding, padding, padding, padding);
                customTitleMessage.setTypeface(null, Typeface.BOLD);
                customTitleMessage.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
                customTitleMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                // The message puts the address label and the complement on two lines, for example
                // "1 rue X" then "Bat B". The dialog cannot be dismissed by back or outside taps,
                // so the button is unlocked only through cancel or through the request's handler.
                confirmerChangementAdresse.setCustomTitle(customTitleMessage)
                        .setMessage(String.format("%s\n%s", mNouvelleAdresse.getProperties().getLabel(),
                                mViewHolderAdresse.champComplement.getSaisie()))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.valider), (dialog, which) -> appelChangementAdresse())
                        .setNegativeButton(getString(R.string.annuler), (dialog, which) -> {
                            dialog.cancel();
                            mViewHolderAdresse.btnValider.setClickable(true);
                        });
                AlertDialog confirmerChangementAddress = confirmerChangementAdresse.create();
                confirmerChangementAddress.show();
            });
            // The initial button and a tap on the displayed new address both reopen the search, so
            // a chosen address can be replaced.
            mViewHolderAdresse.btnSaisieAdresse.setOnClickListener(view -> rechercherAdresse());
            mViewHolderAdresse.layoutNouvelleAdresse.setOnClickListener(view -> rechercherAdresse());
            // Accessibilité
            mViewHolderAdresse.layoutNouvelleAdresse.setAccessibilityDelegate(UtilsAccessibility.Companion.getAccessibilityDelegate(requireContext().getString(R.string.modifier)));

            // On DONE, focus leaves the complement field and the keyboard closes. Returning false
            // leaves the event unconsumed, so default handling still runs.
            mViewHolderAdresse.champComplement.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            mViewHolderAdresse.champComplement.getEditText().setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mViewHolderAdresse.champComplement.clearFocus();
                    Utils.fermerClavier(requireContext(), v);
                }
                return false;
            });
            // Must follow the holder assignments, because it writes to the current-address views.
            initAdresseActuelle();
            mViewHolderAdresse.champComplement.setHintWithColor(R.string.complement_adresse_hint, R.color.smartphoneGreyLight);
            mViewHolderAdresse.champComplement.getEditText().setAccessibilityDelegate(
                    UtilsAccessibility.Companion.getAccessibilityDelegateForPrefixingField(mViewHolderAdresse.champComplement,
                        getString(R.string.complement_adresse_accessibility_prefix)));
            // The holder is stored on the root view so it can be recovered from the view itself.
            mModifierAdresseLayout.setTag(mViewHolderAdresse);
        }
        return mModifierAdresseLayout;
    }

    /***
     * Configure la demande de modification de l'adresse du/des bénéficiaire(s) selectionné(s)
     */
    private void appelChangementAdresse() {
        ModifierAdresseRequest requete = new ModifierAdresseRequest();
        // The identification is built from a fresh read of the civil-status data, not from
        // mEtatCivilTO.
        InfoAssureTO etatCivil = DataManager.getInstance().getEtatCivilTO();
        requete.setIdentification(new IdentificationBeneficiaireTO(etatCivil));
        requete.setDemandeModification(new ModifierAdresseTO());
        // A free-typed address is sent only as its label string, marked not validated. A picked
        // address sends the whole feature object as validated.
        if (mIsSaisieLibre) {
            requete.getDemandeModification().setAdresseNonValidee(mNouvelleAdresse.getProperties().getLabel());
        } else {
            requete.getDemandeModification().setAdresseValidee(mNouvelleAdresse);
        }
        // The true flag is passed to the helper that extracts the identifications of the
        // beneficiaries selected in mListeInfosAssures.
        requete.getDemandeModification().setBeneficiaires(
                Utils.getIdentificationBeneficiairesSelectionnes(mListeInfosAssures, true));

        requete.getDemandeModification().setAncienneAdresse(mEtatCivilTO.getAdressePostaleObjet());
        requete.getDemandeModification().setAdresseCourriel(mEtatCivilTO.getCourriel().getAdresseCourrielNonMasquee());
        // The complement is read from the field at send time, so edits made after the dialog text
        // was built are still included.
        requete.getDemandeModification().setComplementAdresse(mViewHolderAdresse.champComplement.getSaisie());

        ((ActionBarFragmentActivity) requireActivity()).showProgressBar();
        // The progress bar is shown before the call. The handler only unlocks the button, so
        // hiding the bar is left to the service or the base handler.
        ServiceCnam.changementAdresse(true, requete, mWebHandlerAdresse, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((ActionBarFragmentActivity) requireActivity()).setToolbarTitle(getString(R.string.titre_ecran_edition_adresse));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redirige l'utilisateur vers la recherche d'adresse
     */
    private void rechercherAdresse() {
        // The new-address text currently shown is forwarded so the search screen can start from
        // it. If getText returns null, the bundle is sent empty.
        Bundle arguments = new Bundle();
        if (mViewHolderAdresse.nouvelleAdresse.getText() != null) {
            arguments.putString(ModifierAdresseDialogFragment.ADRESSE_SAISIE,
                    mViewHolderAdresse.nouvelleAdresse.getText().toString());
        }
        // The search screen is opened as another fragment through the shared switcher. Its result
        // is expected to come back through updateFragment.
        FactoryFragmentSwitcher.getInstance().ajoutFragment(
                Constante.FragmentSwitchEnum.AUTO_COMPLETE_ADRESSE_TAG, arguments);
    }

    /**
     * Configure les éléments associés à l'adresse actuelle
     */
    private void initAdresseActuelle() {
        // The current address and its title are hidden when the address is flagged NPAI or is
        // empty. Otherwise the accessibility descriptions use the lowercased address, and the
        // layout's description is the title string concatenated with it directly, with no
        // separator.
        if (mEtatCivilTO.isAdresseNPAI() || TextUtils.isEmpty(mEtatCivilTO.getAdressePostale())) {
            mViewHolderAdresse.titreAdresseActuelle.setVisibility(View.GONE);
            mViewHolderAdresse.adresseActuelle.setVisibility(View.GONE);
        } else {
            mViewHolderAdresse.adresseActuelle.setText(mEtatCivilTO.getAdressePostale());
            mViewHolderAdresse.adresseActuelle.setContentDescription(mEtatCivilTO.getAdressePostale().toLowerCase());
            mViewHolderAdresse.layoutAdresseActuelle.setContentDescription(
                    requireContext().getString(R.string.adresse_actuelle_titre_adresse) + mEtatCivilTO.getAdressePostale().toLowerCase()
            );
        }
    }

    /**
     * Met à jour le fragment avec la nouvelle adresse de l'assuré
     */
    public void updateFragment(Bundle resultatAdresse) {
        // Expects the selected feature under "recherche_adresse". A missing "saisie_libre_adresse"
        // defaults to false, which treats the address as validated. The holder must already exist,
        // so this must not be called before onCreateView.
        mNouvelleAdresse = (FeatureCollectionTO.FeatureTO) resultatAdresse.getSerializable("recherche_adresse");
        mIsSaisieLibre = resultatAdresse.getBoolean("saisie_libre_adresse", false);
        mViewHolderAdresse.nouvelleAdresse.setText(mNouvelleAdresse.getProperties().getLabel());
        mViewHolderAdresse.nouvelleAdresse.setContentDescription(mNouvelleAdresse.getProperties().getLabel().toLowerCase());
        // Once an address is chosen, the initial search button is replaced by the address line,
        // the complement field and the validate button.
        mViewHolderAdresse.btnSaisieAdresse.setVisibility(View.GONE);
        mViewHolderAdresse.layoutNouvelleAdresse.setVisibility(View.VISIBLE);
        mViewHolderAdresse.layoutComplementAdresse.setVisibility(View.VISIBLE);
        mViewHolderAdresse.btnValider.setVisibility(View.VISIBLE);
    }

    /**
     * Classe stockant les vues de ce layout.
     */
    private static class ViewHolderAdresse {
        TextView titreAdresseActuelle;
        TextView titreNouvelleAdresse;
        TextView adresseActuelle;
        TextView nouvelleAdresse;
        TextView champComplementLabel;
        ChampSaisie champComplement;
        MaterialButton btnValider;
        MaterialButton btnSaisieAdresse;
        ConstraintLayout layoutNouvelleAdresse;
        LinearLayout layoutComplementAdresse;
        LinearLayout layoutAdresseActuelle;
    }
}
