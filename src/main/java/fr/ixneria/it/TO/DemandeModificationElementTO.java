package fr.ixneria.it.TO;

/**
 * Un élément (type, valeur) d'une demande de modification, sous son ancien nom.
 */
public class DemandeModificationElementTO extends fr.ixneria.it.entityto.DemandeModificationElementTO {

}
