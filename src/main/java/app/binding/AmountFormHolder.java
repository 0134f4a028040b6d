/*
 * Groups the views of an amount-entry form under a RelativeLayout root: ten amount input fields,
 * one name field, five row containers, several text views and two material buttons. The class only
 * stores references and declares no inflate or bind method, so whoever builds it must locate every
 * view and pass it to the constructor. getRoot exposes the root layout as ViewBinding requires,
 * and every field is final once constructed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.ChampSaisieMontantNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;

import androidx.viewbinding.ViewBinding;

public final class AmountFormHolder implements ViewBinding {
   public final RelativeLayout rootLayout;
   public final MaterialButton submitButton;
   public final TextView titleText;
   public final TextView summaryText;
   public final TextView noteText;
   public final TextView footerText;
   public final TextView firstLabel;
   public final TextView secondLabel;
   public final TextView thirdLabel;
   public final LinearLayout rowOne;
   public final LinearLayout rowTwo;
   public final LinearLayout rowThree;
   public final LinearLayout rowFour;
   public final LinearLayout rowFive;
   public final ChampSaisieMontantNew firstAmountField;
   public final ChampSaisieMontantNew secondAmountField;
   public final ChampSaisieMontantNew thirdAmountField;
   public final ChampSaisieMontantNew fourthAmountField;
   public final ChampSaisieMontantNew fifthAmountField;
   public final ChampSaisieMontantNew sixthAmountField;
   public final ChampSaisieMontantNew seventhAmountField;
   public final ChampSaisieMontantNew eighthAmountField;
   public final ChampSaisieMontantNew ninthAmountField;
   public final ChampSaisieMontantNew tenthAmountField;
   public final ChampSaisieNomNew nameField;
   public final MaterialButton confirmButton;

   /**
    * Arguments come in an interleaved order that does not follow the field declarations; for
    * example, nameField is the fifth argument, confirmButton the tenth and footerText the last.
    * Ten parameters share the ChampSaisieMontantNew type and eight share TextView, so a misplaced
    * argument compiles and wires the wrong field. Match each argument to its parameter name, not
    * to its position among the fields.
    */
   public AmountFormHolder(RelativeLayout rootLayout, MaterialButton submitButton, TextView titleText, ChampSaisieMontantNew firstAmountField, ChampSaisieNomNew nameField, ChampSaisieMontantNew secondAmountField, ChampSaisieMontantNew thirdAmountField, ChampSaisieMontantNew fourthAmountField, ChampSaisieMontantNew fifthAmountField, MaterialButton confirmButton, ChampSaisieMontantNew sixthAmountField, TextView firstLabel, TextView secondLabel, TextView thirdLabel, ChampSaisieMontantNew seventhAmountField, TextView summaryText, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, ChampSaisieMontantNew eighthAmountField, TextView noteText, ChampSaisieMontantNew ninthAmountField, ChampSaisieMontantNew tenthAmountField, TextView footerText) {
      this.rootLayout = rootLayout;
      this.submitButton = submitButton;
      this.titleText = titleText;
      this.firstAmountField = firstAmountField;
      this.nameField = nameField;
      this.secondAmountField = secondAmountField;
      this.thirdAmountField = thirdAmountField;
      this.fourthAmountField = fourthAmountField;
      this.fifthAmountField = fifthAmountField;
      this.confirmButton = confirmButton;
      this.sixthAmountField = sixthAmountField;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.seventhAmountField = seventhAmountField;
      this.summaryText = summaryText;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.eighthAmountField = eighthAmountField;
      this.noteText = noteText;
      this.ninthAmountField = ninthAmountField;
      this.tenthAmountField = tenthAmountField;
      this.footerText = footerText;
   }

   @Override
   public final View getRoot() {
      // Returns the RelativeLayout passed first to the constructor; the holder never returns any
      // other view as its root.
      return this.rootLayout;
   }

}
