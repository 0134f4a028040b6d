/*
 * Serializable step state that turns the entered address into the request's transfer objects and a
 * one-line label. structuredAddress and adresseApi never both have a value: once detailedAddress
 * is set, the searched address is not sent.
 */
package address.data

import fr.ixneria.it.entityto.FeatureCollectionTO
import fr.ixneria.it.tools.apiadressedatagouv.model.Commune
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.tools.apiadressedatagouv.model.Properties
import java.io.Serializable

/**
 * State of the address step: an address found by the search ([feature]) or typed in the detailed
 * form ([detailedAddress] in the [commune]), its [complement], or a free-text address abroad
 * ([fullAddress]).
 */
class AddressData(
    var feature: Feature? = null,
    var commune: Commune? = null,
    var complement: String? = null,
    var fullAddress: String? = null,
    var detailedAddress: Properties? = null,
) : Serializable {

    /** The change-address request's names: the free-text address abroad, sent unvalidated. */
    val unstructuredAddress: String? get() = fullAddress

    val complementAdresse: String? get() = complement

    /** The address found by the search, sent as validated (the detailed form also keeps its typed address in [feature]). */
    val structuredAddress: FeatureCollectionTO.FeatureTO? get() = if (detailedAddress != null) null else feature?.properties?.let(::toFeatureTO)

    /** The address typed in the detailed form; its label is rebuilt with [buildLabel] before sending. */
    val adresseApi: FeatureCollectionTO.FeatureTO? get() = detailedAddress?.let(::toFeatureTO)

    fun buildLabel(): String = formatAddress()

    /**
     * The label is built by formatAddress from the whole state, not from p alone, so the commune's
     * name wins over the properties' city.
     */
    private fun toFeatureTO(p: Properties) = FeatureCollectionTO.FeatureTO(
        FeatureCollectionTO.PropertiesTO(p.housenumber, p.street, p.postcode, p.locality).also { it.label = formatAddress() }
    )

    /** The address on one line: number and street, locality, postcode and city; blanks left out. */
    fun formatAddress(): String {
        // detailedAddress wins over the searched feature; with neither, the label is "".
        val p = detailedAddress ?: feature?.properties ?: return ""
        val street = listOfNotNull(p.housenumber, p.street).filter { it.isNotBlank() }.joinToString(" ")
        // The chosen commune's name takes the place of the properties' city when a commune is set.
        val city = listOfNotNull(p.postcode, commune?.nom ?: p.city).filter { it.isNotBlank() }.joinToString(" ")
        // For example, number "12", street "rue A", a blank locality, postcode "75001" and commune
        // Paris give "12 rue A, 75001 Paris"; the blank locality is left out.
        return listOfNotNull(street, p.locality, city).filter { it.isNotBlank() }.joinToString(", ")
    }
}
