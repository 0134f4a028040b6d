/*
 * Builds the tablet home dashboard on top of HomeFragment. onCreate fills the démarches and
 * documents item lists, each item enabled or disabled through FonctionnaliteEnum.accesOK, and
 * opens the settings screen when the user preference file is missing. onCreateView re-applies the
 * expand/collapse state that the parent activity keeps for each card group, then wires the
 * "more/less" views to toggle it. The expandCollapse methods move card frames inside the
 * GridLayout by rewriting their row and column specs, then write the new state back to the parent
 * activity. onResume refreshes the profile and notification cards when connected and swaps
 * toolbars, and onStop undoes the swap.
 */
package fr.ixneria.it.fragment.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.CelluleProfilPO;
import fr.ixneria.it.entitypo.DashboardItemEvvovexPO;
import fr.ixneria.it.entitypo.DashboardItemDocumentPO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragment.profil.ModifierEmailDialogFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.GetMethodAsyncTask;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Constante.FonctionnaliteEnum;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.AttachmentUtils;

public class TabletHomeFragment extends HomeFragment
{
	/**
	 * Static handle on the fragment, set in onCreate to the most recently created instance.
	 */
	public static TabletHomeFragment instance;

	/**
	 * Task for the latest payments; onStop cancels it when it is non-null.
	 */
	GetMethodAsyncTask derniersPaiementsAsync;
	/**
	 * Count of payments shown on the tablet, handed to the parent class through the
	 * NB_PAIEMENTS_DISPLAY() override.
	 */
	private static final int NB_PAIEMENTS_DISPLAY = 5;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		// Items are appended in this order. Each enabled flag is computed once here from accesOK,
		// so a change in access rights only shows after the fragment is created again.
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_ceam, getString(R.string.ceam_titre), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CEAM), mParentActivity.getOnClickListenerDemarchesCEAM()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_vitale, getString(R.string.pvd_titre), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_PVD), mParentActivity.getOnClickListenerDemarchesPVD()));
		demarchesPO.add(	new DashboardItemEvvovexPO(R.drawable.icon_commande_vitale,
				getString(R.string.ccv_item_titre_menu),
				FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CCV),
				mParentActivity.getOnClickListenerDemarchesCCV()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_mes_aides, getString(R.string.demande_dsh_menu), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.DEMARCHES_DSH),// dsh
				mParentActivity.getOnClickListenerDemarchesDeclarationDSH()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_suivi_aat, getString(R.string.mes_demandes_suiviaat_titre), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_AAT),// aat
				mParentActivity.getOnClickListenerDemandesSuiviAAT()));
		demarchesPO.add(	new DashboardItemEvvovexPO(R.drawable.icon_double_rattachement,
				getString(R.string.mes_demandes_double_rattachement_titre),
				FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DOUBLERATTACHEMENT),// dr
				((ParentActivity) getActivity()).getOnClickListenerDemarchesDR()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_declaration_nouveau_ne, getString(R.string.mes_demandes_nouveaune_titre), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DNN),// nn
				mParentActivity.getOnClickListenerDemarchesDNN()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_css_tirelire, getString(R.string.mes_demandes_cmuc_titre), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CMUC),// cmuc
				mParentActivity.getOnClickListenerDemarchesCMUC()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_mes_aides, getString(R.string.delais_traitement_menu), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DELAIS_TRAITEMENT),// delai traitement
				mParentActivity.getOnClickListenerDemarchesDelaisTraitement()));
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.icon_mes_aides, getString(R.string.mes_aides_menu), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_MES_AIDES), // mes
				// aides
				mParentActivity.getOnClickListenerDemarchesAides()));
		demarchesPO.add(	new DashboardItemEvvovexPO(R.drawable.icon_recours_contre_tiers,
				getString(R.string.recours_contre_tiers_menu),
				FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RECOURS_CONTRE_TIERS),  // RECOURS_CONTRE_TIERS
				mParentActivity.getOnClickListenerDemarchesRecoursContreTiers()));
		demarchesPO.add(	new DashboardItemEvvovexPO(R.drawable.icon_nom_usage,
				getString(R.string.demande_chg_nom_usage_menu),
				FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CHANGEMENT_NOM_USAGE),
				mParentActivity.getOnClickListenerDemarchesChangementNomUsage()));



		// Menu gluten activé dans les préférences du profil
		Boolean mEnabledMenuGluten = getActivity().getSharedPreferences(AttachmentUtils.computeSha1Label(getActivity()), 0)
				.getBoolean(getString(R.string.pref_key_gluten_menu_settings_profil), false);
		// The gluten item is enabled only when the feature access is granted and the profile
		// preference is on. The preference is read from the SharedPreferences file named by
		// computeSha1Label and is false when the key is absent.
		demarchesPO.add(new DashboardItemEvvovexPO(R.drawable.ic_d_marche_gluten_activee, getString(R.string.gluten_evvovex_titre),
                                                    FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE) && mEnabledMenuGluten,
				mParentActivity.getOnClickListenerDemarchesGluten()));

		////////////////////// Documents

		documentsPO.add(new DashboardItemDocumentPO(R.drawable.icon_releves_mensuels, getString(R.string.mes_demandes_relevesmensuels_titre),

				FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RELEVES_MENSUELS), mParentActivity.getOnClickListenerDemarchesRelevesMensuels()));

		documentsPO.add(new DashboardItemDocumentPO(R.drawable.icon_a2d, getString(R.string.mes_demandes_titre_attestation), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_ATTESTATION_DROITS), //a2d
				mParentActivity.getOnClickListenerDemarchesAD()));
		documentsPO.add(new DashboardItemDocumentPO(R.drawable.icon_a2ij, getString(R.string.dashboard_title_IJ), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_ATTESTATION_IJ), //a2ij
				mParentActivity.getOnClickListenerDemarchesIJ()));
		documentsPO.add(new DashboardItemDocumentPO(R.drawable.icon_mes_aides, getString(R.string.historique_dsh_menu), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.DOCUMENT_HISTORIQUE_DSH),//historique dsh
				mParentActivity.getOnClickListenerDocumentHistoriqueDSH()));
		documentsPO.add(new DashboardItemDocumentPO(R.drawable.icon_fiscal, getString(R.string.mes_demandes_releve_fiscal_titre2), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RELEVE_FISCAL), // rf
				mParentActivity.getOnClickListenerDemarchesRF()));

		// The previous gluten requests document uses the same double condition as the gluten
		// démarche above.
		documentsPO.add(new DashboardItemDocumentPO(R.drawable.ic_d_marche_gluten_activee, getString(R.string.gluten_demandes_precedentes_title), FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES) && mEnabledMenuGluten,
				mParentActivity.getOnClickListenerDemandesPrecedentesGluten()));

		//Vérification du contenu du fichier de préférence utilisateur
		//Lancer les parametres si pas de fichier de preference
		if(!AttachmentUtils.listPreferenceFiles(getActivity()).contains(mParentActivity.getMPreferenceFileName())){
			// When the parent's preference file is not among the stored preference files, the
			// settings fragment is pushed with no arguments.
			FactoryFragmentSwitcher.getInstance().ajoutFragment(R.string.parametres_TAG, null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The base call's return value is ignored, and mHomeFragmentLayout is returned at the end.
		// The expandCollapse methods take a "collapse" flag, so passing the negation of the stored
		// "expanded" flag re-applies the stored state. Only one of documents or démarches is
		// restored: if documents were expanded, expandCollapseGroupDocument(false) expands them
		// and the démarches state is not re-applied. Otherwise the démarches flag is re-applied,
		// whether true or false.
		super.onCreateView(inflater, container, savedInstanceState);
		// init du layout
		if (mParentActivity.isExpandDocuments())
			expandCollapseGroupDocument(!mParentActivity.isExpandDocuments()); // expand du group document

		else
			expandCollapseGroupEvvovex(!mParentActivity.isExpandDemarches()); // expand du group Evvovex

		// Notifications are restored on their own, whatever the state of the other two groups.
		expandCollapseGroupNotifications(!mParentActivity.isExpandNotifications());


		// The current expanded flag is passed as the collapse flag, so each click toggles:
		// expanded true leads to a collapse, and false leads to an expand. Both adapters are then
		// notified so their lists redraw.
		mHolderDemarchesCard.getMoreDemarchesView().setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				expandCollapseGroupEvvovex(mParentActivity.isExpandDemarches());
				majListeDocumentEvvovex(); // MAJ de la liste de documents et
				// evvovex lors du clic suir plus/moins
			}
		});
		// Same toggle as above for the documents group, followed by the same refresh of both
		// lists.
		mHolderDocumentsCard.getMoreDocumentsView().setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				expandCollapseGroupDocument(mParentActivity.isExpandDocuments());
				majListeDocumentEvvovex();
			}
		});
		// The notifications toggle changes only layout and label; it does not notify either
		// adapter.
		mHolderNotificationsCard.getMoreNotificationsView().setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				expandCollapseGroupNotifications(mParentActivity.isExpandNotifications());
			}
		});

		return mHomeFragmentLayout;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		DataManager lDataManager = DataManager.getInstance();
		// The profile and notification cards are refreshed only while DataManager reports a
		// connection; otherwise they keep their previous contents.
		if (lDataManager.isConnected()) {
			updateDataProfil();
			updateDataNotificationCard();
		}

		// Dashboard toolbar shown and generic toolbar hidden here; onStop reverses both, and also
		// reverses the background switch.
		mParentActivity.getMDashboardToolbar().setVisibility(View.VISIBLE);
		mParentActivity.getMGenericToolbar().setVisibility(View.GONE);
		mParentActivity.updateActionBar(getString(R.string.app_title_dashboard), null, false, true);
		mParentActivity.modifierBgActivity(true);
		// Both lists are re-notified on every resume, whether or not the user is connected.
		majListeDocumentEvvovex();

	}

	@Override
	protected int NB_PAIEMENTS_DISPLAY() {
		return NB_PAIEMENTS_DISPLAY;
	}

	@Override
	public void onStop()
	{
		super.onStop();
		mParentActivity.getMDashboardToolbar().setVisibility(View.GONE);
		mParentActivity.getMGenericToolbar().setVisibility(View.VISIBLE);
		mParentActivity.modifierBgActivity(false);

		if (derniersPaiementsAsync != null)
			derniersPaiementsAsync.cancel(true);
	}

	/**
	 * Collapsing restores messages and documents to their saved initial row and column specs, and
	 * restores only the row spec of démarches. Expanding makes démarches span mRowCount rows from
	 * row 0, and moves documents to row 2 and messages to row 3, both in column 1. For example,
	 * with mRowCount 4, the démarches frame covers rows 0 to 3.
	 */
	private void expandCollapseGroupEvvovex(boolean pCollapseGroup)
	{
		// intialisation des layout params
		GridLayout.LayoutParams mLayoutParamEvvovex = (GridLayout.LayoutParams) mFrameDemarches.getLayoutParams();
		GridLayout.LayoutParams mLayoutParamDocument = (GridLayout.LayoutParams) mFrameDocuments.getLayoutParams();
		GridLayout.LayoutParams mLayoutParamMessage = (GridLayout.LayoutParams) mFrameMessages.getLayoutParams();

		if (pCollapseGroup)
		{
			mLayoutParamMessage.rowSpec = mInitialMessagesLayout.rowSpec;
			mLayoutParamMessage.columnSpec = mInitialMessagesLayout.columnSpec;

			mLayoutParamDocument.rowSpec = mInitialDocumentsLayout.rowSpec;
			mLayoutParamDocument.columnSpec = mInitialDocumentsLayout.columnSpec;

			mLayoutParamEvvovex.rowSpec = mInitialDemarchesLayout.rowSpec;
			// When collapsed, the view shows the "more" label with a down arrow; when expanded, it
			// shows "less" with an up arrow.
			mHolderDemarchesCard.getMoreDemarchesView().setText(getString(R.string.dashboard_libelle_display_more));
			mHolderDemarchesCard.getMoreDemarchesView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_white, 0);
		}
		else
		{
			mLayoutParamMessage.rowSpec = GridLayout.spec(3, 0, GridLayout.FILL);
			mLayoutParamMessage.columnSpec = GridLayout.spec(1, 0, GridLayout.FILL);

			mLayoutParamDocument.rowSpec = GridLayout.spec(2, 0, GridLayout.FILL);
			mLayoutParamDocument.columnSpec = GridLayout.spec(1, 0, GridLayout.FILL);

			mLayoutParamEvvovex.rowSpec = GridLayout.spec(0, mRowCount, GridLayout.FILL);
			mHolderDemarchesCard.getMoreDemarchesView().setText(getString(R.string.dashboard_libelle_display_less));
			mHolderDemarchesCard.getMoreDemarchesView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_white, 0);
		}

		// The layout params are the frames' own objects, edited in place; setLayoutParams
		// re-assigns them so the grid lays out again.
		mFrameDemarches.setLayoutParams(mLayoutParamEvvovex);
		mFrameMessages.setLayoutParams(mLayoutParamMessage);
		// The stored flag is the inverse of the collapse argument, which is what onCreateView
		// reads back on the next view creation.
		mParentActivity.setExpandDemarches(!pCollapseGroup);
	}

	/**
	 * Mirrors expandCollapseGroupEvvovex, with documents as the expanded group and démarches
	 * moved into column 1.
	 */
	private void expandCollapseGroupDocument(boolean pCollapseGroup)
	{
		// intialisation des layout params
		GridLayout.LayoutParams mLayoutParamEvvovex = (GridLayout.LayoutParams) mFrameDemarches.getLayoutParams();
		GridLayout.LayoutParams mLayoutParamDocument = (GridLayout.LayoutParams) mFrameDocuments.getLayoutParams();
		GridLayout.LayoutParams mLayoutParamMessage = (GridLayout.LayoutParams) mFrameMessages.getLayoutParams();

		if (pCollapseGroup)
		{
			mLayoutParamMessage.rowSpec = mInitialMessagesLayout.rowSpec;
			mLayoutParamMessage.columnSpec = mInitialMessagesLayout.columnSpec;
			mLayoutParamEvvovex.rowSpec = mInitialDemarchesLayout.rowSpec;
			mLayoutParamEvvovex.columnSpec = mInitialDemarchesLayout.columnSpec;

			mLayoutParamDocument.rowSpec = mInitialDocumentsLayout.rowSpec;
			// Collapsed, the documents card has no top margin. Expanded, it gets the
			// dashboardCardMarge dimension in pixels.
			mLayoutParamDocument.topMargin = 0;

			mHolderDocumentsCard.getMoreDocumentsView().setText(getString(R.string.dashboard_libelle_display_more));
			mHolderDocumentsCard.getMoreDocumentsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_white, 0);
		}
		else
		{
			mLayoutParamMessage.rowSpec = GridLayout.spec(3, 0, GridLayout.FILL);
			mLayoutParamMessage.columnSpec = GridLayout.spec(1, 0, GridLayout.FILL);
			// Expanding documents moves démarches to row 1, column 1, under the expanded documents
			// column.
			mLayoutParamEvvovex.rowSpec = GridLayout.spec(1, 0, GridLayout.FILL);
			mLayoutParamEvvovex.columnSpec = GridLayout.spec(1, 0, GridLayout.FILL);

			mLayoutParamDocument.rowSpec = GridLayout.spec(0, mRowCount, GridLayout.FILL);
			mLayoutParamDocument.topMargin = getResources().getDimensionPixelSize(R.dimen.dashboardCardMarge);

			mHolderDocumentsCard.getMoreDocumentsView().setText(getString(R.string.dashboard_libelle_display_less));
			mHolderDocumentsCard.getMoreDocumentsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_white, 0);
		}
		mFrameDocuments.setLayoutParams(mLayoutParamDocument);
		mFrameMessages.setLayoutParams(mLayoutParamMessage);
		mParentActivity.setExpandDocuments(!pCollapseGroup);
	}

	/**
	 * Expanding makes notifications span mRowCount rows from row 0 and moves payments to row 0,
	 * column 0. Collapsing restores notifications' row spec and both payments specs from the saved
	 * initial layouts. This group's arrows are the reverse of the other groups: "more" with an up
	 * grey arrow, and "less" with a down grey arrow.
	 */
	private void expandCollapseGroupNotifications(boolean pCollapseGroup)
	{
		GridLayout.LayoutParams mLayoutParamPaiements = (GridLayout.LayoutParams) mFramePaiements.getLayoutParams();
		GridLayout.LayoutParams mLayoutParamNotifications = (GridLayout.LayoutParams) mFrameNotifications.getLayoutParams();

		if (pCollapseGroup)
		{
			mLayoutParamNotifications.rowSpec = mInitialNotificationsLayout.rowSpec;
			mLayoutParamPaiements.rowSpec = mInitialPaiementsLayout.rowSpec;
			mLayoutParamPaiements.columnSpec = mInitialPaiementsLayout.columnSpec;
			mHolderNotificationsCard.getMoreNotificationsView().setText(getString(R.string.dashboard_libelle_display_more));
			mHolderNotificationsCard.getMoreNotificationsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_grey, 0);
		}
		else
		{
			mLayoutParamNotifications.rowSpec = GridLayout.spec(0, mRowCount, GridLayout.FILL);
			mLayoutParamPaiements.rowSpec = GridLayout.spec(0, 0, GridLayout.FILL);
			mLayoutParamPaiements.columnSpec = GridLayout.spec(0, 0, GridLayout.FILL);
			mHolderNotificationsCard.getMoreNotificationsView().setText(getString(R.string.dashboard_libelle_display_less));
			mHolderNotificationsCard.getMoreNotificationsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0);
		}
		mFramePaiements.setLayoutParams(mLayoutParamPaiements);
		mFrameNotifications.setLayoutParams(mLayoutParamNotifications);
		// Saved on the parent activity so onCreateView can re-apply it.
		mParentActivity.setExpandNotifications(!pCollapseGroup);
	}

	/**
	 * Public so callers outside this fragment can redraw both the documents and démarches lists.
	 */
	public void majListeDocumentEvvovex()
	{
		mHolderDocumentsCard.getAdapter().notifyDataSetChanged();
		mHolderDemarchesCard.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Rebuilds the email and mobile phone cells of profilPO from the civil status held by
	 * DataManager. For the email, a missing or empty address gives an error cell with the "not
	 * provided" text. A valid address is shown as is, and the cell type is left unset. An invalid
	 * address gives an error cell whose text is "not provided" if its validity date has passed, or
	 * the "not valid" text with the address otherwise.
	 */
	@Override
    public void updateDataProfil() {
		DataManager lDataManager = DataManager.getInstance();
        InfoAssureTO lEtatCivil = lDataManager.getEtatCivilTO();
        // lEtatCivil is dereferenced without a null check, so DataManager must already hold the
        // civil status; onResume only calls this method when connected.
        CourrielTO lCourrielTEC = lEtatCivil.getCourriel();

        CelluleProfilPO mCelluleProfilEmail = new CelluleProfilPO();
        if (lCourrielTEC == null || TextUtils.isEmpty(lCourrielTEC.getAdresseCourriel())) {
            mCelluleProfilEmail.setMContenuCellule(getString(R.string.email_non_renseigne_profil_cell));
            mCelluleProfilEmail.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
        } else {
            if (lCourrielTEC.isCourrielValide()) {
                mCelluleProfilEmail.setMContenuCellule(lCourrielTEC.getAdresseCourriel());
            } else {
                mCelluleProfilEmail.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
                if (lCourrielTEC.isDateValidDepasse())
                    mCelluleProfilEmail.setMContenuCellule(getString(R.string.email_non_renseigne_profil_cell));
                else
                    mCelluleProfilEmail.setMContenuCellule(getString(R.string.email_non_valide_profil_cell, lCourrielTEC.getAdresseCourriel()));
            }
        }

        // While email editing access is blocked, the cell is not clickable and has no action.
        // Otherwise a click opens the email edit fragment with no arguments.
        if (ModifierEmailDialogFragment.isAccesBloque()) {
            mCelluleProfilEmail.setMIsCelluleClickable(false);
            mCelluleProfilEmail.setMActionClick(null);
        } else {
            mCelluleProfilEmail.setMIsCelluleClickable(true);
            mCelluleProfilEmail.setMActionClick(new ParentActivity.HomeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragmentSwitcher.ajoutFragment(R.string.edition_email_TAG, null);
                }
            }));
        }

        profilPO.setEmail(mCelluleProfilEmail);

        TelephoneTO lTelTEC = lEtatCivil.getTelephonePortable();

        CelluleProfilPO mCelluleProfilTel = new CelluleProfilPO();
        // The phone cell is always clickable, even when no number is on file.
        mCelluleProfilTel.setMIsCelluleClickable(true);
        if (lTelTEC == null || TextUtils.isEmpty(lTelTEC.getNumero())) {
            mCelluleProfilTel.setMTypeCellule(Constante.TYPES_CELLULES_PROFIL.PROFIL_ERREUR_CELL);
            mCelluleProfilTel.setMContenuCellule(getString(R.string.abscence_portable_profil_cell));
        } else {
            // The stored number is shown through Utils.formatNumero rather than raw.
            mCelluleProfilTel.setMContenuCellule(Utils.formatNumero(lTelTEC.getNumero()));
        }

        mCelluleProfilTel.setMActionClick(new ParentActivity.HomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // PARAM_FOCUS_FIXE false is passed to the telephone edit fragment in the argument
                // bundle.
                mBundle.putBoolean("PARAM_FOCUS_FIXE", false);
                mFragmentSwitcher.ajoutFragment(R.string.edition_telephone_TAG, mBundle);
            }
        }));

        profilPO.setMobilePhone(mCelluleProfilTel);

        // The profile card is redrawn only when the dashboard adapter already exists; otherwise
        // the new cells wait in profilPO.
        if (dashboardAdapter != null)
            dashboardAdapter.remplirViewHolder(mHolderProfilCard);
    }

	/**
	 * Does nothing until the notifications holder exists. Otherwise it shows the unread count and
	 * picks the plural title for that count. For example, with 3 unread, the badge reads "3" and
	 * the title uses the plural form that the locale rules give for 3.
	 */
	public void updateDataNotificationCard()
	{
		if (mHolderNotificationsCard != null)
		{
			DataManager lDataManager = DataManager.getInstance();
			int l_nbr_notifications_non_lue = lDataManager.getNotifications().getNombreNotificationsNonLues();
			mHolderNotificationsCard.getNumberNotification().setText(String.valueOf(l_nbr_notifications_non_lue));
			mHolderNotificationsCard.getTitreNotif().setText(getResources().getQuantityText(R.plurals.dashboard_title_notifications, l_nbr_notifications_non_lue).toString());
		}
	}
}
