/*
 * Holds a number string and two Boolean wrapper flags; being objects, the flags can be null,
 * giving three states, and unboxing a null one into boolean throws NullPointerException.
 */
package fr.ixneria.it.TO;

public class TelephoneTO {
	public String numero;
	public Boolean autorisationSMS;
	public Boolean autorisationVoix;
	
	
	
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public Boolean getAutorisationSMS() {
		return autorisationSMS;
	}
	public void setAutorisationSMS(Boolean autorisationSMS) {
		this.autorisationSMS = autorisationSMS;
	}
	public Boolean getAutorisationVoix() {
		return autorisationVoix;
	}
	public void setAutorisationVoix(Boolean autorisationVoix) {
		this.autorisationVoix = autorisationVoix;
	}
	
	
}
