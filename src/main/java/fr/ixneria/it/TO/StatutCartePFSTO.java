/*
 * Wraps a list of StatutCarteTO with a CodeLibelleTO return code; the list reference is stored and
 * returned without copying, and stays null until set.
 */
package fr.ixneria.it.TO;

import java.util.List;

public class StatutCartePFSTO extends GeneriqueTO {

	public List<StatutCarteTO> mCartes;
	public CodeLibelleTO       mCodeRetour;

	public List<StatutCarteTO> getmCartes() {
		return mCartes;
	}

	public void setmCartes(List<StatutCarteTO> mCartes) {
		this.mCartes = mCartes;
	}

	public CodeLibelleTO getmCodeRetour() {
		return mCodeRetour;
	}

	public void setmCodeRetour(CodeLibelleTO mCodeRetour) {
		this.mCodeRetour = mCodeRetour;
	}
}
