/*
 * Shared base for payment-list screens: it loads the payment list from DataManager, sets up a
 * filter header (start and end dates, beneficiary and payment-nature spinners) and groups payment
 * indexes into monthly sections keyed by year and month. Subclasses supply the list view, the
 * filter holder and the reload logic, and the filter predicates here decide which payments they
 * show. onCreateView builds everything once per fragment instance, in this order: filter view,
 * arguments, banners, footer, date filter and sections, list view, then the header. Changing a
 * date re-checks the range, may clamp the start date and then calls the subclass reload, while
 * detail replies from the network come back through a Handler that refreshes an expandable list.
 */
package fr.ixneria.it.fragment.paiements;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityto.BeneficiaireTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.GenericPaiementTO;
import fr.ixneria.it.entityto.MNPRNotificationFormateTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.widget.ChampSaisieDate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PaiementsFragment extends GenericFragment {

    /**
     * Argument key read in onCreateView; when true, onViewCreated skips the initial reload.
     */
    public static String PARAM_SELECT_RELEVES = "selectRelevesMensuels";
    /**
     * Argument key read in onCreateView into mSelectionnerPaiementsNonTransmis.
     */
    public static String PARAM_SELECT_PAIEMENTS_NON_TRANSMIS = "selectPaiementsNonTransmis";

    /**
     * Beneficiary chosen in the filter; null means no beneficiary filtering (see
     * testPaiementBenef), and initFiltre resets it to null.
     */
    protected ItemListeAssuresPO benefSelectionne;
    private SharedPreferences preferences;

    protected int mNbHeaderAjoutes;
    protected boolean afficherQueReleves = false;
    protected boolean afficherQuePaiementsNonTransmis = false;
    /**
     * False when the chosen start date falls after the end date; recomputed on each date change
     * and reset to true by initFiltre.
     */
    protected boolean mSaisieDatesOk = true;
    protected boolean mSelectionnerRelevesMensuels;
    protected boolean mSelectionnerPaiementsNonTransmis;

    protected int mPosReleveSelectionne;
    /**
     * Number of months of monthly statements offered, parsed from a parameter in onCreateView;
     * values above 6 widen the allowed start-date range.
     */
    protected int mRelevesNbMoisDispo;

    protected RelativeLayout mListePaiementsLayout;
    protected ViewGroup mFooter;
    protected View mFiltreView;
    protected TextView mMsgPasDePaiements;
    protected TextView mLienAfficherReleves;
    protected TextView mLienAfficherDelais;
    protected TextView mMsgPaiementsAffiches;
    protected TextView mMsgVoirPlus;
    protected Button mBoutonAfficherTout;

    protected List<? extends PaiementTO> mListePaiements;
    /**
     * Maps a six-digit year-then-month key to the indexes in mListePaiements of the payments of
     * that month; the LinkedHashMap keeps the newest-first order built by creerSections, with any
     * extra month appended at the end.
     */
    protected LinkedHashMap<String, List<Integer>> mSections;
    protected List<Integer> listeTousPaiementsAffiches;
    /**
     * Created in onCreateView and set back to false once a detail reply has been handled, so the
     * flag must exist before any detail request is answered.
     */
    protected AtomicBoolean mIsLoadingDetails;
    protected DecimalFormat mFormatMontant;

    /**
     * Receives the detail-service reply: what is the HTTP-like status and obj the JSON text. It
     * runs only while the fragment is attached to an activity.
     */
    protected Handler webHandlerDetailPaiement = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() != null) {
                ((ActionBarFragmentActivity) getActivity()).hideProgressBar();

                // Any status other than 200 shows a generic service error instead of parsing the
                // reply.
                if (msg.what != 200) {
                    UtilsMetier.afficheAnnonce(getActivity(), getString(R.string.aucun_service_exception));

                } else {
                    String retourJSON = (String) msg.obj;
                    DetailPaiementEO detailPaiementEO = ParseJson.parseJsontoDetailPaiement(retourJSON);
                    traiterRetourDetailsPaiement(detailPaiementEO);
                }

                // Mettre à jour la liste des paiements
                mIsLoadingDetails.set(false);

                // Only an expandable list with an adapter is refreshed, so the newly received
                // details show in its child rows; a plain ListView is not notified here.
                if (getMListView() instanceof ExpandableListView) {
                    if (((ExpandableListView) getMListView()).getExpandableListAdapter() != null) {
                        ((BaseExpandableListAdapter) ((ExpandableListView) getMListView()).getExpandableListAdapter()).notifyDataSetChanged();
                    }
                }
            }

            // Called whether or not the fragment is still attached.
            super.handleMessage(msg);
        }
    };

    /**
     * Produces the same six-digit year-then-month keys that remplirSections builds by hand, so
     * both fill the same map entries.
     */
    private final SimpleDateFormat mandatementDateFormat = new SimpleDateFormat("yyyyMM");

    protected NatPmntFiltre mNatPmntFiltrage = NatPmntFiltre.TOUS;

    /**
     * Payment-nature filter values, each carrying the label that toString returns.
     */
    protected enum NatPmntFiltre {
        TOUS("Tous"), RMBS("Remboursements de soins"), IJ("Indemnités journalières"), RENTES("Rentes"), INVA("Invalidités"),
        PMNTTIERS("Paiements à un tiers");

        /**
         * Maps a service nature code to its filter value; any code not listed maps to TOUS. For
         * example "RENTE" gives RENTES.
         */
        static NatPmntFiltre natFiltreFromNatPmnt(final String natPmnt) {
            switch (natPmnt) {
                case "RENTE":
                    return RENTES;
                case "INDEMNITE_JOURNALIERE":
                    return IJ;
                case "REMBOURSEMENT_SOINS":
                    return RMBS;
                case "PENSION_INVALIDITE":
                    return INVA;
                case "PAIEMENT_A_UN_TIERS":
                    return PMNTTIERS;
                default:
                    return TOUS;
            }
        }

        String mLibelle;

        NatPmntFiltre(final String pLibelle) {
            mLibelle = pLibelle;
        }

        @Override
        public String toString() {
            return mLibelle;
        }
    }

    /**
     * Holds the filter widgets; initVueFiltrage fills the two dates, the beneficiary spinner and
     * its label, while naturePaiement is not set here and may stay null.
     */
    protected static class ViewHolderFiltre {
        ChampSaisieDate dateDebut;
        ChampSaisieDate dateFin;
        Spinner beneficiaires;
        TextView benefLibelle;
        Spinner naturePaiement;
    }

    protected abstract ViewHolderFiltre getMFiltre();

    protected abstract void setMListView();

    protected abstract ListView getMListView();

    protected abstract void afficherPaiementsNonTransmis();

    /**
     * Initialiser la liste des bénéficiaires de l'ecran filtrage.
     */
    protected abstract void initListeBeneficiaires();

    /**
     * Mets à jour l'affichage des champs de dates.
     *
     * @param activer état d'activation des saisies.
     */
    protected abstract void modifierIHMDates(final boolean activer);

    /**
     * Mets à jour l'affichage du spinner.
     *
     * @param pSpinner le spinner à modifier.
     * @param pActif   état d'activation du spinner.
     */
    protected abstract void modifEtatSpinner(final Spinner pSpinner, final boolean pActif);

    /**
     * Recharger la liste selon changement dans les filtres.
     */
    protected abstract void reChargerListe();

    /**
     * Traite le détail de paiement retourné par le service.
     *
     * @param pDetailPaiementEO le détail de paiement.
     */
    protected abstract void traiterRetourDetailsPaiement(final DetailPaiementEO pDetailPaiementEO);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The first preferences file stores the per-person date of the last pending-payment
        // banner; the second, whose name comes from computeSha1Label, stores whether the
        // statements banner was already shown.
        super.onCreateView(inflater, container, savedInstanceState);

        preferences = getActivity().getSharedPreferences(getString(R.string.name_preferences), Activity.MODE_PRIVATE);
        SharedPreferences mSharedPreference = getActivity().getSharedPreferences(AttachmentUtils.computeSha1Label(getContext()),
                Activity.MODE_PRIVATE);

        // Setup runs only while the layout is null, so a view rebuilt for the same fragment
        // instance reuses the existing layout, list and header.
        if (mListePaiementsLayout == null) {
            mFiltreView = inflater.inflate(R.layout.filtre_paiements_layout, getMListView(), false);
            // The filter widgets must exist before majContenuPmntAndDateDebutFiltrage, which reads
            // and writes their dates.
            initVueFiltrage(mFiltreView);

            if (getArguments() != null) {
                mSelectionnerRelevesMensuels = getArguments().getBoolean(PARAM_SELECT_RELEVES, false);
                mSelectionnerPaiementsNonTransmis = getArguments().getBoolean(PARAM_SELECT_PAIEMENTS_NON_TRANSMIS, false);
            }
            // The parameter must hold a parseable integer; otherwise parseInt throws.
            mRelevesNbMoisDispo = Integer.parseInt(DataManager.getInstance().getParametrage(
                    Constante.Parametrage.releves_mensuels_nb_mois));
            boolean bandeauDejaAffiche = mSharedPreference.getBoolean(getString(R.string.param_key_bandeau_27mois_deja_affiche), false);

            // The statements banner is shown at most once, since the flag is written right after
            // it is displayed.
            if (isRelevesPlus6MoisDispoEtActif() && !bandeauDejaAffiche) {
                afficherBandeauRelevesDisponibles(mRelevesNbMoisDispo);
                mSharedPreference.edit().putBoolean(getString(R.string.param_key_bandeau_27mois_deja_affiche), true).commit();
            }

            // The pending-payment banner needs both a matching notification and at least one day
            // since it was last shown to this person.
            if (testPresenceNotificationPaiementsNonTransmis() && displayBandeauPaiementATransmettre()) {
                ((ActionBarFragmentActivity) getActivity()).afficherBandeau(
                        Constante.TYPE_BANDEAU.ALERTE,
                        getString(R.string.bandeau_paiement_a_transmettre),
                        null, null);
                // On enregistre la date d'affichage du bandeau dans les sharedPreferences
                String key = getString(R.string.param_key_dernier_bandeau_paiement_a_transmettre) + "_" + DataManager.getInstance().getEtatCivilTO().getNirOD();
                preferences.edit().putString(key, UtilsDate.getStringDateTime(new Date())).commit();
            }

            mIsLoadingDetails = new AtomicBoolean(false);

            mListePaiementsLayout = (RelativeLayout) inflater.inflate(R.layout.paiements_fragment_layout, container, false);

            mFooter = (ViewGroup) inflater.inflate(R.layout.paiements_listview_footer, null);
            mMsgPasDePaiements = (TextView) mFooter.findViewById(R.id.msg_pas_paiements);
            mLienAfficherReleves = (TextView) mFooter.findViewById(R.id.lien_releves_mensuels);
            mLienAfficherDelais = (TextView) mFooter.findViewById(R.id.lien_delais_paiement);
            mMsgPaiementsAffiches = (TextView) mFooter.findViewById(R.id.msg_nombre_paiements);
            mMsgVoirPlus = (TextView) mFooter.findViewById(R.id.msg_voir_plus_paiements);
            mBoutonAfficherTout = (Button) mFooter.findViewById(R.id.btnAfficherTout);

            // French number grouping and decimal comma, then the app pattern for amounts.
            mFormatMontant = (DecimalFormat) NumberFormat.getNumberInstance(Locale.FRANCE);
            mFormatMontant.applyPattern(getString(R.string.pattern_montant));

            // Must run before setMListView, since it fills mListePaiements and mSections, which
            // the list presumably uses.
            majContenuPmntAndDateDebutFiltrage();

            setMListView();

            if (DataManager.getInstance().isAfficherPaiementsNonTransmis()) {
                afficherPaiementsNonTransmis();
            }

            // ajout de la vue de filtrage dans la liste
            getMListView().addHeaderView(mFiltreView);
        }

        return mListePaiementsLayout;
    }

    /**
     * @return true si plus de 6 mois de relevés sont disponibles et la fonctionnalité est accessible.
     */
    protected boolean isRelevesPlus6MoisDispoEtActif() {
        // Both conditions are needed: more than 6 months on offer and the monthly-statement
        // feature enabled. With 27 months and access granted it returns true; with exactly 6 it
        // returns false.
        return mRelevesNbMoisDispo > 6
                && Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.EVVOVEX_RELEVES_MENSUELS);
    }

    /**
     * @param nbMoisDispo nombre de mois de relevés disponibles.
     */
    private void afficherBandeauRelevesDisponibles(int nbMoisDispo) {
        // The statements banner text with the month count; its last 21 characters become a blue
        // clickable link.
        SpannableString texteBandeauStr = new SpannableString(getString(R.string.bandeau_releves_disponibles, nbMoisDispo));
        ClickableSpan clickableSpan = new ClickableSpan() {

            // Tapping the link opens the monthly statements and marks the banner as consumed.
            public void onClick(
                    final View widget) {
                // afficher les relevés mensuels
                FactoryFragmentSwitcher.getInstance().afficherRelevesMensuels();
                // consommer le bandeau affiché
                BandeauManager.getInstance().consommerBandeauAffiche();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // The link and its colour cover the last 21 characters of the string, so the formatted
        // text must be at least that long.
        texteBandeauStr.setSpan(clickableSpan, texteBandeauStr.length() - 21, texteBandeauStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        texteBandeauStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.smartphoneBlue)), texteBandeauStr.length() - 21, texteBandeauStr.length(), 0);
        ((ActionBarFragmentActivity) getActivity()).afficherBandeauSpannable(
                Constante.TYPE_BANDEAU.AIDE,
                new ParcelableSpannableString(texteBandeauStr),
                null, null);
    }

    /**
     * Pour chaque liste de paiements on initialise les dates de debut/fin de filtre (dates par defaut).
     */
    protected void initDateDebutFinFiltre() {

        // 6 mois
        Calendar calendarDebut = Calendar.getInstance();

        // In show-all mode the default start is six months before now; otherwise it is the date of
        // the last payment in the list, which must then be non-empty.
        if (DataManager.getInstance().isAfficherTousPmnt()) {
            calendarDebut.add(Calendar.MONTH, -6);
        } else {
            calendarDebut.setTimeInMillis(mListePaiements.get(mListePaiements.size() - 1).getDateInMillis());
        }


        Calendar calendarFin = Calendar.getInstance();

        getMFiltre().dateDebut.masquerCroix();
        getMFiltre().dateDebut.setMDateSaisie(calendarDebut);

        // In show-all mode with more than 6 months available, the start picker's minimum goes back
        // mRelevesNbMoisDispo months, for example 27 months, while its default stays 6 months
        // back.
        if (DataManager.getInstance().isAfficherTousPmnt()) {
            Calendar calendarLimit = Calendar.getInstance();
            calendarLimit.add(Calendar.MONTH, -mRelevesNbMoisDispo);

            long dateDebutForLimits = isRelevesPlus6MoisDispoEtActif() ? calendarLimit.getTimeInMillis() : calendarDebut.getTimeInMillis();
            getMFiltre().dateDebut.setDateMinAndMax(dateDebutForLimits, calendarFin.getTimeInMillis());
        } else {
            getMFiltre().dateDebut.setDateMinAndMax(calendarDebut.getTimeInMillis(), calendarFin.getTimeInMillis());
        }

        getMFiltre().dateFin.masquerCroix();
        getMFiltre().dateFin.setMDateSaisie(calendarFin);
        // The end picker can never go before the default start date, even when the start picker
        // allows earlier dates.
        getMFiltre().dateFin.setDateMinAndMax(calendarDebut.getTimeInMillis(), calendarFin.getTimeInMillis());
    }

    /**
     * Charge la liste des paiements, initialise le filtre et les sections.
     */
    protected void majContenuPmntAndDateDebutFiltrage() {
        // Reloads the list, resets the dates and rebuilds sections from scratch; mSections must be
        // assigned before remplirSections, which writes into that field.
        mListePaiements = DataManager.getInstance().getListePaiementTO();

        // init des dates de debut/fin du filtre
        initDateDebutFinFiltre();

        // init des sections pour la liste
        mSections = creerSections(getMFiltre().dateFin.getMDateSaisie());
        // Parcourir la liste pour remplir les sections
        remplirSections(mListePaiements, getMFiltre().dateDebut.getMDateSaisie(), getMFiltre().dateFin.getMDateSaisie());

        // Both pickers share datePickerOnDateSetListener, so either change re-validates the whole
        // range.
        getMFiltre().dateDebut.setListener(
                getMFiltre().dateDebut.new ChampSaisieDatePickerDateSetListener(datePickerOnDateSetListener));
        getMFiltre().dateFin.setListener(
                getMFiltre().dateFin.new ChampSaisieDatePickerDateSetListener(datePickerOnDateSetListener));
    }

    /**
     * Affiche le bandeau donnant accès aux relevés mensuels.
     */
    private void afficherBandeauAccederReleves() {
        // Same link layout as the statements banner, shown when a chosen start date is clamped by
        // the date listener.
        SpannableString texteBandeauStr = new SpannableString(getString(R.string.bandeau_acceder_releves));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(
                    final View widget) {
                // afficher les relevés mensuels
                FactoryFragmentSwitcher.getInstance().afficherRelevesMensuels();
                // consommer le bandeau affiché
                BandeauManager.getInstance().consommerBandeauAffiche();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        texteBandeauStr.setSpan(clickableSpan, texteBandeauStr.length() - 21, texteBandeauStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        texteBandeauStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.smartphoneBlue)), texteBandeauStr.length() - 21, texteBandeauStr.length(), 0);
        ((ActionBarFragmentActivity) getActivity()).afficherBandeauSpannable(
                Constante.TYPE_BANDEAU.AIDE,
                new ParcelableSpannableString(texteBandeauStr),
                null, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the screen opens on monthly statements, the initial reload is skipped.
        if (!mSelectionnerRelevesMensuels) {
            reChargerListe();
        }
    }

    /**
     * @param pRootView la vue de filtrage.
     */
    protected void initVueFiltrage(final View pRootView) {
        // Only the date and beneficiary widgets are bound here; initListeBeneficiaires runs after
        // the spinner is found.
        getMFiltre().dateDebut = (ChampSaisieDate) pRootView.findViewById(R.id.date_debut_paiements);
        getMFiltre().dateFin = (ChampSaisieDate) pRootView.findViewById(R.id.date_fin_paiements);
        getMFiltre().dateDebut.displayCalendarIcon();
        getMFiltre().dateFin.displayCalendarIcon();

        // Liste des bénéficiaires
        getMFiltre().beneficiaires = (Spinner) pRootView.findViewById(R.id.liste_beneficiaires);
        getMFiltre().benefLibelle = (TextView) pRootView.findViewById(R.id.choix_benef_libelle);
        initListeBeneficiaires();
    }

    /**
     * Initialisation du filtre pour les paiements.
     */
    protected void initFiltre() {
        // Resets dates, validity, beneficiary and nature to defaults; the nature spinner is reset
        // only if a subclass created one.
        initDateDebutFinFiltre();

        // La saisie est ok
        mSaisieDatesOk = true;

        // init du spinner beneficiaire
        benefSelectionne = null;
        getMFiltre().beneficiaires.setSelection(0);
        mNatPmntFiltrage = NatPmntFiltre.TOUS;
        if (getMFiltre().naturePaiement != null) {
            getMFiltre().naturePaiement.setSelection(0);
        }
    }

    /**
     * Test si le paiement contient des decomptes.
     *
     * @param decompte Le decompte du paiement.
     * @return true si contient.
     */
    protected boolean testPresenceDecompte(final String decompte) {
        // The amount text is parsed as a float, so "0" or "0.00" gives false and a non-numeric
        // value throws NumberFormatException.
        return (decompte != null && Float.parseFloat(decompte) != 0.0f);
    }

    /**
     * Crée les sections mensuelles (clé yyyyMM) des 7 mois précédant la date de fin.
     *
     * @param pDateFin
     * @return
     */
    private LinkedHashMap<String, List<Integer>> creerSections(final Calendar pDateFin) {
        // Creer la liste de sections
        LinkedHashMap<String, List<Integer>> sections = new LinkedHashMap<String, List<Integer>>();
        // Cloned so that stepping back month by month leaves the filter's end date unchanged.
        Calendar cal = (Calendar) pDateFin.clone();
        String key;

        // Seven iterations create the end month and the six before it. An end date in month 03
        // gives keys for 03, 02, 01, then 12, 11, 10 and 09 of the previous year.
        for (int i = 0; i <= 6; i++) {
            key = this.mandatementDateFormat.format(cal.getTime());

            // Guards against a repeated key overwriting an existing list.
            if (sections.get(key) == null) {
                sections.put(key, new ArrayList<Integer>());
            }
            cal.add(Calendar.MONTH, -1);
        }

        return (sections);
    }

    /**
     * Ajoute l'index de chaque paiement compris entre debut et fin dans la section de son mois.
     *
     * @param paiements
     * @param debut
     * @param fin
     */
    private void remplirSections(final List<? extends GenericPaiementTO> paiements, final Calendar debut, final Calendar fin) {
        // One builder is reused for every key and cleared after each match.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paiements.size(); i++) {
            GenericPaiementTO paiement = paiements.get(i);

            // Cloned from the shared UtilsDate calendar so the template is not changed; the
            // payment date is a millisecond string and must parse as a long.
            Calendar datePaiement = (Calendar) UtilsDate.mCalendar.clone();
            datePaiement.setTimeInMillis(Long.valueOf(paiement.getDatePaiement()));

            if (testerDatePaiementOK(datePaiement, debut, fin)) {
                sb.append(datePaiement.get(Calendar.YEAR));
                // Calendar months start at 0, so index 2 becomes month 3 and is written as "03",
                // matching the mandatementDateFormat keys.
                int month = datePaiement.get(Calendar.MONTH) + 1;
                if (month < 10) {
                    sb.append(0);
                }
                sb.append(month);

                String cle = sb.toString();
                // A month outside the seven precreated ones, for example when the start date is
                // further back, gets a new list appended after the existing keys.
                if (!mSections.containsKey(cle)) {
                    mSections.put(sb.toString(), new ArrayList<Integer>());
                }

                if (mSections.get(cle) != null) {
                    // Stores the payment's position in the list, not the payment itself.
                    mSections.get(cle).add(i);
                }
                sb.setLength(0);
            }
        }
    }

    /**
     * @param datePaiement
     * @param debut
     * @param fin
     * @return true si la date du paiement est comprise entre debut et fin.
     */
    private boolean testerDatePaiementOK(final Calendar datePaiement, final Calendar debut, final Calendar fin) {
        // Both bounds are inclusive: a payment exactly on the start or end instant passes.
        if (UtilsDate.isBefore(datePaiement, debut)
                || UtilsDate.isAfter(datePaiement, fin)) {
            return false;
        }
        return true;
    }

    /**
     * @param beneficiaire
     * @param indexPaiement
     * @return true si le paiement concerne le bénéficiaire.
     */
    protected boolean testPaiementBenef(final ItemListeAssuresPO beneficiaire, final int indexPaiement) {

        // Si on a pas selectionné un benef ou si on n'a pas
        // récupéré d'info sur le benef selectionné
        // on ne fait pas le tri par benef
        if (beneficiaire == null || beneficiaire.getMPrenom() == null) {
            // Without a selected beneficiary or first name every payment passes.
            return true;
        }

        // S'il n'y a pas de liste de paiements où les références de bénéficiaires
        // ou si le paiement est null (anormal)
        if (DataManager.getInstance().getListePaiementTO().size() <= indexPaiement
                || DataManager.getInstance().getDetailsPaiements() == null) {
            return false;
        }
        boolean trouve = false;
        // Details are looked up by payment identifier in the cached map, so a payment whose
        // details are not loaded yet is excluded.
        String key = DataManager.getInstance().getListePaiementTO().get(indexPaiement).getIdentifiantPaiement();
        DetailPaiementFormateTO details = DataManager.getInstance().getDetailsPaiements().get(key);

        // si les details sont présents
        if (details != null) {
            // si on trouve le bénéficiaire -> paiement concerne bénéficiaire
            for (BeneficiaireTO benef : details.getListeBeneficiaires()) {
                // A match needs both the same first name and the same birth date once the detail
                // date is formatted as ddMMyyyy; the loop keeps running after a match.
                if (beneficiaire.getMPrenom().equals(benef.getPrenom())
                        && beneficiaire.getMDateNaissance().equals(
                        UtilsDate.getDateFormatDateToddMMyyyy(benef.getDateNaissance().getDateNaissance()))) {
                    trouve = true;
                }
            }
        }

        return (trouve);
    }

    protected boolean testPaiementNature(final String nature) {
        // TOUS lets every payment through; otherwise the payment's nature code must map to the
        // chosen value, so an unknown code fails any specific filter.
        if (mNatPmntFiltrage == NatPmntFiltre.TOUS || mNatPmntFiltrage == NatPmntFiltre.natFiltreFromNatPmnt(nature)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param paiement
     * @param isRelevesMensuels
     * @return true si la date du paiement est comprise entre debut et fin (au mois près pour les relevés mensuels).
     */
    protected boolean testDateAjoutCellule(
            final Calendar paiement, final boolean isRelevesMensuels, final Calendar debut, final Calendar fin) {
        // Each date is reduced to the first of its month at midnight, so monthly statements are
        // compared by month only.
        Calendar calPaiementJour1 = new GregorianCalendar(paiement.get(Calendar.YEAR),
                paiement.get(Calendar.MONTH),
                1);
        Calendar calDebutJour1 = new GregorianCalendar(
                debut.get(Calendar.YEAR),
                debut.get(Calendar.MONTH),
                1);
        Calendar calFinJour1 = new GregorianCalendar(fin.get(Calendar.YEAR),
                fin.get(Calendar.MONTH),
                1);
        // For monthly statements, a payment on the 3rd passes with a start date on the 15th of the
        // same month; for other payments the exact instants are compared and it would fail.
        return (((isRelevesMensuels) ? !UtilsDate.isBefore(calPaiementJour1, calDebutJour1) : !UtilsDate.isBefore(paiement, debut))
                && ((isRelevesMensuels) ? !UtilsDate.isAfter(calPaiementJour1, calFinJour1) : !UtilsDate.isAfter(
                paiement, fin)));
    }

    /**
     * Vérifie les dates saisies et recharge la liste.
     */
    private final DatePickerDialog.OnDateSetListener datePickerOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Si la date de début de filtre n'est pas après la date de fin c'est ok
            mSaisieDatesOk = !UtilsDate.isAfter(getMFiltre().dateDebut.getMDateSaisie(), getMFiltre().dateFin.getMDateSaisie());

            // Despite the name, this is six months before now, the default start of the list.
            Calendar calIl7Mois = Calendar.getInstance();
            calIl7Mois.add(Calendar.MONTH, -6);

            // With more than 6 months of statements, a start earlier than six months ago is pulled
            // back to that limit and the user is pointed to the monthly statements.
            if (isRelevesPlus6MoisDispoEtActif()) {
                if (UtilsDate.isBefore(getMFiltre().dateDebut.getMDateSaisie(), calIl7Mois)) {
                    getMFiltre().dateDebut.setMDateSaisie(calIl7Mois);
                    afficherBandeauAccederReleves();
                }
            }
            modifierIHMDates(true);

            // Reloads after every date change, including when the range is invalid; the subclass
            // can check mSaisieDatesOk.
            reChargerListe();
        }
    };

    /**
     * Turns a nature code into its localised label using the current activity from DataManager; an
     * unknown or null code returns an empty string.
     */
    public static String recupTypePaiement(final String type) {
        Context activiteCourante = DataManager.getInstance().getActiviteCourante();

        if ("PAIEMENT_A_UN_TIERS".equals(type)) {
            return activiteCourante.getString(R.string.paiement_paiement_a_un_tiers);

        } else if ("REMBOURSEMENT_SOINS".equals(type)) {
            return activiteCourante.getString(R.string.paiement_remboursement_soins);

        } else if ("INDEMNITE_JOURNALIERE".equals(type)) {
            return activiteCourante.getString(R.string.paiement_indemnite_journaliere);

        } else if ("RENTE".equals(type)) {
            return activiteCourante.getString(R.string.paiement_rente);

        } else if ("PENSION_INVALIDITE".equals(type)) {
            return activiteCourante.getString(R.string.paiement_pension_invalidite);

        } else {
            return "";
        }
    }

    /**
     * Fonction de vérification de la date du dernier affichage du bandeau
     * générique pour les paiementsATransmettre.
     *
     * @return true si le bandeau doit être affiché
     */
    private boolean displayBandeauPaiementATransmettre() {
        // Same per-person key as the one written in onCreateView after showing the banner.
        String key = getString(R.string.param_key_dernier_bandeau_paiement_a_transmettre) + "_" + DataManager.getInstance().getEtatCivilTO().getNirOD();
        String dateString = preferences.getString(key, "");
        String dateBandeau = UtilsDate.getStringDateTime(new Date());
        // An empty stored value means the banner was never shown; otherwise it is shown again only
        // once the day difference is at least 1.
        return ("".equals(dateString) || UtilsDate.computeDateInDays(dateString, dateBandeau) >= 1);
    }

    /**
     * @return true si une notification de paiement non transmis est présente.
     */
    private boolean testPresenceNotificationPaiementsNonTransmis() {
        // Returns true on the first notification aimed at the pending-payment screen; an unknown
        // screen value maps to ECR_AUCUN and does not match.
        if (DataManager.getInstance().getNotifications() != null) {
            List<MNPRNotificationFormateTO> listeNotifications = DataManager.getInstance().getNotifications().getListeNotifications();
            if (listeNotifications != null) {

                for (MNPRNotificationFormateTO notification : listeNotifications) {

                    if (Constante.Ecran.enumFromString(notification.getEcran(), Constante.Ecran.ECR_AUCUN) == Constante.Ecran.ECR_PAIEMENT_NON_TRANSMIS) {

                        return true;
                    }
                }
            }
        }

        return false;
    }
}
