package app.nav.host

/** A dialog button: its label's string resource and the action its click runs. */
data class DialogButton(val stringRes: Int, val onClick: () -> Any?)
