/*
 * Extends MailAssureTO with five more values, so one object carries both sets; the fields are
 * public, so callers may bypass the getters and setters, which add no logic.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;

public class InfosMailAssureTO extends MailAssureTO {
	
	public String mNomUsage;
	public String mNomPatronymique;
	public String mPrenom;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; unboxing it into a boolean while
	 * null throws NullPointerException.
	 */
	public Boolean mCompteFerme;
	public Calendar mDateCreation;
	
	
	//Getters et Setters
	
	public String getmNomUsage() {
		return mNomUsage;
	}
	public void setmNomUsage(String mNomUsage) {
		this.mNomUsage = mNomUsage;
	}
	public String getmNomPatronymique() {
		return mNomPatronymique;
	}
	public void setmNomPatronymique(String mNomPatronymique) {
		this.mNomPatronymique = mNomPatronymique;
	}
	public String getmPrenom() {
		return mPrenom;
	}
	public void setmPrenom(String mPrenom) {
		this.mPrenom = mPrenom;
	}	
	public Boolean getmCompteFerme() {
		return mCompteFerme;
	}
	public void setmCompteFerme(Boolean mCompteFerme) {
		this.mCompteFerme = mCompteFerme;
	}
	public Calendar getmDateCreation() {
		return mDateCreation;
	}
	public void setmDateCreation(Calendar mDateCreation) {
		this.mDateCreation = mDateCreation;
	}




}
