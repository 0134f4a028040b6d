/*
 * Pairs a CourrielTO with a Boolean valide flag that stays null until set, so reading it as a
 * boolean needs a null check first.
 */
package fr.ixneria.it.TO;

public class ValiditeQuestionTO extends GeneriqueTO {
	public CourrielTO infoContact;
	public Boolean valide;

	public CourrielTO getInfoContact() {
		return this.infoContact;
	}

	public void setInfoContact(CourrielTO infoContact) {
		this.infoContact = infoContact;
	}

	public Boolean getValide() {
		return this.valide;
	}

	public void setValide(Boolean valide) {
		this.valide = valide;
	}

}
