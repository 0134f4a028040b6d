package fr.ixneria.it.fragment.demandes.cmuc;

import android.view.View;
import android.widget.ImageView;

import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieNir;
import fr.ixneria.it.widget.ChampSaisieNom;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataire;

/**
 * Holds the widgets of one additional beneficiary row. The tag links the row to its delete
 * listener.
 */
public final class BeneficiaireRow {

    /** View du beneficiaire. */
    public View view;

    /** Tag du beneficiaire. */
    public String tag;

    /** Widget de la saisie de la nationalité. */
    public ChampSaisie nationaliteField;

    /** Widget de la saisie du prenom. */
    public ChampSaisieNom prenomField;

    /** Widget de la saisie du nom patronymique. */
    public ChampSaisieNom nomField;

    /** Widget de la saisie de la date de naissance. */
    public ChampSaisieDate dateNaissanceField;

    /** Widget de la saisie du NIR. */
    public ChampSaisieNir nirField;

    /** Widget de la saisie du numero d'allocataire. */
    public ChampSaisieNumeroAllocataire numeroAllocataireField;

    /** Icone permettant de supprimer une ligne. */
    public ImageView deleteIcon;
}
