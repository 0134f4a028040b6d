/*
 * Gives the app one instance through which to show or hide the assistant's container and open its
 * dialog, all by reading and writing static fields of ChatbotManager. afficher and masquer ignore
 * their context and view arguments.
 */
package fr.ixneria.it.data;

import android.content.Context;
import android.view.View;

import affichage.ChatbotManager;
import dialogue.ChatbotDialog;

/**
 * The chat assistant as the dashboard and the messagerie reach it: its button (set up by
 * ParentActivity in {@link ChatbotManager}) is shown over the dashboard and hidden when it stops;
 * the messagerie opens its window instead of the message form.
 */
public final class ChatBotManager {

    private static final ChatBotManager INSTANCE = new ChatBotManager();

    private ChatBotManager() {
    }

    public static ChatBotManager getInstance() {
        return INSTANCE;
    }

    /** Shows the assistant's button when the assistant is enabled. */
    public void afficher(Context context, View vue) {
        // Showing needs both actif and a container; hiding checks only the container.
        if (ChatbotManager.actif && ChatbotManager.container != null) {
            ChatbotManager.container.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the assistant's button. */
    public void masquer(Context context, View vue) {
        if (ChatbotManager.container != null) {
            ChatbotManager.container.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the assistant's window on the current screen; on its start page when {@code accueil}
     * is true, else where the user left it.
     */
    public void afficherNavigateurChatBot(boolean accueil) {
        if (accueil) {
            ChatbotManager.currentUrl = ChatbotManager.url;
        }
        // With accueil, any open dialog is dismissed and rebuilt on the start URL. Otherwise an
        // existing dialog is only refreshed, even if currentActivity has changed since it was
        // built.
        if (ChatbotManager.dialog == null || accueil) {
            if (ChatbotManager.dialog != null) {
                ChatbotManager.dialog.dismiss();
            }
            // Example: a null currentUrl with url set gives url, and both null gives the empty
            // string.
            String url = ChatbotManager.currentUrl != null ? ChatbotManager.currentUrl : ChatbotManager.url;
            ChatbotManager.dialog = new ChatbotDialog(DataManager.instance.currentActivity, url == null ? "" : url);
        }
        ChatbotManager.dialog.rafraichir();
    }
}
