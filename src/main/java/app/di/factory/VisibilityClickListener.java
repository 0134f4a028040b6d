/*
 * Click listener for a QuestionDialogHelper. Kind 0 hides the abandon group inside the helper's
 * content view, and any other kind reports a negative answer through onAnswer(false).
 */
package app.di.factory;

import app.R;

import android.view.View;

import androidx.constraintlayout.widget.Group;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final QuestionDialogHelper owner;

    public VisibilityClickListener(QuestionDialogHelper questionDialogHelper, int i) {
        this.kind = i;
        this.owner = questionDialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A click before the content view exists, or on a layout without the group, does
                // nothing.
                View view2 = this.owner.contentView;
                if (view2 != null) {
                    Group group = (Group) view2.findViewById(R.id.abandonGroupMain);
                    if (group != null) {
                        group.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                this.owner.onAnswer(false);
                return;
        }
    }
}
