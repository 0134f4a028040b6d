/*
 * Gathers what an account-creation form supplies: acceptance of terms and of information mailings,
 * e-mail address, password, and a secret question with its answer. All fields are private and
 * reached only through the getters and setters, which store values exactly as passed.
 */
package fr.ixneria.it.TO;

public class InfosCreationCompteTO extends GeneriqueTO {
    /**
     * Primitive booleans default to false, so an acceptance that was never set reads as refused.
     */
    private boolean accepterConditionsUtilisation;
    private boolean accepterEnvoiInformations;
    private String adresseMail;
    /**
     * The password, the question and the answer all start null until their setters run.
     */
    private String motDePasseLong;
    private String questionSecrete;
    private String questionSecreteReponse;

    public InfosCreationCompteTO() {
        super();
    }

    public boolean isAccepterConditionsUtilisation() {
	return accepterConditionsUtilisation;
    }

    public void setAccepterConditionsUtilisation(boolean accepterConditionsUtilisation) {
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
}
