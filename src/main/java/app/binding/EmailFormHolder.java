/*
 * Abstract binding base for an email change form with a submit button, two email fields, an
 * authorization view and a view model slot. Three separate listener slots share the same fragment
 * type and are assigned independently, so any of them may be null while the others are set.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.profil.composantCommun.ModifierAutorisationsEmailGeneriqueView;
import fr.ixneria.it.widget.ChampSaisieMailNew;

import app.emailchange.ModifierEmailViewModel2;
import app.emailchange.ModifierEmailFragment;

import ui.binding.BindingMapper;

public abstract class EmailFormHolder extends BindingMapper {
   public final MaterialButton submitButton;
   public final ChampSaisieMailNew emailField;
   public final ChampSaisieMailNew confirmEmailField;
   public final ModifierAutorisationsEmailGeneriqueView authorizationView;
   /**
    * Despite the shared type, confirmListener, emailListener and authListener are distinct fields;
    * setting one does not set the others.
    */
   public ModifierEmailFragment confirmListener;
   public ModifierEmailViewModel2 viewModel;
   public ModifierEmailFragment emailListener;
   public ModifierEmailFragment authListener;

   public EmailFormHolder(View root, MaterialButton submitButton, ChampSaisieMailNew emailField, ChampSaisieMailNew confirmEmailField, ModifierAutorisationsEmailGeneriqueView authorizationView) {
      super(null, root, 1);
      this.submitButton = submitButton;
      this.emailField = emailField;
      this.confirmEmailField = confirmEmailField;
      this.authorizationView = authorizationView;
   }
}
