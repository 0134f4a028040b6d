/*
 * Plain public fields that stay null until the screen assigns its views.
 */
package app.holder;

import android.view.View;

/**
 * Vues de l'écran de la liste des messages, gardées entre deux créations de la vue.
 */
public final class ButtonHolder {
    public View listView;
    public View newMessageButton;
    public View emptyText;
    public View titleText;
}
