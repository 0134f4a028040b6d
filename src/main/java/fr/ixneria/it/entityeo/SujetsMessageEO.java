/*
 * Serializable response of the message-subject service. It holds the return code, the subjects
 * offered as code-and-label pairs, and extra choice lists grouped by key.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import java.io.Serializable;
import java.util.Map;

/**
 * Réponse du service des sujets de message.
 */
public class SujetsMessageEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private SujetsMessage sujetsMessage;

    public SujetsMessage getSujetsMessage() {
        return sujetsMessage;
    }

    /** Le code retour, les sujets proposés et les listes de choix complémentaires par sujet. */
    public static class SujetsMessage implements Serializable {
        private static final long serialVersionUID = 1L;

        private CodeLibelleTO codeRetour;
        /**
         * Returned as the array itself, not a copy, so writing into it changes this response.
         */
        private CodeLibelleTO[] listObjetsMessage;
        /**
         * Three nested maps: two String keys lead to an Integer-keyed map of strings, so one entry
         * is read as get(a).get(b).get(n). Any level may lack the key and return null, so each
         * step needs a check.
         */
        private Map<String, Map<String, Map<Integer, String>>> listesChoixComplementaires;

        public CodeLibelleTO getCodeRetour() {
            return codeRetour;
        }

        public CodeLibelleTO[] getListObjetsMessage() {
            return listObjetsMessage;
        }

        public Map<String, Map<String, Map<Integer, String>>> getListesChoixComplementaires() {
            return listesChoixComplementaires;
        }
    }
}
