/*
 * Reacts to adapter data changes by choosing one of four screen-specific handlers from the integer
 * id, and each handler casts the adapter and fragment to the types that id expects. If the id,
 * adapter and fragment do not match, the cast throws a ClassCastException. Ids 0 and 2 pass the
 * chosen item on to the fragment. Id 1 copies the chosen cause into the result views and stores
 * its index. Any other id, including the 3 set by the secondary constructor, stores or clears the
 * gluten beneficiary selection.
 */
package app.evvovex

import android.database.DataSetObserver
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseScreenFragment
import app.callback.BaseCauseFragment
import app.garsatix.CeamBeneficiaireFragment
import app.form.BeneficiaireItem
import app.list.ChoiceListAdapter
import app.list.SingleChoiceAdapter
import fr.ixneria.it.R
import fr.ixneria.it.activity.GlutenPEC
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.DeclarationStep
import fr.ixneria.it.tools.TagPVDCarteVitale
import java.text.ParseException

class AdapterChangeObserver(val fragment: BaseScreenFragment, val adapter: ArrayAdapter<*>, val id: Int) : DataSetObserver() {

    /**
     * Always sets id to 3, so this observer is handled by the else branch.
     */
    constructor(adapter: SingleChoiceAdapter, fragment: DemandeGlutenSelectionFragment) : this(fragment, adapter, 3)

    override fun onChanged() {
        when(id){
            0 -> {
                val selectedItem = (adapter as ChoiceListAdapter).selectedItem
                val finalFragment = fragment as IdentityDocumentFragment
                finalFragment.showBeneficiaryDetails(selectedItem)
                super.onChanged()
            }
            1 -> {
                val beneficiaryItem = (adapter as ChoiceListAdapter).selectedItem
                val finalFragment = fragment as BaseCauseFragment
                (finalFragment.requireActivity() as ParentActivity).hideKeyboard()

                (finalFragment.views.titleView as TextView).text = beneficiaryItem.label
                (finalFragment.views.linkView as TextView).text = beneficiaryItem.detail

                (finalFragment.views.choicesLayout as LinearLayout).visibility = View.GONE
                (finalFragment.views.resultLayout as RelativeLayout).visibility = View.VISIBLE
                finalFragment.singleEvvovex = true
                (finalFragment.views.singleLayout as RelativeLayout).visibility = View.VISIBLE
                val listDemarches = finalFragment.demarches
                // The first entry of demarches gets index 0 without a lookup, and any other item
                // is found with indexOf, which returns -1 if the item is not in the list. Example:
                // with demarches [A, B, C] and B chosen, selectedIndex becomes 1.
                if (listDemarches.get(0) == beneficiaryItem) {
                    // The looked-up string is not kept; only selectedIndex changes.
                    finalFragment.getString(R.string.app_declaration_cause_hypothyroidie)
                    finalFragment.selectedIndex = 0
                } else {
                    finalFragment.getString(R.string.app_declaration_cause_vacances)
                    finalFragment.selectedIndex = listDemarches.indexOf(beneficiaryItem)
                }
                // Clears the item's selected flag, but only after its label and detail have been
                // copied into the result views.
                beneficiaryItem.selected = false
                AppUtils2.trackTag(TagPVDCarteVitale(DeclarationStep.CONFIRMATION_MOTIF), finalFragment.requireActivity())
                super.onChanged()
            }
            2 -> {
                val selectedItem = (adapter as ChoiceListAdapter).selectedItem
                val finalFragment = fragment as CeamBeneficiaireFragment
                finalFragment.bindBeneficiaire(selectedItem)
                super.onChanged()
            }
            else -> {
                val castedAdapter: SingleChoiceAdapter = adapter as SingleChoiceAdapter
                // If the adapter's current item is flagged selected, the choice is stored and
                // validation is enabled; otherwise the shared selection is cleared and validation
                // is disabled.
                val isEnabled: Boolean = castedAdapter.selectedItem.selected
                val finalFragment = fragment as DemandeGlutenSelectionFragment
                if (isEnabled) {
                    (finalFragment.activity as GlutenPEC).selectedIndex = castedAdapter.selectedPosition
                    // The field is reached through the class name, not an instance, so it holds
                    // the choice independently of this fragment instance.
                    DemandeGlutenSelectionFragment.selectedBeneficiaire =
                        castedAdapter.selectedItem
                    castedAdapter.clearSelection()
                    // Reads back the index just stored on the GlutenPEC activity. After
                    // clearSelection, the item at that position is marked selected again unless
                    // the index is -1.
                    val selectedIndex = (finalFragment.activity as GlutenPEC).selectedIndex
                    if (selectedIndex != -1) {
                        (castedAdapter.getItem(selectedIndex) as BeneficiaireItem).selected = true
                    }
                    finalFragment.setValidationEnabled(true)
                    // A ParseException from refreshMonth is printed and then ignored, so
                    // validation stays enabled even if the month refresh fails.
                    try {
                        finalFragment.refreshMonth()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                } else {
                    finalFragment.setValidationEnabled(false)
                    DemandeGlutenSelectionFragment.selectedBeneficiaire = null
                }
            }
        }
    }
}
