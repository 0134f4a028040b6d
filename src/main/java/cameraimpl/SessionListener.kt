package cameraimpl

/** Listener of a camera capture session (TaskRunnable kind 15 removes it). */
interface SessionListener
