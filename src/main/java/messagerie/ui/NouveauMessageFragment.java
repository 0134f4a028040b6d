package messagerie.ui;

import app.base.BaseScreenFragment;
import androidx.fragment.app.FragmentActivity;
import app.ui.BaseActivity;
import app.form.BeneficiaireItem;
import app.form.DateFieldState;
import app.attestation.LayoutListener;
import app.date.DateUtils;
import app.enummap.Navigator;
import dialog.AlertDialogBuilder;
import app.faq.FaqListFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.faq.FAQRequest;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.FormCellType;
import fr.ixneria.it.tools.ReportType;
import fr.ixneria.it.tools.RowViewBuilder;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NouveauMessageFragment extends BaseScreenFragment {

    // Subject codes whose form needs a filled-in detail field before sending
    public static final List<String> codesRequisFormulaire = Arrays.asList("61", "01", "62", "04", "03");
    /**
     * Static flag shared by every instance of this fragment. onViewCreated sends the FAQ request
     * only while it is true, and onDestroy clears it, so a destroyed fragment cannot leave a
     * request pending for the next one.
     */
    public static boolean faqPending = false;
    /**
     * Form model holding one DateFieldState per row. Index 0 is the size cell, index 1 the subject
     * info cell and index 2 the cell that receives the detail argument. Subject-specific cells
     * start at index 3. The list outlives the view, so values the user typed survive onCreateView
     * being called again.
     */
    public ArrayList cells;
    /**
     * Subject passed in the arguments. When it is non-null, the subject cell is enabled and row 1
     * gets no click listener, so the user cannot pick another subject.
     */
    public CodeLibelleTO existingSujet;
    public LinearLayout cellContainer;
    public CodeLibelleTO selectedSujet;
    public AlertDialogBuilder confirmDialog;
    /**
     * Back-stack target handed to navigator.popTo in refresh. It is 2 by default and 1 when the
     * argument is false or neither received nor sent messaging is enabled.
     */
    public int messageMode;
    public FaqListFragment cellAdapter;
    public ArrayList pendingItems;
    public final MessageHandler dateListener;
    public final MessageHandler faqCallback;
    public final Navigator navigator;
    /**
     * Subject whose cells are currently in the list. onCreateView compares it with selectedSujet
     * to decide whether to rebuild, and updateSubmitState reads its code, so it must be set before
     * that method runs.
     */
    public CodeLibelleTO lastSujet;
    public final DispatchingTextWatcher cellClickListener;
    public final FaqClickListener sendClickListener;

    /**
     * Listeners and handlers are created once and kept in final fields. Every rebuild of the view
     * therefore binds the same instances, each holding a reference back to this fragment.
     */
    public NouveauMessageFragment() {
        this.pendingItems = new ArrayList<>();
        dateListener = new MessageHandler(this, 0);
        faqCallback = new MessageHandler(this, 1);
        navigator = Navigator.getInstance();
        lastSujet = null;
        cellClickListener = new DispatchingTextWatcher(0, this);
        sendClickListener = new FaqClickListener(this, 1);
    }

    /**
     * Appends the label and, only when the value is non-empty, a space and the value, then a
     * newline. For example ("Motif :", "X") gives "Motif : X\n", while ("Motif :", null) gives
     * "Motif :\n".
     */
    public static void appendLabelValue(StringBuilder sb, String str, String str2) {
        sb.append(str);
        if (!TextUtils.isEmpty(str2)) {
            sb.append(" ");
            sb.append(str2);
        }
        sb.append("\n");
    }

    /**
     * True when at least one sorted beneficiary exists. The form uses it to decide whether to add
     * a beneficiary spinner, which shifts the positions of later cells.
     */
    public static boolean hasMessageTypes() {
        return AppUtils.getSortedBeneficiaires().size() > 0;
    }

    /**
     * Looks up the subject options map by subject code, then the inner map by key, and wraps each
     * value to the label_max_length integer resource. The first entry is an empty string so the
     * spinner starts blank. For example, two stored values give ["", v1, v2]. If the code or key
     * is missing, the NullPointerException is caught and null is returned instead of a list.
     */
    public static ArrayList getOptionLabels(String code, String key) {
        ArrayList result;
        result = new ArrayList<>();
        result.add("");
        try {
            for (String str : (Collection<String>) ((Map) ((Map) DataManager.instance.referenceData.getSubjectOptions().get(code)).get(key)).values()) {
                result.add(AppUtils.wrapText(DataManager.instance.context.getResources().getInteger(R.integer.label_max_length), str));
            }
        } catch (NullPointerException e) {
            result = null;
        }
        return result;
    }

    /**
     * Builds spinner entries from the login-section beneficiary items: a blank first entry
     * followed by each item's label, in the order buildBeneficiaireItems returns them.
     */
    public static ArrayList getLoginLabels() {
        ArrayList result = new ArrayList<>();
        result.add("");

        ArrayList beneficiaires = AppUtils.buildBeneficiaireItems(false, false, AppSection.LOGIN);

        for (Object obj : beneficiaires) {
            result.add(((BeneficiaireItem) obj).label);
        }
        return result;
    }

    /**
     * Appends the "other question type" string on its own line, with a newline before and after
     * it.
     */
    public final void appendTextBlock(StringBuilder sb) {
        sb.append("\n");
        sb.append(getString(R.string.message_otherQuestionType));
        sb.append("\n");
    }

    /**
     * Enables the first action button only when the form can be sent. Cell 2 must be non-empty
     * first. Then, for subjects in codesRequisFormulaire, the value of a specific labelled cell
     * decides, or failing that any subject-specific cell. All other subjects need only cell 2.
     */
    public final void updateSubmitState() {
        boolean enabled;
        int siren;
        String motifCode;
        Iterator it;
        DateFieldState item;
        // An empty cell 2 disables sending whatever the subject, because cell 2 is the one the
        // detail argument pre-fills.
        if (!TextUtils.isEmpty(((DateFieldState) cells.get(2)).value)) {
            // Index 0 doubles as "not found" here. A match at index 0 would be treated as absent,
            // which rests on the first cell never carrying this label.
            siren = 0;
            it = cells.iterator();
            while (it.hasNext()) {
                item = (DateFieldState) it.next();
                if (Objects.equals(item.label, getString(2131953688))) {
                    siren = cells.indexOf(item);
                    break;
                }
            }
            motifCode = lastSujet.getCode();
            // For a required subject, the first labelled cell alone decides: the button is enabled
            // exactly when that cell has a value.
            if (codesRequisFormulaire.contains(motifCode) && siren != 0) {
                enabled = AppUtils.isNotEmpty(((DateFieldState) cells.get(siren)).value);
            } else {
                // Reset before the second label search so a stale index cannot leak into the next
                // check.
                siren = 0;
                it = cells.iterator();
                while (it.hasNext()) {
                    item = (DateFieldState) it.next();
                    if (Objects.equals(item.label, getString(2131953673))) {
                        siren = cells.indexOf(item);
                        break;
                    }
                }
                // Same rule for the second label. Only a required subject whose form contains that
                // cell reaches this branch.
                if (codesRequisFormulaire.contains(lastSujet.getCode()) && siren != 0) {
                    enabled = AppUtils.isNotEmpty(((DateFieldState) cells.get(siren)).value);
                } else if (codesRequisFormulaire.contains(lastSujet.getCode())) {
                    // At least one of the subject-specific cells must be filled in
                    enabled = false;
                    // subList is a view starting at index 3, so it covers only the cells added for
                    // the subject. For subject "04", for instance, it holds the spinners, the two
                    // date pickers and the radio cell, and one filled value is enough to enable
                    // sending.
                    List extraCells = cells.subList(3, cells.size());
                    for (int i = 0; i < extraCells.size(); i++) {
                        if (AppUtils.isNotEmpty(((DateFieldState) extraCells.get(i)).value)) {
                            enabled = true;
                            break;
                        }
                    }
                } else {
                    // Subjects outside codesRequisFormulaire, such as "07" or "02", can be sent as
                    // soon as cell 2 is filled.
                    enabled = true;
                }
            }
        } else {
            enabled = false;
        }
        // The activity may have no first action button, so both branches check for null before
        // changing its enabled state.
        if (enabled) {
            View button = ((BaseActivity) requireActivity()).firstActionButton;
            if (button != null) {
                button.setEnabled(true);
            }
        } else {
            View button = ((BaseActivity) requireActivity()).firstActionButton;
            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment framework adds the
        // returned view to the container itself.
        final RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_dynamique, viewGroup, false);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.message_new_message_title));
        final BaseActivity activity = (BaseActivity) requireActivity();
        final View secondButton = activity.secondActionButton;
        if (secondButton != null) {
            secondButton.setVisibility(View.VISIBLE);
            activity.secondActionButton.setOnClickListener(activity.secondActionListener);
        }
        this.existingSujet = (CodeLibelleTO) requireArguments().getSerializable(getString(R.string.param_sujet_extcode));
        // The flag defaults to true, so mode 2 applies unless the caller explicitly passes false.
        this.messageMode = requireArguments().getBoolean("messagerieIntermediaireFragment", true) ? 2 : 1;
        if (!DataManager.instance.isOperationEnabled(ApiOperation.MESSAGERIE_MESSAGES_RECUS) && !DataManager.instance.isOperationEnabled(ApiOperation.MESSAGERIE_MESSAGES_ENVOYES)) {
            this.messageMode = 1;
        }
        // With no subject object in the arguments, the subject is taken by position from the
        // reference subject list. Otherwise a new CodeLibelleTO copies the code, and takes the
        // label from PARAM_SUJET_LIBELLE or falls back to the existing label, leaving
        // existingSujet unchanged.
        if (this.existingSujet == null) {
            final int sujetPosition = requireArguments().getInt(this.getString(R.string.param_sujet_idx_position));
            this.selectedSujet = DataManager.instance.referenceData.getSubjects().get(sujetPosition);
        } else {
            (this.selectedSujet = new CodeLibelleTO()).setLibelle(requireArguments().getString("PARAM_SUJET_LIBELLE", this.existingSujet.getLibelle()));
            this.selectedSujet.setCode(this.existingSujet.getCode());
        }
        // Cells are rebuilt only on first display or when the subject code changes. If the view is
        // recreated for the same subject, the existing cells and their values are kept.
        if (this.lastSujet == null || !this.selectedSujet.getCode().equals(this.lastSujet.getCode())) {
            final CodeLibelleTO sujet = this.selectedSujet;

            // The shared calendar is cloned before each add, so the shared instance is never
            // shifted. Dates five years and one year back act as lower bounds for the date
            // pickers, with the current time as the upper bound.
            final Calendar calendar = DateUtils.calendar;
            final Calendar fiveYearsAgo = (Calendar) calendar.clone();
            fiveYearsAgo.add(Calendar.YEAR, -5);
            final long fiveYearsAgoDate = fiveYearsAgo.getTimeInMillis();
            final Calendar oneYearAgo = (Calendar) calendar.clone();
            oneYearAgo.add(Calendar.YEAR, -1);
            final long oneYearAgoDate = oneYearAgo.getTimeInMillis();
            final long todayDate = calendar.getTimeInMillis();

            // The first build creates the three fixed cells. A later build only updates the
            // subject label and trims the list back to three cells, so the new subject's cells
            // start again at index 3.
            if (this.cells == null) {
                this.cells = new ArrayList();
                this.cells.add(new DateFieldState(FormCellType.TAILLE_TEXTE_CELL));
                final DateFieldState subjectCell = new DateFieldState(FormCellType.INFO_CELL, getString(R.string.attestation_mi_motif), sujet.getLibelle());
                if (this.existingSujet != null) {
                    subjectCell.enabled = true;
                }
                this.cells.add(subjectCell);
                this.cells.add(new DateFieldState(FormCellType.MAIL_CELL));
            } else {
                ((DateFieldState) this.cells.get(1)).value = sujet.getLibelle();
                // Removing from the end keeps the first three cells in place and avoids shifting
                // the elements still to be removed.
                while (this.cells.size() > 3) {
                    this.cells.remove(this.cells.size() - 1);
                }
            }
            // Each subject branch adds its own cells, and every branch, the default one included,
            // ends with the same RECLAMATION radio cell.
            if ("07".equals(sujet.getCode())) {
                this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(2131953663), fiveYearsAgoDate, todayDate));
                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));

            } else if ("02".equals(sujet.getCode())) {
                // The beneficiary spinner is optional. When no beneficiaries exist, the radio cell
                // moves up to index 3.
                if (hasMessageTypes()) {
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_nir), getLoginLabels()));
                }
                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));
            } else if ("61".equals(sujet.getCode())) {

                this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(R.string.attestation_mi_situation_date_debut), oneYearAgoDate, todayDate));
                    // getOptionLabels can return null, and that null is passed straight to the
                    // spinner cell.
                    final ArrayList option_values = getOptionLabels(sujet.getCode(), "typedemande");
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_situatione_tdde), option_values));

                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));
            } else if ("01".equals(sujet.getCode())) {

                    final ArrayList tdde = getOptionLabels(sujet.getCode(), "typedemande");
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_situatione_tdde), tdde));

                this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(2131953667), oneYearAgoDate, todayDate));
                final String reportType = getString(R.string.message_simulator_info_1);
                // The info cell for subject "01" is created with a boolean argument and then
                // explicitly enabled.
                final DateFieldState cell = new DateFieldState(FormCellType.INFO_CELL, reportType, false);
                cell.enabled = true;
                this.cells.add(cell);
                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));

            } else if ("62".equals(sujet.getCode())) {

                    this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(R.string.attestation_mi_paternite_date_debut_conge), fiveYearsAgoDate, todayDate));
                    final ArrayList paternityTDDE = getOptionLabels(sujet.getCode(), "typedemande");
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_situatione_tdde), paternityTDDE));
                    final ArrayList enfantsParent = getOptionLabels(sujet.getCode(), "enfants");
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_paternite_enfant), enfantsParent));

                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));
            } else if ("04".equals(sujet.getCode())) {

                    final ArrayList conges = getOptionLabels(sujet.getCode(), "typedemande");
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_situatione_tdde), conges));

                this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(R.string.attestation_mi_deces_date_deces), fiveYearsAgoDate, todayDate));
                this.cells.add(new DateFieldState(FormCellType.DATEPICKER_CELL, getString(R.string.attestation_mi_deces_date_naissance), fiveYearsAgoDate, todayDate));

                final ArrayList salaries = getOptionLabels(sujet.getCode(), "salarie");
                this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_deces_salarie), salaries));
                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));

            } else if ("03".equals(sujet.getCode())) {

                    // Subject "03" has the longest form: an info line, an optional beneficiary
                    // spinner, dates, a care-type spinner, an edit cell, a switch and two radio
                    // groups.
                    final DateFieldState childRadio = new DateFieldState(FormCellType.INFO_CELL, getString(R.string.message_simulator_info_2), false);
                    childRadio.enabled = true;
                    this.cells.add(childRadio);
                    if (hasMessageTypes()) {
                        this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_fiscal_beneficiaire), getLoginLabels()));
                    }
                    final FormCellType parent2 = FormCellType.DATEPICKER_CELL;
                    this.cells.add(new DateFieldState(parent2, getString(R.string.attestation_mi_fiscal_naissance), fiveYearsAgoDate, todayDate));
                    this.cells.add(new DateFieldState(FormCellType.SPINNER_CELL, getString(R.string.attestation_mi_soin_date_maternite), getOptionLabels(sujet.getCode(), "naturesoins")));
                    final DateFieldState childRadio4 = new DateFieldState(FormCellType.EDIT_CELL, getString(R.string.attestation_mi_soin_tronc), true);
                    this.cells.add(childRadio4);
                    final String switchLabel = getString(R.string.attestation_mi_fiscal_immediat);
                    // The switch cell is filled in field by field rather than through a
                    // constructor. It starts checked, not required and untouched.
                    final DateFieldState switchCell = new DateFieldState();
                    switchCell.error = false;
                    switchCell.required = false;
                    switchCell.touched = false;
                    switchCell.parent = FormCellType.SWITCH_CELL;
                    switchCell.label = switchLabel;
                    switchCell.checked = true;
                    this.cells.add(switchCell);
                    final DateFieldState firstPaymentDate = new DateFieldState(parent2, getString(2131953671), fiveYearsAgoDate, todayDate);
                    // This date cell is the only one marked touched when it is created.
                    firstPaymentDate.touched = true;
                    this.cells.add(firstPaymentDate);
                    // Subject "03" adds a FRAUDE radio group before the usual RECLAMATION group.
                    this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(2131953656), getString(R.string.message_simulator_radio_type_usurpation), getString(R.string.message_simulator_radio_type_abus), ReportType.FRAUDE));
                    this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));
            } else {

                this.cells.add(new DateFieldState(FormCellType.RADIO_CELL, getString(R.string.message_simulator_radio_type), getString(R.string.message_simulator_radio_type_fraude), getString(R.string.message_simulator_radio_type_inutile), ReportType.RECLAMATION));
            }
            // The detail argument is written into cell 2 only during a rebuild. When the cells are
            // reused, any text the user typed is left as it is.
            final String detail = requireArguments().getString(this.getString(R.string.param_sujet_detail));
            if (!TextUtils.isEmpty(detail)) {
                ((DateFieldState) this.cells.get(2)).value = detail;
            }
        }
        // Recorded after the rebuild check, so the next onCreateView rebuilds only if the subject
        // code differs.
        this.lastSujet = this.selectedSujet;
        final FragmentActivity host = requireActivity();
        final RowViewBuilder inflater1 = new RowViewBuilder(host, true, 0, 0);

            this.cellContainer = view.findViewById(R.id.dynamique_cellcontainer);
        // The container is cleared first because the same cell list is bound again on each call.
        // Without this, rows would be duplicated.
        this.cellContainer.removeAllViews();
        for (int j = 0; j < this.cells.size(); ++j) {
            final View bindView = inflater1.bindView((DateFieldState)this.cells.get(j), this.cellContainer, this.cellClickListener);
            // Row 1 opens the subject choice only when the subject came from the list position. A
            // subject passed in the arguments stays fixed.
            if (j == 1 && this.existingSujet == null) {
                bindView.setOnClickListener(new FaqClickListener(this, 0));
            }
            this.cellContainer.addView(bindView);
        }
            ((BaseActivity) requireActivity()).setFirstAction(getString(R.string.send), 0, this.sendClickListener, 2131954445);
        // Runs after the send action is installed, so the button exists before its enabled state
        // is set. It relies on lastSujet having been assigned above.
        updateSubmitState();
        // The confirmation dialog is built once and kept across view recreations. refresh adds its
        // positive button just before showing it.
        if (this.confirmDialog == null) {
            final AlertDialogBuilder confirmDialog = new AlertDialogBuilder(requireActivity());
            (this.confirmDialog = confirmDialog).setMessage(R.string.confirm_leave);
            confirmDialog.setCancelable(false);
            confirmDialog.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(0));
        }
            return view;
    }

    @Override
    public final void onDestroy() {
        // Clearing the static flag here stops a later instance from sending a FAQ request it did
        // not ask for.
        faqPending = false;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Listens for layout passes of the cell container through a LayoutListener bound to this
        // fragment.
        this.cellContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(4, this));
        // The FAQ request is sent only when the FAQ operation is enabled, the device is connected
        // and faqPending is set. It carries the selected subject code, shows the progress
        // indicator first and delivers its result to faqCallback.
        if (DataManager.instance.isOperationEnabled(ApiOperation.MESSAGERIE_FAQ)) {
            if (ConnectivityReceiver.isConnected() && faqPending) {
                final String code = this.selectedSujet.getCode();
                ((BaseActivity) requireActivity()).showProgress();
                final FAQRequest faqRequest = new FAQRequest();
                faqRequest.setObjet(code);
                ServiceCalls.sendRequestEncoded(true, faqRequest, ApiOperation.MESSAGERIE_FAQ, this.faqCallback, this, Encoding.DEFAULT);
            }
        }
    }

    @Override
    public final void refresh() {
        // With no view, the fragment navigates away at once using messageMode.
        // Otherwise the user must confirm leaving first.
        if (this.getView() == null) {
            // With no view there is nothing the user could lose, so the fragment pops straight to
            // messageMode.
            navigator.popTo(this.messageMode);
        } else {
            // The positive button is set each time the dialog is shown. The negative button
            // cancels, and the dialog cannot be dismissed any other way.
            this.confirmDialog.setPositiveButton(getString(android.R.string.ok), new DialogConfirmListener(this, 1));
            this.confirmDialog.create().show();
        }
    }
}
