/*
 * Holds one entry of SuiviVitalePFSTO.mListeRejetTO: mType, mEtat and mDate stored as given, added
 * to the fields inherited from CodeLibelleTO.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;

public class SuiviVitaleRejetTO extends CodeLibelleTO {

	public String mType;

	public String mEtat;

	public Calendar mDate;

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public String getmEtat() {
		return mEtat;
	}

	public void setmEtat(String mEtat) {
		this.mEtat = mEtat;
	}

	public Calendar getmDate() {
		return mDate;
	}

	public void setmDate(Calendar mDate) {
		this.mDate = mDate;
	}

}
