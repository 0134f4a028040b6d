package app.ui.rendezvous;

import androidx.lifecycle.J_2;
import androidx.lifecycle.j0_2;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;

import java.util.List;

/**
 * Publishes whether the user has any appointment notifications.
 */
public final class RendezVousNoticeViewModel extends j0_2 {
    public final J_2 noticeState = new J_2();
    public final J_2 events = new J_2();

    public final void refresh() {
        List<MNPRNotificationRendezVousTO> listeNotificationsRendezVous = DataManager.getUserData().getListeNotificationsRendezVous();
        RendezVousNoticeState state = new RendezVousNoticeState();
        // A null list counts as empty, the same as a list of size 0.
        state.empty = (listeNotificationsRendezVous != null ? DataManager.getUserData().getListeNotificationsRendezVous().size() : 0) <= 0;
        this.noticeState.j(state);
    }
}
