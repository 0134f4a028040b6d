/*
 * Drops focus and hides the soft keyboard when the user presses the done action in one of three
 * kinds of input field. The kind chosen at construction decides how target is cast and which view
 * loses focus.
 */
package app.clientmode.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.preference.EditTextUserNamePreference;

public final class EditorActionListener implements TextView.OnEditorActionListener {
  /**
   * 0 means target is an EditTextUserNamePreference, 1 a ChampSaisie, and any other value a
   * ChampSaisieNew; a mismatched target throws ClassCastException on the first done action.
   */
  public final int kind;
  public final Object target;

  public EditorActionListener(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    boolean z = false;
    switch (this.kind) {
      case 0:
        // 6 is EditorInfo.IME_ACTION_DONE; other actions, such as next or go, do nothing here.
        if (i == 6) {
          EditTextUserNamePreference editTextUserNamePreference =
              (EditTextUserNamePreference) this.target;
          editTextUserNamePreference.editText.clearFocus();
          AppUtils.hideKeyboard(
              editTextUserNamePreference.context, textView);
          break;
        }
        break;
      case 1:
        if (i == 6) {
          ChampSaisie champSaisie = (ChampSaisie) this.target;
          ((EditText) champSaisie.binding.input).clearFocus();
          AppUtils.hideKeyboard(champSaisie.getContext(), textView);
          break;
        }
        break;
      default:
        if (i == 6) {
          ChampSaisieNew champSaisieNew = (ChampSaisieNew) this.target;
          ((EditText) champSaisieNew.binding.input).clearFocus();
          AppUtils.hideKeyboard(champSaisieNew.getContext(), textView);
          break;
        }
        break;
    }
    // z is never set, so every call returns false and the action is not marked as consumed.
    return z;
  }
}
