/*
 * Runs a card-order screen in steps. The user picks a beneficiary from a list, or the only one is
 * picked automatically. Two DocumentPicker widgets then supply an identity photo and an
 * identity-document file, and buildCommandeRequest turns this state into the order payload.
 * onCreateView inflates the layout once and caches the widgets in views. onViewCreated wires the
 * footer button and the automatic selection, and onResume refreshes both pickers and sends a
 * tracking tag chosen from currentBloc. The fields beneficiarySelected, selectedBeneficiaryIndex,
 * currentDisplay, currentBloc and the chosen files are shared by the view methods, the picker
 * callbacks and the payload builder.
 */
package app.evvovex;

import app.form.BeneficiaireItem;

import app.base.ItemListFragment;

import android.widget.TextView;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.commandecartevitale.CommandeCarteVitaleRequest;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.TagCommandeCarteVitale;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.HelpMediaType;
import fr.ixneria.it.tools.ImageKind;
import fr.ixneria.it.tools.CommandeCarteVitaleSuffix;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.widget.DocumentPicker;

import app.attestation.ResponseHandler;

import app.selletra.ResponseDispatcher;

import messagerie.ui.ViewTouchHandler;

import app.ui.BaseActivity;

import app.list.ChoiceListAdapter;

import app.picker.DocumentPickerListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * The fragment is Serializable, so the widget and activity references below are marked transient
 * and only its other fields take part in serialization.
 */
public class IdentityDocumentFragment extends ItemListFragment implements Serializable, DocumentPickerListener {

	public boolean beneficiarySelected = false;


	/**
	 * currentBloc picks the tracking tag sent in onResume, while currentDisplay picks, in
	 * onFileChanged, which picker's files are copied into the file fields below.
	 */
	public RessourceType currentBloc = RessourceType.BLOC_ENTREE_EVVOVEX;
	public BlocDisplayState currentDisplay = BlocDisplayState.AFFICHER_BLOC_ADRESSE;


	/**
	 * photoFile and ppiFile come from the photo picker (views.passwordField) and the
	 * identity-document picker (views.submitButton). In buildCommandeRequest the matching PDF
	 * field, when set and existing on disk, replaces each one.
	 */
	public File photoFile;
	public File photoPdfFile = null;
	public File ppiFile;
	public File ppiPdfFile = null;
	public boolean hasPending = false;

	public final InfoAssureTO infoAssure;

	public transient ParentActivity parentActivity2;
	public transient RelativeLayout rootLayout;

	/**
	 * 0 stands for the account holder, a positive value is a position in beneficiaries, and
	 * hideBeneficiaryDetails sets -1. buildCommandeRequest subtracts one from a positive value to
	 * index the sorted beneficiary list.
	 */
	public int selectedBeneficiaryIndex;
	// Set once the card order is sent, so a second click at the end sends nothing.
	public boolean commandeSent;
	public transient EvvovexViews views;
	public final transient ResponseDispatcher responseDispatcher = new ResponseDispatcher(this);

	public final EvvovexClickListener onPhotoClickListener = new EvvovexClickListener(this, 0);

	public final ArrayList<BeneficiaireItem> beneficiaries;

	public final EvvovexClickListener onHelpClickListener = new EvvovexClickListener(this, 1);

	/**
	 * Both the insured data and the beneficiary items are read once at construction and held in
	 * final fields. Entry 0 of beneficiaries is what showBeneficiaryDetails compares against to
	 * pick index 0.
	 */
	public IdentityDocumentFragment() {
		infoAssure = DataManager.getInfoAssure();
		beneficiaries = AppUtils.buildBeneficiaireItems(true, false, AppSection.DEMARCHES);
	}

	/**
	 * Build the payload of the request sent to the server for the ordering.
	 *
	 * List of actions performed in this method
	 * - Retrieves the selected beneficiary from his selected index or build a beneficiary based on the infosAssureTO
	 * - Adds the NirOD, the Caisse and the Beneficiary to the payload
	 * - Retrieves the image limits in settings
	 * - Checks the existence of the photo file and the PPI file, each replaced by its PDF version when one exists
	 * - Put the attachments in the hashtable of attachments
	 * - Add the hashtable to the payload
	 * - Returns the payload once fully built
	 *
	 * @param fragment the fragment holding the selection and the files
	 * @return commandeCarteVitaleRequest the payload
	 * @throws FileNotFoundException if the Files could not be found
	 */
	public static CommandeCarteVitaleRequest buildCommandeRequest(IdentityDocumentFragment fragment) throws FileNotFoundException {
		CommandeCarteVitaleRequest commandeCarteVitaleRequest = new CommandeCarteVitaleRequest();
		InfosBeneficiaireTO infosBenef;
		// Example: index 2 reads position 1 of the sorted beneficiaries. Index 0, and also the -1
		// left by hideBeneficiaryDetails, build a beneficiary from the account holder's own data.
		if(fragment.selectedBeneficiaryIndex > 0) {
			infosBenef = AppUtils.getSortedBeneficiaires().get(fragment.selectedBeneficiaryIndex - 1);
		} else {
			infosBenef = new InfosBeneficiaireTO(fragment.infoAssure);
		}
		String nirOD = fragment.infoAssure.getNirOD();
		commandeCarteVitaleRequest.setNirOD(nirOD);
		commandeCarteVitaleRequest.setCaisse(fragment.infoAssure.getInfosCaisse());
		commandeCarteVitaleRequest.setBeneficiaireSelectionne(infosBenef);
		Hashtable<ImageKind, FichierAttacheTO> attachments = new Hashtable<>();
		// The three limits are parsed from configuration parameters. A missing or non-numeric
		// value makes parseInt or parseLong throw NumberFormatException before any file is
		// checked.
		int maxResolution = Integer.parseInt(DataManager.INSTANCE.getParameter(ConfigKey.VitaleCMD_dimensionmax));
		long maxWeight = Long.parseLong(DataManager.INSTANCE.getParameter(ConfigKey.VitaleCMD_poidsmax));
		int maxQuality = Integer.parseInt(DataManager.INSTANCE.getParameter(ConfigKey.VitaleCMD_qualitejpegmax));
		// The image files are checked photo first, then document, so when both are missing only
		// the photo is reported. The message carries null when the field itself is unset.
		if(fragment.photoFile == null || !fragment.photoFile.exists()) {
			throw new FileNotFoundException("Fichier non trouvé " + (fragment.photoFile == null ? null : fragment.photoFile.getAbsolutePath()));
		} else if(fragment.ppiFile == null || !fragment.ppiFile.exists()) {
			throw new FileNotFoundException("Fichier non trouvé " + (fragment.ppiFile == null ? null : fragment.ppiFile.getAbsolutePath()));
		}
		// The swap overwrites the fragment's own fields, so after one call photoFile and ppiFile
		// keep pointing at the PDFs. A PDF is only used once the image file has passed the
		// existence check above.
		if(fragment.photoPdfFile != null && fragment.photoPdfFile.exists() ){
			fragment.photoFile = fragment.photoPdfFile;
		}
		if(fragment.ppiPdfFile != null && fragment.ppiPdfFile.exists() ){
			fragment.ppiFile = fragment.ppiPdfFile;
		}
		// The same maxWeight value is passed for two of the size arguments of
		// buildImageAttachment.
		FichierAttacheTO cartePSAttachment = AttachmentUtils.buildImageAttachment(fragment.getContext(), fragment.photoFile, maxResolution, maxWeight, maxWeight, maxQuality);
		FichierAttacheTO PPIAttachment = AttachmentUtils.buildImageAttachment(fragment.getContext(), fragment.ppiFile, maxResolution, maxWeight, maxWeight, maxQuality);
		// Hashtable rejects null values, so a null attachment from the builder above would throw
		// NullPointerException here.
		attachments.put(ImageKind.PHOTO, cartePSAttachment);
		attachments.put(ImageKind.PPI, PPIAttachment);
		commandeCarteVitaleRequest.setPiecesJointes(attachments);
		return commandeCarteVitaleRequest;
	}

	// region Méthodes Views

	public void hideBeneficiaryDetails() {
		// Reverses showBeneficiaryDetails: the list is shown again, the action and document
		// sections are hidden, the selection is cleared to -1 and validation is disabled.
		// currentBloc is left as it was, so onResume only skips the selected-beneficiary tag
		// because beneficiarySelected is now false.
		views.list.setVisibility(View.VISIBLE);
		((RelativeLayout) views.actionButton).setVisibility(View.GONE);
		beneficiarySelected = false;
		selectedBeneficiaryIndex = -1;
		((RelativeLayout) views.primaryButton).setVisibility(View.GONE);
		currentDisplay = BlocDisplayState.AFFICHER_BLOC_ADRESSE;
		setButtonEnabled(false);
	}

	public void showBeneficiaryDetails(BeneficiaireItem beneficiarySelected) {
		((ParentActivity) requireActivity()).hideKeyboard();
		setButtonEnabled(true);

		views.titleText.setText(beneficiarySelected.name);
		views.subtitle.setText(beneficiarySelected.detail);
		// The labels are HTML strings: the label resource is joined in front of the value, the
		// empty text is used when the address is null, and the address is upper-cased before
		// display.
		Spanned emptyAddress = Html.fromHtml(getString(R.string.adresse_postale_label) + getString(R.string.adresse_empty));
		if (infoAssure.getAdressePostale() != null) {
			views.summary.setText(Html.fromHtml(getString(R.string.adresse_postale_label) + infoAssure.getAdressePostale().toUpperCase()));
		} else {
			views.summary.setText(emptyAddress);
		}
		Spanned emptyEMail = Html.fromHtml(getString(R.string.adresse_courriel_label) + getString(R.string.email_empty));
		// The email shows only when both the courriel object and its address are non-null;
		// otherwise the empty text is used.
		if (infoAssure.getCourriel() != null && infoAssure.getCourriel().getAdresseCourriel() != null) {
			((TextView) views.field).setText(Html.fromHtml(getString(R.string.adresse_courriel_label) + infoAssure.getCourriel().getAdresseCourriel()));
		} else {
			((TextView) views.field).setText(emptyEMail);
		}
		// With a single entry the wording addresses the account holder; otherwise the selected
		// beneficiary's name is formatted into both texts.
		if (beneficiaries.size() == 1) {
			views.label.setText(Html.fromHtml(getString(R.string.identity_doc_more_than_one_label_for_account_holder)));
			views.caption.setText(Html.fromHtml(getString(R.string.demarches_depot_photo_piece_identite_notice_subtitle_beneficiary_for_account_holder_label)));
		} else {
			views.label.setText(Html.fromHtml(String.format(getString(R.string.identity_doc_more_than_one_label), beneficiarySelected.name)));
			views.caption.setText(Html.fromHtml(String.format(getString(R.string.demarches_depot_photo_piece_identite_notice_subtitle_beneficiary_for_label), beneficiarySelected.name)));
		}


		views.list.setVisibility(View.GONE);
		((RelativeLayout) views.actionButton).setVisibility(View.VISIBLE);
		this.beneficiarySelected = true;

		// The first entry gives index 0. Any other entry takes its position from indexOf, which
		// uses equals and yields -1 for an item that is not in the list.
		if (beneficiaries.get(0).equals(beneficiarySelected)) {
			getString(R.string.numero_assure);
			selectedBeneficiaryIndex = 0;
		} else {
			getString(R.string.numero_beneficiaire);
			selectedBeneficiaryIndex = beneficiaries.indexOf(beneficiarySelected);
		}
		beneficiarySelected.highlighted = false;
		((RelativeLayout) views.primaryButton).setVisibility(View.VISIBLE);
		// Moving to the photo state sets which picker onFileChanged reads from.
		currentDisplay = BlocDisplayState.AFFICHER_BLOC_PHOTO;
		// onResume reads this value to resend the selected-beneficiary tag when the fragment comes
		// back to the front.
		currentBloc = RessourceType.BLOC_BENEFICIAIRE_SELECTIONNE;
		sendPageEvent(CommandeCarteVitaleSuffix.BENEFICIAIRE_SELECTIONNE);
	}

	/**
	 * Wraps the suffix in a TagCommandeCarteVitale and passes it to AppUtils2.trackTag with the
	 * host activity, so it needs an attached fragment.
	 */
	public void sendPageEvent(CommandeCarteVitaleSuffix pageRef) {
		AppUtils2.trackTag(new TagCommandeCarteVitale(pageRef), requireActivity());
	}

	// endregion

	// region Méthodes du fragment

	/** Creates and returns the view of the fragment. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host is cached before super.onCreateView so that the header calls below and
		// onDestroyView can use it.
		this.parentActivity2 = (ParentActivity) requireActivity();
		super.onCreateView(inflater,container,savedInstanceState);
		// The layout is inflated and views filled only on the first call, and later calls reuse
		// the cached rootLayout. The global layout listener, header, help action and touch handler
		// below are still set up on every call.
		if (rootLayout == null) {
			rootLayout = (RelativeLayout) inflater.inflate(R.layout.evvovex_base_layout, container, false);
			views = new EvvovexViews();
			views.rootFrame = rootLayout.findViewById(R.id.frame);
			views.photoView = rootLayout.findViewById(R.id.infoLayout);
			views.container = rootLayout.findViewById(R.id.scrollContent);
			views.form = rootLayout.findViewById(R.id.beneficiarySection);
			views.summary = rootLayout.findViewById(R.id.addressDetailValue);
			views.field = rootLayout.findViewById(R.id.emailDetailValue);
			views.list = rootLayout.findViewById(R.id.beneficiaryList);
			views.titleText = rootLayout.findViewById(R.id.textField);
			views.subtitle = rootLayout.findViewById(R.id.itemText);
			views.photo = rootLayout.findViewById(R.id.itemTitle);
			views.label = rootLayout.findViewById(R.id.label);
			views.caption = rootLayout.findViewById(R.id.mainTitle);
			// views.passwordField holds the photo picker and views.submitButton the
			// identity-document picker; onFileChanged and onResume reach the pickers under these
			// names.
			views.passwordField = rootLayout.findViewById(R.id.includePhotoId);
			views.submitButton = rootLayout.findViewById(R.id.includePpi);
			views.primaryButton = rootLayout.findViewById(R.id.piece_identite_container);
			views.secondaryButton = rootLayout.findViewById(R.id.photo_identite_container);
			views.thirdButton = rootLayout.findViewById(R.id.attestation_honneur_container);
			views.icon = rootLayout.findViewById(R.id.subtitle);
			views.nirField = rootLayout.findViewById(R.id.addressDetailTitle);
			views.nirField.setOnClickListener(new ActionClickListener(this, 2));

			// Picker de la pièce d'identité
			HashMap<HelpMediaType, TagCommandeCarteVitale> ppiHelpScreens = new HashMap<>();
			ppiHelpScreens.put(HelpMediaType.TUTORIEL, new TagCommandeCarteVitale(CommandeCarteVitaleSuffix.TUTORIEL_DEPOT_PIECE_IDENTITE));
			ppiHelpScreens.put(HelpMediaType.PRISE_PHOTO, new TagCommandeCarteVitale(CommandeCarteVitaleSuffix.PIECE_IDENTITE_PRISE_PHOTO));
			// Each picker gets its own help bundle: the info page plus two tracking tags keyed by
			// help media type.
			Bundle ppiHelpBundle = createHelpBundle(InfoPage.CCV_PPI, ppiHelpScreens);
			((DocumentPicker) views.submitButton).setup(requireActivity(), ppiHelpBundle);

			((DocumentPicker) views.submitButton).setDocumentPickerInterface(this);

			((DocumentPicker) views.submitButton).setLabels(getString(R.string.picker_ppi),
					getString(R.string.picker_ppi_gallery), getString(R.string.no_camera_ppi), getString(R.string.no_camera_ppi_gallery));

			((DocumentPicker) views.submitButton).setIcon(R.drawable.picker_documentid);

			// Picker de la photo d'identité
			HashMap<HelpMediaType, TagCommandeCarteVitale> photoHelpScreens = new HashMap<>();
			photoHelpScreens.put(HelpMediaType.TUTORIEL, new TagCommandeCarteVitale(CommandeCarteVitaleSuffix.TUTORIEL_DEPOT_PHOTO_IDENTITE));
			photoHelpScreens.put(HelpMediaType.PRISE_PHOTO, new TagCommandeCarteVitale(CommandeCarteVitaleSuffix.PHOTO_IDENTITE_PRISE_PHOTO));
			Bundle photoHelpBundle = createHelpBundle(InfoPage.CCV_PHOTO, photoHelpScreens);
			((DocumentPicker) views.passwordField).setup(requireActivity(), photoHelpBundle);

			((DocumentPicker) views.passwordField).setDocumentPickerInterface(this);

			((DocumentPicker) views.passwordField).setLabels(getString(R.string.picker_photo),
					getString(R.string.picker_photo_gallery), getString(R.string.no_camera), getString(R.string.no_camera_gallery));

			((DocumentPicker) views.passwordField).setIcon(R.drawable.picker_documentphoto);

			views.actionButton = rootLayout.findViewById(R.id.actionButton);
			// Adapter of the beneficiary list
			ChoiceListAdapter beneficiaryList = new ChoiceListAdapter(requireActivity(), false, beneficiaries);

			ResponseHandler responseHandler = new ResponseHandler(20, requireActivity());
            // J'ajoute chaque élément de bénéficiaire dans le layout
            for (int i = 0; i < beneficiaries.size(); i++) {
                // One row per beneficiary is built by calling the adapter's getView directly and
                // adding the result to the layout. The observer registered next reacts to later
                // changes in the adapter's data.
                views.list.addView(beneficiaryList.getView(i, null, views.list));
            }
            // On gère quand les items sont ajoutés ou supprimés de la liste
            beneficiaryList.registerDataSetObserver(new AdapterChangeObserver(this, beneficiaryList,0));
            // The beneficiary form section starts hidden.
            views.form.setVisibility(View.GONE);
        }
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, 0));
        int backgroundRes = R.drawable.docs_vitale_entete;
        // Affichage du Background du header du fragment
        parentActivity2.showHeader(backgroundRes, getString(R.string.demarches_depot_photo_piece_identite_header_title),
                getString(R.string.demarches_depot_photo_piece_identite_header_title), getTag());
		parentActivity2.setFirstAction("", R.drawable.vcm_info, this.onHelpClickListener, R.string.demarches_depot_photo_piece_identite_header_help_text);
		// rootFrame is cast to NestedScrollView, so the frame view in the layout must be of that
		// type or a ClassCastException follows.
		NestedScrollView listView = (NestedScrollView) views.rootFrame;
		listView.setOnTouchListener(new ViewTouchHandler(this, listView, parentActivity2));
		return rootLayout;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		this.selectedItems.clear();
		this.selectedIndex = 0;
		this.initialized = true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the header shown in onCreateView, matched by the same fragment tag.
		parentActivity2.clearHeader(getTag());
	}


	@Override
	public void onResume() {
		super.onResume();
		((DocumentPicker) views.passwordField).refresh();
		((DocumentPicker) views.submitButton).refresh();
		// The page tag sent on resume depends on the current bloc. For the two deposit blocs it
		// also depends on whether the validation button is enabled.
		switch (currentBloc) {
			case BLOC_ENTREE_EVVOVEX:
				sendPageEvent(CommandeCarteVitaleSuffix.ENTREE_EVVOVEX);
				break;
			case BLOC_BENEFICIAIRE_SELECTIONNE:
				if (beneficiarySelected) {
					sendPageEvent(CommandeCarteVitaleSuffix.BENEFICIAIRE_SELECTIONNE);
				}
				break;
			case BLOC_DEPOT_PHOTO_IDENTITE:
				// footerButton is inherited; onFileChanged and showBeneficiaryDetails enable it,
				// while onFileReset and hideBeneficiaryDetails disable it, which decides between
				// the managing tag and the base tag.
				if (footerButton.isEnabled()) {
					sendPageEvent(CommandeCarteVitaleSuffix.GESTION_DEPOT_PHOTO_IDENTITE);
				} else {
					sendPageEvent(CommandeCarteVitaleSuffix.BASE_DEPOT_PHOTO_IDENTITE);
				}
				break;
			case BLOC_DEPOT_PIECE_IDENTITE:
				if (footerButton.isEnabled()) {
					sendPageEvent(CommandeCarteVitaleSuffix.E2_GESTION_PIECE_IDENTITE);
				} else {
					sendPageEvent(CommandeCarteVitaleSuffix.E2_BASE_DEPOT_PIECE_IDENTITE);
				}
				break;
			case BLOC_ATTESTATION_HONNEUR:
				sendPageEvent(CommandeCarteVitaleSuffix.ATTESTATION_HONNEUR_FIN_EVVOVEX);
				break;
		}
	}

	public boolean hasValidationButton() {
		return true;
	}

	// region Implémentation de DocumentPickerListener
	@Override
	public void onPickerOpened() {

	}

	@Override
	public void onFileChanged() {
		// Picking any document enables validation. Removing one in onFileReset disables it
		// again.
		setButtonEnabled(true);
		setGlobalLayoutListener(new LayoutListener(0, this));
		// The files copied depend on currentDisplay. AFFICHER_BLOC_PIECE copies from the photo
		// picker into photoFile and photoPdfFile, AFFICHER_BLOC_ATTESTATION_HONNEUR copies from
		// the document picker into ppiFile and ppiPdfFile, and any other state stores nothing.
		if(currentDisplay.equals(BlocDisplayState.AFFICHER_BLOC_PIECE)){
			photoFile = ((DocumentPicker) views.passwordField).getDocumentIMG();
			photoPdfFile = ((DocumentPicker) views.passwordField).getDocumentPDF();
		}
		else if (currentDisplay.equals(BlocDisplayState.AFFICHER_BLOC_ATTESTATION_HONNEUR)) {
			ppiFile = ((DocumentPicker) views.submitButton).getDocumentIMG();
			ppiPdfFile = ((DocumentPicker) views.submitButton).getDocumentPDF();
		}

	}

	@Override
	public void onFileReset() {
		// Only the button is disabled; the file fields keep their last values.
		setButtonEnabled(false);
	}

	// endregion

	// region Utils App
	public static Bundle createHelpBundle(InfoPage ccv_ppi, HashMap<HelpMediaType, TagCommandeCarteVitale> menuHelpFiles) {
		// Packs the arguments under fixed string keys. The redirect URL is stored as null, the
		// help-button flag as true, and the info page and tag map as Serializable values.
		Bundle bundle = new Bundle();
		bundle.putString("REDIRECT_URL", null);
		bundle.putSerializable("ARG_TYPE_FICHIER_AIDE", ccv_ppi);
		bundle.putBoolean("Afficher_btn_view_aide", true);
		bundle.putSerializable("ARG_CONTENT_SQUARE_SCREEN", menuHelpFiles);
		return bundle;
	}

	// endregion

	// region Phase de Start
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		BaseActivity baseActivity = (BaseActivity) requireActivity();
		// Clicks on the footer button go to onPhotoClickListener, and the button starts disabled
		// until a beneficiary is shown or a file is picked.
		footerButton.setOnClickListener(onPhotoClickListener);
		setButtonEnabled(false);
		((RelativeLayout) views.container).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, 1));
		// With more than one beneficiary, the title and subtitle become clickable. With exactly
		// one, the selection is made at once and the details are shown, skipping the list step. An
		// empty list matches neither branch.
		if (beneficiaries.size() > 1) {
			views.titleText.setOnClickListener(new ActionClickListener(this, 0));

			views.subtitle.setOnClickListener(new ActionClickListener(this, 1));
		}
		if (beneficiaries.size() == 1) {
			beneficiarySelected = true;
			selectedBeneficiaryIndex = 0;
			getString(R.string.numero_assure);
			this.showBeneficiaryDetails(beneficiaries.get(0));
		}
		setGlobalLayoutListener(new LayoutListener2(this, 2));
	}

	// endregion
}
