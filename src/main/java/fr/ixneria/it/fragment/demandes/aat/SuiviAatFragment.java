/*
 * Shows the work stoppages from the session's SuiviAATReponse in an expandable list, with one
 * group per stoppage and no children. The screen header is set when the view is created and
 * cleared when it is destroyed, using the same fragment tag. The list is read only once, at view
 * creation, so a later change to the session answer shows up only the next time the view is
 * created.
 */
package fr.ixneria.it.fragment.demandes.aat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseScreenFragment;
import app.date.DateUtils;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.databinding.DemandesSuiviaatCellBinding;
import fr.ixneria.it.activity.databinding.DemandesSuiviaatLayoutBinding;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.SuiviAATReponse;
import fr.ixneria.it.entityto.ArretTravailTO;

/**
 * Follow-up of the work stoppages (DEMANDE_SUIVI_AAT_TAG): the stoppages of the arret-de-travail
 * answer that ResponseHandler kind 14 keeps in the session, one cell each with its period and its
 * state.
 */
public class SuiviAatFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DemandesSuiviaatLayoutBinding binding = DemandesSuiviaatLayoutBinding.inflate(inflater, container, false);
        String title = getString(R.string.mes_demandes_suiviaat_titre);
        ((BaseActivity) requireActivity()).showHeader(0, title, title, getTag());
        SuiviAATReponse reponse = DataManager.getSession().getSuiviAATReponse();
        // A missing answer or a null stoppage list gives an empty list, so the count reads 0 and
        // the list shows nothing instead of failing.
        List<ArretTravailTO> arrets = reponse == null || reponse.getArretsTravail() == null
                ? new ArrayList<>() : reponse.getArretsTravail();
        // The stoppage count is the format argument of the presentation text.
        binding.suiviAatTxtPresentation.setText(getString(R.string.suivi_aat_presentation, arrets.size()));
        // The adapter is given the list built just above, which is either the session's own list
        // or the empty fallback.
        binding.listeCellulesSuiviAAT.setAdapter(new ArretsAdapter(arrets));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The header is removed by the same tag that showHeader received in onCreateView.
        super.onDestroyView();
        ((BaseActivity) requireActivity()).clearHeader(getTag());
    }

    /** One group a stoppage (its period, its state); a stoppage has no child rows. */
    private final class ArretsAdapter extends BaseExpandableListAdapter {
        /**
         * Holds a reference to the list built in onCreateView, not a copy.
         */
        private final List<ArretTravailTO> arrets;

        ArretsAdapter(List<ArretTravailTO> arrets) {
            this.arrets = arrets;
        }

        @Override
        public int getGroupCount() {
            return arrets.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // No stoppage has children, so each group shows only its own cell and expanding it
            // adds nothing.
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrets.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Never reached while every group has zero children.
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The position serves as the id.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, so they would not follow an item if the list changed; they are
            // therefore not stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled cell is rebound instead of inflated again; the views offered back here
            // are cells this adapter built, so bind finds the same layout.
            DemandesSuiviaatCellBinding cell = convertView == null
                    ? DemandesSuiviaatCellBinding.inflate(getLayoutInflater(), parent, false)
                    : DemandesSuiviaatCellBinding.bind(convertView);
            ArretTravailTO arret = arrets.get(groupPosition);
            // The period combines the start and end dates, each passed through
            // DateUtils.reformatYmd.
            cell.suiviaatCellTitre.setText(getString(R.string.suivi_aat_periode,
                    DateUtils.reformatYmd(arret.getDateDebut()), DateUtils.reformatYmd(arret.getDateFin())));
            // The state label is shown exactly as the answer gives it.
            cell.suiviaatCellInfo.setText(arret.getLibelleEtat());
            return cell.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // There is no child view, because there are no children.
            return null;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
