package viewcompat;

/**
 * Bounds of a window insets animation, given when the animation is set up.
 */
public final class InsetsAnimationState {
}
