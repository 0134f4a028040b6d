/*
 * Abstract binding base for a card-number entry screen, holding its title text, submit button and
 * card input view as final references. Its listener and viewModel slots are public, mutable and
 * start as null until a caller assigns them; the class can only be used through a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.profil.composantCommun.SaisieCarteVitaleGeneriqueView;

import app.emailchange.CarteListener;
import app.emailchange.ModifierEmailViewModel;

import ui.binding.BindingMapper;

public abstract class CarteVitaleFormHolder extends BindingMapper {
   public final TextView titleText;
   public final MaterialButton submitButton;
   public final SaisieCarteVitaleGeneriqueView carteVitaleView;
   public CarteListener listener;
   public ModifierEmailViewModel viewModel;

   public CarteVitaleFormHolder(View root, TextView titleText, MaterialButton submitButton, SaisieCarteVitaleGeneriqueView carteVitaleView) {
      super(null, root, 1);
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.carteVitaleView = carteVitaleView;
   }
}
