/*
 * Lets the user page through the details of several payments, with one PaiementDetailFragment per
 * payment. onCreate builds these fragments from the LISTE_PAIEMENTS argument and gives each one
 * its payment id and the shared TYPE_DETAIL_PAIEMENT type. It then wraps them in an adapter on the
 * child fragment manager. onCreateView attaches that adapter to the ViewPager and opens it at
 * POSITION_PAIEMENT.
 */
package fr.ixneria.it.fragment.paiements;

import app.list.DetailPagerAdapter;
import app.base.BaseScreenFragment;
import app.layout.LayoutChangeListener;
import messagerie.ui.PageChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import fr.ixneria.it.R;
import fr.ixneria.it.entityto.PaiementTO;

import java.util.ArrayList;
import java.util.List;

public class PaiementDetailPagerFragment extends BaseScreenFragment {

    public DetailPagerAdapter pagerAdapter;

    /**
     * Same list object the adapter holds, so pages follow the order of LISTE_PAIEMENTS.
     */
    public ArrayList<Fragment> fragments;

    public int pendingPosition;

    public int initialPosition;

    public PaiementDetailPagerFragment() {
        this.pendingPosition = 0;
        this.initialPosition = 0;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.fragments = new ArrayList<Fragment>();
        List list = new ArrayList();
        String string = "";
        if (this.getArguments() != null) {
            // Without arguments the list stays empty and initialPosition stays 0.
            this.initialPosition = this.getArguments().getInt("POSITION_PAIEMENT", 0);
            list = this.getArguments().getParcelableArrayList("LISTE_PAIEMENTS");
            string = this.getArguments().getString("TYPE_DETAIL_PAIEMENT", "");
        }
        for (final PaiementTO paiementTO : (List<PaiementTO>) list) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("ARG_ID_PAIEMENT", paiementTO.getIdentifiantPaiement());
            bundle2.putString("ARG_TYPE_PAIEMENT", string);
            final Fragment detailFragment = new PaiementDetailFragment();
            detailFragment.setArguments(bundle2);
            this.fragments.add(detailFragment);
        }
        final FragmentManager fragmentManager = this.getChildFragmentManager();
        final DetailPagerAdapter adapter = new DetailPagerAdapter(fragmentManager);
        // fragments and count are set directly; count is read once, from the size right after the
        // loop.
        adapter.fragments = this.fragments;
        adapter.count = this.fragments.size();
        this.pagerAdapter = adapter;
        // Throws IndexOutOfBoundsException when initialPosition is outside the list, an empty list
        // included, so the arguments must hold at least POSITION_PAIEMENT + 1 payments.
        this.fragments.get(this.initialPosition);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = (ViewGroup)layoutInflater.inflate(R.layout.fragment_paiement_detail_pager, viewGroup, false);
        final ViewPager viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(2, this));
        // Called after setAdapter so the pager has pages to select.
        viewPager.setCurrentItem(this.initialPosition);
        viewPager.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
        return view;
    }
}
