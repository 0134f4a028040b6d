/*
 * Page-change listener for the demo pager that updates the skip and next labels when a page is
 * selected; the scroll callbacks do nothing.
 */
package app.gluten.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import fr.ixneria.it.fragment.demandes.gluten.GlutenFragmentDemo1;

/**
 * Ecouteur de changement de page
 */
public final class GlutenDemoPageListener implements ViewPager.OnPageChangeListener
{
	public final TextView skipView;
	public final TextView nextView;
	public final GlutenFragmentDemo1 fragment;

	public GlutenDemoPageListener(GlutenFragmentDemo1 fragment, TextView skipView, TextView nextView)
	{
		this.fragment = fragment;
		this.skipView = skipView;
		this.nextView = nextView;
	}

	@Override
	public final void onPageScrollStateChanged(int stateindex)
	{
	}

	@Override
	public final void onPageScrolled(int stateindex, float f, int offsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		// 8 and 0 are View.GONE and View.VISIBLE, so the skip label is hidden only on the first
		// page.
		int visibility = position == 0 ? 8 : 0;
		skipView.setVisibility(visibility);
		// Pages 0 and 1 label the next button "Suivant" and page 2 labels it "J'ai compris"; from
		// page 3 on, the text is left unchanged.
		if (position != 0 && position != 1) {
			if (position == 2) {
				nextView.setText("J'ai compris");
			}
		} else {
			nextView.setText("Suivant");
		}
	}
}
