/*
 * A marker interface for the per-step state holders, each of which keeps its step's answers in
 * mutable, mostly untyped fields.
 */
package steps

/** State saved for one step of the FSP declaration (see app.wizard.StepViewModel). */
interface CheckedChangeListener

/** The chosen beneficiary. */
class BeneficiaryState(var beneficiary: Any?) : CheckedChangeListener

/** The declared act and its details. */
class InvoiceState : CheckedChangeListener {
    var act: Any? = null
    var details: Any? = null
}

/** The chosen doctor. */
class BaseSimulationViewModel(var doctor: Any?) : CheckedChangeListener

/** The joined document, its description and its attachment. */
class DocumentState(document: Any?, var description: String, var attachment: Any?) : CheckedChangeListener {
    /**
     * The cast throws ClassCastException at construction when document is neither null nor an
     * ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    var document: ArrayList<Any?>? = document as ArrayList<Any?>?
}
