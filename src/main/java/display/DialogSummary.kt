package display

/** A text shown in a dialog: a string resource (app.dialog.TextRes) or a styled text (app.nav.host.Text). */
abstract class DialogSummary
