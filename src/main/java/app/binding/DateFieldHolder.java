/*
 * Abstract binding base for a date-entry screen with one action button and one date field, plus
 * public listener and viewModel slots that stay null until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import fr.ixneria.it.widget.ChampSaisieDateNew;

import app.depot.DebutArretTravailViewModel;
import app.depot.DateArretFragment;

import ui.binding.BindingMapper;

public abstract class DateFieldHolder extends BindingMapper {
   public final Button actionButton;
   public final ChampSaisieDateNew dateField;
   public DateArretFragment listener;
   public DebutArretTravailViewModel viewModel;

   public DateFieldHolder(View root, Button actionButton, ChampSaisieDateNew dateField) {
      super(null, root, 1);
      this.actionButton = actionButton;
      this.dateField = dateField;
   }
}
