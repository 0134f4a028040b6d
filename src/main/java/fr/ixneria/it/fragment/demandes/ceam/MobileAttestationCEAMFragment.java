/*
 * Phone variant of AttestationCEAMFragment. After the superclass builds its layout, it sets the
 * collapsing toolbar title, binds the departure date SwitchButton into the superclass view holder,
 * and calls gestionClickDate. isSwitchDateOui reports that switch's state, and onDestroyView
 * removes the floating footer and clears the toolbar.
 */
package fr.ixneria.it.fragment.demandes.ceam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.widget.SwitchButton;

public class MobileAttestationCEAMFragment extends AttestationCEAMFragment {
    ActionBarFragmentActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mActivity = ((ActionBarFragmentActivity) getActivity());
        mActivity.settingCollapsingToolbar(getString(R.string.commande_ceam_titre_ecran), getString(R.string.commande_ceam_titre_ecran), getTag(), R.drawable.image_nested_demarches);
        // Bound before gestionClickDate runs, and before isSwitchDateOui can read it.
        mViewHolderDemandeCEAM.mSwitchChoixDate = (SwitchButton) mDemandeCEAMLayout.findViewById(R.id.date_depart_ceam);
        gestionClickDate();
        return mDemandeCEAMLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ParentActivity) requireActivity()).removeFloatingFooter(null);
        mActivity.clearCollapsingToolbar(getTag());
    }

    @Override
    protected boolean isSwitchDateOui() {
        return mViewHolderDemandeCEAM.mSwitchChoixDate.getItemSelected();
    }
}
