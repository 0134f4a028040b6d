/*
 * Routes a single click listener to many screens: each instance carries a case number that picks
 * one branch of onClick, plus two untyped values that the branch casts to the objects it needs.
 * Constructors only fill these three fields, and onClick reads them without changing them.
 * Branches work by calling into the fragments, adapters, view models, dialogs and the Navigator
 * singleton they are given, so each caller must pair the case number with matching receiver and
 * payload types. The rendezvous branch hands its network request to a companion helper.
 */
package app.adapter

import beneficiaire.AccountsCallback
import eligibility2.CloneableItem
import beneficiaire.ui.AccountsAdapter
import beneficiaire.ui.BeneficiaireAdapter
import app.ui.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.AlertHolder
import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.preference.Preference
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.host.AlertParams
import app.depot.DateArretFragment
import app.depot.DebutArretTravailViewModel
import app.list.BeneficiaryListAdapter
import app.list.ConstraintHolder
import callback.ValueCallback
import com.google.android.material.button.MaterialButton
import app.base.ButtonPanelFragment
import app.base.DialogClickHandler
import app.base.TutorialFragment
import app.base.TutorialPage
import app.css.deposit.DepotFiscalFragment
import app.css.deposit.DepotImmobilierFragment
import app.css.deposit.DepotImpositionFragment
import app.clicks2.MutuelleChoiceFragment
import ressources.OtherResourcesFragment
import app.css.CssStep
import app.css.CssStepViewModel
import app.binding.DateFieldHolder
import app.selletra.SelleTraFragment
import dialog.AlertDialogBuilder
import app.eligibility.ui.EligibiliteQuestionsFragment
import fr.ixneria.it.R
import fr.ixneria.it.activity.BarcodeScannerActivity
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.entityro.rendezvous.RendezVousDetailRequest
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.fragment.demandes.gluten.GlutenFragmentDemo1
import fr.ixneria.it.fragment.rendezvous.model.MotifRDV
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.DocumentDepotType
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.FiscalDocumentType
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.SwitchButton
import fr.ixneria.it.widget.preference.OuiNonPreferenceCS
import app.gluten.listeners.ScrollRunnable
import app.garsatix.PvdDialogClickListener
import rendezvous.MotifViewHolder
import app.coordonnees.BeneficiaireMutuelleAdapter
import app.text.NavigationHelper
import app.enummap.Navigator
import app.notifications.NotificationItemClickListener
import product.Product
import productlist.ProductListItem
import app.rdv.detail.RendezVousListFragment
import demandes.ressources.RessourcesRsaFragment
import app.callback.ServiceResponseHandler
import app.form.SortableItem

/**
 * The three fields stay fixed after construction; a receiver or payload whose runtime type does
 * not match the branch picked by caseId makes the Kotlin cast throw ClassCastException when the
 * click arrives.
 */
class ClickDispatcher : View.OnClickListener {
    /**
     * Selects the branch in onClick; 15 has no branch of its own, so it and any other unlisted
     * value fall through to the gluten tutorial branch.
     */
    @JvmField
    val caseId: Int
    /**
     * Object the branch acts on (fragment, adapter, view, dialog or scanned string), cast inside
     * each branch.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val payload: Any?

    constructor(product: Product?, flags: Int, productListItem: ProductListItem?) {
        caseId = 14
        receiver = product
        payload = productListItem
    }

    /**
     * Stores the adapter as receiver together with the given case and payload; extra is not
     * stored.
     */
    constructor(adapter: RecyclerView.Adapter<*>?, payload: Any?, extra: Int, caseId: Int) {
        this.caseId = caseId
        receiver = adapter
        this.payload = payload
    }

    /**
     * General form used by the other cases: the caller chooses caseId and supplies both values
     * directly.
     */
    constructor(caseId: Int, receiver: Any?, payload: Any?) {
        this.caseId = caseId
        this.receiver = receiver
        this.payload = payload
    }

    override fun onClick(view: View?) {
        when (caseId) {
            // Forwards a notification click only when the adapter's data is a listener; the
            // position comes from the clicked holder at click time, not from when the listener was
            // built.
            0 -> {
                val itemclicklistener: NotificationItemClickListener? =
                    (receiver as MultiViewAdapter).data as NotificationItemClickListener?
                if (itemclicklistener != null) {
                    itemclicklistener.fragment.onNotificationClicked((payload as ItemHolder).bindingAdapterPosition)
                }
                return
            }
            1 -> {
                val radioGroup: RadioGroup = receiver as RadioGroup
                val checkedId = radioGroup.checkedRadioButtonId
                val depotdocfragment: SelleTraFragment = payload as SelleTraFragment
                // The access trace follows the checked radio button, while the navigation below
                // follows mTypeDocChoisi; neither radio id leaves no trace.
                when (checkedId) {
                    R.id.radioFS -> depotdocfragment.parentActivity?.saveTrace(
                        AccessRight.ACCES_SELLETRA_FEUILLE_SOIN,
                        null,
                        null
                    )
                    R.id.radioCM -> depotdocfragment.parentActivity?.saveTrace(
                        AccessRight.ACCES_SELLETRA_CERTIF_MEDICAL,
                        null,
                        null
                    )
                    else -> {}
                }
                val bundle = Bundle()
                bundle.putSerializable("selleTraTypeDoc", depotdocfragment.mTypeDocChoisi)
                // Only the two SELLETRA document types map to a deposit screen; any other type, or
                // null, skips navigation entirely.
                val depotdoctype: DocumentDepotType? =
                    when (depotdocfragment.mTypeDocChoisi) {
                        DocumentType.SELLETRA_FEUILLE_SOINS_SANS_ORD -> DocumentDepotType.SELLETRA_FEUILLE_SOINS
                        DocumentType.SELLETRA_CERTIF_MEDICAL_ATMP -> DocumentDepotType.SELLETRA_CERTIFICAT_MEDICAL
                        else -> null
                    }
                if (depotdoctype != null) {
                    Navigator.getInstance().open(depotdoctype, bundle)
                }
                return
            }
            2 -> {
                val buttonPanelFragment: ButtonPanelFragment = receiver as ButtonPanelFragment
                // The panel is dismissed before navigating so the email edition screen does not
                // open beneath it.
                AlertHolder.instance.dismiss(buttonPanelFragment)
                val navigator: Navigator = payload as Navigator
                navigator.navigate(ScreenTag.EDITION_EMAIL_TAG, null)
                return
            }
            3 -> {
                val buttonPanelFragment: ButtonPanelFragment = receiver as ButtonPanelFragment
                val arguments: Bundle? = payload as Bundle?
                if (arguments != null) {
                    val casDUsage = arguments.getSerializable("ARG_CAS_D_USAGE") as String?
                    AlertHolder.instance.dismiss(buttonPanelFragment)
                    AppUtils2.handleCasUsage(casDUsage, true, buttonPanelFragment)
                }
                return
            }
            4 -> {
                val tutorialFragment = receiver as TutorialFragment
                // Advances one page only while not on the last one, e.g. with 3 pages, currentItem
                // 1 moves to 2, and at 2 the click does nothing.
                if ((tutorialFragment.binding!!.pager as ViewPager2).currentItem < (payload as TutorialPage).pages.size - 1) {
                    val viewPager = tutorialFragment.binding!!.pager as ViewPager2
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                }
                return
            }
            5 -> {
                val multiViewAdapter = receiver as MultiViewAdapter
                val flag: Boolean = multiViewAdapter.hasSelection()
                val motifs = multiViewAdapter.data as ArrayList<*>
                // Keeps at most one motif selected: the old selection is cleared first, then the
                // clicked row is marked only if its radio button ended up checked.
                if (flag) {
                    // Unselect the previously selected motif
                    var position = -1
                    motifs.forEachIndexed { index, motif ->
                        if ((motif as MotifRDV).isSelected) position = index
                    }
                    (motifs[position] as MotifRDV).isSelected = false
                }
                val holder = payload as MotifViewHolder
                val radioButton: RadioButton = holder.binding.view1 as RadioButton
                val position2 = holder.bindingAdapterPosition
                if (radioButton.isChecked) {
                    (motifs[position2] as MotifRDV).isSelected = radioButton.isChecked
                }
                multiViewAdapter.onMotifSelected?.invoke()
                // The callback runs before the full refresh, so it sees the updated selection
                // flags while the list still shows the old state.
                multiViewAdapter.notifyDataSetChanged()
                return
            }
            6 -> {
                val rendezVousListFragment = (receiver as MultiViewAdapter).helper as RendezVousListFragment
                val idRendezVous: String = (payload as MNPRNotificationRendezVousTO).idRendezVous
                // Only the id of the notification is passed on; the detail screen is reached
                // through the request response, not by direct navigation.
                openRendezVousDetail(rendezVousListFragment, idRendezVous)
                return
            }
            7 -> {
                val dateArretFragment = receiver as DateArretFragment
                (dateArretFragment.requireViewModel() as DebutArretTravailViewModel).setDateArretTravail(null)
                (payload as DateFieldHolder).dateField.editText
                    .setHint(dateArretFragment.getString(R.string.ddAT_hint_dateDebArretTravail))
                return
            }
            8 -> {
                val clickedView = receiver as View
                // Ignore further clicks for 700 ms
                clickedView.isClickable = false
                (payload as ValueCallback).invoke(view!!)
                clickedView.postDelayed({ clickedView.isClickable = true }, 700L)
                return
            }
            9 -> {
                (receiver as EligibiliteQuestionsFragment).onSwitchChanged(payload as SwitchButton)
                return
            }
            10 -> {
                val preference = receiver as OuiNonPreferenceCS
                // The preference toggles first; consent is then saved from the switch's active
                // button: 1 saves true and enables analytics, 2 saves false and disables it, any
                // other value changes neither.
                preference.toggleValue()
                val button1: SwitchButton = payload as SwitchButton
                val activeButton: Int = button1.activeButton
                val context: Context = preference.context
                if (activeButton == 1) {
                    AppUtils2.saveNavigationConsent(context, true)
                    Analytics.enable()
                } else if (button1.activeButton == 2) {
                    AppUtils2.saveNavigationConsent(context, false)
                    Analytics.disable()
                }
                return
            }
            11 -> {
                val ressourcesRsaFragment = receiver as RessourcesRsaFragment
                // The answer is stored on every click, but the continue button is only ever
                // enabled here, never disabled.
                ressourcesRsaFragment.tmpStepData.isRessources = (payload as SwitchButton).itemSelected
                if ((payload as SwitchButton).isSelectionComplete || (payload as SwitchButton).mDiluting == 2) {
                    (ressourcesRsaFragment.binding!!.buttonContinuer as MaterialButton).setEnabled(true)
                }
                return
            }
            12 -> {
                val depotimmobilierfragment: DepotImmobilierFragment =
                    receiver as DepotImmobilierFragment
                // A true answer shows the document list; false with no documents hides it; false
                // with documents keeps the list visible until the user answers the dialog.
                depotimmobilierfragment.tmpStepData.validated = (payload as SwitchButton).itemSelected
                if (depotimmobilierfragment.tmpStepData.validated == true) {
                    depotimmobilierfragment.binding!!.itemList.setVisibility(View.VISIBLE)
                } else if (depotimmobilierfragment.tmpStepData.documents.size > 0) {
                    // Ask for confirmation before discarding the deposited files
                    val customimmodilierdepotview: View =
                        depotimmobilierfragment.layoutInflater
                            .inflate(R.layout.depot_decl_alert_challenge_popup, null)
                    val alertchallengepopuptextview: TextView =
                        customimmodilierdepotview
                            .findViewById<TextView>(R.id.alertChallengeTxt)
                    alertchallengepopuptextview.setText(
                        depotimmobilierfragment.getString(R.string.css_immo_decl_challenge)
                    )
                    val alertDialogBuilder = AlertDialogBuilder(
                        depotimmobilierfragment.requireContext()
                    )
                    val alertParams = alertDialogBuilder.params as AlertParams
                    alertParams.view = customimmodilierdepotview
                    alertParams.cancelable = false
                    alertDialogBuilder.setPositiveButton(
                        depotimmobilierfragment.requireContext().getString(R.string.btn_ok),
                        DialogClickHandler(4, depotimmobilierfragment)
                    )
                    alertDialogBuilder.setNegativeButton(
                        depotimmobilierfragment.requireContext().getString(R.string.cancel),
                        PvdDialogClickListener(1, depotimmobilierfragment, payload as SwitchButton)
                    )
                    // show does not block, so the two update calls below run right away with
                    // validated already false, before the user answers.
                    alertDialogBuilder.create().show()
                } else {
                    depotimmobilierfragment.binding!!.itemList.setVisibility(View.GONE)
                }
                // Both refreshes run on every path, after validated has been written.
                depotimmobilierfragment.updateNextButtonState()
                depotimmobilierfragment.updateAddButtonVisibility()
                return
            }
            13 -> {
                val depotfiscalfragment: DepotFiscalFragment = receiver as DepotFiscalFragment
                // Same flow as the property branch, with the fiscal challenge text and case 4 for
                // the cancel listener.
                depotfiscalfragment.tmpStepData.validated = (payload as SwitchButton).itemSelected
                if (depotfiscalfragment.tmpStepData.validated == true) {
                    depotfiscalfragment.binding!!.itemList.setVisibility(View.VISIBLE)
                } else if (depotfiscalfragment.tmpStepData.documents.size > 0) {
                    // Ask for confirmation before discarding the deposited files
                    val customdepotview: View =
                        depotfiscalfragment.layoutInflater
                            .inflate(R.layout.depot_decl_alert_challenge_popup, null)
                    val alertchallengepopuptextview: TextView =
                        customdepotview.findViewById<TextView>(R.id.alertChallengeTxt)
                    alertchallengepopuptextview.setText(
                        depotfiscalfragment.getString(R.string.css_depot_fiscal_challenge)
                    )
                    val alertDialogBuilder = AlertDialogBuilder(
                        depotfiscalfragment.requireContext()
                    )
                    val alertParams = alertDialogBuilder.params as AlertParams
                    alertParams.view = customdepotview
                    alertParams.cancelable = false
                    alertDialogBuilder.setPositiveButton(
                        depotfiscalfragment.requireContext().getString(R.string.btn_ok),
                        DialogClickHandler(4, depotfiscalfragment)
                    )
                    alertDialogBuilder.setNegativeButton(
                        depotfiscalfragment.requireContext().getString(R.string.cancel),
                        PvdDialogClickListener(4, depotfiscalfragment, payload as SwitchButton)
                    )
                    // The button updates that follow run before the dialog is answered, as in the
                    // property branch.
                    alertDialogBuilder.create().show()
                } else {
                    depotfiscalfragment.binding!!.itemList.setVisibility(View.GONE)
                }
                depotfiscalfragment.updateNextButtonState()
                depotfiscalfragment.updateAddButtonVisibility()
                return
            }
            14 -> {
                // Nothing to do for product items
                return
            }
            16 -> {
                // The scanned value is left in a static field for the caller to read after the
                // scanner activity finishes.
                ParentActivity.barcodeResult = receiver as String?
                (payload as BarcodeScannerActivity).finish()
                return
            }
            17 -> {
                // Shows the payload text as a message, using the adapter's context.
                ServiceUtils.showMessage(
                    (receiver as BeneficiaireMutuelleAdapter).context,
                    "",
                    payload as String?
                )
                return
            }
            18 -> {
                val beneficiaryListAdapter: BeneficiaryListAdapter =
                    receiver as BeneficiaryListAdapter
                // Clears any earlier selection in the item list, then, if the clicked box is
                // checked, unchecks the remembered box and its item before remembering the new
                // one; unchecking just forgets the box.
                val flag1: Boolean = beneficiaryListAdapter.hasSelection()
                val arraylist: ArrayList<*> = beneficiaryListAdapter.items
                if (flag1) {
                    // Unselect the previously selected beneficiary
                    var selectedIndex = -1
                    arraylist.forEachIndexed { index, item ->
                        if ((item as BeneficiaireFSP).isSelected) selectedIndex = index
                    }
                    (arraylist[selectedIndex] as BeneficiaireFSP).isSelected = false
                }
                val constraintholder = payload as ConstraintHolder
                val checkbox: CheckBox =
                    constraintholder.binding.secondary as CheckBox
                val position3 = constraintholder.bindingAdapterPosition
                if (checkbox.isChecked) {
                    val previousBox: CompoundButton? = beneficiaryListAdapter.selectedBox
                    if (previousBox != null) {
                        previousBox.setChecked(false)
                        (arraylist[beneficiaryListAdapter.selectedPosition] as BeneficiaireFSP).isSelected = false
                    }
                    beneficiaryListAdapter.selectedBox = checkbox
                    beneficiaryListAdapter.selectedPosition = position3
                } else {
                    beneficiaryListAdapter.selectedBox = null
                }
                (arraylist[position3] as BeneficiaireFSP).isSelected = checkbox.isChecked
                beneficiaryListAdapter.selectionListener?.invoke()
                beneficiaryListAdapter.notifyDataSetChanged()
                return
            }
            19 -> {
                ((receiver as MultiViewAdapter).helper as AccountsCallback).showConfirmDialog(payload as CloneableItem)
                return
            }
            20 -> {
                val mutuellechoicefragment: MutuelleChoiceFragment = (receiver as BeneficiaireAdapter).listener
                val beneficiaire = payload as BeneficiaireCSS
                // Saves the step's temporary data as a draft first, so the choice screen can
                // return to it without losing the user's entries.
                mutuellechoicefragment.viewModel.setDraftStepData(
                    CssStep.CHOIXORGANISME,
                    mutuellechoicefragment.getTmpStepData()
                )
                // The fragment's own arguments are reused when present, so the beneficiary is also
                // written into them; a fresh Bundle is used only when there are none.
                var bundle2: Bundle? = mutuellechoicefragment.arguments
                if (bundle2 == null) bundle2 = Bundle()
                bundle2.putSerializable("CSS_AD_MUTUELLE_UPDATE", beneficiaire)
                Navigator.getInstance()
                    .navigate(ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_SELECTION_TAG, bundle2)
                return
            }
            21 -> {
                val depotimpositionfragment: DepotImpositionFragment =
                    (receiver as AccountsAdapter).host as DepotImpositionFragment
                val beneficiaire = payload as BeneficiaireCSS
                (depotimpositionfragment.viewModel as CssStepViewModel).setDraftStepData(
                    CssStep.DEPOT_IMPOSITION,
                    depotimpositionfragment.tmpStepData
                )
                if (depotimpositionfragment.arguments != null) {
                    depotimpositionfragment.arguments!!
                        .putSerializable("CSS_TYPE_DOCUMENT", FiscalDocumentType.AVIS_IMPOSITION)
                }
                if (depotimpositionfragment.arguments != null) {
                    depotimpositionfragment.arguments!!
                        .putSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES", beneficiaire)
                }
                if (depotimpositionfragment.arguments != null) {
                    depotimpositionfragment.arguments!!
                        .putSerializable("CSS_DD_TAG_RETOUR", ScreenTag.CSS_DEPOT_DOC_1_TAG)
                }
                Navigator.getInstance()
                    .navigate(ScreenTag.CSS_DEPOT_DOC_TAG, depotimpositionfragment.arguments)
                return
            }
            22 -> {
                val otherResourcesFragment: OtherResourcesFragment =
                    (receiver as AccountsAdapter).host as OtherResourcesFragment
                val beneficiaire = payload as BeneficiaireCSS
                (otherResourcesFragment.viewModel.value as CssStepViewModel).setDraftStepData(
                    CssStep.AUTRESRESSOURCES,
                    otherResourcesFragment.tmpStepData
                )
                var bundle5: Bundle? = otherResourcesFragment.arguments
                // A clone of the beneficiary is stored, so edits on the next screen do not change
                // the object held by the list.
                if (bundle5 != null) {
                    bundle5.putSerializable(
                        "CSS_AYANT_DROIT_AUTRES_RESSOURCES",
                        beneficiaire.clone()
                    )
                }
                bundle5 = otherResourcesFragment.arguments
                if (bundle5 != null) {
                    // Passes the no-resources checkbox state so the declaration screen can restore
                    // it.
                    bundle5.putBoolean(
                        "CSS_AUTRES_RESSOURCES_ETAT_CHECKBOX",
                        otherResourcesFragment.tmpStepData.aucuneRessources
                    )
                }
                Navigator.getInstance()
                    .navigate(
                        ScreenTag.CSS_DECLARATION_AUTRES_RESSOURCES_TAG,
                        otherResourcesFragment.arguments
                    )
                return
            }
            23 -> {
                val hostactivity = (receiver as AccountsAdapter).host as BaseActivity
                // Clicks the loading view of the host activity before running the item's own click
                // handler with the same view.
                hostactivity.findViewById<View>(R.id.app_custom_view_loading).performClick()
                (payload as SortableItem).onClick.onClick(view)
                return
            }
            24 -> {
                (receiver as Dialog).dismiss()
                val listeProduit: DemandeGlutenListeProduit = payload as DemandeGlutenListeProduit
                val productsListView: ListView = listeProduit.binding!!.glutenProductsListview
                val adapter: Adapter? = productsListView.adapter
                if (adapter != null) {
                    // Resize the list view to the total height of its items
                    var totalHeight = 0
                    // Measures each item unconstrained and adds the heights, e.g. 3 items of 40,
                    // 50 and 60 with divider 2 give 150 + 2 × 2 = 154.
                    for (index in 0 until adapter.count) {
                        val itemView: View = adapter.getView(index, null, productsListView)
                        itemView.measure(0, 0)
                        totalHeight += itemView.measuredHeight
                    }
                    val layoutParams: ViewGroup.LayoutParams = productsListView.layoutParams
                    val dividerHeight = productsListView.dividerHeight
                    // With an empty adapter the count is 0, giving a height of minus one divider.
                    layoutParams.height = (adapter.count - 1) * dividerHeight + totalHeight
                    productsListView.layoutParams = layoutParams
                    productsListView.requestLayout()
                }
                // Posted so the scroll runs after the new height has been laid out.
                listeProduit.binding!!.glutenProductsListScrollview.post(ScrollRunnable(listeProduit, 0))
                return
            }
            else -> {
                val demandeglutenfragmentdemo1: GlutenFragmentDemo1 =
                    receiver as GlutenFragmentDemo1
                val bundle3: Bundle? = demandeglutenfragmentdemo1.arguments
                // Stays null when there are no arguments; a missing key reads as false.
                var isHelp: Boolean? = null
                if (bundle3 != null) {
                    isHelp = bundle3.getBoolean("isHelp")
                }
                val viewpager1: ViewPager = payload as ViewPager
                // Pages 0 and 1 step forward; on page 2 the click either ends the tutorial or goes
                // back, and any other page does nothing.
                when (viewpager1.currentItem) {
                    0 -> viewpager1.setCurrentItem(1)
                    1 -> viewpager1.setCurrentItem(2)
                    2 -> if (!isHelp!!) {
                        val context1: Context? = demandeglutenfragmentdemo1.activity
                        if (context1 != null) {
                            // Mode 0 is Context.MODE_PRIVATE; the preferences file name is
                            // computed from the context.
                            val sharedpreferences: SharedPreferences =
                                context1.getSharedPreferences(
                                    AttachmentUtils.computeSha1Label(context1),
                                    0
                                )
                            val editor: SharedPreferences.Editor = sharedpreferences.edit()
                            val keyHasShowedDemandeGlutenHelp: String =
                                demandeglutenfragmentdemo1.getString(
                                    R.string.key_has_showed_demande_gluten_help
                                )
                            // commit writes synchronously, so the flag is stored before navigating
                            // to the beneficiary list.
                            editor.putBoolean(keyHasShowedDemandeGlutenHelp, false).commit()
                            NavigationHelper.findNavController(demandeglutenfragmentdemo1)
                                .navigate(R.id.fspListBenef)
                        }
                    } else {
                        // In help mode the tutorial is left by a back press instead of navigating
                        // forward.
                        val activity = demandeglutenfragmentdemo1.activity
                        activity?.onBackPressed()
                    }
                }
                return
            }
        }
    }

    companion object {
        /**
         * Shows the current activity's progress indicator, then sends the detail request for the
         * id; the Navigator's response handler receives the result, and the fragment argument is
         * not read.
         */
        private fun openRendezVousDetail(fragment: RendezVousListFragment, idRendezVous: String) {
            val navigator = Navigator.getInstance()
            DataManager.instance.currentActivity.showProgress()
            ServiceCalls.sendRequest(
                true,
                RendezVousDetailRequest(idRendezVous),
                ApiOperation.RDV_DETAIL,
                navigator.responseHandler as ServiceResponseHandler,
                DataManager.instance.currentActivity
            )
        }
    }
}
