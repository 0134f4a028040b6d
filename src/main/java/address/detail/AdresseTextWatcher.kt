/*
 * Routes edits from one of four address fields into the detail fragment's view model, with mode
 * choosing the field. Only onTextChanged acts. Complement text is stored as typed. Lieu-dit and
 * street text either shows a search hint and schedules a delayed lookup on that field's view, or
 * is committed straight to the view model with the hint cleared. Any other mode writes the house
 * number onto the current feature. The watcher keeps no state of its own and rereads the
 * fragment's binding on each change, so in modes 1 and 2 the binding must be non-null whenever the
 * text changes.
 */
package address.detail

import android.text.Editable
import android.text.TextWatcher
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.LieuDitAutocomplete
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.RueAutocomplete

/**
 * The mode picks the field: 0 complement, 1 lieu-dit, 2 street, anything else house number.
 */
class AdresseTextWatcher(
    val screen: AddressDetailFragment,
    val mode: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {}
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        val s = sequence.toString()
        val scr = screen
        when (mode) {
            0 -> scr.adresseDetailleViewModel.complement.value = s
            // A search is scheduled only for non-empty text that the field's shouldSearch accepts.
            // Otherwise the value is committed as the locality with false and the hint is emptied.
            1 -> if (sequence.length > 0 && scr.binding!!.lieuDit.shouldSearch(s)) {
                val textHint = scr.requireContext().getString(2131951971)
                scr.binding!!.lieuDit.updateHint(textHint, true)
                scr.binding!!.lieuDit.placeHolder?.contentDescription = scr.getString(2131951973, scr.binding!!.lieuDit.autoComplete?.text)
                // The lookup runs after debounceMillis through a task built from the fragment and
                // 3, not during the keystroke itself.
                scr.binding!!.lieuDit.postDelayed(
                    SimulationStateHolder(scr, 3),
                    scr.debounceMillis,
                )
            } else {
                scr.adresseDetailleViewModel.updateLocality(s, false)
                scr.binding!!.lieuDit.updateHint("", false)
            }

            2 -> if (sequence.length > 0 && scr.binding!!.rue.shouldSearch(s)) {
                val textHint = scr.requireContext().getString(2131951975)
                scr.binding!!.rue.updateHint(textHint, true)
                scr.binding!!.rue.placeHolder?.contentDescription = scr.getString(2131951980, scr.binding!!.rue.autoComplete?.text)
                scr.binding!!.rue.postDelayed(
                    SimulationStateHolder(scr, 4),
                    scr.debounceMillis,
                )
            } else {
                scr.adresseDetailleViewModel.updateStreet(s, false)
                scr.binding!!.rue.updateHint("", false)
            }

            else -> {
                // If there is no feature yet, or it has no properties, the typed house number is
                // not stored anywhere.
                val feature = scr.adresseDetailleViewModel.feature.value
                feature?.properties?.housenumber = s
            }
        }
    }
}
