package periode;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.entityto.DshHistoriseeTO;

/**
 * Screen of the declared DSH periods (app.dsh.HistoriqueDshFragment); app.garsatix.ResponseHandler
 * (kind 7) reads the chosen declaration's period and date for the download description.
 */
public class PeriodeFragment extends Fragment {

    /** The declaration whose document is being downloaded. */
    public DshHistoriseeTO adresseDetailleViewModel;
}
