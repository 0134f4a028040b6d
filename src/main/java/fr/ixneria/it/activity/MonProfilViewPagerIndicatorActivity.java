package fr.ixneria.it.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;

import com.viewpagerindicator.TabPageIndicator;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.MonProfilViewPagerAdapter;
import fr.ixneria.it.fragment.MonMedecinActivity;
import fr.ixneria.it.fragment.MonProfilActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description :</b><br>
 * Activity par défaut du viewpager pour la gestion du medecin traitant
 * Gère des onglet graphiques : PAGE 0 : Mon Profil PAGE 1 : Mon Medecin
 * 
 */
public class MonProfilViewPagerIndicatorActivity extends ActionBarFragmentActivity {

	/** Le context. */
	public static Context context;

	/* Les Fragments : Mon Profil, Mon Medecin */
	public static List<Fragment> fragments;

	/***
	 * Intialise le viewpager et ses onglets.
	 * @param pBundle Contient l'instance de sauvegarde de la page.
	 */
	@Override
	public void onCreate(final Bundle pBundle) {
		super.onCreate(pBundle);
		
		setContentView(R.layout.mon_profil_viewpager);
		
		// Stored statically for use outside this activity; it holds the application context.
		MonProfilViewPagerIndicatorActivity.context = getApplicationContext();
		
		// Creation des fragments
		MonProfilViewPagerIndicatorActivity.fragments = new ArrayList<Fragment>();
		// Page 0 is the profile and page 1 the doctor, in insertion order.
		MonProfilViewPagerIndicatorActivity.fragments.add(Fragment.instantiate(this, MonProfilActivity.class.getName()));
		MonProfilViewPagerIndicatorActivity.fragments.add(Fragment.instantiate(this, MonMedecinActivity.class.getName()));

		// Creation de l'adapter pour le viewPager
		final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		final MonProfilViewPagerAdapter adapter = new MonProfilViewPagerAdapter(super.getSupportFragmentManager(),
				MonProfilViewPagerIndicatorActivity.fragments);
		
		// Initialisation du viewpager
		viewPager.setAdapter(adapter);
		
		// Initialisation du tabIndicator
		final TabPageIndicator tabIndicator = (TabPageIndicator) this.findViewById(R.id.tabpageindicator);
		// Must run after setAdapter, since the indicator builds its tabs from the pager's adapter.
		tabIndicator.setViewPager(viewPager);
	}
	
	/***
	 * Intercepte les touches physiques, et lance l'action approprié.
	 * 
	 * @param pKeyCode Le code de la touche appuyée.
	 * @param pKeyEvent L'évènement.
	 * @return True si l'évènemnt a été traité, False sinon.
	 */
	public boolean onkeydown(final int pKeyCode, final KeyEvent pKeyEvent) {
		
		// Any key returns true, so every key passed here counts as handled; only Back also
		// finishes the activity.
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
		}
		return true;
	}
}
