/*
 * Concrete cause screen. It binds the reset icon and three cause checkboxes on top of the base
 * views, then reacts to ticks through showCause. Ticking a cause hides the other two checkboxes,
 * labels the confirmation box and shows it. Unticking restores all three checkboxes, hides the
 * confirmation and withdraws any confirmation already given. A header is shown on the parent
 * activity when the view is created and cleared by the same tag when the view is destroyed.
 */
package app.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.CauseViews;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationStep;
import fr.ixneria.it.tools.LossReason;
import fr.ixneria.it.tools.TagPVDCarteVitale;

public class CauseChoiceFragment extends BaseCauseFragment
{
    /**
     * Kept from onCreateView so onDestroyView can clear the header without calling
     * requireActivity.
     */
    public ParentActivity activity;

    @Override
    public final void bindViews(RelativeLayout relativeLayout)
    {
        // The base fields must be filled first, because the extra fields are set on the CauseViews
        // instance created there.
        super.bindViews(relativeLayout);
        CauseViews causeViews = this.views;
        causeViews.resultLayout = (RelativeLayout) relativeLayout.findViewById(2131362969);
        causeViews.resetIcon = (ImageView) relativeLayout.findViewById(2131362215);
        causeViews.lossCheckBox = (CheckBox) relativeLayout.findViewById(2131362216);
        causeViews.theftCheckBox = (CheckBox) relativeLayout.findViewById(2131362218);
        causeViews.malfunctionCheckBox = (CheckBox) relativeLayout.findViewById(2131362217);
    }

    /**
     * Each content description joins the checkbox label and a string formatted with its position
     * and the total. For example, the theft box gets position 2 of 3.
     */
    @Override
    public final void setupCheckboxes()
    {
        ((CheckBox) this.views.lossCheckBox).setContentDescription(this.getResources().getString(2131953968)
                + "," + this.getResources().getString(2131953334, 1, 3));
        ((CheckBox) this.views.theftCheckBox).setContentDescription(this.getResources().getString(2131953971)
                + "," + this.getResources().getString(2131953334, 2, 3));
        ((CheckBox) this.views.malfunctionCheckBox).setContentDescription(this.getResources().getString(2131953969)
                + "," + this.getResources().getString(2131953334, 3, 3));
        ((CheckBox) this.views.lossCheckBox).setOnCheckedChangeListener(new CauseCheckListener(this, 0));
        ((CheckBox) this.views.theftCheckBox).setOnCheckedChangeListener(new CauseCheckListener(this, 1));
        ((CheckBox) this.views.malfunctionCheckBox).setOnCheckedChangeListener(new CauseCheckListener(this, 2));
    }

    @Override
    public final void setupListeners()
    {
        ((CheckBox) this.views.confirmCheckBox).setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * bool is unboxed at the if, so a null would throw NullPointerException. CauseCheckListener
     * always passes a primitive, so it is never null from that path.
     */
    public final void showCause(LossReason lossReason, Boolean bool)
    {
        ((ParentActivity) this.requireActivity()).updateAccessibilityOrder();
        if (bool)
        {
            AppUtils2.trackTag(new TagPVDCarteVitale(DeclarationStep.CHOIX_BENEFICIAIRE), this.requireActivity());
            // Only a tick sets a real cause; an untick sets INCONNU.
            this.cause = lossReason;
            String label = "";
            // keep only the selected cause visible
            switch (this.cause)
            {
                // PERTE and VOL share the same confirmation label; DYSFONCTIONNEMENT has its own.
                // A cause outside these three leaves the label as the empty string.
                case PERTE:
                    ((CheckBox) this.views.theftCheckBox).setVisibility(View.GONE);
                    ((CheckBox) this.views.malfunctionCheckBox).setVisibility(View.GONE);
                    label = this.getResources().getString(2131953976);
                    break;
                case VOL:
                    ((CheckBox) this.views.lossCheckBox).setVisibility(View.GONE);
                    ((CheckBox) this.views.malfunctionCheckBox).setVisibility(View.GONE);
                    label = this.getResources().getString(2131953976);
                    break;
                case DYSFONCTIONNEMENT:
                    ((CheckBox) this.views.lossCheckBox).setVisibility(View.GONE);
                    ((CheckBox) this.views.theftCheckBox).setVisibility(View.GONE);
                    label = this.getResources().getString(2131953975);
            }
            ((CheckBox) this.views.confirmCheckBox).setText(label);
            ((RelativeLayout) this.views.checkboxLayout).setVisibility(View.VISIBLE);
            // With a single evvovex the beneficiary is chosen already, so its layout is shown
            // along with the confirmation.
            if (this.singleEvvovex)
            {
                ((RelativeLayout) this.views.singleLayout).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // All three boxes become visible again, so the user can pick a cause afresh.
            this.cause = LossReason.INCONNU;
            ((CheckBox) this.views.lossCheckBox).setVisibility(View.VISIBLE);
            ((CheckBox) this.views.theftCheckBox).setVisibility(View.VISIBLE);
            ((CheckBox) this.views.malfunctionCheckBox).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.views.checkboxLayout).setVisibility(View.GONE);
            // Trace with one item: singleEvvovex is true, resetSelection sets confirmed to false,
            // and the confirmed branch below is then skipped.
            if (this.singleEvvovex)
            {
                // resetSelection runs only with a single evvovex; with several, the beneficiary
                // choice stays as is.
                this.resetSelection();
            }
            // performClick toggles the confirmation box off and runs its ActionClickListener with
            // 1. That listener copies the unticked state into confirmed and disables the button.
            if (this.confirmed)
            {
                Button button = (Button) this.views.validateButton;
                button.setEnabled(false);
                ((CheckBox) this.views.confirmCheckBox).performClick();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // The base method binds views and calls setupCheckboxes and setupListeners. rootLayout is
        // valid once it returns.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.activity = (ParentActivity) this.requireActivity();
        // The same tag is used in onDestroyView to remove this header.
        this.activity.showHeader(2131231342, this.getString(2131953979), this.getString(2131953979), getTag());
        ((ImageView) this.views.resetIcon).setOnClickListener(new ActionClickListener(this, 0));
        return this.rootLayout;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // This pairs with showHeader in onCreateView. It relies on activity having been set there.
        this.activity.clearHeader(getTag());
    }
}
