/*
 * Click handler tied to an IdentityDocumentFragment. Depending on its type, it either hides the
 * beneficiary details or makes the fragment's button enabled state follow the checked state of the
 * view in views.nirField.
 */
package app.evvovex;

import android.view.View;
import android.widget.CheckBox;

public final class ActionClickListener implements View.OnClickListener {
   // Selects the action: 0 and 1 run the fragment action, any other value follows the checkbox
   public final int type;
   public final IdentityDocumentFragment fragment;

   public ActionClickListener(IdentityDocumentFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         this.fragment.hideBeneficiaryDetails();
         break;
      case 1:
         this.fragment.hideBeneficiaryDetails();
         break;
      default:
         IdentityDocumentFragment fragment = this.fragment;
         // nirField is cast to CheckBox, so the active layout must put a CheckBox in that slot, or
         // the cast throws ClassCastException.
         fragment.setButtonEnabled(((CheckBox)fragment.views.nirField).isChecked());
      }

   }
}
