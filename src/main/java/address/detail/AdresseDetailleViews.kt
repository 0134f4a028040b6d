/*
 * A ViewBinding for the detailed address screen. It holds the button, the postcode, complement and
 * street-number fields, the street and lieu-dit autocompletes, and the commune spinner with its
 * background and icon.
 */
package address.detail

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import fr.ixneria.it.widget.ChampSaisieCodePostalNew
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNumeroRue
import fr.ixneria.it.widget.chgtAdresse.CommuneSpinner
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.LieuDitAutocomplete
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.RueAutocomplete

/** Views of the detailed French address screen (layout fragment_saisie_adresse_detailee). */
class AdresseDetailleViews(
    private val rootView: ConstraintLayout,
    val button: Button,
    val codePostal: ChampSaisieCodePostalNew,
    val complement: ChampSaisieNew,
    val numeroRue: ChampSaisieNumeroRue,
    val lieuDit: LieuDitAutocomplete,
    val rue: RueAutocomplete,
    val communeBackground: View,
    val communeSpinner: CommuneSpinner,
    val communeIcon: ImageView,
) : ViewBinding {
    /**
     * Returns the layout given at construction; every field is just the reference passed in, with
     * no lookup.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
