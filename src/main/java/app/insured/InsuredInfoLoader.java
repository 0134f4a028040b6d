/*
 * Reads the InfoAssureTO held in the current session of the DataManager supplied by its provider.
 * The method has the shape of a Kotlin suspend function, taking a Continuation and returning
 * Object.
 */
package app.insured;

import kotlin.coroutines.Continuation;
import fr.ixneria.it.data.SessionTO;
import app.provider.DataManagerProvider;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;

public final class InsuredInfoLoader {
    public final DataManagerProvider source;

    public InsuredInfoLoader(DataManagerProvider source) {
        this.source = source;
    }

    public final Object loadInsuredInfo(Continuation<? super InfoAssureTO> continuation) {
        DataManager dm = this.source.provider.get();
        SessionTO bc;
        InfoAssureTO infoAssure = null;
        // A missing DataManager or a missing session yields null rather than an error, and the
        // continuation is never touched.
        if (dm != null && ((bc = dm.session) != null)) {
            infoAssure = bc.getEtatCivilTO();
        }
        // The session is in memory: the value is returned at once, with no suspension.
        return infoAssure;
    }
}
