package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une question de la FAQ de la messagerie et l'écran vers lequel elle renvoie.
 */
public class QuestionReponseFAQTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String question;
    private String reponse;
    private String ecran;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReponse() {
        return reponse;
    }

    public String getEcran() {
        return ecran;
    }

    public void setEcran(String ecran) {
        this.ecran = ecran;
    }
}
