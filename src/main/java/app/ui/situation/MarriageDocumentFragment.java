/*
 * Asks the user which document supports a marriage or divorce and collects the file through a
 * DocumentPicker. onCreateView reads the family situation from the arguments and relabels the
 * first choice when divorced. FamilyStatusRadioListener with type 0 then sets documentType and
 * reveals the picker. Picker callbacks and radio changes both go through updateNextButton, so the
 * footer button tracks both conditions.
 */
package app.ui.situation;

import app.attestation.LayoutListener;
import app.base.FloatingFooterFragment;
import app.clicks.ActionClickListener;
import app.picker.DocumentPickerListener;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.FamilyStatus;
import fr.ixneria.it.widget.DocumentPicker;

public class MarriageDocumentFragment extends FloatingFooterFragment implements DocumentPickerListener {
    public RelativeLayout rootView;
    public DocumentPicker documentPicker;
    /**
     * Read by the radio listener to decide between the marriage and divorce document for the first
     * choice.
     */
    public FamilyStatus situation = null;
    /**
     * Stays null until a radio button is checked, and the Next button stays disabled while it is
     * null.
     */
    public DocumentType documentType = null;
    /**
     * Taken from the arguments and can be null if that key is missing from the bundle.
     */
    public String newName = "";
    public final ActionClickListener nextClickListener = new ActionClickListener(8, this);

    // Next is only possible once a document type is chosen and a file attached
    public final void updateNextButton() {
        // For example, a type is picked but no image or PDF is attached yet, so the result is
        // false and Next stays disabled.
        setButtonEnabled(this.documentType != null && (this.documentPicker.getDocumentIMG() != null || this.documentPicker.getDocumentPDF() != null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The root view is kept across calls, so inflation and wiring happen once per fragment
        // instance, and a later onCreateView returns the same view with its state.
        if (this.rootView == null) {
            this.rootView = (RelativeLayout) layoutInflater.inflate(2131558460, viewGroup, false);
            RadioButton radioButton = (RadioButton) this.rootView.findViewById(2131362248);
            if (getArguments() != null) {
                // Arguments are optional; without them situation stays null and the first
                // button keeps its default label.
                this.situation = (FamilyStatus) getArguments().getSerializable("REQUEST_SITUATION_FAMILIALE");
                this.newName = getArguments().getString("REQUEST_NOUVEAU_NOM");
            }
            // With a null or married situation the first button keeps its layout label, and only
            // divorce changes it.
            if (this.situation == FamilyStatus.DIVORCE) {
                radioButton.setText(2131952706);
            }
            RadioGroup radioGroup = (RadioGroup) this.rootView.findViewById(2131362764);
            DocumentPicker documentPicker = (DocumentPicker) this.rootView.findViewById(2131362575);
            this.documentPicker = documentPicker;
            documentPicker.setDocumentPickerInterface(this);
            this.documentPicker.attach(requireActivity(), null);
            this.documentPicker.setLabels(getString(2131952709), getString(2131952710), getString(2131952712), getString(2131952713));
            this.documentPicker.setIcon(2131230851);
            // The picker stays hidden until a radio choice is made. The listener makes it visible
            // again.
            this.documentPicker.setVisibility(View.GONE);
            radioGroup.setOnCheckedChangeListener(new FamilyStatusRadioListener(0, this));
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) requireActivity()).clearHeader(getTag());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the picker each time the screen returns, which covers coming back from
        // choosing a file.
        this.documentPicker.refresh();
    }

    /**
     * Opening the picker needs no action here, because enabling depends only on whether a file is
     * present.
     */
    @Override
    public final void onPickerOpened() {
    }

    @Override
    public final void onFileChanged() {
        updateNextButton();
    }

    @Override
    public final void onFileReset() {
        updateNextButton();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ParentActivity) requireActivity()).showHeader(2131231342, getString(2131952700), getString(2131952700), getTag());
        setButtonText(2131951950);
        this.footerButton.setOnClickListener(this.nextClickListener);
        // When the view is first created, documentType is still null, so the button starts
        // disabled.
        updateNextButton();
        setGlobalLayoutListener(new LayoutListener(13, this));
    }

    public final boolean isDocumentStep() {
        // Always true, whatever the state.
        return true;
    }
}
