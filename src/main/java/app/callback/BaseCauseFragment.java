/*
 * Holds the shared screen state for choosing a beneficiary and a loss cause, and turns that state
 * into a validation request. onCreateView inflates the layout, binds the views and renders one row
 * per beneficiary item from a ChoiceListAdapter. With exactly one item, that item is pre-selected.
 * It then calls the subclass hooks setupCheckboxes and setupListeners and wires the validate
 * button. The fields cause, selectedIndex, singleEvvovex and confirmed are public and are changed
 * directly by the listener classes. resetSelection puts them back to the "nothing chosen" state.
 */
package app.callback;

import app.base.BaseScreenFragment;

import app.binding.CauseViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.evvovex.AdapterChangeObserver;
import app.list.ChoiceListAdapter;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DeclarationStep;
import fr.ixneria.it.tools.LossReason;
import fr.ixneria.it.tools.TagPVDCarteVitale;

import java.util.ArrayList;

/**
 * Base screen for choosing a beneficiary (evvovex) and a loss cause before validation; subclasses
 * add the cause checkboxes and their listeners.
 */
public abstract class BaseCauseFragment extends BaseScreenFragment
{
    /**
     * Stays null until a subclass assigns it; FragmentClickListener reads it through name() when
     * validating.
     */
    public LossReason cause;
    /**
     * Built once per fragment instance. Its size decides between single and multiple beneficiary
     * handling in onCreateView and resetSelection.
     */
    public final ArrayList demarches;
    public CauseViews views;
    /**
     * Holds -1 after a reset and 0 when only one item exists. It is passed as the chosen
     * beneficiary index on validation.
     */
    public int selectedIndex;
    public boolean singleEvvovex = false;
    public boolean confirmed = false;
    public RelativeLayout rootLayout;

    /**
     * The item list is built here, before any view exists, so onCreateView can read its size at
     * once.
     */
    public BaseCauseFragment()
    {
        this.demarches = AppUtils.buildBeneficiaireItems(true, true, AppSection.DEMARCHES);
    }

    public void bindViews(RelativeLayout relativeLayout)
    {
        // Subclasses call this first and then fill their own extra fields on the same CauseViews,
        // such as resultLayout and the cause checkboxes.
        this.views = new CauseViews(2);
        this.views.checkboxLayout = (RelativeLayout) relativeLayout.findViewById(2131361985);
        this.views.choicesLayout = (LinearLayout) relativeLayout.findViewById(2131363044);
        this.views.titleView = (TextView) relativeLayout.findViewById(2131363414);
        this.views.linkView = (TextView) relativeLayout.findViewById(2131362487);
        this.views.confirmCheckBox = (CheckBox) relativeLayout.findViewById(2131362807);
        this.views.validateButton = (Button) relativeLayout.findViewById(2131362045);
        this.views.singleLayout = (RelativeLayout) relativeLayout.findViewById(2131361988);
    }

    public abstract void setupCheckboxes();

    public abstract void setupListeners();

    /**
     * Shows the choice list again, hides the result and single-beneficiary layouts, and clears any
     * confirmation. The views must already be bound, because resultLayout is read without a null
     * check.
     */
    public final void resetSelection()
    {
        ((RelativeLayout) this.views.resultLayout).setVisibility(View.GONE);
        ((LinearLayout) this.views.choicesLayout).setVisibility(View.VISIBLE);
        // With one entry singleEvvovex stays true, because there is nothing else to pick.
        if (this.demarches.size() > 1)
        {
            this.singleEvvovex = false;
        }
        // -1 marks "no beneficiary chosen". A validation sent in this state carries -1 as its
        // index.
        this.selectedIndex = -1;
        ((RelativeLayout) this.views.singleLayout).setVisibility(View.GONE);
        // Only a confirmed state needs undoing. The checkbox is unticked through setChecked, and
        // the button ends up disabled.
        if (this.confirmed)
        {
            Button button = (Button) this.views.validateButton;
            button.setEnabled(false);
            this.confirmed = false;
            ((CheckBox) this.views.confirmCheckBox).setChecked(this.confirmed);
            ((Button) this.views.validateButton).setEnabled(this.confirmed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // The inflated root is kept in a field so that subclasses overriding onCreateView can
        // return the same view.
        this.rootLayout = (RelativeLayout) layoutInflater.inflate(2131558855, viewGroup, false);
        this.bindViews(this.rootLayout);
        ArrayList arrayList = this.demarches;
        ChoiceListAdapter choiceListAdapter = new ChoiceListAdapter(this.requireActivity(), false, arrayList);
        // Rows are added straight into choicesLayout from adapter.getView, not shown through a
        // list view. The observer registered next is therefore what responds to later adapter
        // changes.
        for (int i = 0; i < arrayList.size(); ++i)
        {
            LinearLayout linearLayout = (LinearLayout) this.views.choicesLayout;
            View view = choiceListAdapter.getView(i, null, linearLayout);
            linearLayout.addView(view);
        }
        choiceListAdapter.registerDataSetObserver(new AdapterChangeObserver(this, choiceListAdapter, 1));
        // With one item there is nothing to pick. For example, a list of size 1 gives
        // singleEvvovex = true and selectedIndex = 0.
        if (arrayList.size() == 1)
        {
            this.singleEvvovex = true;
            this.getString(2131953982);
            this.selectedIndex = 0;
        }
        // These run after singleEvvovex is set and before the button state is applied, so
        // subclasses see the final selection state.
        this.setupCheckboxes();
        this.setupListeners();
        ((Button) this.views.validateButton).setOnClickListener(new FragmentClickListener(this, 2));
        Button button = (Button) this.views.validateButton;
        boolean confirmed = this.confirmed;
        // confirmed is false on a fresh instance, so the button starts disabled until the
        // confirmation box is ticked.
        button.setEnabled(confirmed);
        ((ParentActivity) this.requireActivity()).updateAccessibilityOrder();
        return this.rootLayout;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The tag is recorded on every resume, not only on first display.
        AppUtils2.trackTag(new TagPVDCarteVitale(DeclarationStep.CHOIX_CAUSE), this.requireActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        // The title and link click handlers are attached here because views were already bound in
        // onCreateView; both only reset the selection.
        super.onViewCreated(view, bundle);
        ((TextView) this.views.titleView).setOnClickListener(new FragmentClickListener(this, 0));
        ((TextView) this.views.linkView).setOnClickListener(new FragmentClickListener(this, 1));
    }
}
