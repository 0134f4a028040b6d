package app.accounts

/**
 * Runnable that moves the focus to a [LoginFragment] view and announces it for accessibility.
 *
 * [runnableType] identifies which view to focus:
 * - 0 ([TYPE_PASSWORD]): [LoginFragment.champSaisieMdp]
 * - 1 ([TYPE_ERROR_LAYOUT]): [LoginFragment.erreurCommunView]
 * - otherwise: [LoginFragment.champSaisieNir]
 */
class FocusRunnable(
    val fragment: LoginFragment,
    val runnableType: Int
) : Runnable {

    override fun run() {
        when (this.runnableType) {
            TYPE_PASSWORD -> {
                val input = fragment.champSaisieMdp
                input.requestFocus()
                // Sends accessibility events 4 then 8 after focusing, so screen readers announce
                // the newly focused view.
                input.sendAccessibilityEvent(4)
                input.sendAccessibilityEvent(8)
            }

            TYPE_ERROR_LAYOUT -> {
                val layout = fragment.erreurCommunView
                layout.requestFocus()
                layout.sendAccessibilityEvent(4)
                layout.sendAccessibilityEvent(8)
            }

            else -> {
                // Every unlisted type, including 2 used after NIR validation, focuses the NIR
                // field.
                val input = fragment.champSaisieNir
                input.requestFocus()
                input.sendAccessibilityEvent(4)
                input.sendAccessibilityEvent(8)
            }
        }
    }

    companion object {
        const val TYPE_PASSWORD: Int = 0
        const val TYPE_ERROR_LAYOUT: Int = 1
    }
}
