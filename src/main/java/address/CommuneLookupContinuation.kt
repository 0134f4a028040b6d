/*
 * Wraps one commune lookup for a postcode as a suspend call on the form view model.
 */
package address

/** Looks up the communes of [postcode] for the detailed address screen. */
class CommuneLookupContinuation(
    private val viewModel: AddressFormViewModel,
    private val postcode: String,
    @Suppress("unused") private val errorListener: (Any?) -> Any?,
) {
    /** A failure goes to the runner's error handler, which tells [errorListener]. */
    suspend fun run() {
        // Any exception from the lookup passes out of run unchanged.
        viewModel.lookupCommunes(postcode)
    }
}
