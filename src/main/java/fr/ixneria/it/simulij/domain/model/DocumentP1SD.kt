package fr.ixneria.it.simulij.domain.model

/**
 * Objet qui décrit un DocumentP1SD
 *
 */
data class DocumentP1SD(
    val contenuBase64Str : String , // Contenu encodé en Base64
    val nom : String? = null,
    val nomAffichage : String? = null ,
    val taille : Long , // Taille en Octets
    val typeMime : String , // Le mime type
    val identifiant : String? = null,
    val codeConfidentialite : String ,
    val typeDocument : TypeDocumentP1SD ,
    val ordreGlobal : Int
)
