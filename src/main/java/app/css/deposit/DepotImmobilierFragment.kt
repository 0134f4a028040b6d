/*
 * Reuses the whole fiscal deposit flow and swaps only its settings: step, document type, return
 * tag, tracked screen, title and switch kind. copyStepData rebuilds the entered data as a
 * DepotImmobilierStepData. It keeps the code, the validation flag and the documents, so the saved
 * result has this step's own type.
 */
package app.css.deposit

import app.beneficiary.DepotFiscalStepData
import app.beneficiary.DepotImmobilierStepData
import app.css.CssStep
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.FiscalDocumentType
import fr.ixneria.it.tools.ScreenTag

/**
 * Deposit step of the real-estate documents (CSS_DEPOT_DOC_2_TAG): the fiscal deposit screen on
 * the DEPOT_IMMOBILIER step, whose yes/no switch is handled by ClickDispatcher kind 12.
 */
class DepotImmobilierFragment : DepotFiscalFragment() {
    override val step = CssStep.DEPOT_IMMOBILIER
    override val documentType = FiscalDocumentType.BIEN_IMMOBILIER
    override val returnTag = ScreenTag.CSS_DEPOT_DOC_2_TAG
    override val screenName = EvvovexScreen.E6_BI_BASE
    override val titleRes = R.string.css_depot_title_immobilier
    override val switchKind = 12

    override fun copyStepData(data: DepotFiscalStepData) = DepotImmobilierStepData(data.code, data.validated, data.documents)
}
