/*
 * Stores a follow-up summary as public fields with get/set pairs: the ints mCodeEtatAvancement and
 * mCodeEtape, the string mCodeAnomalie, four dates, a boolean and a list of strings.
 * SuiviVitalePFSTO extends it, so these fields also sit underneath every instance of that class.
 * No accessor validates or derives anything; each only stores or returns its field.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;
import java.util.List;

public class SuiviVitaleTO extends GeneriqueTO {

	/**
	 * Both int codes default to 0 when never set, so 0 cannot be told apart from an unset value.
	 */
	public int mCodeEtatAvancement;
	
	/**
	 * The date getters return the stored Calendar instance, so mutating a returned date changes
	 * this object.
	 */
	public Calendar mDateEnvoiFormulaire;
	
	public Calendar mDateReceptionDossier;
	
	public Calendar mDateExpeditionCarteVitale;
	
	public Calendar mDateActivationCarteVitale;
	
	public int mCodeEtape;
	
	public String mCodeAnomalie;
	
	/**
	 * A primitive boolean, so it reads false until setmAucuneDonnee(true) is called; its getter
	 * uses the is prefix that JavaBeans expects for a boolean property.
	 */
	public boolean mAucuneDonnee;
	
	/**
	 * Null until set; the getter returns the stored list itself, so callers check for null before
	 * iterating.
	 */
	public List<String> mListeRejet;

	public String getmCodeAnomalie() {
		return this.mCodeAnomalie;
	}

	public void setmCodeAnomalie(String mCodeAnomalie) {
		this.mCodeAnomalie = mCodeAnomalie;
	}

	public int getmCodeEtape() {
		return this.mCodeEtape;
	}

	public void setmCodeEtape(int mCodeEtape) {
		this.mCodeEtape = mCodeEtape;
	}

	public int getmCodeEtatAvancement() {
		return this.mCodeEtatAvancement;
	}

	public void setmCodeEtatAvancement(int mCodeEtatAvancement) {
		this.mCodeEtatAvancement = mCodeEtatAvancement;
	}

	public Calendar getmDateEnvoiFormulaire() {
		return mDateEnvoiFormulaire;
	}

	public void setmDateEnvoiFormulaire(Calendar mDateEnvoiFormulaire) {
		this.mDateEnvoiFormulaire = mDateEnvoiFormulaire;
	}

	public Calendar getmDateReceptionDossier() {
		return mDateReceptionDossier;
	}

	public void setmDateReceptionDossier(Calendar mDateReceptionDossier) {
		this.mDateReceptionDossier = mDateReceptionDossier;
	}

	public Calendar getmDateExpeditionCarteVitale() {
		return mDateExpeditionCarteVitale;
	}

	public void setmDateExpeditionCarteVitale(Calendar mDateExpeditionCarteVitale) {
		this.mDateExpeditionCarteVitale = mDateExpeditionCarteVitale;
	}

	public Calendar getmDateActivationCarteVitale() {
		return mDateActivationCarteVitale;
	}

	public void setmDateActivationCarteVitale(Calendar mDateActivationCarteVitale) {
		this.mDateActivationCarteVitale = mDateActivationCarteVitale;
	}
	
	public List<String> getmListeRejet() {
		return this.mListeRejet;
	}

	public void setmListeRejet(List<String> mListeRejet) {
		this.mListeRejet = mListeRejet;
	}

	public boolean ismAucuneDonnee() {
		return mAucuneDonnee;
	}

	public void setmAucuneDonnee(boolean mAucuneDonnee) {
		this.mAucuneDonnee = mAucuneDonnee;
	}

}
