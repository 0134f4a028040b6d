package app.ui.rendezvous;

/**
 * empty is true when there are no appointment notifications.
 */
public final class RendezVousNoticeState {
    public boolean empty;
}
