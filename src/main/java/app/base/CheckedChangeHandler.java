/*
 * One checked-change listener whose kind, fixed at construction, decides how target is cast and
 * updated. The kinds cover enabling a button, relaying the change to a preference that may veto
 * it, and storing a validation flag on a document fragment. They also cover refreshing a form host
 * and updating a view model's state flow. A target of the wrong type for its kind throws
 * ClassCastException on the first change.
 */
package app.base;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.binding.RadioChoiceHolder;
import app.camera.AppComponent;
import app.depot.AttestationSurHonneurUiState;
import app.depot.SimulationViewModel;
import app.message.base.BaseViewModel;
import app.message.base.BindingViewModelFragment;

import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost;

import dsh.DshDocumentFragment;
import holder.ButtonHolder;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Its type depends on kind: a Button, a preference, a DshDocumentFragment, a ButtonHolder, an
     * AppComponent or a RadioChoiceHolder.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                ((Button) this.target).setEnabled(checked);
                return;
            case 1:
                // The preference's change listener may veto the change. On a veto the widget is
                // flipped back, so widget and preference keep the same value. Otherwise the
                // preference stores the new value.
                if (!((CheckBoxPreference) this.target).callChangeListener(Boolean.valueOf(checked))) {
                    button.setChecked(!checked);
                    return;
                } else {
                    ((CheckBoxPreference) this.target).setChecked(checked);
                    return;
                }
            case 2:
                if (!((SwitchPreference) this.target).callChangeListener(Boolean.valueOf(checked))) {
                    button.setChecked(!checked);
                    return;
                } else {
                    ((SwitchPreference) this.target).setChecked(checked);
                    return;
                }
            case 3:
                if (!((SwitchPreferenceCompat) this.target).callChangeListener(Boolean.valueOf(checked))) {
                    button.setChecked(!checked);
                    return;
                } else {
                    ((SwitchPreferenceCompat) this.target).setChecked(checked);
                    return;
                }
            case 4:
                ((DshDocumentFragment) this.target)
                        .validated = Boolean.valueOf(checked);
                // validated holds the new boolean, so the button is enabled exactly when the box
                // is checked.
                DshDocumentFragment dshDocumentFragment = (DshDocumentFragment) this.target;
                dshDocumentFragment
                        .setButtonEnabled(dshDocumentFragment.validated);
                return;
            case 5:
                // The checked value is not passed on; refreshValidation receives only the form
                // taken from the holder.
                CmucFormHost.refreshValidation((CmucFormHost) ((ButtonHolder) this.target).form);
                return;
            case 6:
                Button button2 = (Button) ((AppComponent) this.target).quaternary;
                // The confirm button is dimmed and disabled while the box is checked
                if (!checked) {
                    button2.setAlpha(1.0F);
                    button2.setEnabled(true);
                } else {
                    // An alpha of 0.25 gives the disabled look. Unchecking restores full opacity
                    // before the form host refreshes.
                    button2.setAlpha(0.25F);
                    button2.setEnabled(false);
                }
                ((CmucFormHost) ((AppComponent) this.target).senary).refreshState();
                return;
            default:
                BindingViewModelFragment bindingViewModelFragment = ((RadioChoiceHolder) this.target).choiceListener;
                // With no listener attached, the change is ignored.
                if (bindingViewModelFragment != null) {
                    BaseViewModel attestationViewModel = (SimulationViewModel) bindingViewModelFragment.requireViewModel();
                    MutableStateFlow stateFlow;
                    Object value;
                    // Atomically replaces the state with a copy whose third property is set
                    do {
                        // compareAndSet fails if another writer changed the state after getValue,
                        // and the loop then retries on the fresh value. Simulation and succeeded
                        // are carried over, and the third field is set to true whatever checked
                        // is, so unchecking does not reset it.
                        stateFlow = attestationViewModel.state;
                    } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ((AttestationSurHonneurUiState) value).copy(((AttestationSurHonneurUiState) value).getSimulation(),
                                    ((AttestationSurHonneurUiState) value).getSucceeded(), true)));
                    return;
                }
                return;
        }
    }
}
