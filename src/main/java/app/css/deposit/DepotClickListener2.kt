/*
 * Handles the two buttons of the screen owned by DepotFiscalFragment. Each click first pushes that
 * fragment's local tmpStepData into the shared view model, then navigates away.
 */
package app.css.deposit

import android.view.View
import fr.ixneria.it.tools.ScreenTag
import app.enummap.Navigator
import java.io.Serializable

// action 0 validates the step and returns to the hub; any other value opens the document deposit screen
class DepotClickListener2(private val owner: DepotFiscalFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // This branch calls saveStepData and the other calls setDraftStepData, so only a
                // validation click stores the edits as saved step data.
                owner.viewModel.saveStepData(owner.step, owner.tmpStepData)
                Navigator.getInstance().navigateTo(ScreenTag.CSS_HUB_TAG, null)
            }
            else -> {
                owner.viewModel.setDraftStepData(owner.step, owner.tmpStepData)
                // The owner's own arguments bundle carries the documents, type, return tag and
                // count, and onViewCreated reads CSS_DEPOT_DOC back from it. With null arguments
                // nothing is put. The cast throws if the documents list is not Serializable.
                owner.arguments?.putSerializable("CSS_DEPOT_DOC", owner.tmpStepData.documents as Serializable)
                owner.arguments?.putSerializable("CSS_TYPE_DOCUMENT", owner.documentType)
                owner.arguments?.putSerializable("CSS_DD_TAG_RETOUR", owner.returnTag)
                owner.arguments?.putInt("CSS_NB_DOCUMENT", owner.tmpStepData.code)
                Navigator.getInstance().navigateTo(ScreenTag.CSS_DEPOT_DOC_TAG, owner.arguments)
            }
        }
    }
}
