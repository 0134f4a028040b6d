/*
 * Holds the live data for the appointment-notice screen. refreshNoRendezVousState reads the user's
 * appointment notification list and publishes a state whose showProgress flag is true when that
 * list is null or empty. This class never writes notificationsLiveData.
 */
package app.ui.rendezvous;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;

import java.util.List;

public final class RendezVousNoticeViewModel extends ViewModel {
    public final MutableLiveData<RendezVousNoticeState> noRendezVousLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<MNPRNotificationRendezVousTO>> notificationsLiveData = new MutableLiveData<>();

    public final void refreshNoRendezVousState() {
        List<MNPRNotificationRendezVousTO> listeNotificationsRendezVous = DataManager.getUserData().getListeNotificationsRendezVous();
        RendezVousNoticeState state = new RendezVousNoticeState();
        // A null list counts as size 0, so null and empty both give true, and one notification
        // gives false.
        state.showProgress = (listeNotificationsRendezVous != null ? DataManager.getUserData().getListeNotificationsRendezVous().size() : 0) <= 0;
        // LiveData.setValue must run on the main thread, so callers must invoke this refresh from
        // there.
        this.noRendezVousLiveData.setValue(state);
    }
}
