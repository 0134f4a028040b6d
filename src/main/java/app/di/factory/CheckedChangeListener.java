/*
 * Reports a choice only when the button becomes checked; unchecking calls nothing. owner.onAnswer
 * gets true for kind 0 and false for any other kind.
 */
package app.di.factory;

import android.widget.CompoundButton;

/**
 * The yes (kind 0) or no (kind 1) choice of a question panel: checking it answers the question.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final QuestionDialogHelper owner;
    public final int kind;

    public CheckedChangeListener(QuestionDialogHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            owner.onAnswer(kind == 0);
        }
    }
}
