/*
 * Hosts the connection-problem flow as four fragment pages in a pager the user cannot swipe, so
 * pages change only through the step methods here. onCreate creates the pages in a fixed order:
 * index 0 is step one, 1 and 2 are the two pages of step two, and 3 is step three. It then hands
 * that list to the adapter. The getters and setters keep the entered values on the activity,
 * outside any single page. Birth-date entry goes through onSetDateNaissanceClicked, which shows a
 * picker and sends the chosen date back to the page at index 2.
 */
package fr.ixneria.it.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.ProblemeConnexionViewPagerAdapter;
import fr.ixneria.it.dialog.DateDialogFragment;
import fr.ixneria.it.fragment.pbconnexion.PbConnexionEtapeDeuxPageDeuxActivity;
import fr.ixneria.it.fragment.pbconnexion.PbConnexionEtapeDeuxPageUnActivity;
import fr.ixneria.it.fragment.pbconnexion.PbConnexionEtapeTroisActivity;
import fr.ixneria.it.fragment.pbconnexion.PbConnexionEtapeUnActivity;
import fr.ixneria.it.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProblemeConnexionViewPagerIndicatorActivity extends ActionBarFragmentActivity implements PbConnexionEtapeDeuxPageDeuxActivity.DateNaissanceListener {

	public static boolean QUESTION_VALIDE = true; 
	private String numeroSecuriteSociale;
	private String reponseSecrete;
	
	private String nom;
	private String dateNaissance;
	private String codePosal;
	private String libelleQuestion;
	
	/**
	 * Static, so the step methods act on the pager assigned by the most recent onCreate.
	 */
	private static NonSwipeableViewPager pager;
	/**
	 * Pages in display order; each entry's index is the pager position used by setEtape and by the
	 * cast in onSetDateNaissanceClicked.
	 */
	private static List<Fragment> fragments;
	private static DateDialogFragment ddf;

	/**
	 * Screen number kept for step two; stays -1 until setEcranPrecedentPourE2 is called.
	 */
	public int ecranPrecedentPourE2 = -1;

	private Fragment etape1;
	private Fragment etape2page1;
	private Fragment etape2page2;
	private Fragment etape3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.probleme_connexion_viewpager);
		
		fragments = new ArrayList<Fragment>();
		initFragments();
		etape1 = (Fragment) Fragment.instantiate(this,
				PbConnexionEtapeUnActivity.class.getName());
		etape2page1 = (Fragment) Fragment.instantiate(this,
				PbConnexionEtapeDeuxPageUnActivity.class.getName());
		etape2page2 = (Fragment) Fragment.instantiate(this,
				PbConnexionEtapeDeuxPageDeuxActivity.class.getName());
		etape3 = (Fragment) Fragment.instantiate(this,
				PbConnexionEtapeTroisActivity.class.getName());

		// The order of these adds fixes the positions 0, 1, 2 and 3; moving etape2page2 away from
		// index 2 breaks the cast in onSetDateNaissanceClicked.
		fragments.add(etape1);
		fragments.add(etape2page1);
		fragments.add(etape2page2);
		fragments.add(etape3);

		pager = (NonSwipeableViewPager)findViewById(R.id.viewPager);
		pager.setAdapter(new ProblemeConnexionViewPagerAdapter(super.getSupportFragmentManager(),fragments));
		

	}
	

	private void initFragments() {
		
	}
	
	public void updateUI(){
		// Makes the adapter query its pages again, for use after the page list or the data they
		// show has changed.
		pager.getAdapter().notifyDataSetChanged();
	}
	
	public void setEtape(int etape) {
		pager.setCurrentItem(etape);
	}

	public void goNextEtape() {
		// Relative move from the current position; since swiping is off, these methods are how the
		// flow advances or goes back.
		pager.setCurrentItem(pager.getCurrentItem() + 1);
	}

	public void goPreviousEtape() {
		pager.setCurrentItem(pager.getCurrentItem() - 1);
	}
	
	public void goJumpNextEtape(){
		// Moves two positions and skips one page: from 0 it lands on 2, past the first page of
		// step two.
		pager.setCurrentItem(pager.getCurrentItem()+2);
	}
	
	public void goJumpPreviousEtape(){
		// Reverse jump: from 3 it lands on 1.
		pager.setCurrentItem(pager.getCurrentItem()-2);
	}
	
	
	//MODELE

	public String getNumeroSecuriteSociale() {
		return numeroSecuriteSociale;
	}

	public void setNumeroSecuriteSociale(String numeroSecuriteSociale) {
		this.numeroSecuriteSociale = numeroSecuriteSociale;
	}

	public String getReponseSecrete() {
		return reponseSecrete;
	}

	public void setReponseSecrete(String reponseSecrete) {
		this.reponseSecrete = reponseSecrete;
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

	public String getLibelleQuestion() {
		return libelleQuestion;
	}

	public void setLibelleQuestion(String libelleQuestion) {
		this.libelleQuestion = libelleQuestion;
	}
	
	public int getEcranPrecedentPourE2(){
		return  ecranPrecedentPourE2;
	}
	public void setEcranPrecedentPourE2(int ecranPrecedent){
		ecranPrecedentPourE2 = ecranPrecedent;
	}

	/**
	 * Opens a date picker titled with the birth-date label and seeded with date. When the user
	 * sets a date, the listener passes it to the page at index 2 through updateDateNaissance.
	 */
	public void onSetDateNaissanceClicked(Calendar date) {
		if(ddf == null || ddf.isHidden()){
			DateDialogFragment ddf = DateDialogFragment.newInstance(
				ProblemeConnexionViewPagerIndicatorActivity.this, R.string.pb_connexion_etape2_p2_date_naissance,
				date);
	
			ddf.setDateDialogFragmentListener(new DateDialogFragment.DateDialogFragmentListener() {
				public void dateDialogFragmentDateSet(Calendar date) {
					((PbConnexionEtapeDeuxPageDeuxActivity) fragments.get(2)).updateDateNaissance(date);
				}
			});
			ddf.show(getSupportFragmentManager(), "date picker dialog fragment");
		}
		
	}
}
