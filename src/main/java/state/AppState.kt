package state

/** Whether the app is in the foreground or in the background. */
enum class AppState {
    FOREGROUND,
    BACKGROUND,
}
