package app.base

/** An error state emitted by a screen's view model; it is the [app.message.base.CoreUiState]. */
typealias ErrorEvent = app.message.base.CoreUiState
