/*
 * Tags a password-change screen for a document item: the source is always the password-change
 * prefix and the given suffix serves as metadata, so equality and hashing depend on the suffix and
 * source together.
 */
package fr.ixneria.it.tools

/**
 * Tag du changement de mot de passe.
 */
class ChangementMotDePasseTag(val suffix: MdpChangeScreen) : BaseDocumentItem() {
    override fun getSource() = ServicePrefix.CHANGEMENT_MOT_DE_PASSE

    override fun getMetadata(): analytics.ScreenNamed = suffix

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangementMotDePasseTag) {
            return false
        }
        // Uses reference comparison, so two tags match only when they hold the same suffix
        // instance.
        if (suffix !== other.suffix) {
            return false
        }
        return source === other.source
    }

    /**
     * Equal tags share suffix and source, so they give the same hash.
     */
    override fun hashCode(): Int {
        return suffix.hashCode() * 31 + source.hashCode()
    }

    override fun toString(): String {
        return "TagChangementMotDePasse(suffix=$suffix, prefix=$source)"
    }
}
