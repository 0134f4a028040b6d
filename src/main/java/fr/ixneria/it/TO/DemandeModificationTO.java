package fr.ixneria.it.TO;

/**
 * Une demande de modification, sous son ancien nom.
 */
public class DemandeModificationTO extends fr.ixneria.it.entityto.DemandeModificationTO {

}
