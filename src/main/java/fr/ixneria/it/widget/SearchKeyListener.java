/*
 * Turns an Enter key press in a ChampSaisieRecherche field into an editor action: on key down it
 * hides the keyboard and passes the field's EditText to the stored OnEditorActionListener.
 */
package fr.ixneria.it.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import address.detail.EditorActionHandler;
import fr.ixneria.it.tools.AppUtils;

public final class SearchKeyListener implements View.OnKeyListener {
    public final TextView.OnEditorActionListener editorActionListener;
    public final ChampSaisieRecherche champSaisieRecherche;

    public SearchKeyListener(ChampSaisieRecherche champSaisieRecherche, EditorActionHandler editorActionHandler) {
        this.champSaisieRecherche = champSaisieRecherche;
        this.editorActionListener = editorActionHandler;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Enter key pressed: hide the keyboard and run the search action
        if (keyCode == 66 && keyEvent.getAction() == 0) {
            ChampSaisie champSaisie = this.champSaisieRecherche;
            AppUtils.hideKeyboard(((EditText) champSaisie.binding.editText).getContext(), (EditText) champSaisie.binding.editText);
            EditText editText = (EditText) champSaisie.binding.editText;
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH, so the listener sees the same id as a
            // keyboard search action.
            this.editorActionListener.onEditorAction(editText, 3, keyEvent);
            handled = true;
        }
        return handled;
    }
}
