/*
 * Base holder for mail settings, extended by InfosMailAssureTO: an address, two flags and two
 * Calendar values, all public fields with plain accessors.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;

public class MailAssureTO extends GeneriqueTO
{
	public String mMail;
	/**
	 * Primitive booleans default to false, so an object never set reports both flags false rather
	 * than unknown.
	 */
	public boolean mAutorisationEnvoiCourriel;
	public boolean mCourrielValide;
	/**
	 * Calendar is mutable and the reference is stored and returned as is, so changing it through a
	 * caller changes this object too.
	 */
	public Calendar mDateModification;
	public Calendar mDateDesactivation;

	public String getmMail() {
		return mMail;
	}

	public void setmMail(String mMail) {
		this.mMail = mMail;
	}
	public boolean ismAutorisationEnvoiCourriel() {
		return mAutorisationEnvoiCourriel;
	}

	public void setmAutorisationEnvoiCourriel(boolean mAutorisationEnvoiCourriel) {
		this.mAutorisationEnvoiCourriel = mAutorisationEnvoiCourriel;
	}

	public boolean ismCourrielValide() {
		return mCourrielValide;
	}

	public void setmCourrielValide(boolean mCourrielValide) {
		this.mCourrielValide = mCourrielValide;
	}

	public Calendar getmDateModification() {
		return mDateModification;
	}

	public void setmDateModification(Calendar mDateModification) {
		this.mDateModification = mDateModification;
	}

	public Calendar getmDateDesactivation() {
		return mDateDesactivation;
	}

	public void setmDateDesactivation(Calendar calendar) {
		this.mDateDesactivation = calendar;
	}
}
