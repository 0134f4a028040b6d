/*
 * Asks for the user's family situation and, when married or divorced, a name to enter. Radio
 * changes go through FamilyStatusRadioListener with type 1, which sets situation, shows or hides
 * the name field and sets the footer button's text and enabled state. The footer button's text and
 * enabled state are fixed again on view creation and on resume.
 */
package app.ui.situation;

import address.detail.EditorActionHandler;

import app.base.FloatingFooterFragment;
import app.clicks.ActionClickListener;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.FamilyStatus;
import fr.ixneria.it.widget.ChampSaisieNomNew;

import messagerie.ui.DispatchingTextWatcher;

public class NameEntryFragment extends FloatingFooterFragment {
    public RelativeLayout rootView;
    public LinearLayout nameContainer;
    public ChampSaisieNomNew nameField;
    public FamilyStatus situation = null;
    public final DispatchingTextWatcher nameWatcher = new DispatchingTextWatcher(12, this);
    public final ActionClickListener nextClickListener = new ActionClickListener(9, this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The view is inflated and wired only once, so a cached rootView is reused together with
        // its listeners and typed text.
        if (this.rootView == null) {
            this.rootView = (RelativeLayout) layoutInflater.inflate(2131558461, viewGroup, false);
            this.nameContainer = this.rootView.findViewById(2131363000);
            this.nameField = this.rootView.findViewById(2131363298);
            ((RadioGroup) this.rootView.findViewById(2131362762)).setOnCheckedChangeListener(new FamilyStatusRadioListener(1, this));
            this.nameField.setup(getString(2131952701), this.nameWatcher, true);
            // Typed text is forced to upper case and cut at 25 characters, so "dupont" becomes
            // "DUPONT".
            InputFilter[] inputFilterArr = {new InputFilter.AllCaps(), new InputFilter.LengthFilter(25)};
            this.nameField.getEditText().setFilters(inputFilterArr);
            this.nameField.getEditText().setOnEditorActionListener(new EditorActionHandler(2, this));
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any chosen situation re-enables the button on resume, even a married or divorced one
        // whose name field is still empty.
        if (this.situation != null) {
            setButtonEnabled(true);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) requireActivity()).clearHeader(getTag());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ParentActivity) requireActivity()).showHeader(2131231342, getString(2131952700), getString(2131952700), getTag());
        setButtonText(2131951945);
        this.footerButton.setOnClickListener(this.nextClickListener);
        // Before any radio choice, situation is null and the button starts disabled.
        setButtonEnabled(this.situation != null);
    }
}
