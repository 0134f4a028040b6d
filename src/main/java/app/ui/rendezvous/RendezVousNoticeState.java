package app.ui.rendezvous;

/**
 * showProgress is true when there are no appointment notifications.
 */
public final class RendezVousNoticeState {
    public boolean showProgress;
}
