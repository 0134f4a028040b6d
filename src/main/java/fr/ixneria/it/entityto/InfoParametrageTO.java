package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un paramétrage renvoyé par le service : son type et ses valeurs.
 */
public class InfoParametrageTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String typeParametre;
    private CodeLibelleTO[] parametres;

    public String getTypeParametre() {
        return typeParametre;
    }

    public void setTypeParametre(String typeParametre) {
        this.typeParametre = typeParametre;
    }

    public CodeLibelleTO[] getParametres() {
        return parametres;
    }

    public void setParametres(CodeLibelleTO[] parametres) {
        this.parametres = parametres;
    }
}
