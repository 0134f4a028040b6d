package app.nav.host

import display.DialogSummary

/** A dialog title takes the same texts as its summary. */
typealias DialogTitle = DialogSummary
