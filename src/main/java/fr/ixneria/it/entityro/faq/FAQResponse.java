/*
 * Adds the questions as an ArrayList of QuestionReponseFAQTO. getQuestionsReponsesFAQ returns null
 * when the reply holds none.
 */
package fr.ixneria.it.entityro.faq;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.QuestionReponseFAQTO;
import java.util.ArrayList;

/**
 * Les questions de la FAQ.
 */
public class FAQResponse extends ReponseWSResponse {
    private ArrayList<QuestionReponseFAQTO> questionsReponsesFAQ;

    public ArrayList<QuestionReponseFAQTO> getQuestionsReponsesFAQ() {
        return questionsReponsesFAQ;
    }
}
