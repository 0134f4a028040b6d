package app.message.base

/**
 * The states a message page shows; a message page has only the one kind.
 */
typealias ViewState = app.message.viewmodel.MessageViewState
