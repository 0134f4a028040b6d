package fr.ixneria.it.simulij.domain.model

import android.net.Uri
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Objet qui décrit un bulletin de salaire
 *
 */
data class BulletinSalaire(
    val date: LocalDate,
    val format: SimulIJFormatFichier = SimulIJFormatFichier.PDF,
    val idFichierP1SD: String? = null,
    val fichierPDFEnvoye: Uri? = null,
    val imagesEnvoyees: MutableList<Uri> = mutableListOf()
) :  Comparable<BulletinSalaire> {

    /** Le contenu que le screen reader va lire **/
    val contenuVocalisable: String = "${date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))}, $format"

    /** La prop qui donne le status de ce bulletin (au complet ou vide) **/
    val filled: Boolean = idFichierP1SD!= null

    /**
     * Comparateur entre deux objets bulletin de salaire $this et $other
     *
     */
    override fun compareTo(other: BulletinSalaire) : Int {
        // Orders by date first, then format, then idFichierP1SD, each breaking ties left by the
        // previous. A null idFichierP1SD sorts before any non-null one, so an unfilled bulletin
        // comes ahead of a filled one with the same date and format.
        return compareValuesBy(this , other , { it.date } , { it.format } , { it.idFichierP1SD })
    }

}
