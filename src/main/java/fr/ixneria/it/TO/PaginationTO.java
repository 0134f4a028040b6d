/*
 * Holds four boxed Integer values, each null until set. It extends no class and adds no checks, so
 * nothing here ties the four values together and callers must keep them consistent.
 */
package fr.ixneria.it.TO;

public class PaginationTO {
	
	private Integer indexDebut;
	
	private Integer indexFin;
	
	private Integer nbElementParPage;

	/**
	 * Unboxing any of these into int while null throws NullPointerException.
	 */
	private Integer nbElements;
	
	
	public Integer getIndexDebut() {
		return indexDebut;
	}

	public void setIndexDebut(Integer indexDebut) {
		this.indexDebut = indexDebut;
	}

	public Integer getIndexFin() {
		return indexFin;
	}

	public void setIndexFin(Integer indexFin) {
		this.indexFin = indexFin;
	}

	public Integer getNbElementParPage() {
		return nbElementParPage;
	}

	public void setNbElementParPage(Integer nbElementParPage) {
		this.nbElementParPage = nbElementParPage;
	}

	public Integer getNbElements() {
		return nbElements;
	}

	public void setNbElements(Integer nbElements) {
		this.nbElements = nbElements;
	}
	
}
