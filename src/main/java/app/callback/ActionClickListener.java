/*
 * Drives two views of a CauseChoiceFragment, choosing the behaviour by the int n given at
 * construction. With 0 the click clears the beneficiary selection. With any other value the
 * clicked view is taken as the confirmation checkbox, and its ticked state gates the validate
 * button.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.Checkable;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationStep;
import fr.ixneria.it.tools.TagPVDCarteVitale;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Set once in the constructor; CauseChoiceFragment passes 0 for the reset icon and 1 for the
     * confirmation checkbox.
     */
    public final int n;
    public final CauseChoiceFragment cCF;

    public ActionClickListener(CauseChoiceFragment cCF, int n)
    {
        this.n = n;
        this.cCF = cCF;
    }

    @Override
    public final void onClick(View view)
    {
        // 0: reset icon, otherwise: confirmation checkbox
        switch (this.n)
        {
            case 0:
                this.cCF.resetSelection();
                return;
            default:
                CauseChoiceFragment causeChoiceFragment = this.cCF;
                // The tag is recorded on every click, whether the box is being ticked or unticked.
                AppUtils2.trackTag(new TagPVDCarteVitale(DeclarationStep.VALIDATION_MOTIF), causeChoiceFragment.requireActivity());
                ((ParentActivity) causeChoiceFragment.requireActivity()).updateAccessibilityOrder();
                // Reading the checkbox state keeps confirmed in step with what is ticked.
                causeChoiceFragment.confirmed = ((Checkable) view).isChecked();
                // The button is enabled only while confirmed is true, so unticking the box
                // disables validation again.
                Button button = (Button) causeChoiceFragment.views.validateButton;
                button.setEnabled(causeChoiceFragment.confirmed);
                return;
        }
    }
}
