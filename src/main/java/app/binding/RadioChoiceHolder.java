/*
 * Binds a radio option and a confirm button to a view model and a click listener through bit flags
 * in pendingFlags. Setters set their bit under the instance lock and request a rebind; the
 * state-flow callback only sets its bit. executeBindings takes and clears all flags in one locked
 * step, then applies only the parts whose bits were set. The button's enabled state follows
 * getValid() of the view model's current state, and clicks go to the choice listener read at click
 * time.
 */
package app.binding;

import app.base.CheckedChangeHandler;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.depot.DocumentPickerFragment2;
import app.depot.AttestationSurHonneurUiState;
import app.depot.SimulationViewModel;

import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ui.binding.BindingMapper;

import app.callback.BindingContract;

public final class RadioChoiceHolder extends BindingMapper implements BindingContract {
   public final ClickActionListener clickListener;
   public final CheckedChangeHandler checkedListener;
   public final Button confirmButton;
   public final RadioButton optionRadio;
   // Dirty bits: 1 = state, 2 = choice listener, 4 = view model, 8 = listeners.
   public long pendingFlags;
   public DocumentPickerFragment2 choiceListener;
   public SimulationViewModel viewModel;

   public RadioChoiceHolder(View root) {
      super(null, root, 1);
      // The casts fix the slot layout: index 0 is the ConstraintLayout root, 1 the radio button
      // and 2 the confirm button; a different layout mapping would throw ClassCastException here.
      Object[] bindings = BindingMapper.mapBindings(root, 3, null);
      Button confirmButton = (Button) bindings[2];
      RadioButton optionRadio = (RadioButton) bindings[1];
      this.confirmButton = confirmButton;
      this.optionRadio = optionRadio;
      this.pendingFlags = -1L;
      this.confirmButton.setTag((Object) null);
      ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(rootLayout.getResources().getString(2131954221));
      this.optionRadio.setTag((Object) null);
      this.setRootTag(root);
      // Both listeners are built once, receive this holder, and are reused each time
      // executeBindings attaches them.
      this.checkedListener = new CheckedChangeHandler(7, this);
      this.clickListener = new ClickActionListener(2, 1, this);
      // Runs after both listeners are built, so the bit-8 pass in executeBindings() never attaches null
      // listeners.
      this.invalidateAll();
   }

   /**
    * Setting bit 4 makes the next executeBindings register the new model's state flow again and
    * recompute the button's enabled state. A null model is accepted and leaves the button
    * disabled.
    */
   public final void setViewModel(SimulationViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.pendingFlags |= 4L;
      }

      // Raises variable 9 so that setVariable() and setViewModel stay keyed to the same id.
      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      boolean enabled;
      resolveEnabled:
      {
         synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
         }

         SimulationViewModel viewModel = this.viewModel;
         if ((dirtyFlags & 13L) != 0L) {
            StateFlow holder = null;
            if (viewModel != null) {
               MutableStateFlow source = viewModel.state;
               holder = source;
            }

            // Local field id 0 matches the id that onFieldChange reacts to; null is passed when
            // there is no view model.
            this.updateStateFlowRegistration(0, holder);
            AttestationSurHonneurUiState value = null;
            if (holder != null) {
               value = (AttestationSurHonneurUiState) holder.getValue();
            }

            if (value != null) {
               enabled = value.getValid();
               break resolveEnabled;
            }
         }

         enabled = false;
      }

      if ((dirtyFlags & 13L) != 0L) {
         this.confirmButton.setEnabled(enabled);
      }

      // Listeners are attached only when bit 8 is set, which happens through invalidateAll or the
      // constructor's initial -1. Ordinary state or model changes do not reattach them.
      if ((dirtyFlags & 8L) != 0L) {
         this.confirmButton.setOnClickListener(this.clickListener);
         this.optionRadio.setOnCheckedChangeListener(this.checkedListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Takes the same lock as every write to pendingFlags, so it sees bits set by the other
      // methods.
      synchronized (this) {
         return this.pendingFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Only local id 0 with field id 0 is handled: it sets bit 1 so the next pass rereads the
      // state value, and returns true. It does not request a rebind itself; every other
      // combination returns false and leaves the flags unchanged.
      if (localFieldId == 0) {
         StateFlow state = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.pendingFlags |= 1L;
            }

            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variableValue) {
      // Id 1 stores the choice listener and sets bit 2, and id 9 goes through setViewModel; any
      // other id returns false and changes nothing. A value of the wrong type for a known id
      // throws ClassCastException at the cast.
      boolean handled = true;
      if (1 == variableId) {
         this.choiceListener = (DocumentPickerFragment2) variableValue;
         synchronized (this) {
            this.pendingFlags |= 2L;
         }

         this.notifyPropertyChanged(1);
         this.requestRebind();
      } else if (9 == variableId) {
         this.setViewModel((SimulationViewModel) variableValue);
      } else {
         handled = false;
      }

      return handled;
   }

   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      // view and sourceId are not consulted; with no choice listener assigned, the click does
      // nothing.
      DocumentPickerFragment2 listener = this.choiceListener;
      if (listener != null) {
         listener.refreshMessage();
      }

   }
}
