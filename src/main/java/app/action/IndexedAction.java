/*
 * Pairs an action kind with its target; both are set once in the constructor and read through
 * public fields.
 */
package app.action;

/** Action of kind {@link #kind} on a target screen, kept by the screen that creates it. */
public final class IndexedAction {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
