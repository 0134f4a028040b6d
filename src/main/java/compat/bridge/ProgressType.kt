package compat.bridge

/**
 * What a dialog shows beside its text: an icon (app.dialog.IconRes) or nothing (app.dialog.EmptyIcon).
 */
abstract class ProgressType
