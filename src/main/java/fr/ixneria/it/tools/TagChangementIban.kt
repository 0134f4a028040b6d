/*
 * Pairs a verification screen with a service prefix, exposed as metadata and source.
 */
package fr.ixneria.it.tools

data class TagChangementIban @JvmOverloads constructor(
    val suffix: VerificationScreen,
    val prefix: ServicePrefix = ServicePrefix.CHANGEMENT_IBAN
) : BaseDocumentItem() {
    override fun getSource(): ServicePrefix = prefix

    /**
     * The suffix screen itself is returned as the metadata.
     */
    override fun getMetadata(): analytics.ScreenNamed = suffix
}
