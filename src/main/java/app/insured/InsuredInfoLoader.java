package app.insured;

import app.coroutine.Continuation;
import fr.ixneria.it.data.SessionTO;
import app.provider.DataManagerProvider;
import app.repository.InfoRequest;
import app.repository.RepositoryCalls;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;

public final class InsuredInfoLoader {
    public final DataManagerProvider source;

    public InsuredInfoLoader(DataManagerProvider source) {
        this.source = source;
    }

    /**
     * A missing DataManager or cache is not an error: the request is still made with a null
     * infoAssure.
     */
    public final Object loadInsuredInfo(Continuation continuation) {
        DataManager dm = (DataManager) this.source.provider.get();
        SessionTO bc;
        InfoAssureTO infoAssure = null;
        if (dm != null && ((bc = dm.session) != null)) {
            infoAssure = bc.getEtatCivilTO();
        }
        // Returns what RepositoryCalls.execute returns for this continuation, so callers must
        // treat the value the same way.
        return RepositoryCalls.execute(new InfoRequest(0, infoAssure), continuation);
    }
}
