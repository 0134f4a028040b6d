package periode;

import androidx.fragment.app.Fragment;

/**
 * Screen of one declared DSH period; app.garsatix.ResponseHandler (kind 7) reads its period and
 * declaration dates for the download description. Only the members that handler reads.
 */
public class PeriodeFragment extends Fragment {

    public Periode adresseDetailleViewModel;

    /** The dates of the shown period, as the service gives them. */
    public static class Periode {
        private String dateDeclaration;
        private String datePeriodeDebut;
        private String datePeriodeFin;

        public String getDateDeclaration() {
            return dateDeclaration;
        }

        public String getDatePeriodeDebut() {
            return datePeriodeDebut;
        }

        public String getDatePeriodeFin() {
            return datePeriodeFin;
        }
    }
}
