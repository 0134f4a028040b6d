/*
 * Immutable holder of one fragment reference, kept exactly as passed, so it may be null; it
 * carries no behaviour of its own.
 */
package conditions;

import app.base.BaseScreenFragment;

/**
 * The entry of a screen that opens the conditions of use: inside that screen when it hosts child
 * screens, else through the navigator (see ActionClickListener kind 11).
 */
public final class ConditionsEntry {
    public final BaseScreenFragment parentFragment;

    public ConditionsEntry(BaseScreenFragment parentFragment) {
        this.parentFragment = parentFragment;
    }
}
