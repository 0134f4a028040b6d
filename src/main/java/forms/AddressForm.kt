/*
 * Inflates the address block without attaching it and exposes its four input fields. Fields
 * missing from the layout are null and are left out of the list that validate and isFilled both
 * walk. validate runs each field's own check, and isFilled requires non-empty input in every field
 * present.
 */
package forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.ChampSaisieCodePostal

/**
 * Organisation address block of a CMU-C form (name, address, postal code, city), on the layout of
 * DemandeCMUCChoixOrganismeFragment's choice form. The host and the observer (kept by the caller) are not read here.
 */
class AddressForm(host: CmucFormHost, inflater: LayoutInflater, observer: Any?, container: ViewGroup?) {
    /**
     * attachToRoot is false, so container only supplies layout parameters and the caller adds root
     * to a parent itself.
     */
    @JvmField val root: View = inflater.inflate(R.layout.demande_cmuc_choix_organisme_choix_cmuc_layout, container, false)
    @JvmField val nameField: ChampSaisie? = root.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_nom)
    @JvmField val addressField: ChampSaisie? = root.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_adresse)
    @JvmField val postalCodeField: ChampSaisieCodePostal? = root.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_codepostal)
    @JvmField val cityField: ChampSaisie? = root.findViewById(R.id.demande_cmuc_choix_organisme_mutuelle_ville)

    private fun fields(): List<ChampSaisie> = listOfNotNull(nameField, addressField, postalCodeField, cityField)

    fun validate() {
        fields().forEach { it.validationSaisie() }
    }

    /**
     * With no field found the list is empty, and all() returns true.
     */
    fun isFilled(): Boolean = fields().all { !it.getSaisie().isNullOrEmpty() }
}
