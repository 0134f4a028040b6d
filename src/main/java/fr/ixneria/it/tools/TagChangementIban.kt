package fr.ixneria.it.tools

/**
 * The prefix defaults to CHANGEMENT_IBAN; only the verification screen suffix varies.
 */
data class TagChangementIban(
    override val suffix: VerificationScreen,
    override val prefix: ServicePrefix = ServicePrefix.CHANGEMENT_IBAN
) : BaseDocumentItem()
