/*
 * Shows the detail of one payment as an expandable list, with the intro HTML in a header and the
 * legend in a footer. onCreateView reads the payment id and type from the arguments, builds the
 * views and an adapter over the cellules list, and then takes one of two paths. If DataManager has
 * a detail cached under that id, it fills the list at once; otherwise it shows the progress layout
 * and sends a detail request handled by requestCallback. populateDetail turns a detail into rows
 * and relies on the views that onCreateView builds. Each onResume records a screen tag for the
 * payment type through openDetail.
 */
package fr.ixneria.it.fragment.paiements;

import app.list.CellAdapter;
import app.base.BaseScreenFragment;
import app.attestation.ResponseHandler;
import app.clicks.ActionClickListener;
import app.date.DateUtils;
import app.di.factory.ListViewHelper;
import messagerie.ui.PdfFileCallback;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.DetailPaiementRequest;
import fr.ixneria.it.entityto.BeneficiaireTO;
import fr.ixneria.it.entityto.ContenuCelluleTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.InfosSupVUPATO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.DetailScreen;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.TagMesPaiements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PaiementDetailFragment extends BaseScreenFragment {

    /**
     * Key into DataManager's cached details and the only id put in the request; "" when the
     * arguments lack it.
     */
    public String idPaiement;

    public View rootView;

    public View progressView;

    /**
     * Null until found in the cache; getTitleForNature returns null while it stays null.
     */
    public DetailPaiementFormateTO detailPaiement;

    public CellAdapter adapter;

    /**
     * Rows backing the adapter; populateDetail appends to this same list, so the adapter shows the
     * new rows after notifyDataSetChanged.
     */
    public ArrayList<ContenuCelluleTO> cellules;

    public LinearLayout progressLayout;

    public ViewGroup headerView;

    public ViewGroup footerView;

    public ExpandableListView listView;

    /**
     * Nature code such as "RENTE" that openDetail maps to a tracking screen; "" makes openDetail
     * record nothing.
     */
    public String typePaiement;

    public Button button;

    /**
     * Listens on the button that populateDetail makes visible once a detail exists.
     */
    public final ActionClickListener buttonClickListener = new ActionClickListener(19, this);

    public final ResponseHandler requestCallback = new ResponseHandler(16, this);

    public final PdfFileCallback loadListener = new PdfFileCallback(this);

    /**
     * Parses s as epoch milliseconds and formats it as day/month/year in the default time zone,
     * e.g. "86400000" gives "02/01/1970" under UTC; a non-numeric s makes Long.parseLong throw
     * NumberFormatException.
     */
    public static String formatDatePaiement(final PaiementDetailFragment fragment, final String s) {
        final Date date = new Date(Long.parseLong(s));
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        ((Calendar) DateUtils.calendar.clone()).setTime(date);
        final StringBuilder sb = new StringBuilder();
        sb.append(simpleDateFormat.format(date));
        return sb.toString();
    }

    public final void populateDetail() {
        // Needs onCreateView to have run first, since the button, header, footer, adapter and
        // cellules all come from it.
        this.button.setVisibility(View.VISIBLE);
        final TextView textView = this.headerView.findViewById(R.id.text_heading);
        final TextView textView2 = this.footerView.findViewById(R.id.text_conditions_generales);
        // The intro always goes to the header; the legend is set and made clickable only when
        // present, so with a null legend the footer text keeps its layout default.
        textView.setText(Html.fromHtml(this.detailPaiement.getIntroHTML()));
        if (this.detailPaiement.getLegendeHTML() != null) {
            // Wraps each link in bold blue, e.g. "<a ref=x>CG</a>" becomes "<font
            // color=\"#255EA7\"><b><a ref=x>CG</a></b></font>"; LinkMovementMethod makes those
            // links respond to taps.
            textView2.setText(Html.fromHtml(this.detailPaiement.getLegendeHTML().replaceAll("<a ref", "<font color=\"#255EA7\"><b><a ref").replaceAll("</a>", "</a></b></font>")));
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Each beneficiary adds, in order, a presentation row flagged true when its HTML is
        // non-empty, then all of its info cells; rows accumulate on the existing list, so a second
        // call appends them again.
        for (final BeneficiaireTO beneficiaireTO : this.detailPaiement.getListeBeneficiaires()) {
            if (!TextUtils.isEmpty(beneficiaireTO.getPresentationHTML())) {
                this.cellules.add(new ContenuCelluleTO(beneficiaireTO.getPresentationHTML(), true));
            }
            if (beneficiaireTO.getListeInfosCellules() != null) {
                this.cellules.addAll(beneficiaireTO.getListeInfosCellules());
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Maps the nature of the loaded payment to the header string for the five known natures; any
     * other nature, or no detail yet, gives null.
     */
    public final String getTitleForNature() {
        final PaiementTO detailPaiement = this.detailPaiement;
        if (detailPaiement != null) {
            String s;
            if ("PAIEMENT_A_UN_TIERS".equals(detailPaiement.getNaturePrestation())) {
                s = this.getString(R.string.mes_paiements_header_tiers);
            }
            else if ("REMBOURSEMENT_SOINS".equals(this.detailPaiement.getNaturePrestation())) {
                s = this.getString(R.string.mes_paiements_header_soins);
            }
            else if ("RENTE".equals(this.detailPaiement.getNaturePrestation())) {
                s = this.getString(R.string.mes_paiements_header_rentes);
            }
            else if ("PENSION_INVALIDITE".equals(this.detailPaiement.getNaturePrestation())) {
                s = this.getString(R.string.mes_paiements_header_pensions);
            }
            else {
                if (!"INDEMNITE_JOURNALIERE".equals(this.detailPaiement.getNaturePrestation())) {
                    return null;
                }
                s = this.getString(R.string.mes_paiements_header_ij);
            }
            return s;
        }
        return null;
    }

    /**
     * Records one TagMesPaiements per call, with b choosing the PDF variant for the nature in s,
     * e.g. ("RENTE", true) tracks DETAIL_RENTE_PDF; an empty or unmatched s records nothing.
     */
    public final void openDetail(final String s, final boolean b) {
        if (s.isEmpty()) {
            return;
        }
        switch (s) {
            case "PENSION_INVALIDITE": {
                AppUtils2.trackTag(b ? new TagMesPaiements(DetailScreen.DETAIL_PENSION_INVALIDITE_PDF) : new TagMesPaiements(DetailScreen.DETAIL_PENSION_INVALIDITE), this.getContext());
                break;
            }
            case "RENTE": {
                AppUtils2.trackTag(b ? new TagMesPaiements(DetailScreen.DETAIL_RENTE_PDF) : new TagMesPaiements(DetailScreen.DETAIL_RENTE), this.getContext());
                break;
            }
            case "REMBOURSEMENT_SOINS": {
                AppUtils2.trackTag(b ? new TagMesPaiements(DetailScreen.DETAIL_REMBOURSEMENT_SOINS_PDF) : new TagMesPaiements(DetailScreen.DETAIL_REMBOURSEMENT_SOINS), this.getContext());
                break;
            }
            case "INDEMNITE_JOURNALIERE": {
                AppUtils2.trackTag(b ? new TagMesPaiements(DetailScreen.DETAIL_IJ_PDF) : new TagMesPaiements(DetailScreen.DETAIL_IJ), this.getContext());
                break;
            }
            case "PAIEMENT_A_UN_TIERS": {
                AppUtils2.trackTag(b ? new TagMesPaiements(DetailScreen.DETAIL_PAIEMENT_TIERS_PDF) : new TagMesPaiements(DetailScreen.DETAIL_PAIEMENT_TIERS), this.getContext());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_paiement_detail, container, false);
        ListViewHelper.instance.applyBottomPadding(this.requireActivity(), this.rootView, true);
        // Both default to "" so the cache lookup and openDetail get a non-null value even without
        // arguments.
        this.idPaiement = "";
        this.typePaiement = "";
        if (this.getArguments() != null) {
            this.idPaiement = this.getArguments().getString("ARG_ID_PAIEMENT", "");
            this.typePaiement = this.getArguments().getString("ARG_TYPE_PAIEMENT", "");
        }
        this.progressView = this.rootView.findViewById(R.id.progress_bar);
        this.progressLayout = (LinearLayout)this.rootView.findViewById(R.id.layout_progress);
        this.button = (Button)this.rootView.findViewById(R.id.button);
        this.button.setOnClickListener(this.buttonClickListener);
        // Header and footer are inflated without a parent and added to the list before setAdapter,
        // the order older ListView versions require.
        this.headerView = (ViewGroup)inflater.inflate(R.layout.view_paiement_list_header, (ViewGroup)null);
        this.footerView = (ViewGroup)inflater.inflate(R.layout.view_paiement_list_footer, (ViewGroup)null);
        this.listView = (ExpandableListView)this.rootView.findViewById(R.id.exp_list);
        this.listView.setGroupIndicator(null);
        this.cellules = new ArrayList<>();
        this.adapter = new CellAdapter(this.getContext(), this.cellules);
        this.listView.addHeaderView((View)this.headerView);
        this.listView.addFooterView((View)this.footerView);
        this.listView.setAdapter(this.adapter);
        // Centered message shown by the list while it has no rows
        final String emptyText = this.getString(R.string.aucune_donnee);
        final TextView emptyView = new TextView(this.getContext());
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyView.setTextColor(this.getResources().getColor(2131099694));
        emptyView.setText(emptyText);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        emptyView.setVisibility(View.GONE);
        emptyView.setGravity(Gravity.CENTER);
        ((ViewGroup) this.listView.getParent()).addView(emptyView);
        // setEmptyView only hides and shows the TextView, so it has to be in the hierarchy, which
        // is why it was added to the list's parent just before.
        this.listView.setEmptyView(emptyView);
        if (DataManager.getDetailsPaiements() != null) {
            this.detailPaiement = DataManager.getDetailsPaiements().get(this.idPaiement);
        }
        // Cache miss: progressView is hidden while progressLayout is shown, and the detail is
        // requested without decomptes, carrying the insured person's caisse code, NIR flag,
        // beneficiaries, postal address and caisse info.
        if (this.detailPaiement == null) {
            this.progressView.setVisibility(View.GONE);
            this.progressLayout.setVisibility(View.VISIBLE);
            final boolean b = false;
            final ResponseHandler requestCallback = this.requestCallback;
            final String s = this.idPaiement;
            final boolean b2 = true;
            final int success_CODE = ServiceCalls.SUCCESS_CODE;
            final DetailPaiementRequest modelCall = new DetailPaiementRequest();
            final InfosSupVUPATO infosSup = new InfosSupVUPATO();
            infosSup.setCaisse(DataManager.getAssure().getInfosCaisse().getCodeCaisse());
            infosSup.setNirUnique(DataManager.getAssure().isNirUnique());
            infosSup.setBeneficiaires(DataManager.getAssure().getIdentificationBeneficiaire());
            infosSup.setAdresse(DataManager.getAssure().getAdressePostaleObjet());
            infosSup.setInfosCaisse(DataManager.getAssure().getInfosCaisse());
            modelCall.setInfosSup(infosSup);
            modelCall.setWithDecomptes(b);
            // The payment id goes into the request only when DataManager holds a payment list;
            // otherwise the request carries no id.
            if (DataManager.getListePaiements() != null) {
                final ArrayList<String> idPaiements = new ArrayList<String>();
                idPaiements.add(s);
                modelCall.setIdPaiements(idPaiements);
            }
            ServiceCalls.sendRequestEncoded(b2, modelCall, ApiOperation.PAIEMENTS_DETAIL, requestCallback, this, Encoding.DEFAULT);
        }
        else {
            // Cache hit: rows are filled synchronously, before the view is returned.
            this.populateDetail();
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        ListViewHelper.instance.showIfEnabled(this.requireActivity(), this.rootView);
        // Passing false tracks the non-PDF screen tag, once on each resume.
        this.openDetail(this.typePaiement, false);
        super.onResume();
    }

    @Override
    public final void onPause() {
        ListViewHelper.instance.hide(this.requireActivity(), this.rootView);
        super.onPause();
    }
}
