/*
 * Hosts the five account-finalisation steps as fragments in a NonSwipeableViewPager, in fixed
 * order from etape1 to etape5 at indices 0 to 4. This class changes the step through setEtape and
 * the relative go methods, which move one or two pages forward or back from the pager's current
 * page. The instance fields keep the values entered along the way (consents, email, password,
 * secret question and answer) through plain getters and setters. accepterMail and
 * valueSelectAccepterMail are statics that every instance shares.
 */
package fr.ixneria.it.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.adapter.ProblemeConnexionViewPagerAdapter;
import fr.ixneria.it.fragment.finalisation.FinalisationCompteEtape1Activity;
import fr.ixneria.it.fragment.finalisation.FinalisationCompteEtape2Activity;
import fr.ixneria.it.fragment.finalisation.FinalisationCompteEtape3Activity;
import fr.ixneria.it.fragment.finalisation.FinalisationCompteEtape4Activity;
import fr.ixneria.it.fragment.finalisation.FinalisationCompteEtape5Activity;
import fr.ixneria.it.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class FinaliserCompteViewPagerIndicatorActivity extends ActionBarFragmentActivity {

	/**
	 * Static, so each onCreate replaces the list and the pager an earlier instance set.
	 */
	private static List<Fragment> fragments;
	private Fragment etape1;
	private Fragment etape2;
	private Fragment etape3;
	private Fragment etape4;
	private Fragment etape5;
	private boolean accepterConditionsUtilisation;
	private boolean accepterEnvoiInformations;
	private String adresseMail;
	private String motDePasseLong;
	private String questionSecrete;
	private String questionSecreteReponse;
	/**
	 * Boxed, so it stays null until setPositionQuestion is called.
	 */
	private Integer positionQuestion;
	/**
	 * Public static: shared by all instances and kept for as long as the process lives.
	 */
	public static boolean accepterMail = false;
	private static NonSwipeableViewPager pager;
	public static int valueSelectAccepterMail;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finalisation_compte_viewpager);
    
        

        fragments = new ArrayList<Fragment>();
        etape1 = Fragment.instantiate(FinaliserCompteViewPagerIndicatorActivity.this, FinalisationCompteEtape1Activity.class.getName());
        etape2 = Fragment.instantiate(FinaliserCompteViewPagerIndicatorActivity.this, FinalisationCompteEtape2Activity.class.getName());
        etape3 = Fragment.instantiate(FinaliserCompteViewPagerIndicatorActivity.this, FinalisationCompteEtape3Activity.class.getName());
        etape4 = Fragment.instantiate(FinaliserCompteViewPagerIndicatorActivity.this, FinalisationCompteEtape4Activity.class.getName());
        etape5 = Fragment.instantiate(FinaliserCompteViewPagerIndicatorActivity.this, FinalisationCompteEtape5Activity.class.getName());

        // The order of adding fixes the page indices: etape1 is page 0 and etape5 is page 4.
        fragments.add(etape1);
        fragments.add(etape2);
        fragments.add(etape3);
        fragments.add(etape4);
        fragments.add(etape5);
        
        pager = (NonSwipeableViewPager) findViewById(R.id.viewPager);
        pager.setAdapter(new ProblemeConnexionViewPagerAdapter(super.getSupportFragmentManager(), fragments));
    }
    
    public void updateUI() {
    	pager.getAdapter().notifyDataSetChanged();
	}
    
    /**
     * Absolute index from 0 to 4; setCurrentItem clamps values outside that range to the first or
     * last page.
     */
    public void setEtape(int etape){
    	pager.setCurrentItem(etape);
    }
    
    public static int getValueSelectAccepterMail() {
		return valueSelectAccepterMail;
	}

	public static void setValueSelectAccepterMail(int valueSelectAccepterMail) {
		FinaliserCompteViewPagerIndicatorActivity.valueSelectAccepterMail = valueSelectAccepterMail;
	}

	/**
	 * Relative to the pager's current page; on page 4, the request for page 5 is clamped to the
	 * last page.
	 */
	public void goNextEtape() {
		pager.setCurrentItem(pager.getCurrentItem() + 1);
	}
	
	public void goPreviousEtape() {
		pager.setCurrentItem(pager.getCurrentItem() - 1);
	}
	
	/**
	 * Skips one step: e.g. from page 1 (etape2) this opens page 3 (etape4).
	 */
	public void goJumpNextEtape() {
		pager.setCurrentItem(pager.getCurrentItem() + 2);
	}
	
	/**
	 * Mirror of goJumpNextEtape: from page 3 this returns to page 1.
	 */
	public void goJumpPreviousEtape() {
		pager.setCurrentItem(pager.getCurrentItem() - 2);
	}

	public boolean isAccepterConditionsUtilisation() {
		return accepterConditionsUtilisation;
	}

	public void setAccepterConditionsUtilisation(
			boolean accepterConditionsUtilisation) {
		this.accepterConditionsUtilisation = accepterConditionsUtilisation;
	}

	public boolean isAccepterEnvoiInformations() {
		return accepterEnvoiInformations;
	}

	public void setAccepterEnvoiInformations(boolean accepterEnvoiInformations) {
		this.accepterEnvoiInformations = accepterEnvoiInformations;
	}

	public String getAdresseMail() {
		return adresseMail;
	}

	public void setAdresseMail(String adresseMail) {
		this.adresseMail = adresseMail;
	}

	public String getMotDePasseLong() {
		return motDePasseLong;
	}

	public void setMotDePasseLong(String motDePasseLong) {
		this.motDePasseLong = motDePasseLong;
	}

	public String getQuestionSecrete() {
		return questionSecrete;
	}

	public void setQuestionSecrete(String questionSecrete) {
		this.questionSecrete = questionSecrete;
	}

	public String getQuestionSecreteReponse() {
		return questionSecreteReponse;
	}

	public void setQuestionSecreteReponse(String questionSecreteReponse) {
		this.questionSecreteReponse = questionSecreteReponse;
	}

	public Integer getPositionQuestion() {
		return positionQuestion;
	}

	public void setPositionQuestion(Integer positionQuestion) {
		this.positionQuestion = positionQuestion;
	}
	
	
	
	
	
}
