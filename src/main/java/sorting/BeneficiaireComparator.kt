/*
 * Orders household members by their birth date string.
 */
package sorting

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

/**
 * Trie les membres du foyer du plus âgé au plus jeune (dates de naissance au format yyyyMMdd) ;
 * une date absente passe en dernier.
 */
class BeneficiaireComparator : Comparator<BeneficiaireCSS> {
    override fun compare(left: BeneficiaireCSS, right: BeneficiaireCSS): Int {
        // yyyyMMdd strings sort like dates, and "~" sorts after every digit: 19800101, then
        // 19951231, then null.
        return compareValues(left.dateNaissance ?: "~", right.dateNaissance ?: "~")
    }
}
