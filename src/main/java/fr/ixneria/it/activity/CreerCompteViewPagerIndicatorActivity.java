/*
 * Runs the two-step account creation flow: the two step fragments sit in a ViewPager driven by a
 * CirclePageIndicator, and every page change is checked in onPageSelected. Moving to the second
 * step reads the social security number from the first step's static form and requires both it and
 * the birth date to be non-blank, with isNirValide true; otherwise the pager goes back a page and
 * step one may show an error. On success the number is saved in the app preferences and an
 * IdentificationTO is built on LoginActivity. The birth date and the validity flag must be set
 * through their setters before the swipe.
 */
package fr.ixneria.it.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;

import fr.ixneria.it.TO.DateNaissance;
import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.CreerCompteViewPagerAdapter;
import fr.ixneria.it.dialog.DateDialogFragment;
import fr.ixneria.it.fragment.creercompte.CreerCompteEtapeDeuxActivity;
import fr.ixneria.it.fragment.creercompte.CreerCompteEtapeUnActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreerCompteViewPagerIndicatorActivity extends ActionBarFragmentActivity implements CreerCompteEtapeDeuxActivity.DateNaissanceListener{

	/**
	 * Static fields are shared by every instance, so each onCreate replaces what an earlier
	 * instance stored.
	 */
	private static DateDialogFragment ddf;
	private static List<Fragment> fragments;
	private static ViewPager pager;
	private static CirclePageIndicator circlePageIndicator;
	private Fragment etape1;
	private Fragment etape2;
	private String numeroSecuriteSociale;
	private String nom;
	private String dateNaissance;
	private String codePosal;
	/**
	 * Boxed; onCreate sets it to false and onPageSelected unboxes it, so it must never be set to
	 * null.
	 */
	private Boolean isNirValide;

	private RelativeLayout layout_block;
	
	private SharedPreferences preferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.creer_compte_viewpager);
	    
	    /** le numero de securite sociale est valide ou non */
	    isNirValide = false;
	    
	    //Preferences dans lesquelles le nir est stocke
	    preferences = getSharedPreferences(getString(R.string.name_preferences), Context.MODE_PRIVATE);
	    
	    etape1 = Fragment.instantiate(CreerCompteViewPagerIndicatorActivity.this, CreerCompteEtapeUnActivity.class.getName());
	    etape2 = Fragment.instantiate(CreerCompteViewPagerIndicatorActivity.this, CreerCompteEtapeDeuxActivity.class.getName());
	    
	    layout_block = (RelativeLayout) findViewById(R.id.layout_block_creation_compte);
	    
	    // List order fixes the page indices: etape1 is page 0 and etape2 is page 1, which
	    // onPageSelected and the date callback rely on.
	    fragments = new ArrayList<Fragment>();
		fragments.add(etape1);
		fragments.add(etape2);
		
		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setAdapter(new CreerCompteViewPagerAdapter(super.getSupportFragmentManager(), fragments));
		
		circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlepageindicator);
		circlePageIndicator.setViewPager(pager);
		circlePageIndicator.setCurrentItem(0);
		// The indicator forwards the pager's page events to this listener.
		circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pos) {
				// Read on every page change, including a return to page 0, so the stored number
				// matches the first step's field at the last swipe.
				EditText nir = CreerCompteEtapeUnActivity.formulaire.numeroSecuriteSociale;
				setNumeroSecuriteSociale(nir.getText().toString().trim());
				
				// Checks run only when page 1 is selected; each failed check sends the pager back
				// to page 0.
				if(pos == 1){
					/** Passage de l'etape 1 vers etape 2 */
					
					if((numeroSecuriteSociale == null || "".equals(numeroSecuriteSociale.trim())) && (dateNaissance == null || "".equals(dateNaissance.trim()))){
						/** numero de securite sociale null/vide, date de naissance null/vide */
						goPreviousEtape();
						((CreerCompteEtapeUnActivity)etape1).hasErreurNumeroSecuriteSociale(0);
						// Error code 0 is the both-blank case, e.g. an empty number field and no
						// date chosen.
						circlePageIndicator.notifyDataSetChanged();
					}
					else if(numeroSecuriteSociale == null || ("".equals(numeroSecuriteSociale.trim()) || dateNaissance == null || "".equals(dateNaissance.trim()))){
						/** numero de securite sociale null/vide ou date de naissance null/vide */
						goPreviousEtape();
						((CreerCompteEtapeUnActivity)etape1).hasErreurNumeroSecuriteSociale(1);
						// Error code 1 means exactly one of the two is blank, because the
						// both-blank case was handled above; e.g. a number typed but no date
						// chosen.
						circlePageIndicator.notifyDataSetChanged();
					}
					else if(numeroSecuriteSociale != null && !"".equals(numeroSecuriteSociale.trim()) && dateNaissance != null && !"".equals(dateNaissance.trim())){
						/** numero de securite sociale non null ou vide et date de naissance non vide */
						if(isNirValide){
							
							/** Enregistre dans les preferences le numero de securite sociale */
							preferences.edit().putString(getResources().getString(R.string.ameli_code_securite_sociale_user), numeroSecuriteSociale.trim()).commit();
							
							/* On spécialise l'objet Identification */
							LoginActivity.identificationTO = new IdentificationTO();
							// The number is stored trimmed, and this replaces any identification
							// LoginActivity held before.
							LoginActivity.identificationTO.setNumSecuriteSociale(numeroSecuriteSociale.trim());
							/** On inialise un objet DateNaissance */
							DateNaissance dateNaissance = new DateNaissance();
							/** On passe la date */
							dateNaissance.setDateNaissance(getDateNaissance());
							/** On stocke dans un objet TO */
							LoginActivity.identificationTO.setDateNaissance(dateNaissance);
							// From page 1 this asks for page 2; with only two fragments the pager
							// stays on the last page.
							goNextEtape();
							circlePageIndicator.notifyDataSetChanged();
						}
						else if(!isNirValide){
							// A number flagged invalid sends the pager back to page 0 without
							// passing an error code to step one.
							goPreviousEtape();
							circlePageIndicator.notifyDataSetChanged();
						}
					}
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) { }
			
			@Override
			public void onPageScrollStateChanged(int arg0) { }
		});
	}
	
	public void notifyDataSetChangedCirclePageIndicator(){
		circlePageIndicator.notifyDataSetChanged();
	}
	
	public void updateUI(){
		pager.getAdapter().notifyDataSetChanged();
	}
	
	/**
	 * Goes through the indicator, which moves the pager.
	 */
	public void setEtape(int etape){
		circlePageIndicator.setCurrentItem(etape);
	}
	
	/**
	 * Relative to the pager's current page; e.g. on page 0 this selects page 1 and triggers the
	 * checks in onPageSelected.
	 */
	public void goNextEtape(){
		circlePageIndicator.setCurrentItem(pager.getCurrentItem() + 1);
	}
	
	public void goPreviousEtape(){
		circlePageIndicator.setCurrentItem(pager.getCurrentItem() - 1);
	}

	public String getNumeroSecuriteSociale() {
		return numeroSecuriteSociale;
	}

	public void setNumeroSecuriteSociale(String numeroSecuriteSociale) {
		this.numeroSecuriteSociale = numeroSecuriteSociale;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDateNaissance() {
		return dateNaissance;
	}

	public void setDateNaissance(String dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	public String getCodePosal() {
		return codePosal;
	}

	public void setCodePosal(String codePosal) {
		this.codePosal = codePosal;
	}
	
	public Boolean getIsNirValide() {
		return isNirValide;
	}

	public void setIsNirValide(Boolean nirValide) {
		isNirValide = nirValide;
	}

	@Override
	public void onSetDateNaissanceClicked(Calendar date) {
		if(CreerCompteViewPagerIndicatorActivity.ddf == null || CreerCompteViewPagerIndicatorActivity.ddf.isHidden()){
			// Opens a date picker titled with the birth-date string and starting at the given
			// date; the chosen date goes to the fragment at list index 1.
			DateDialogFragment ddf = DateDialogFragment.newInstance(CreerCompteViewPagerIndicatorActivity.this, R.string.pb_connexion_etape2_p2_date_naissance, date);
	        ddf.setDateDialogFragmentListener(new DateDialogFragment.DateDialogFragmentListener() {
				
				@Override
				public void dateDialogFragmentDateSet(Calendar date) {
					((CreerCompteEtapeDeuxActivity) fragments.get(1)).updateDate(date);
				}
			});
	        ddf.show(CreerCompteViewPagerIndicatorActivity.this.getSupportFragmentManager(), "date picker dialog fragment");
		}
	}
	
	/**
	 * The comparison is by reference, so only the Boolean.TRUE instance (which autoboxing a true
	 * literal yields) shows the overlay; false, null or a separately built Boolean hides it.
	 */
	public void setBlockLayout(Boolean isBlockLayout){
		
		if(isBlockLayout == Boolean.TRUE){
			layout_block.setVisibility(View.VISIBLE);
			layout_block.setOnClickListener(null);
			layout_block.setEnabled(false);
		}
		else{
			layout_block.setVisibility(View.GONE);
		}
	}
}
