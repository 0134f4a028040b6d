/*
 * Holds a parameter type and its array of code-label parameters, returned by reference. The
 * same-named interface it implements must be fully qualified, since the class's own name shadows
 * it.
 */
package fr.ixneria.it.TO;

public class InfoParametrageTO extends GeneriqueTO implements fr.ixneria.it.entityto.InfoParametrageTO {

	private CodeLibelleTO[] parametres;
    private String typeParametre;
    
    public String getTypeParametre() {
		return typeParametre;
	}

	public void setTypeParametre(String typeParametre) {
		this.typeParametre = typeParametre;
	}
	

    public InfoParametrageTO() {
        super();
    }

	public CodeLibelleTO[] getParametres() {
		return this.parametres;
	}

	public void setParametres(CodeLibelleTO[] parametres) {
		this.parametres = parametres;
	}
}
