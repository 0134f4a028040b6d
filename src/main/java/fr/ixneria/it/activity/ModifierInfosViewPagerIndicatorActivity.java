package fr.ixneria.it.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.viewpagerindicator.TabPageIndicator;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.ModifierInfosViewPagerAdapter;
import fr.ixneria.it.fragment.FormulaireCodeActivity;
import fr.ixneria.it.fragment.FormulaireMailActivity;
import fr.ixneria.it.fragment.FormulaireQuestionSecreteActivity;
import fr.ixneria.it.fragment.FormulaireTelephoneActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <b>Description :</b><br>
 * Activity par défaut du viewpager pour la modification des informations.
 * Gère des onglet graphiques : PAGE 0 : Fragment de saisi du Mail PAGE 1 : Fragment de saisi du Code
 * PAGE 2 : Fragment de saisi de La Question Secrete
 * PAGE 3 : Fragment de saisi du Téléphone
 * 
 */
public class ModifierInfosViewPagerIndicatorActivity extends ActionBarFragmentActivity {
	// Var

	/** Numero de la page courante. */
	public static String CURRENT_PAGE = "CURRENT_PAGE";

	/** Le context. */
	public static Context context;

	/** Page Mail. */
	public static int PAGE_MAIL = 0;

	/** Page Code. */
	public static int PAGE_CODE = 1;

	/** Page Question Secrete. */
	public static int PAGE_QUESTION_SECRET = 2;

	/* Les Fragments : Formulaires La Question Secrete, mail, code, telephone */
	public static List<Fragment> fragments;

	private ViewPager pager;
	private RelativeLayout layout_block;
	private TabPageIndicator tabIndicator;

	public Boolean isBlockLayout = false;

	/** Page affichee au moment du blocage. */
	private int blockedPage;

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.modifier_infos_viewpager);

		layout_block = (RelativeLayout) findViewById(R.id.layout_block_information);
		// Stored statically so fragments can reach a context; it is the application context, not
		// this activity.
		ModifierInfosViewPagerIndicatorActivity.context = getApplicationContext();

		// Recuperation du num de page depuis l'intent
		final int currentPage = getIntent().getIntExtra(
				ModifierInfosViewPagerIndicatorActivity.CURRENT_PAGE, 0);

		// Creation des fragments
		ModifierInfosViewPagerIndicatorActivity.fragments = new ArrayList<Fragment>();
		// List order fixes page indexes: mail 0, code 1, secret question 2, telephone 3, matching
		// the PAGE_ constants.
		ModifierInfosViewPagerIndicatorActivity.fragments.add(Fragment
				.instantiate(this, FormulaireMailActivity.class.getName()));
		ModifierInfosViewPagerIndicatorActivity.fragments.add(Fragment
				.instantiate(this, FormulaireCodeActivity.class.getName()));
		ModifierInfosViewPagerIndicatorActivity.fragments.add(Fragment
				.instantiate(this, FormulaireQuestionSecreteActivity.class.getName()));
		ModifierInfosViewPagerIndicatorActivity.fragments.add(Fragment
				.instantiate(this, FormulaireTelephoneActivity.class.getName()));

		// Creation de l'adapter pour le viewPager
		this.pager = (ViewPager) findViewById(R.id.viewPager);
		ModifierInfosViewPagerAdapter adapter = new ModifierInfosViewPagerAdapter(
				super.getSupportFragmentManager(), ModifierInfosViewPagerIndicatorActivity.fragments);

		// Initialisation du viewpager
		this.pager.setAdapter(adapter);
		// The page comes from the CURRENT_PAGE extra and defaults to 0 (mail) when the extra is
		// absent.
		this.pager.setCurrentItem(currentPage);

		// Initialisation du tabIndicator
		this.tabIndicator = (TabPageIndicator) this.findViewById(R.id.tabpageindicator);
		this.tabIndicator.setViewPager(this.pager);
		// The indicator is told the same page as the pager so the highlighted tab matches the
		// shown fragment.
		this.tabIndicator.setCurrentItem(currentPage);

		// Pour bloquer le changement de page lors d'un appel via une mise à jour
		tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(final int state) {

				// While blocked, any scroll state change snaps the indicator back to the page
				// shown when the block was set, so the tab does not change.
				if (getIsBlockLayout()) {
					tabIndicator.setCurrentItem(blockedPage);
				}
			}

			@Override
			public void onPageScrolled(final int position, final float positionOffset,
					final int positionOffsetPixels) {}

			@Override
			public void onPageSelected(final int position) {
			}
		});
	}

	/**
	 * Gets the blocage clic sur tab.
	 * 
	 * @return the blocage clic sur tab
	 */
	public Boolean getIsBlockLayout() {
		return this.isBlockLayout;
	}

	/**
	 * Sets the blocage clic sur tab.
	 * 
	 * @param b
	 *            the new blocage clic sur tab
	 */
	public void setIsBlockLayout(final Boolean b) {
		this.isBlockLayout = b;
		if (Boolean.TRUE.equals(b)) {
			this.blockedPage = this.pager.getCurrentItem();
		}

		// Compared by reference with Boolean.TRUE; this holds for autoboxed true but not for a
		// separately constructed Boolean.
		if (b == Boolean.TRUE) {
			this.layout_block.setOnClickListener(null);
		} else {
			// Unblocking hides the blocking overlay entirely; blocking only clears its click
			// listener and leaves its visibility unchanged.
			this.layout_block.setVisibility(View.GONE);
		}
	}
}
