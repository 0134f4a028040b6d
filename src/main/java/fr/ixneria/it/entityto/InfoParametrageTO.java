package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Un paramétrage renvoyé par le service : son type et ses valeurs.
 */
public class InfoParametrageTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String typeParametre;
    private List<CodeLibelleTO> parametres;

    public String getTypeParametre() {
        return typeParametre;
    }

    public void setTypeParametre(String typeParametre) {
        this.typeParametre = typeParametre;
    }

    public List<CodeLibelleTO> getParametres() {
        return parametres;
    }

    public void setParametres(List<CodeLibelleTO> parametres) {
        this.parametres = parametres;
    }
}
