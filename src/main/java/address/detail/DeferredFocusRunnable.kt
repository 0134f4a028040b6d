/*
 * Runs a deferred UI action on the address-detail fragment, chosen by caseIndex. Kinds 0, 3 and 4
 * focus the postal-code, lieu-dit or street field and send selected and focused accessibility
 * events for it. Kind 1 only relabels the commune spinner with its selected item, kind 2 opens the
 * spinner, and any other kind relabels it and then focuses it. Callers post it to a view's queue,
 * so it can run after the layout changed, and most branches go through the nullable binding and
 * then do nothing.
 */
package address.detail

import android.view.accessibility.AccessibilityEvent

internal class DeferredFocusRunnable(
    private val fragment: AddressDetailFragment,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        with(fragment) {
            when (caseIndex) {
                0 -> {
                    binding?.codePostal?.apply {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                1 -> {
                    binding?.communeSpinner?.apply {
                        // When nothing is selected, selectedItem is null and toString() turns it
                        // into the text "null" inside the label.
                        contentDescription =
                            getString(R.string.address_step_commune_spinner, selectedItem.toString())
                    }
                }
                2 -> {
                    binding!!.communeSpinner.performClick()
                }
                3 -> {
                    binding?.lieuDit?.apply {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                4 -> {
                    binding?.rue?.apply {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                else -> {
                    binding?.communeSpinner?.apply {
                        contentDescription =
                            getString(R.string.address_step_commune_spinner, selectedItem.toString())
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }
}
