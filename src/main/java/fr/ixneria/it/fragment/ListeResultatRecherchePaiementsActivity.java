/*
 * Shows the result of a payment search as a scrolling list grouped by month, read from the payment
 * list held statically on LoginActivity.recherchePaiementTO. onCreateView inflates the layout,
 * alerts on web service error codes, builds a title from the search period in
 * RecherchePaiementsActivity, then calls updateUI. updateUI fills listePaiement with the first
 * batch of payments, inserting a month header whenever the month changes, and adds a footer row
 * when more remain. Tapping the footer calls ajoutePaiement to append the next batch, and tapping
 * a payment row opens the detail activity. The positionItem field is shared by both methods, so
 * item positions continue across batches.
 */
package fr.ixneria.it.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.PaiementTO;
import fr.ixneria.it.activity.DetailsPaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.PaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.ListePaiementsAdapter;
import fr.ixneria.it.item.paiement.PaiementItem;
import fr.ixneria.it.item.paiement.TitrePaiementItem;
import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.metier.UtilsMetier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Silences lint for the anonymous Handler subclass held in a field and for the new Double boxing
 * used when building items.
 */
@SuppressLint( { "HandlerLeak", "UseValueOf" })
public class ListeResultatRecherchePaiementsActivity extends Fragment
{

    /** adapter. */
    private ListePaiementsAdapter adapter;

    /** liste d'items. */
    private List<Object> listePaiement;

    /** Valeur null. */
    private final int VALEUR_NULL = -10;

    /** position id_paiement. */
    private int positionItem;

    /** nombre de paiements à ajouter. */
    private int nbPaiementIncr = 5;
    /** nombre de paiements de base. */
    private int nbPaiementBase = 5;
    /** nombre de paiements. */
    private int nbPaiementAffiche = 5;

    /** List paiementTO. */
    private List<PaiementTO> listeRecherchePaiementsTO;

    /** viewListePaiements. */
    RelativeLayout viewListePaiements;

    /** iList. */
    private ListView iList;

    /** titreRecherche. */
    private TextView titreRecherche;
    
    /** indicateur de liste. */
    TextView titreIndicateurListe;

    /**
     * Sauvegarde de l'état.
     * 
     * @see androidx.fragment.app.Fragment#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Each time its state is saved, the fragment is marked as visible to the user again.
        setUserVisibleHint(true);
    }

    /** Paiment View Pager Indicator Activity. */
    private PaimentViewPagerIndicatorActivity paimentViewPagerIndicatorActivity;

    /**
     * Creation de la vue.<br/>
     * 
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater,
     *      android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        // The cast requires the host activity to be a PaimentViewPagerIndicatorActivity, or it
        // throws ClassCastException. The reference is kept for alerts, the progress bar and the
        // pager values passed to the detail screen.
        paimentViewPagerIndicatorActivity = (PaimentViewPagerIndicatorActivity) getActivity();

        // The layout is not attached to the container here because the fragment framework attaches
        // the returned view itself.
        viewListePaiements = (RelativeLayout) inflater.inflate(
            R.layout.liste_paiements, container, false);

        // titre indicateur de liste.
        titreIndicateurListe = (TextView) viewListePaiements
            .findViewById(R.id.itp_date_fixe);
        
        titreRecherche = (TextView) viewListePaiements
            .findViewById(R.id.titre_liste);
        // This is the default title. It is replaced below by the dated form when both bounds of
        // the search period are set.
        titreRecherche.setText(R.string.p_mespaiements);

        // gestion des codes retour du service web.
        if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals(
            "TW_EXCEPTION"))
        {
            // informe l'utilisateur que le service est indisponible.
            UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity,
                getString(R.string.titre_alert_erreur),
                getString(R.string.tw_exception), null);
        }
        else if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals(
            "W1_EXCEPTION"))
        {
            // informe l'utilisateur que le service est indisponible.
            UtilsMetier.afficheAlertDialogOK(paimentViewPagerIndicatorActivity,
                getString(R.string.titre_alert_erreur),
                getString(R.string.w1_exception), null);
        }
        // affichage de la période
        if (RecherchePaiementsActivity.cDateDebut != null
            && RecherchePaiementsActivity.cDateFin != null)
        {
            // The title becomes the base label followed by " du " start " au " end. Both dates use
            // pattern_date in the French locale, and the text size is cut to 12 so the longer line
            // fits.
            StringBuffer titre = new StringBuffer(getResources().getString(
                R.string.p_mespaiements));
            SimpleDateFormat sdf = new SimpleDateFormat(getResources()
                .getString(R.string.pattern_date), Locale.FRANCE);
            titre.append(" du ");
            titre.append(sdf.format(RecherchePaiementsActivity.cDateDebut
                .getTime()));
            titre.append(" au ");
            titre.append(sdf.format(RecherchePaiementsActivity.cDateFin
                .getTime()));
            titreRecherche.setText(titre);
            titreRecherche.setTextSize(12);

        }

        iList = (ListView) viewListePaiements.findViewById(R.id.listPaiements);
        // Cleared so that updateUI builds a new item list every time the view is created.
        listePaiement = null;
        // Initialisation du nombre de paiements à afficher
        nbPaiementBase = 5;
        // nbPaiementBase is reset to 5 just before this call, so a recreated view starts again
        // from the first batch instead of the count reached by earlier taps on the footer.
        updateUI();

        return viewListePaiements;
    }

    /**
     * gère la vue et les alertes.
     */
    public void updateUI()
    {

        // A missing or empty payment list leads to the else branch, which hides the list and shows
        // a message instead.
        if (LoginActivity.recherchePaiementTO.getListePaiements() != null
            && LoginActivity.recherchePaiementTO.getListePaiements().size() > 0)
        {
            // VALEUR_NULL (-10) lies outside the 0..11 month range, so the first payment always
            // gets a month header.
            int moisCourant = VALEUR_NULL;
            // The shared list is sorted in place, and the same list object is returned and kept
            // here.
            listeRecherchePaiementsTO = getListeRecherchePaiementTriee();
            listePaiement = new ArrayList<Object>();
            // The first batch is capped at the list size. With 3 payments, nbPaiementBase becomes
            // 3, the loop stops at index 2 and no footer is added.
            if (listeRecherchePaiementsTO.size() <= nbPaiementBase)
            {
                nbPaiementBase = listeRecherchePaiementsTO.size();
            }
            // This field is reset here and then incremented by both this loop and ajoutePaiement,
            // so each PaiementItem carries its index in listeRecherchePaiementsTO.
            positionItem = 0;
            for (int i = 0; i < nbPaiementBase; i++)
            {
                String datePaiement = UtilsDate
                    .convertTimestampToStringDate(listeRecherchePaiementsTO
                        .get(i).getDatePaiement());
                // The date string is read at fixed offsets: characters 0-1 are the day, 3-4 the
                // month and 6-9 the year. The month has 1 subtracted because GregorianCalendar
                // months are zero-based, so "03" becomes 2.
                int annee = Integer.valueOf(datePaiement.substring(6, 10));
                int mois = Integer.valueOf(datePaiement.substring(3, 5)) - 1;
                int jour = Integer.valueOf(datePaiement.substring(0, 2));
                // A header row is inserted before a payment whenever its month differs from the
                // previous payment's month. The header carries the date of the first payment in
                // that group.
                if (moisCourant == -10 || moisCourant != mois)
                {
                    listePaiement.add(new TitrePaiementItem(new GregorianCalendar(
                        annee, mois, jour).getTime()));
                }
                // Each row holds the date, the display label from getNaturePaiement, the amount as
                // a Double, the payment id and its position.
                listePaiement.add(new PaiementItem(new GregorianCalendar(annee,
                    mois, jour).getTime(), getNaturePaiement(i), new Double(
                    listeRecherchePaiementsTO.get(i).getMontantVerse().doubleValue()),
                    listeRecherchePaiementsTO.get(i).getIdentifiantPaiement(),
                    positionItem));

                positionItem++;
                moisCourant = mois;
            }

            // The adapter wraps listePaiement itself, so items that ajoutePaiement appends later
            // appear once notifyDataSetChanged is called.
            adapter = new ListePaiementsAdapter(getActivity().getApplicationContext(),
                listePaiement);
            // The "more" footer is added only when payments remain beyond the displayed batch. It
            // is inflated before setAdapter is called.
            if (listeRecherchePaiementsTO.size() > nbPaiementBase)
            {

                iList.addFooterView(getActivity().getLayoutInflater().inflate(
                    R.layout.item_more_paiement, null));
            }
            iList.setAdapter(adapter);
            iList.setOnScrollListener(new AbsListView.OnScrollListener()
            {
                @Override
                public void onScrollStateChanged(AbsListView view,
                    int scrollState)
                {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount)
                {
                    // firstVisibleItem is used as an index into listePaiement. Whether the top row
                    // is a header or a payment, the indicator shows that row's date.
                    if (listePaiement.get(firstVisibleItem) instanceof TitrePaiementItem)
                    {
                        updateTitleListe(((TitrePaiementItem) listePaiement
                            .get(view.getFirstVisiblePosition())).getDate());
                    }
                    else if (listePaiement.get(firstVisibleItem) instanceof PaiementItem)
                    {
                        updateTitleListe(((PaiementItem) listePaiement
                            .get(view.getFirstVisiblePosition())).getDate());
                    }
                }
            });
            // Rows are told apart by the child view they contain: ip_titre marks a payment row and
            // imp_plusdepaiement marks the footer. A row containing neither does nothing.
            iList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                    int position, long arg3)
                {
                    if (arg1.findViewById(R.id.ip_titre) != null)
                    {
                        // The detail screen opens only when
                        // LoginActivity.rechercheDetailPaiementTO is non-null and non-empty.
                        // Otherwise an error alert is shown.
                        if (LoginActivity.rechercheDetailPaiementTO != null
                            && LoginActivity.rechercheDetailPaiementTO.length > 0)
                        {

                            Intent intent = new Intent(
                                paimentViewPagerIndicatorActivity.getApplicationContext(),
                                DetailsPaimentViewPagerIndicatorActivity.class);

                            // The item is read through iList.getAdapter(), the list's own adapter,
                            // and cast to PaiementItem for its id and stored position.
                            String id = ((PaiementItem) iList.getAdapter()
                                .getItem(position)).getIdPaiement();
                            int pos = ((PaiementItem) iList.getAdapter()
                                .getItem(position)).getPosition();

                            // The current pager page, the visible page count and the tab height
                            // are passed on. NB_PAIEMENT carries the number of payments now shown,
                            // and ECRAN carries the fixed value 1.
                            intent
                                .putExtra(
                                    "CURRENT_PAGE",
                                    paimentViewPagerIndicatorActivity
                                        .getCurrentPage());
                            intent
                                .putExtra(
                                    "NB_PAGE_VISIBLE",
                                    paimentViewPagerIndicatorActivity
                                        .getNbPageVisible());
                            intent.putExtra("ID_PAIEMENT", id);
                            intent.putExtra("POSITION_PAIEMENT", pos);
                            intent.putExtra("NB_PAIEMENT", nbPaiementBase);
                            intent
                                .putExtra(
                                    "ECRAN",
                                    1);
                            intent
                                .putExtra(
                                    "TAB_HEIGHT",
                                    paimentViewPagerIndicatorActivity
                                        .getTabHeight());

                            // The detail activity is started without a transition animation, with
                            // request code 9999.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivityForResult(intent,
                                9999);
                        }
                        else
                        {
                            // informe l'utilisateur que le détail du
                            // paiement est indisponible.
                            UtilsMetier
                            .afficheAlertDialogOK(
                                paimentViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.detail_paiement_indisponible),
                                null);
                        }
                    }
                    else if (arg1.findViewById(R.id.imp_plusdepaiement) != null)
                    {
                        // The clicked footer view is passed along so that ajoutePaiement can
                        // remove that exact view.
                        ajoutePaiement(arg1);
                    }
                }
            });

        }
        else
        {
            // Aucun paiement.
            TextView aucunPaiemennt = (TextView) viewListePaiements
                .findViewById(R.id.aucun_paiement);
            // cache la liste
            iList.setVisibility(View.GONE);
            //cache l'indicateur de liste
            titreIndicateurListe.setText("         \n         ");
            titreIndicateurListe.setBackgroundResource(R.drawable.bg_listepaiements);
            // In the empty case the list is hidden, the indicator is blanked with whitespace text
            // and a background, and the message view is made visible.
            aucunPaiemennt.setVisibility(View.VISIBLE);
            // The AUCUN_SERVICE_EXCEPTION return code selects its own message. Any other code
            // shows the generic no-payment text.
            if (LoginActivity.recherchePaiementTO.getCodeRetourWS().equals(
                "AUCUN_SERVICE_EXCEPTION"))
            {
                aucunPaiemennt
                    .setText(getString(R.string.aucun_service_exception));
            }
            else
            {
                aucunPaiemennt
                    .setText(getString(R.string.recherche_aucun_paiement));
            }
        }
    }

    /** webHandler. */
    private Handler webHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Dispatches on msg.what. A 16 only hides the progress bar. 100, 110 and 120 each hide
            // it and show the same service-unavailable alert. Other values are ignored.
            switch (msg.what)
            {

                case 16:
                    // Appel du service OK
                    paimentViewPagerIndicatorActivity.hideProgressBar();
                    break;

                case 100:
                    // informe l'utilisateur que le service est indisponible.
                    paimentViewPagerIndicatorActivity.hideProgressBar();
                    UtilsMetier.afficheAlertDialogOK(
                        paimentViewPagerIndicatorActivity,
                        getString(R.string.titre_alert_erreur),
                        getString(R.string.service_indisponible), null);

                    break;
                case 110:
                    // informe l'utilisateur que le service est indisponible.
                    paimentViewPagerIndicatorActivity.hideProgressBar();
                    UtilsMetier.afficheAlertDialogOK(
                        paimentViewPagerIndicatorActivity,
                        getString(R.string.titre_alert_erreur),
                        getString(R.string.service_indisponible), null);
                    break;
                case 120:
                    // informe l'utilisateur que le service est indisponible.
                    paimentViewPagerIndicatorActivity.hideProgressBar();
                    UtilsMetier.afficheAlertDialogOK(
                        paimentViewPagerIndicatorActivity,
                        getString(R.string.titre_alert_erreur),
                        getString(R.string.service_indisponible), null);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);

        }
    };

    /**
     * Recupere la liste des paiements
     */
    public void rechercherPaiements()
    {
        // -10 pas encore init

        if (listeRecherchePaiementsTO != null
            && listeRecherchePaiementsTO.size() > 0)
        {
            // Walks the whole sorted list and appends a header and an item for every payment to
            // listePaiement. It does not clear the list first and needs listePaiement to exist
            // already.
            int moisCourant = VALEUR_NULL;
            // This local variable shadows the positionItem field, so the counter that
            // ajoutePaiement continues is left unchanged here.
            int positionItem = 0;
            for (PaiementTO paiement : listeRecherchePaiementsTO)
            {
                String datePaiement = UtilsDate
                    .convertTimestampToStringDate(paiement.getDatePaiement());
                int annee = Integer.valueOf(datePaiement.substring(6, 10));
                int mois = Integer.valueOf(datePaiement.substring(3, 5)) - 1;
                int jour = Integer.valueOf(datePaiement.substring(0, 2));
                if (moisCourant == -10 || moisCourant != mois)
                {
                    listePaiement.add(new TitrePaiementItem(new GregorianCalendar(
                        annee, mois, jour).getTime()));
                }
                listePaiement.add(new PaiementItem(new GregorianCalendar(annee,
                    mois, jour).getTime(), getNaturePaiement(positionItem),
                    new Double(listeRecherchePaiementsTO.get(positionItem)
                        .getMontantVerse().doubleValue()),
                    listeRecherchePaiementsTO.get(positionItem)
                        .getIdentifiantPaiement(), positionItem));

                positionItem++;
                moisCourant = mois;
            }

        }
    }

    /**
     * Ajoute des paiement a la liste existante (de maniere ordonnée)
     * 
     * @param arg1
     *            la vue
     */
    public void ajoutePaiement(View arg1)
    {
        // The last element of listePaiement is cast to PaiementItem. Its month seeds moisCourant,
        // so the new batch gets a header only when it starts a new month.
        PaiementItem paiementItem = (PaiementItem) listePaiement
            .get(listePaiement.size() - 1);
        paiementItem.getDate();
        Calendar c = new GregorianCalendar();
        c.setTime(paiementItem.getDate());
        c.add(Calendar.MONTH, -1);

        // The batch end is nbPaiementBase plus 5, capped at the list size. With 12 payments and a
        // base of 5, indices 5..9 are added. On the next tap the base is 10 and the end is capped
        // at 12.
        nbPaiementAffiche = nbPaiementBase + nbPaiementIncr;
        if (listeRecherchePaiementsTO.size() <= nbPaiementAffiche)
        {
            nbPaiementAffiche = listeRecherchePaiementsTO.size();
        }
        // Date.getMonth is zero-based, which matches mois below. It is computed in the default
        // time zone.
        int moisCourant = paiementItem.getDate().getMonth();

        for (int i = nbPaiementBase; i < nbPaiementAffiche; i++)
        {
            String datePaiement = UtilsDate
                .convertTimestampToStringDate(listeRecherchePaiementsTO.get(i)
                    .getDatePaiement());
            int annee = Integer.valueOf(datePaiement.substring(6, 10));
            int mois = Integer.valueOf(datePaiement.substring(3, 5)) - 1;
            int jour = Integer.valueOf(datePaiement.substring(0, 2));
            // Unlike updateUI, this loop needs no sentinel, because moisCourant already holds the
            // last displayed month.
            if (moisCourant != mois)
            {
                listePaiement.add(new TitrePaiementItem(new GregorianCalendar(
                    annee, mois, jour).getTime()));
            }

            listePaiement.add(new PaiementItem(new GregorianCalendar(annee,
                mois, jour).getTime(), getNaturePaiement(i), new Double(
                listeRecherchePaiementsTO.get(i).getMontantVerse().doubleValue()),
                listeRecherchePaiementsTO.get(i).getIdentifiantPaiement(),
                positionItem));

            // Continues the field counter left by updateUI, so positions stay consecutive across
            // batches.
            positionItem++;
            moisCourant = mois;
        }
        // The base is advanced by the same increment and capped the same way, so it equals
        // nbPaiementAffiche after each call.
        nbPaiementBase += nbPaiementIncr;
        if (listeRecherchePaiementsTO.size() <= nbPaiementBase)
        {
            nbPaiementBase = listeRecherchePaiementsTO.size();
        }

        // The old footer is always removed. A new one is added only if payments remain and fewer
        // than 20 are shown, so the display stops growing at 5, 10, 15 or 20 rows, even with 30
        // payments.
        iList.removeFooterView(arg1);
        if (listeRecherchePaiementsTO.size() > nbPaiementAffiche
            && nbPaiementAffiche < 20)
        {
            iList.addFooterView(getActivity().getLayoutInflater().inflate(
                R.layout.item_more_paiement, null));
        }

        // Refreshes the list, since the adapter shares listePaiement, which was appended to in
        // place.
        adapter.notifyDataSetChanged();
    }

    /**
     * Recupere la liste des paiements triee
     * 
     * @return List(PaiementTO).
     * 
     */
    public static List<PaiementTO> getListeRecherchePaiementTriee()
    {
        // Static, so it works on the list held by LoginActivity.recherchePaiementTO. The list must
        // be non-null, which updateUI checks before calling.
        List<PaiementTO> listPaiement = LoginActivity.recherchePaiementTO
            .getListePaiements();
        // The sort is in place and uses PaiementTO's own compareTo order, so the shared list stays
        // sorted for every later reader.
        Collections.sort(listPaiement, new Comparator<PaiementTO>()
        {
            @Override
            public int compare(PaiementTO lhs, PaiementTO rhs)
            {
                return lhs.compareTo(rhs);
            }
        });
        return listPaiement;
    }

    /**
     * Nature du paiement.
     * 
     * @param index
     *            : index du element traité
     * @return String nature du paiement
     */
    public String getNaturePaiement(int index)
    {
        String nPaiementList = listeRecherchePaiementsTO.get(index)
            .getNaturePrestation();
        // "inconnu" is the fallback for a null or unrecognised nature code. Each comparison is
        // made on the literal string, so a null code cannot throw here.
        String natureAfficheListe = "inconnu";

        // Each known prestation code maps to its localized label from the string resources.
        if ("PAIEMENT_A_UN_TIERS".equals(nPaiementList))
        {
            natureAfficheListe = getString(R.string.paiement_paiement_a_un_tiers);
        }
        else if ("REMBOURSEMENT_SOINS".equals(nPaiementList))
        {
            natureAfficheListe = getString(R.string.paiement_remboursement_soins);
        }
        else if ("INDEMNITE_JOURNALIERE".equals(nPaiementList))
        {
            natureAfficheListe = getString(R.string.paiement_indemnite_journaliere);
        }
        else if ("RENTE".equals(nPaiementList))
        {
            natureAfficheListe = getString(R.string.paiement_rente);
        }
        else if ("PENSION_INVALIDITE".equals(nPaiementList))
        {
            natureAfficheListe = getString(R.string.paiement_pension_invalidite);
        }
        return natureAfficheListe;
    }
    
    /**
     * Met a jour l'indicateur de liste.
     * 
     * @param d : date du titre a mettre a jour.
     */
    public void updateTitleListe(Date d)
    {
        // The date is formatted with pattern_itp_date in the French locale.
        SimpleDateFormat sdfDate = new SimpleDateFormat(getResources().getString(R.string.pattern_itp_date), Locale.FRANCE);
        String date = sdfDate.format(d);
        // The first character is uppercased and the rest lowercased, so "aBC" becomes "Abc". The
        // case change uses the default locale.
        String newDate = date.substring(0, 1).toUpperCase().concat(date.substring(1, date.length()).toLowerCase());
        titreIndicateurListe.setText(newDate);
    }

}
