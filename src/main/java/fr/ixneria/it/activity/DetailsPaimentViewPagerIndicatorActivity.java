/*
 * Shows payment details as a swipeable pager that holds one fragment per payment and opens on the
 * payment the caller picked, under a row of three tabs. Each tab, or the back key, finishes the
 * screen with a result code naming a tab: 0, 1 or 2 for the tabs, or the incoming CURRENT_PAGE on
 * back. The pager, fragment list and adapter are public statics that other classes can read.
 * getCurrentItemListeDetailsPaiements maps the pager's position to the matching entry of
 * LoginActivity.detailPaiementTO.
 */
package fr.ixneria.it.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import fr.ixneria.it.TO.DetailPaiementTO;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.DetailsPaiementViewPagerAdapter;
import fr.ixneria.it.fragment.DetailsPaiementsActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailsPaimentViewPagerIndicatorActivity extends ActionBarFragmentActivity{
	/**
	 * Intent extra keys read in onCreate.
	 */
	public final static String CURRENT_PAGE = "CURRENT_PAGE";
	public final static String NB_PAIEMENT = "NB_PAIEMENT";
	public final static String NB_PAGE_VISIBLE = "NB_PAGE_VISIBLE";
	public final static String TAB_HEIGHT = "TAB_HEIGHT";
	private int currentPage;
	private int nbPaiement;
	
	public final static String POSITION_PAIEMENT = "POSITION_PAIEMENT";
	public final static String ECRAN = "ECRAN";
	/**
	 * Public statics are shared by every instance, and each onCreate resets them.
	 */
	public static int ecran;
	
	public static List<Fragment> fragments;
	public static ViewPager pager;
	public static DetailsPaiementViewPagerAdapter  detailPaiementViewPagerAdapter;
	public static int detailsPaiementNum;
	public static Context context;
	public static int paiementSelect;
	public static int paiementActuel;
	public final static String ID_PAIEMENT = "ID_PAIEMENT";
	
	// Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.details_paiement_viewpager);
        
        context = getApplicationContext();
        
        fragments = new ArrayList<Fragment>();
        // getExtras() must be non-null, so the launching intent must carry extras; missing keys
        // fall back to the defaults given, including 40 for the tab height.
        currentPage = getIntent().getExtras().getInt(CURRENT_PAGE, 0);
        nbPaiement = getIntent().getExtras().getInt(NB_PAIEMENT, 0);
        paiementSelect = getIntent().getExtras().getInt(POSITION_PAIEMENT, 0);
        ecran = getIntent().getExtras().getInt(ECRAN, 0);
        paiementActuel = 0;
        int nbPageVisible = getIntent().getExtras().getInt(NB_PAGE_VISIBLE, 0);
        int tabHeight = getIntent().getExtras().getInt(TAB_HEIGHT, 40);
        // Builds one fragment per payment and gives each its index through the positionItem
        // argument; e.g. NB_PAIEMENT 3 gives fragments for positions 0, 1 and 2.
        // detailsPaiementNum ends on the last index, or keeps its old value when the count is 0.
        for(int i=0; i<nbPaiement; i++){

        	detailsPaiementNum = i;
        	Bundle data = new Bundle();
        	data.putInt("positionItem", i);
        	
        	Fragment fr =  new DetailsPaiementsActivity();
        	fr.setArguments(data);
        	fragments.add(fr);
        	
        }
        
        pager = (ViewPager) findViewById(R.id.viewPager);
        detailPaiementViewPagerAdapter = new DetailsPaiementViewPagerAdapter(super.getSupportFragmentManager(), fragments);
        pager.setAdapter(detailPaiementViewPagerAdapter);
        
        updateUI();
        
        // Throws IndexOutOfBoundsException unless POSITION_PAIEMENT is below NB_PAIEMENT, so the
        // caller must pass a position inside the list.
        fragments.get(paiementSelect);
        
        
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlepageindicator);
        circlePageIndicator.setViewPager(pager);
        // Opens the pager on the selected payment.
        circlePageIndicator.setCurrentItem(paiementSelect);
        
        LinearLayout tabFake = (LinearLayout) findViewById(R.id.tabpageindicator_fake);
		// The layout height and the setHeight calls below take pixels, so TAB_HEIGHT is a pixel
		// value.
		tabFake.getLayoutParams().height = tabHeight;
		
		TextView tabMesPaiements = (TextView) tabFake.findViewById(R.id.tabMesPaiements);
		TextView tabRechercher = (TextView) tabFake.findViewById(R.id.tabRechercher);
		TextView tabMesResultats = (TextView) tabFake.findViewById(R.id.tabMesResultats);
		
		tabMesPaiements.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result code 0 tells the caller which tab was tapped;
				// overridePendingTransition(0, 0) after finish turns off the closing animation.
				DetailsPaimentViewPagerIndicatorActivity.this.setResult(0);
				DetailsPaimentViewPagerIndicatorActivity.this.finish();
				DetailsPaimentViewPagerIndicatorActivity.this.overridePendingTransition(0, 0);
			}
		});
		tabRechercher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailsPaimentViewPagerIndicatorActivity.this.setResult(1);
				DetailsPaimentViewPagerIndicatorActivity.this.finish();
				DetailsPaimentViewPagerIndicatorActivity.this.overridePendingTransition(0, 0);
			}
		});
		tabMesResultats.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailsPaimentViewPagerIndicatorActivity.this.setResult(2);
				DetailsPaimentViewPagerIndicatorActivity.this.finish();
				DetailsPaimentViewPagerIndicatorActivity.this.overridePendingTransition(0, 0);
			}
		});
		
		// Highlights the tab matching CURRENT_PAGE; any value other than 0, 1 or 2 leaves all
		// three tabs plain.
		switch(currentPage){
		case 0:
			tabMesPaiements.setBackgroundResource(R.drawable.bg_pagerindicator_selected);
			tabMesPaiements.setHeight(tabHeight);
			break;
		case 1:
			tabRechercher.setBackgroundResource(R.drawable.bg_pagerindicator_selected);
			tabRechercher.setHeight(tabHeight);
			break;
		case 2:
			tabMesResultats.setBackgroundResource(R.drawable.bg_pagerindicator_selected);
			tabMesResultats.setHeight(tabHeight);
			break;
		}
		
		// With two visible pages the third tab is hidden, so the tabs can only return result codes
		// 0 and 1.
		if(nbPageVisible == 2){
			tabMesResultats.setVisibility(View.GONE);
		}
        
    }
    
    
    /**
	 * Detail du paiement affiche dans le pager
	 * @return Detail du paiement en cours
	 */
    public static  DetailPaiementTO getCurrentItemListeDetailsPaiements()
    {
    	// Assumes LoginActivity.detailPaiementTO has the same order as the fragments: pager page n
    	// maps to array index n.
    	DetailPaiementTO dpto =  LoginActivity.detailPaiementTO[pager.getCurrentItem()];
    	 
    	return dpto;
    }
    
	
    
	public void updateUI() {
		pager.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onBackPressed(){
		// Returns CURRENT_PAGE unchanged, so the caller gets back the tab index it passed in.
		setResult(currentPage);
		finish();
		overridePendingTransition(0, 0);
	}

}
