/*
 * Four rendering targets; the private constructor adds no state.
 */
package app.viewstate;

public enum RenderTarget {
    VIEW,
    ANDROID_COMPOSE_VIEW,
    ANDROID_VIEWS_HANDLER,
    COMPOSE_NODE;

    private RenderTarget() {
    }
}
