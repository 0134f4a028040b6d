package app.nav.host

/**
 * Configuration for a dialog button.
 *
 * @property stringRes The string resource ID for the button text.
 * @property onClick The action to execute when the button is clicked.
 */
data class ButtonConfig(
    val stringRes: Int,
    val onClick: () -> Unit
)
