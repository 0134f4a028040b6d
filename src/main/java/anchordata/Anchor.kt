package anchordata

/** A point that a screen can be asked to scroll to (TaskRunnable kind 18). */
interface Anchor
