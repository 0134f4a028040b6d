/*
 * Shows a three-page presentation in a ViewPager whose pages are the three views already present
 * in the layout. The pages are detached from the layout first, then handed to a small PagerAdapter
 * that adds and removes the same three views as the user swipes. A dots indicator follows the
 * pager, and GlutenDemoPageListener receives page changes together with the back and next buttons.
 * The next button's clicks go to ClickDispatcher, the back button steps one page back, and the
 * toolbar back button goes to GlutenDemoClickListener.
 */
package fr.ixneria.it.fragment.demandes.gluten;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.adapter.ClickDispatcher;
import app.base.BaseScreenFragment;
import app.gluten.listeners.GlutenDemoClickListener;
import app.gluten.listeners.GlutenDemoPageListener;
import fr.ixneria.it.activity.databinding.FragmentGlutenFragmentDemo1Binding;

/**
 * Three-page presentation of the gluten request, shown before the beneficiary list (or as help
 * when the argument isHelp is true).
 */
public class GlutenFragmentDemo1 extends BaseScreenFragment {

    public FragmentGlutenFragmentDemo1Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGlutenFragmentDemo1Binding.inflate(inflater, container, false);
        // The array is final so the anonymous adapter can read it; its order fixes the page order.
        final View[] pages = {binding.pageOne, binding.pageTwo, binding.pageThree};
        // A view that still has a parent cannot be added to the pager (Android throws
        // IllegalStateException), so each page leaves its layout parent first.
        for (View page : pages) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so a page matches its key only by
                // identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                pager.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                // Removes the page from the pager without dropping it from the array, so swiping
                // back can add the same view again.
                pager.removeView((View) object);
            }
        });
        binding.dotsIndicator.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new GlutenDemoPageListener(this, binding.glutenDemoRetour, binding.disabledMaterialButton));
        // The screen opens on the first page, where there is no page to go back to; visibility is
        // changed afterwards by the page listener, which holds this button.
        binding.glutenDemoRetour.setVisibility(View.GONE);
        binding.disabledMaterialButton.setText("Suivant");
        binding.disabledMaterialButton.setOnClickListener(new ClickDispatcher(25, this, binding.pager));
        // On the first page this asks for item -1, which ViewPager clamps to 0.
        binding.glutenDemoRetour.setOnClickListener(v -> binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1));
        binding.backButton.setOnClickListener(new GlutenDemoClickListener(this, 1));
        return binding.getRoot();
    }
}
