package app.widget

/** Holder that a captured tree node may carry for its view; nothing in the app sets or reads one. */
class ButtonHolder
