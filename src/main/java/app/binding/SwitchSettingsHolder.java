/*
 * Abstract binding base for a settings screen with a save button and four switches held as final
 * references, plus two public mutable slots. The field named model holds the fragment type and
 * secondaryModel holds the view model, so assign them by declared type rather than by name.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.SwitchButton;

import app.melsabex.AutorisationContactFragment;
import app.melsabex.AutorisationContactViewModel;

import ui.binding.BindingMapper;

public abstract class SwitchSettingsHolder extends BindingMapper {
   public final MaterialButton saveButton;
   public final SwitchButton switchOne;
   public final SwitchButton switchTwo;
   public final SwitchButton switchThree;
   public final SwitchButton switchFour;
   public AutorisationContactViewModel secondaryModel;
   public AutorisationContactFragment model;

   public SwitchSettingsHolder(View root, MaterialButton saveButton, SwitchButton switchOne, SwitchButton switchTwo, SwitchButton switchThree, SwitchButton switchFour) {
      super(null, root, 1);
      this.saveButton = saveButton;
      this.switchOne = switchOne;
      this.switchTwo = switchTwo;
      this.switchThree = switchThree;
      this.switchFour = switchFour;
   }
}
