/*
 * Names the reasons a session replay can end; the constants keep their declaration order, so
 * inserting an entry shifts the ordinals of those after it.
 */
package app.event

/**
 * Why a session replay stops; only STOP_REASON_STORAGE_EXCEEDED has its own value in the session
 * stop message, every other reason is sent as STOP_REASON_UNSPECIFIED.
 */
enum class StopReason {
    STOP_REASON_UNSPECIFIED,
    STOP_REASON_STORAGE_EXCEEDED,
    MISSING_SCREENVIEW,
    TRACKING_DISABLED,
    TRACKING_PAUSED,
    AUTOSTART_DISABLED,
    APP_VERSION_BLOCKED,
}
