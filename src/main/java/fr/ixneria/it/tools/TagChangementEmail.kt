/*
 * Tags an email-change screen for analytics by pairing the fixed CHANGEMENT_EMAIL prefix with a
 * screen value, which trackTag joins into "prefixName_screenName".
 */
package fr.ixneria.it.tools

import analytics.ScreenNamed

class TagChangementEmail(val suffix: EmailChangeScreen) : BaseDocumentItem() {

    val prefix: ServicePrefix = ServicePrefix.CHANGEMENT_EMAIL
    override fun getSource(): ServicePrefix { return prefix }
    override fun getMetadata(): ScreenNamed { return suffix }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is TagChangementEmail && this.suffix == other.suffix && this.prefix == other.prefix)
    }

    override fun hashCode(): Int {
        // Matches equals: prefix never varies, so equal suffixes give equal hashes.
        return 31 * suffix.hashCode() + prefix.hashCode()
    }

    override fun toString(): String {
        return "TagChangementEmail(suffix=$suffix, prefix=$prefix)"
    }
}
