/*
 * Holds, as public fields with matching get/set pairs, the values recorded for one follow-up
 * across the stages marked by the mEtape1 to mEtape5 prefixes, on top of the fields inherited from
 * SuiviVitaleTO. No method computes or checks anything: each setter stores its argument and each
 * getter returns the field, so callers may use the fields or the accessors and see the same value.
 * Int fields start at 0 and object fields at null until set, and nothing enforces an order between
 * stages.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;
import java.util.List;

/**
 * Because it extends SuiviVitaleTO, an instance can be passed wherever a SuiviVitaleTO is expected
 * while still carrying the per-stage detail below.
 */
public class SuiviVitalePFSTO extends SuiviVitaleTO {
	
	/**
	 * The mEtape int fields hold whatever int the caller sets; no setter limits them to 0 or 1, so
	 * readers cannot assume flag values.
	 */
	public int mEtape1NumDerOccFo;

	public String mEtape1OrigineEnvoi;

	public Calendar mEtape1DateCommande;

	public Calendar mEtape1DateEnvoi;

	/**
	 * Stored independently of mEtape1DelaiDepasse and of the two dates above: setting one never
	 * updates the others, so whoever fills this object keeps them consistent.
	 */
	public int mEtape1NbreJourDep;

	public int mEtape1CommandeCarte;

	public int mEtape1RejCarte;

	public int mEtape1EnvoiFormulaire;

	public int mEtape1DelaiDepasse;
		
	public String mEtape2CodeDerEtatTrtNum;

	public String mEtape2NatureDecCaisse;

	public Calendar mEtape2DateDemAvisCaisse;

	/**
	 * The setter keeps the given CodeLibelleTO reference, so later changes to that object show
	 * through this field.
	 */
	public CodeLibelleTO mEtape2CodeMotifDemAvisCaisse;

	public Calendar mEtape2DateDecCaisse;

	public int mEtape2DemAvisCaisse;

	public String mEtape2LibelleControle;

	public int mEtape2RetourForm;

	public int mEtape2RejetFormulaire;

	public Calendar mEtape2DateDerEtatRej;

	public Calendar mEtape2DateRetourFo;
	
	/**
	 * These Calendar fields are mutable and their getters return the stored instance, so calling
	 * add or set on a returned Calendar changes this object's date too.
	 */
	public Calendar mEtape3DateNum;

	public Calendar mEtape3DateRejPerso;
	
	public Calendar mEtape3DatePersoCarte;
	
	public int mEtape3PersoCarte;
	
	public int mEtape3RejPerso;
	
	public int mEtape3NumerisationForm;
		
	/**
	 * Stages 4 and 5 carry a single int each, with no date field of their own in this class.
	 */
	public int mEtape4CarteExpediee;
	
	public int mEtape5CarteActivee;
	
	/**
	 * Kept apart from the inherited List<String> mListeRejet: the two lists are set and read
	 * separately, so filling one leaves the other as it was, possibly null.
	 */
	public List<SuiviVitaleRejetTO> mListeRejetTO;

	
	/**
	 * Returns the stored list itself, or null if setmListeRejetTO was never called, so iterate
	 * only after a null check; changes made to the returned list are seen by this object.
	 */
	public List<SuiviVitaleRejetTO> getmListeRejetTO() {
		return mListeRejetTO;
	}

	public void setmListeRejetTO(List<SuiviVitaleRejetTO> mListeRejetTO) {
		this.mListeRejetTO = mListeRejetTO;
	}

	/**
	 * Accessors follow a getmX/setmX pattern, from which JavaBeans introspection derives property
	 * names such as mEtape1CommandeCarte, so renaming a method renames the property any bean-based
	 * mapping sees.
	 */
	public int getmEtape1CommandeCarte() {
		return this.mEtape1CommandeCarte;
	}

	public void setmEtape1CommandeCarte(int mEtape1CommandeCarte) {
		this.mEtape1CommandeCarte = mEtape1CommandeCarte;
	}

	public Calendar getmEtape1DateCommande() {
		return this.mEtape1DateCommande;
	}

	public void setmEtape1DateCommande(Calendar mEtape1DateCommande) {
		this.mEtape1DateCommande = mEtape1DateCommande;
	}
	
	public Calendar getmEtape1DateEnvoi() {
		return this.mEtape1DateEnvoi;
	}

	public void setmEtape1DateEnvoi(Calendar mEtape1DateEnvoi) {
		this.mEtape1DateEnvoi = mEtape1DateEnvoi;
	}

	public int getmEtape1DelaiDepasse() {
		return this.mEtape1DelaiDepasse;
	}

	public void setmEtape1DelaiDepasse(int mEtape1DelaiDepasse) {
		this.mEtape1DelaiDepasse = mEtape1DelaiDepasse;
	}

	public int getmEtape1EnvoiFormulaire() {
		return this.mEtape1EnvoiFormulaire;
	}

	public void setmEtape1EnvoiFormulaire(int mEtape1EnvoiFormulaire) {
		this.mEtape1EnvoiFormulaire = mEtape1EnvoiFormulaire;
	}
	
	public int getmEtape1NbreJourDep() {
		return  this.mEtape1NbreJourDep;
	}

	public void setmEtape1NbreJourDep(int mEtape1NbreJourDep) {
		this.mEtape1NbreJourDep = mEtape1NbreJourDep;
	}

	public int getmEtape1NumDerOccFo() {
		return this.mEtape1NumDerOccFo;
	}

	public void setmEtape1NumDerOccFo(int mEtape1NumDerOccFo) {
		this.mEtape1NumDerOccFo = mEtape1NumDerOccFo;
	}

	public String getmEtape1OrigineEnvoi() {
		return mEtape1OrigineEnvoi;
	}

	public void setmEtape1OrigineEnvoi(String mEtape1OrigineEnvoi) {
		this.mEtape1OrigineEnvoi = mEtape1OrigineEnvoi;
	}

	public int getmEtape1RejCarte() {
		return mEtape1RejCarte;
	}

	public void setmEtape1RejCarte(int mEtape1RejCarte) {
		this.mEtape1RejCarte = mEtape1RejCarte;
	}

	public String getmEtape2CodeDerEtatTrtNum() {
		return mEtape2CodeDerEtatTrtNum;
	}

	public void setmEtape2CodeDerEtatTrtNum(String mEtape2CodeDerEtatTrtNum) {
		this.mEtape2CodeDerEtatTrtNum = mEtape2CodeDerEtatTrtNum;
	}

	public CodeLibelleTO getmEtape2CodeMotifDemAvisCaisse() {
		return mEtape2CodeMotifDemAvisCaisse;
	}

	public void setmEtape2CodeMotifDemAvisCaisse(CodeLibelleTO mEtape2CodeMotifDemAvisCaisse) {
		this.mEtape2CodeMotifDemAvisCaisse = mEtape2CodeMotifDemAvisCaisse;
	}

	public Calendar getmEtape2DateDecCaisse() {
		return mEtape2DateDecCaisse;
	}

	public void setmEtape2DateDecCaisse(Calendar mEtape2DateDecCaisse) {
		this.mEtape2DateDecCaisse = mEtape2DateDecCaisse;
	}

	public Calendar getmEtape2DateDemAvisCaisse() {
		return mEtape2DateDemAvisCaisse;
	}

	public void setmEtape2DateDemAvisCaisse(Calendar mEtape2DateDemAvisCaisse) {
		this.mEtape2DateDemAvisCaisse = mEtape2DateDemAvisCaisse;
	}

	public Calendar getmEtape2DateDerEtatRej() {
		return mEtape2DateDerEtatRej;
	}

	public void setmEtape2DateDerEtatRej(Calendar mEtape2DateDerEtatRej) {
		this.mEtape2DateDerEtatRej = mEtape2DateDerEtatRej;
	}

	public Calendar getmEtape2DateRetourFo() {
		return mEtape2DateRetourFo;
	}

	public void setmEtape2DateRetourFo(Calendar mEtape2DateRetourFo) {
		this.mEtape2DateRetourFo = mEtape2DateRetourFo;
	}

	public int getmEtape2DemAvisCaisse() {
		return mEtape2DemAvisCaisse;
	}

	public void setmEtape2DemAvisCaisse(int mEtape2DemAvisCaisse) {
		this.mEtape2DemAvisCaisse = mEtape2DemAvisCaisse;
	}

	public String getmEtape2LibelleControle() {
		return mEtape2LibelleControle;
	}

	public void setmEtape2LibelleControle(String mEtape2LibelleControle) {
		this.mEtape2LibelleControle = mEtape2LibelleControle;
	}

	public String getmEtape2NatureDecCaisse() {
		return mEtape2NatureDecCaisse;
	}

	public void setmEtape2NatureDecCaisse(String mEtape2NatureDecCaisse) {
		this.mEtape2NatureDecCaisse = mEtape2NatureDecCaisse;
	}
		
	public int getmEtape2RejetFormulaire() {
		return this.mEtape2RejetFormulaire;
	}
	
	public void setmEtape2RejetFormulaire(int mEtape2RejetFormulaire) {
		this.mEtape2RejetFormulaire = mEtape2RejetFormulaire;
	}	
		
	public int getmEtape2RetourForm() {
		return this.mEtape2RetourForm;
	}

	public void setmEtape2RetourForm(int mEtape2RetourForm) {
		this.mEtape2RetourForm = mEtape2RetourForm;
	}

	public Calendar getmEtape3DateNum() {
		return mEtape3DateNum;
	}

	public void setmEtape3DateNum(Calendar mEtape3DateNum) {
		this.mEtape3DateNum = mEtape3DateNum;
	}
	
	public Calendar getmEtape3DatePersoCarte() {
		return mEtape3DatePersoCarte;
	}

	public void setmEtape3DatePersoCarte(Calendar mEtape3DatePersoCarte) {
		this.mEtape3DatePersoCarte = mEtape3DatePersoCarte;
	}
	
	
	public Calendar getmEtape3DateRejPerso() {
		return mEtape3DateRejPerso;
	}

	public void setmEtape3DateRejPerso(Calendar mEtape3DateRejPerso) {
		this.mEtape3DateRejPerso = mEtape3DateRejPerso;
	}
	
	public int getmEtape3NumerisationForm() {
		return this.mEtape3NumerisationForm;
	}

	public void setmEtape3NumerisationForm(int mEtape3NumerisationForm) {
		this.mEtape3NumerisationForm = mEtape3NumerisationForm;
	}	
	
	public int getmEtape3PersoCarte() {
		return this.mEtape3PersoCarte;
	}

	public void setmEtape3PersoCarte(int mEtape3PersoCarte) {
		this.mEtape3PersoCarte = mEtape3PersoCarte;
	}
	
	public int getmEtape3RejPerso() {
		return this.mEtape3RejPerso;
	}

	public void setmEtape3RejPerso(int mEtape3RejPerso) {
		this.mEtape3RejPerso = mEtape3RejPerso;
	}	
	
	/**
	 * Same plain storage as earlier stages: the int passes through unchecked and reads 0 when
	 * never set, indistinguishable from an explicit 0.
	 */
	public int getmEtape4CarteExpediee() {
		return this.mEtape4CarteExpediee;
	}

	public void setmEtape4CarteExpediee(int mEtape4CarteExpediee) {
		this.mEtape4CarteExpediee = mEtape4CarteExpediee;
	}	
	
	public int getmEtape5CarteActivee() {
		return this.mEtape5CarteActivee;
	}

	public void setmEtape5CarteActivee(int mEtape5CarteActivee) {
		this.mEtape5CarteActivee = mEtape5CarteActivee;
	}	
}
