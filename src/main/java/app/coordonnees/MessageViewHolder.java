package app.coordonnees;

import android.widget.TextView;

/**
 * Objet permettant de stocker les vues de l'écran de message.
 */
public final class MessageViewHolder {

	/**
	 * La zone de texte du message
	 */
	public TextView messageText;
}
