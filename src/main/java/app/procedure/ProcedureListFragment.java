/*
 * Builds the screen that lists either the user's document sections or their procedure sections,
 * depending on the "isDocument" argument read in onCreate. onCreateView sets the host header and
 * assembles a fixed, ordered list of ActionItem entries, each tied to an access right and to a
 * listener taken from the host activity. It drops the entries that are both hideable and disabled,
 * and shows the rest in a RecyclerView through a MixedRowAdapter. Taps go to an
 * ActionItemClickListener built over the same filtered list. onResume and onStop show and hide the
 * list through ListViewHelper, and onDestroyView clears the header by the fragment tag.
 */
package app.procedure;

import app.adapter.RecyclerItemTouchListener;

import app.base.BaseScreenFragment;

import app.di.factory.ListViewHelper;

import app.form.ActionItem;

import app.form.ActionItemData;

import app.list.MixedRowAdapter;
import app.ui.message.WsResponseHandler;


import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.PrintableDocument;
import fr.ixneria.it.tools.TagMesDocuments;

import java.util.ArrayList;

/**
 * Affichage de la liste des démarches
 *
 */
public class ProcedureListFragment extends BaseScreenFragment {

    //******************** Attributs ********************//

    public static final WsResponseHandler REQUEST_TYPES = new WsResponseHandler(BaseRequest.class, FichierAttacheResponse.class, null);

    /**
     * Host activity, cast in onCreate; it supplies the header methods and most section listeners.
     * The cast throws ClassCastException if the fragment is attached to any other activity type.
     */
    public ParentActivity parentActivity;

    /**
     * Assigned in onCreateView; onResume and onStop pass it to ListViewHelper, so they rely on the
     * view having been created first.
     */
    public RecyclerView recyclerView;

    /**
     * Si à true, displaye les items de la rubrique "mes documents"
     */
    public boolean documentMode = false;

    //******************** Méthodes ********************//

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // documentMode must be settled here, before onCreateView runs, because the header, the
        // section list and the tracking in onResume all branch on it.
        super.onCreate(savedInstanceState);

        // Cached now because onCreateView and onDestroyView call into it without re-reading
        // getActivity().
        this.parentActivity = (ParentActivity) getActivity();

        final Bundle bundle = getArguments();
        // With no arguments documentMode keeps its false default, so the procedures list is shown;
        // getBoolean also returns false when the key is absent.
        if (bundle != null) {
            this.documentMode = bundle.getBoolean("isDocument");
        }
    }

    /**
     * Runs after onCreate, so documentMode and parentActivity are already set when the header and
     * rows are chosen here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                        final ViewGroup container, final Bundle savedInstanceState) {

        // Each branch passes the same title string twice plus the fragment tag; onDestroyView
        // hands that tag back to clearHeader to undo this call.
        if (this.documentMode) {
            parentActivity.showHeader(R.drawable.ic_mes_documents_bleu, getString(R.string.mes_documents_titre), getString(R.string.mes_documents_titre), getTag());
        } else {
            parentActivity.showHeader(R.drawable.ic_mes_demarches_bleu, getString(R.string.mes_demarches_titre), getString(R.string.mes_demarches_titre), getTag());
        }

        // listItems receives only the rows that survive the access filter below, while
        // listActionItems holds every candidate in display order.
        final ArrayList<ActionItemData> listItems = new ArrayList<>();
        final Resources resources = getActivity().getResources();
        final ArrayList<ActionItem> listActionItems = new ArrayList<>();

        // Ajout des rubriques selon le document mode
        if (this.documentMode) {
            // Rubriques des documents
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_releve_mensuels_bleu),
                    resources.getDrawable(R.drawable.ic_releve_mensuels_bleu_contour),
                    resources.getString(R.string.rubrique_rme),
                    resources.getString(R.string.rubrique_rme_description),
                    AccessRight.EVVOVEX_RELEVES_MENSUELS,
                    parentActivity.getRelevesMensuelsListener()));
            // Each ActionItem takes, in order, a filled icon, an outline icon, a title, a
            // description, the access right that governs it and the listener run on tap; row order
            // on screen follows insertion order.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_attestation_droits_bleu),
                    resources.getDrawable(R.drawable.ic_attestation_droits_bleu_contour),
                    resources.getString(R.string.rubrique_atd),
                    resources.getString(R.string.rubrique_atd_description),
                    AccessRight.EVVOVEX_ATTESTATION_DROITS,
                    parentActivity.getAttestationDroitsListener()));
            // This entry passes null as its description, unlike its neighbours.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_attestation_ij_bleu),
                    resources.getDrawable(R.drawable.ic_attestation_ij_bleu_contour),
                    resources.getString(R.string.rubrique_ij),
                    null,
                    AccessRight.EVVOVEX_ATTESTATION_IJ,
                    parentActivity.getAttestationIjListener()));
            // The salary-statement history sits in document mode, while the salary-statement
            // procedure itself is added in the other branch under a different right.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_histo_dsh_bleu),
                    resources.getDrawable(R.drawable.ic_histo_dsh_bleu_contour),
                    resources.getString(R.string.rubrique_histo_dsh),
                    resources.getString(R.string.rubrique_histo_dsh_description),
                    AccessRight.DOCUMENT_HISTORIQUE_DSH,
                    parentActivity.getHistoriqueDshListener()));
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_releve_fiscal_bleu),
                    resources.getDrawable(R.drawable.ic_releve_fiscal_bleu_contour),
                    resources.getString(R.string.rubrique_rfi),
                    resources.getString(R.string.rubrique_rfi_description),
                    AccessRight.EVVOVEX_RELEVE_FISCAL,
                    parentActivity.getReleveFiscalListener()));
            // The previous gluten requests are listed among documents, while the new gluten
            // request is added at the end of the procedures branch under its own right.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_gluten_demandes_anterieures_bleu),
                    resources.getDrawable(R.drawable.ic_gluten_demandes_anterieures_bleu_contour),
                    resources.getString(R.string.rubrique_gluten_precedentes),
                    "",
                    AccessRight.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES,
                    parentActivity.getGlutenDemandesPrecedentesListener()));


        } else {
            // Rubriques des démarches
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_short_acc_ouverture_droits_bleu),
                    resources.getDrawable(R.drawable.ic_short_acc_ouverture_droits_bleu_contour),
                    resources.getString(R.string.rubrique_ceam),
                    resources.getString(R.string.rubrique_ceam_note),
                    AccessRight.EVVOVEX_CEAM,
                    parentActivity.getCeamListener()));
            // From here on each procedure row uses a "note" or "description" string as its
            // subtitle; only the right and listener decide visibility and action.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_pvd_bleu),
                    resources.getDrawable(R.drawable.ic_pvd_bleu_contour),
                    resources.getString(R.string.rubrique_pvd),
                    resources.getString(R.string.rubrique_pvd_note),
                    AccessRight.EVVOVEX_PVD,
                    parentActivity.getPvdListener()));
            // The title and note strings for this row come from a different resource naming family
            // than the others; only the resource ids differ.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_ccv_bleu),
                    resources.getDrawable(R.drawable.ic_ccv_bleu_contour),
                    resources.getString(R.string.activity_espaceac_ccv_titre),
                    resources.getString(R.string.activity_espaceac_ccv_note),
                    AccessRight.EVVOVEX_CCV,
                    parentActivity.getCcvListener()));
            // Salary-statement procedure, governed by DEMARCHES_DSH rather than the document-side
            // DOCUMENT_HISTORIQUE_DSH right.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_declaration_salaie_bleu),
                    resources.getDrawable(R.drawable.ic_declaration_salaie_bleu_contour),
                    resources.getString(R.string.rubrique_dsh),
                    resources.getString(R.string.rubrique_dsh_description),
                    AccessRight.DEMARCHES_DSH,
                    parentActivity.getDshListener()));
            // Accès FSP V1
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_fsp),
                    resources.getDrawable(R.drawable.ic_fsp_contour),
                    resources.getString(R.string.rubrique_fsp),
                    resources.getString(R.string.rubrique_fsp_description),
                    AccessRight.DEMARCHES_FSP,
                    parentActivity.getFspListener()));
            // Accès FSP V2
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_fsp),
                    resources.getDrawable(R.drawable.ic_fsp_contour),
                    resources.getString(R.string.rubrique_fsp),
                    resources.getString(R.string.rubrique_fsp_description),
                    AccessRight.DEMARCHES_FSPV2,
                    parentActivity.getFspV2Listener()));

            // This row reuses the icons of the two entries above, but with its own title,
            // description, right and listener.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_fsp),
                    resources.getDrawable(R.drawable.ic_fsp_contour),
                    resources.getString(R.string.rubrique_certificats_medicaux),
                    resources.getString(R.string.rubrique_certificats_medicaux_description),
                    AccessRight.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP,
                    parentActivity.getDepotCertificatsListener()));
            // Care-sheet upload row, with its own right and listener obtained from the host.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_feuille_soin_bleu),
                    resources.getDrawable(R.drawable.ic_feuille_soin_bleu_contour),
                    resources.getString(R.string.rubrique_feuille_soins),
                    resources.getString(R.string.rubrique_feuille_soins_description),
                    AccessRight.EVVOVEX_DEPOT_FEUILLE_SOINS,
                    parentActivity.getDepotFeuilleSoinsListener()));
            // Next come two rows whose listener is fetched through a fresh cast of getActivity(),
            // which throws ClassCastException under any host that is not a ParentActivity.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_aat_bleu),
                    resources.getDrawable(R.drawable.ic_aat_bleu_contour),
                    resources.getString(R.string.rubrique_aat),
                    resources.getString(R.string.rubrique_aat_description),
                    AccessRight.EVVOVEX_AAT,
                    parentActivity.getAatListener()));
            // The action is read through a fresh cast of getActivity() instead of parentActivity; both refer
            // to the same host activity here.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_dnn_bleu),
                    resources.getDrawable(R.drawable.ic_dnn_bleu_contour),
                    resources.getString(R.string.rubrique_dnn),
                    resources.getString(R.string.rubrique_dnn_description),
                    AccessRight.EVVOVEX_DNN,
                    ((ParentActivity) getActivity()).getNouveauNeListener()));
            // Second of the rows reading its listener through the fresh getActivity() cast.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_double_rattachement_bleu),
                    resources.getDrawable(R.drawable.ic_double_rattachement_bleu_contour),
                    resources.getString(R.string.rubrique_double_rattachement),
                    resources.getString(R.string.rubrique_double_rattachement_description),
                    AccessRight.EVVOVEX_DOUBLERATTACHEMENT,
                    ((ParentActivity) getActivity()).getDoubleRattachementListener()));
            // Remaining procedure rows go back to reading their listener from the cached
            // parentActivity.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_css_bleu),
                    resources.getDrawable(R.drawable.ic_css_bleu_contour),
                    resources.getString(R.string.rubrique_css),
                    resources.getString(R.string.rubrique_css_description),
                    AccessRight.EVVOVEX_CSS,
                    parentActivity.getCssListener()));
            // Processing-delay row; like every row here it is only created, and whether it is
            // shown is decided by the loop below.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_dtg_bleu),
                    resources.getDrawable(R.drawable.ic_dtg_bleu_contour),
                    resources.getString(R.string.rubrique_delais_traitement),
                    resources.getString(R.string.rubrique_delais_traitement_description),
                    AccessRight.EVVOVEX_DELAIS_TRAITEMENT,
                    parentActivity.getDelaisTraitementListener()));
            // The title and description ids of this row follow different naming patterns; both are
            // looked up from resources like the others.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_ma_bleu),
                    resources.getDrawable(R.drawable.ic_ma_bleu_contour),
                    resources.getString(R.string.rubrique_mes_aides),
                    resources.getString(R.string.rubrique_ma_description),
                    AccessRight.EVVOVEX_MES_AIDES,
                    parentActivity.getMesAidesListener()));
            // Third-party recourse row, described by a "note" string rather than a "description"
            // string.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_recours_bleu),
                    resources.getDrawable(R.drawable.ic_recours_bleu_contour),
                    resources.getString(R.string.rubrique_recours),
                    resources.getString(R.string.rubrique_recours_note),
                    AccessRight.EVVOVEX_RECOURS_CONTRE_TIERS,
                    parentActivity.getRecoursContreTiersListener()));
            // Usage-name change row, governed by EVVOVEX_CHANGEMENT_NOM_USAGE.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_changement_nom_usage_bleu),
                    resources.getDrawable(R.drawable.ic_changement_nom_usage_bleu_contour),
                    resources.getString(R.string.rubrique_changement_nom_usage),
                    resources.getString(R.string.rubrique_changement_nom_usage_description),
                    AccessRight.EVVOVEX_CHANGEMENT_NOM_USAGE,
                    parentActivity.getChangementNomUsageListener()));


            // Last procedure row, so the new gluten request always appears at the bottom of
            // whatever survives filtering.
            listActionItems.add(new ActionItem(
                    resources.getDrawable(R.drawable.ic_gluten_demandes_anterieures_bleu),
                    resources.getDrawable(R.drawable.ic_gluten_demandes_anterieures_bleu_contour),
                    resources.getString(R.string.rubrique_gluten_demande_prise_en_charge),
                    resources.getString(R.string.rubrique_gluten_demande_prise_en_charge_note),
                    AccessRight.EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE,
                    parentActivity.getGlutenDemandeListener()));
        }


        // The two FSP entries above share title, icons and description and differ only in right
        // and listener, so this loop alone decides whether one, both or neither appear.
        for (final ActionItem item : listActionItems) {
            // A row is skipped only when its checker is hideable and its data is disabled; a
            // disabled row whose checker is not hideable is still added. Example: absent right
            // with isMasquable() true gives skip, same right with isMasquable() false gives a kept
            // row with enabled false.
            if (item.accessChecker.isMasquable() && !item.item.enabled) {
                //on doit masquer c'est à dire ne pas afficher le menu car le droit est absent
                continue;
            }
            // Only the ActionItemData part is kept; the checker and the listener passed to
            // ActionItem are not added to this list directly.
            listItems.add(item.item);
        }

        // recyclerview
        final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.procedure_list_layout, container, false);
        // Assumes procedure_list_layout contains a RecyclerView with id recycler_view; the cast
        // fails otherwise.
        this.recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        // optimisation du recycler view
        this.recyclerView.setHasFixedSize(false);
        getContext();
        // Mise en place du layout
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Vertical linear layout, one section per row.
        this.recyclerView.setLayoutManager(mLayoutManager);
        // "Pont" entre la listview et le contenu
        final MixedRowAdapter adapter = new MixedRowAdapter(getActivity(), listItems);
        // The adapter and the touch listener below receive the same listItems instance, so a
        // tapped position indexes the same entry the adapter drew there.
        this.recyclerView.setAdapter(adapter);
        // Taps are detected by RecyclerItemTouchListener and forwarded to an
        // ActionItemClickListener built over the filtered rows, so a hidden section can never be
        // tapped.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(),
                new ActionItemClickListener(listItems)));

        // Asks the adapter to rebind all rows over the list it was just given.
        adapter.notifyDataSetChanged();

        // Écouteur de mise en page globale du layout
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ProcedureLayoutListener(layout, 0));
        // The root layout is returned with a ProcedureLayoutListener already registered on its
        // view tree, constructed with the layout and 0.
        return layout;
    }

    @Override
    public final void onDestroyView() {
        // The header is cleared only after the parent has torn down the view, by the same tag that
        // was given to showHeader.
        super.onDestroyView();
        // Undoes the header set in onCreateView, using the same tag that was passed there.
        this.parentActivity.clearHeader(getTag());
    }

    @Override
    public final void onResume() {
        // Called before super.onResume; requireContext throws IllegalStateException if the
        // fragment is no longer attached, and recyclerView must already exist from onCreateView.
        ListViewHelper.instance.showIfEnabled(requireContext(), this.recyclerView);
        super.onResume();
        if (this.documentMode) {
            // Tracking fires on every resume in document mode only, so returning to this screen
            // from a section records the tag again.
            AppUtils2.trackTag(new TagMesDocuments(PrintableDocument.ACCUEIL_RUBRIQUE), getActivity());
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onResume: the list is hidden through the same helper before the parent's stop
        // runs.
        ListViewHelper.instance.hide(requireContext(), this.recyclerView);
        super.onStop();
    }

}
