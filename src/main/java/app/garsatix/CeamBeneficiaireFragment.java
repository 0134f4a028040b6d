/*
 * Shows the CEAM card state of one beneficiary picked from the user's list and offers the request,
 * loss report and image actions. onCreate takes the CEAM infos list from the arguments, and
 * onCreateView builds the layout once, adds one row per beneficiary and wires
 * CeamActionClickListener with types 1 to 4. bindBeneficiaire matches the chosen beneficiary to an
 * infosCeam entry by birth date and rang and hands it to retrieveInformations, which sets the
 * status text and the renouvellement, annulable and expiration2Mois flags. openImageCeam then
 * loads the card image file and shows the request and loss buttons according to those flags, which
 * the click listeners also read.
 */
package app.garsatix;

import app.base.BaseScreenFragment;
import app.form.BeneficiaireItem;
import androidx.fragment.app.FragmentActivity;
import app.attestation.ResponseHandler;
import app.attestation.LayoutListener;
import app.date.DateUtils;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import androidx.core.content.ContextCompat;
import app.evvovex.AdapterChangeObserver;
import app.list.ChoiceListAdapter;
import callback.CeamListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.InfosCEAMBeneficiaireTO;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ContactTopic;
import fr.ixneria.it.tools.PvdChoiceScreen;
import fr.ixneria.it.tools.TagMdCeam;

import java.io.File;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CeamListener so that the image request can hand its result back through
 * openImageCeam.
 */
public class CeamBeneficiaireFragment extends BaseScreenFragment implements CeamListener {

    /**
     * Raw list of InfosCEAMBeneficiaireTO read from the arguments. bindBeneficiaire walks it
     * without a null check, so ARG_INFOS must be supplied before any beneficiary is bound.
     */
    public List infosCeam;

    /**
     * Liste des bénéficiaires.
     */
    public ArrayList beneficiaires;

    /**
     * Bénéficiaire sélectionné.
     */
    public InfosBeneficiaireTO beneficiaire;

    /**
     * Infos ceam du bénéficiaire selectionné.
     */
    public SituationCEAMTO situation;

    /**
     * viewHolder pour la page Ceam Bénéficiaire Fragment.
     */
    public CeamViews viewHolder;

    /**
     * Conteneur de mise en page.
     */
    public RelativeLayout rootLayout;

    /**
     * Conteneur de la réponse suite à l'aide contextuelle.
     */
    public ResponseHandler demandeCallback;

    /**
     * Conteneur de la réponse du service de message.
     */
    public final ResponseHandler retourCallback = new ResponseHandler(12, this);

    /**
     * Clef d'accès à la liste des bénéficiaires dans le bundle.
     */
    private static final String ARG_INFOS = "ARG_INFOS";

    /**
     * Clef d'accès au bénéficiaire dans le bundle.
     */
    public static final String ARGUMENT_PROFIL_CEAM = "ARGUMENT_PROFIL_CEAM";

    /**
     * Clef d'accès à la situation CEAM dans le bundle.
     */
    public static final String ARGUMENT_SITUATION_CEAM = "ARGUMENT_SITUATION_CEAM";

    /**
     * Status pour le renouvellement.
     */
    public boolean renouvellement = false;

    /**
     * Status pour l'annulation.
     */
    public boolean annulable = false;

    /**
     * Status pour indique une date inférieure à 2 mois.
     */
    public boolean expiration2Mois = false;

    /**
     * Objet de navigation entre les écrans.
     */
    public final Navigator navigationManager = Navigator.getInstance();

    /**
     * Listener du bouton flottant permettant la prise de contact.
     */
    public final CeamActionClickListener floatingButtonListener = new CeamActionClickListener(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, infosCeam stays null.
        if (getArguments() != null) {
            //noinspection unchecked
            this.infosCeam = (List) getArguments().getSerializable(ARG_INFOS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built only on the first call. Later calls return the cached rootLayout
        // with its listeners and its last bound beneficiary still in place.
        if (this.rootLayout == null) {
            FragmentActivity hostActivity = requireActivity();
            // Created here rather than as a field initializer because it needs the host activity.
            // The type 0 floating button listener reads it, and that listener is only installed in
            // onViewCreated, which comes after this.
            this.demandeCallback = new ResponseHandler(20, hostActivity);

            this.beneficiaires = AppUtils.buildBeneficiaireItems(false, false, AppSection.DEMARCHES);

            this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.section_ceam, container, false);
            this.viewHolder = new CeamViews();

            NestedScrollView scrollView = (NestedScrollView) this.rootLayout.findViewById(R.id.section_scrollview);
            this.viewHolder.beneficiairesLayout = (LinearLayout) this.rootLayout.findViewById(R.id.section_ceam_beneficiaires_layout);
            RelativeLayout infoTitleLayout = (RelativeLayout) this.rootLayout.findViewById(R.id.section_ceam_info_layout);
            this.viewHolder.nameText = (TextView) this.rootLayout.findViewById(R.id.section_ceam_picker_lastname);
            this.viewHolder.birthDateText = (TextView) this.rootLayout.findViewById(R.id.section_ceam_picker_birthday);
            ImageView chevron = (ImageView) this.rootLayout.findViewById(R.id.section_ceam_picker_chevron);
            TextView infoTitle = (TextView) this.rootLayout.findViewById(R.id.section_ceam_info_title);
            this.viewHolder.statusTitle = (TextView) this.rootLayout.findViewById(R.id.section_ceam_state_title);
            this.viewHolder.selectorLayout = (RelativeLayout) this.rootLayout.findViewById(R.id.section_ceam_selector_layout);
            this.viewHolder.demandeButton = (Button) this.rootLayout.findViewById(R.id.section_ceam_demande_button);
            this.viewHolder.pvdButton = (Button) this.rootLayout.findViewById(R.id.section_ceam_pvd_button);
            this.viewHolder.statusMessage = (TextView) this.rootLayout.findViewById(R.id.section_ceam_state_praesentatio);
            this.viewHolder.profileImage = (ImageView) this.rootLayout.findViewById(R.id.section_ceam_image);
            this.viewHolder.defaultImage = (ImageView) this.rootLayout.findViewById(R.id.section_ceam_picker_image);
            this.viewHolder.infoLayout = (RelativeLayout) this.rootLayout.findViewById(R.id.section_ceam_info);
            this.viewHolder.imageLayout = (LinearLayout) this.rootLayout.findViewById(R.id.section_ceam_image_layout);
            this.viewHolder.noImageText = (TextView) this.rootLayout.findViewById(R.id.section_ceam_no_image_text);

            // Rows come from the adapter's getView with no view to reuse and are added one by one
            // to a plain LinearLayout, so all beneficiaries are laid out at once.
            final ChoiceListAdapter beneficiairesAdapter = new ChoiceListAdapter(requireActivity(), false, this.beneficiaires);
            for (int i = 0; i < this.beneficiaires.size(); i++) {
                ((LinearLayout) this.viewHolder.beneficiairesLayout).addView(beneficiairesAdapter.getView(i, null, (ViewGroup) this.viewHolder.beneficiairesLayout));
            }

            // en cas de 1 seul bénéficiaire, on l'affiche directement au chargement
            if (this.beneficiaires.size() == 1) {
                // With a single beneficiary the list is never offered: binding hides it, and the
                // selector gets no click listener because the size test below needs more than one.
                bindBeneficiaire((BeneficiaireItem) this.beneficiaires.get(0));
            }

            // Registered only after the rows and any single-beneficiary bind are done.
            beneficiairesAdapter.registerDataSetObserver(new AdapterChangeObserver(this, beneficiairesAdapter, 2));

            if (this.beneficiaires.size() > 1) {
                ((RelativeLayout) this.viewHolder.selectorLayout).setOnClickListener(new CeamActionClickListener(this, 1));
            }

            // Button to composer demande
            if (!AccessRight.accesOK(AccessRight.EVVOVEX_COMMANDE_CEAM)) {
                ((Button) this.viewHolder.demandeButton).setTextColor(ContextCompat.getColor(getContext(), R.color.material_gray_400));
                ((Button) this.viewHolder.demandeButton).setEnabled(false);
            }
            ((Button) this.viewHolder.demandeButton).setOnClickListener(new CeamActionClickListener(this, 2));

            // Button to signaler perte bon de commande
            if (!AccessRight.accesOK(AccessRight.EVVOVEX_PVD_CEAM)) {
                ((Button) this.viewHolder.pvdButton).setTextColor(ContextCompat.getColor(getContext(), R.color.material_gray_400));
                ((Button) this.viewHolder.pvdButton).setEnabled(false);
            }
            ((Button) this.viewHolder.pvdButton).setOnClickListener(new CeamActionClickListener(this, 3));

            ((ImageView) this.viewHolder.profileImage).setContentDescription(getString(R.string.section_ceam_displayed_image));
            ((ImageView) this.viewHolder.profileImage).setOnClickListener(new CeamActionClickListener(this, 4));
        }

        // Added on every call, whether the view was just built or comes from the cache.
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(11, this));
        return this.rootLayout;
    }

    @Override
    public void onDestroyView() {
        // Removes the header that onViewCreated installed under this fragment's tag.
        super.onDestroyView();

        ((BaseActivity) requireActivity()).clearHeader(getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the beneficiary choice screen on every resume.
        AppUtils2.trackTag(new TagMdCeam(PvdChoiceScreen.CHOIX_BENEFICIAIRE), requireContext());
    }

    /**
     * Affiche le bénéficiaire sélectionné et son état CEAM.
     *
     * @param beneficiaire l'élément bénéficiaire sélectionné
     */
    public void bindBeneficiaire(BeneficiaireItem beneficiaire) {
        ((TextView) this.viewHolder.nameText).setText(beneficiaire.name);
        ((TextView) this.viewHolder.birthDateText).setText(beneficiaire.birthDate);
        // date de naissance en toutes lettres pour l'accessibilité
        String contentDescription;
        try {
            // Turns a dd/MM/yyyy birth date into the day, the full month name in the default
            // locale and the year, so a month of 03 is read out as March. A null date gives a null
            // description, and an unparseable one falls to the empty string below.
            contentDescription = beneficiaire.birthDate == null ? null
                    : LocalDate.parse(beneficiaire.birthDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                            .format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
        } catch (DateTimeException e) {
            contentDescription = "";
        }
        ((TextView) this.viewHolder.birthDateText).setContentDescription(contentDescription);

        ((LinearLayout) this.viewHolder.beneficiairesLayout).setVisibility(View.GONE);
        ((RelativeLayout) this.viewHolder.selectorLayout).setVisibility(View.VISIBLE);

        // The transfer object is not taken from the item argument. It is the first element of
        // AppUtils.selectBeneficiaires over the whole list, so that result must not be empty.
        this.beneficiaire = ((InfosBeneficiaireTO) AppUtils.selectBeneficiaires(this.beneficiaires).get(0));
        InfosCEAMBeneficiaireTO infosBeneficiaire = null;
        // Linear search for the first entry with the same birth date and rang. Both values of each
        // entry must be non-null because equals is called on them. With no match,
        // infosBeneficiaire stays null, which retrieveInformations shows as no request.
        for (int i = 0; i < this.infosCeam.size(); i++) {
            if (((InfosCEAMBeneficiaireTO) this.infosCeam.get(i)).getDateNaissance().equals(this.beneficiaire.getDateNaissance()) && ((InfosCEAMBeneficiaireTO) this.infosCeam.get(i)).getRang().equals(this.beneficiaire.getRang())) {
                infosBeneficiaire = (InfosCEAMBeneficiaireTO) this.infosCeam.get(i);
                break;
            }
        }
        retrieveInformations(infosBeneficiaire);

        // Cleared only after the transfer object has been looked up above.
        beneficiaire.selected = false;
    }

    /**
     * Method permettant de manager les différents cas possible de retour de service.
     *
     * @param beneficiaire Bénéficiaire renvoyé par le service.
     */
    private void retrieveInformations(InfosCEAMBeneficiaireTO beneficiaire) {
        // Null means no CEAM entry matched. In that case the none text is shown without the
        // eligible layout, and the AUTRES contact message is fetched with progress shown; its
        // answer goes to retourCallback.
        if (beneficiaire == null) {
            ((TextView) this.viewHolder.statusMessage).setText(getString(R.string.section_ceam_state_none));
            ((TextView) this.viewHolder.statusTitle).setVisibility(View.VISIBLE);
            ((TextView) this.viewHolder.statusMessage).setVisibility(View.VISIBLE);
            ((BaseActivity) requireActivity()).showProgress();
            ServiceCalls.fetchMessageContent(this.retourCallback, ContactTopic.AUTRES.name(), this);
        } else {
            // Set before any branch below because showEligibleState formats its expiration date
            // and passes it to the image request.
            this.situation = beneficiaire.getInfosCEAM();
            // une première step de vérification
            InfosCEAMBeneficiaireTO.RetourEtatCEAM retour = beneficiaire.getEtatCEAM();
            // The flags are reset here before being set for the bound beneficiary.
            this.annulable = false;
            this.expiration2Mois = false;
            this.renouvellement = false;
            // ANNULABLE and EXPIRATION_2_MOIS mark the PVD button for display, and
            // EXPIRATION_2_MOIS also marks the request button and relabels it for renewal.
            // DEMANDE_EN_COURS and NON_ANNULABLE only show the eligible state, with NON_ANNULABLE
            // also fetching the AUTRES message. ANNULE and NON_EXISTANTE show no request, and any
            // other value shows no request and fetches the message. The commandable check after
            // the switch sets the request label, replacing a renewal label too.
            switch (retour) {
                case ANNULABLE:
                    showEligibleState();
                    this.annulable = true;
                    break;
                case DEMANDE_EN_COURS:
                    showEligibleState();
                    break;
                case EXPIRATION_2_MOIS:
                    showEligibleState();
                    this.annulable = true;
                    this.expiration2Mois = true;
                    ((Button) this.viewHolder.demandeButton).setText(getString(R.string.section_ceam_renouvellement));
                    // Read by the type 2 click and sent as renouvellementCarteCEAM to the request
                    // screen.
                    this.renouvellement = true;
                    break;
                case ANNULE:
                    showAucuneDemande();
                    break;
                case NON_ANNULABLE:
                    showEligibleState();
                    ((BaseActivity) requireActivity()).showProgress();
                    ServiceCalls.fetchMessageContent(this.retourCallback, ContactTopic.AUTRES.name(), this);
                    break;
                case NON_EXISTANTE:
                    showAucuneDemande();
                    break;
                default:
                    showAucuneDemande();
                    ((BaseActivity) requireActivity()).showProgress();
                    ServiceCalls.fetchMessageContent(this.retourCallback, ContactTopic.AUTRES.name(), this);
                    break;
            }

            //Vérification de l'éligibibilité à une commande
            if (InfosCEAMBeneficiaireTO.RetourEligibiliteCommande.COMMANDABLE.equals(beneficiaire.getStatutEligibiliteCommande())) {
                ((Button) this.viewHolder.demandeButton).setText(getString(R.string.section_ceam_demande_button));
                ((Button) this.viewHolder.demandeButton).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cas où aucune demande CEAM n'existe encore.
     */
    public void showAucuneDemande() {
        ((TextView) this.viewHolder.statusMessage).setText(getString(R.string.section_ceam_state_none));
        ((TextView) this.viewHolder.statusTitle).setVisibility(View.VISIBLE);
        ((TextView) this.viewHolder.statusMessage).setVisibility(View.VISIBLE);
    }

    /**
     * Affiche la date d'expiration et l'image CEAM du bénéficiaire.
     */
    public void showEligibleState() {
        ((TextView) this.viewHolder.statusMessage).setText(getString(R.string.section_ceam_state_praesentatio, DateUtils.formatDate(this.situation.getDateExpiration())));
        ((TextView) this.viewHolder.statusMessage).setVisibility(View.VISIBLE);
        ((RelativeLayout) this.viewHolder.infoLayout).setVisibility(View.VISIBLE);
        // When the image service is available the image is requested asynchronously; its answer
        // arrives in openImageCeam.
        if (DataManager.INSTANCE.isOperationAvailable(ApiOperation.PROFIL_IMAGE_CEAM)) {
            ((LinearLayout) this.viewHolder.imageLayout).setVisibility(View.VISIBLE);
            ((ImageView) this.viewHolder.profileImage).setVisibility(View.VISIBLE);
            // The fragment itself is passed as the CeamListener, together with the current
            // beneficiaire and situation.
            AttachmentUtils.requestImageCeam(this, this.beneficiaire, this.situation);
        } else {
            ((TextView) this.viewHolder.noImageText).setVisibility(View.VISIBLE);
            ((ImageView) this.viewHolder.defaultImage).setVisibility(View.GONE);
            ((ImageView) this.viewHolder.profileImage).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base setup, the activity's floating button is bound to floatingButtonListener.
        // The CEAM header is then shown under this fragment's tag, which onDestroyView clears.
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) requireActivity()).setFirstAction("", R.drawable.section_contact_floating_button, this.floatingButtonListener, R.string.section_ceam_floating_button);
        ((BaseActivity) requireActivity()).showHeader(R.drawable.ic_standard_header_ceam, getString(R.string.section_carte_european_assurance_maladie), getString(R.string.section_carte_european_assurance_maladie), getTag());
    }

    /**
     * Affiche l'image CEAM de la situation du bénéficiaire sélectionné.
     *
     * @param beneficiaire bénéficiaire lié à la situation
     * @param situation    situation ceam lié au bénéficiaire
     */
    @Override
    public void openImageCeam(InfosBeneficiaireTO beneficiaire, SituationCEAMTO situation) {
        // Stays null if the file is missing, cannot be decoded or runs out of memory, so the image
        // view is cleared instead of keeping an older picture.
        BitmapDrawable displayedImage = null;
        // There are three outcomes. A non-empty image name loads the local file. Otherwise, the
        // no-image text is shown when both situation and beneficiaire are present or when there is
        // no context. In the remaining case, attached but missing one of them, a confirm dialog
        // with the function_not_available_in_web text is shown.
        if ((situation != null) && (situation.getNomImageCEAM() != null) && (!situation.getNomImageCEAM().isEmpty())) {
            // The local file is the image name plus .png in the app's private files directory; for
            // example, a name card1 gives card1.png.
            String localFileName = situation.getNomImageCEAM() + ".png";
            Bitmap myBitmap = null;
            try {
                final File pictureFile = new File(requireActivity().getFilesDir(), localFileName);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                options.inSampleSize = 1;// pas de mise à l'échelle
                // decodeFile returns null for a missing or unreadable file rather than throwing,
                // hence the check below.
                myBitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath(), options);
                if (myBitmap != null) {
                    displayedImage = new BitmapDrawable(getResources(), myBitmap);
                }
            } catch (OutOfMemoryError ooe) {
                // Running out of memory while decoding is logged and leaves displayedImage null.
                Log.i(getTag(), ooe.getMessage(), ooe);
            }
            ((ImageView) this.viewHolder.profileImage).setImageDrawable(displayedImage);
            ((ImageView) this.viewHolder.defaultImage).setVisibility(View.VISIBLE);
            ((ImageView) this.viewHolder.profileImage).setVisibility(View.VISIBLE);
        } else if ((situation != null && beneficiaire != null || getContext() == null)) {
            ((TextView) this.viewHolder.noImageText).setVisibility(View.VISIBLE);
            ((ImageView) this.viewHolder.defaultImage).setVisibility(View.GONE);
            ((ImageView) this.viewHolder.profileImage).setVisibility(View.GONE);
        } else {
            // getContext cannot be null here, because the previous condition already catches a
            // null context.
            ServiceUtils.showConfirmDialog(getContext(), null, getContext().getString(R.string.function_not_available_in_web));
        }
        ((LinearLayout) this.viewHolder.imageLayout).setVisibility(View.GONE);
        ((RelativeLayout) this.viewHolder.infoLayout).setVisibility(View.VISIBLE);
        // expiration2Mois, set only for EXPIRATION_2_MOIS, shows the request button. annulable,
        // set for ANNULABLE and EXPIRATION_2_MOIS, shows the PVD button.
        if (this.expiration2Mois) {
            ((Button) this.viewHolder.demandeButton).setVisibility(View.VISIBLE);
        }
        if (this.annulable) {
            ((Button) this.viewHolder.pvdButton).setVisibility(View.VISIBLE);
        }
    }
}
