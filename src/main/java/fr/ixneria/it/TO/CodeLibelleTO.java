package fr.ixneria.it.TO;

/**
 * Un couple code / libellé des référentiels, sous son ancien nom.
 */
public class CodeLibelleTO extends fr.ixneria.it.entityto.CodeLibelleTO {

}
