/*
 * Holds typed references to the views of a detail screen, so callers can reach its buttons, text
 * labels and three constraint blocks without looking views up. The static inflate method hands
 * inflation to the generated FragmentDetailRdvBinding and passes its fields to the constructor by
 * position. getRoot returns the RelativeLayout root, so the holder can be used wherever a
 * ViewBinding is expected. Every field is final and set once in the constructor, so the references
 * never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.databinding.FragmentDetailRdvBinding;

public final class ActionsHolder implements ViewBinding {
   public final RelativeLayout rootLayout;
   public final Button firstButton;
   public final ConstraintLayout cardOne;
   public final ConstraintLayout cardTwo;
   public final ConstraintLayout footerLayout;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final TextView labelFive;
   public final TextView labelSix;
   public final TextView labelSeven;
   public final TextView labelEight;
   public final Button buttonTwo;
   public final Button buttonThree;
   public final Button buttonFour;
   public final Button buttonFive;
   public final Button buttonSix;
   public final Button buttonSeven;

   /**
    * The parameter order differs from the field declaration order: labels one to three come before
    * buttons two to four, and footerLayout comes last. Callers must follow this signature rather
    * than the field list. Two views of the same type passed in each other's place still compile
    * and are silently swapped.
    */
   public ActionsHolder(RelativeLayout rootLayout, Button firstButton, ConstraintLayout cardOne, ConstraintLayout cardTwo, TextView labelOne, TextView labelTwo, TextView labelThree, Button buttonTwo, Button buttonThree, Button buttonFour, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, Button buttonFive, Button buttonSix, Button buttonSeven, ConstraintLayout footerLayout) {
      this.rootLayout = rootLayout;
      this.firstButton = firstButton;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.buttonTwo = buttonTwo;
      this.buttonThree = buttonThree;
      this.buttonFour = buttonFour;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.labelSeven = labelSeven;
      this.labelEight = labelEight;
      this.buttonFive = buttonFive;
      this.buttonSix = buttonSix;
      this.buttonSeven = buttonSeven;
      this.footerLayout = footerLayout;
   }

   @Override
   public final View getRoot() {
      // The root is the one the generated binding inflated, so whether it is already attached
      // depends on the attachToParent flag given to inflate.
      return this.rootLayout;
   }

   /** Inflates fragment_detail_rdv and holds its buttons, labels and blocks in constructor order. */
   public static ActionsHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      FragmentDetailRdvBinding b = FragmentDetailRdvBinding.inflate(inflater, parent, attachToParent);
      // Arguments map by position. For example, the third argument, b.boxBlock, becomes cardOne,
      // and the last, b.telBlock, becomes footerLayout. Reordering this list without the
      // constructor swaps views of equal type with no compile error.
      return new ActionsHolder(b.getRoot(), b.ajouterAgendaButton, b.boxBlock, b.contactBlock, b.contactTextview,
            b.creneauTextview, b.indicationTextview, b.modifierContactButton, b.modifierCreneauButton,
            b.modifierInfosButton, b.motifTextview, b.rdvBoxAddressTextview, b.rdvBoxPlaceTextview,
            b.rdvBoxTitleTextview, b.rdvTelTextview, b.rechercherItineraireButton, b.retourTdbButton,
            b.supprimerRdvButton, b.telBlock);
   }
}
