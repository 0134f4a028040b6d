/*
 * Handles results for the simple address fragment, with the branch chosen by mode. Mode 0 enables
 * the input view, cast to a Button, only when a Feature is received. Any other mode shows an
 * alert: a given string resource ID produces a plain alert, and null produces a built message with
 * one part in bold and a return-to-dashboard action. Both alert paths then send the failed-API
 * tracking tag. Each branch returns Unit.
 */
package address.detail

import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Button
import app.di.factory.AlertHolder
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.ParcelableSpannableString
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature

class StepCallback(
    val fragment: SimpleAddressFragment,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val fragment = this.fragment
        when (mode) {
            0 -> {
                val feature = o as Feature?
                (fragment.binding!!.inputView as Button).isEnabled = feature != null
                return Unit
            }
            else -> {
                // A non-null value is treated as a string resource ID and read from the
                // DataManager context, not from the fragment's.
                val integer = o as Int?
                if (integer != null) {
                    AlertHolder.showAlert(
                        DialogType.ALERTE,
                        DataManager.instance.context.resources.getString(integer),
                        null,
                        null,
                    )
                } else {
                    val string = fragment.requireContext().getString(2131952103)
                    val string1 = fragment.requireContext().getString(2131952102)
                    val spannable = SpannableString(string1)
                    // The shorter string must appear inside the longer one, since indexOf gives -1
                    // otherwise. With "Go to bar now" and "bar", start is 6 and end is 9.
                    // StyleSpan(1) is Typeface.BOLD.
                    val start = string1.indexOf(string)
                    val end = string.length + start
                    spannable.setSpan(StyleSpan(1), start, end, 0)
                    val parcelable = ParcelableSpannableString(spannable)
                    val buttons = arrayListOf("BOUTON_RETOURNER_AU_TABLEAU_DE_BORD")
                    AlertHolder.showAlertWithActions(DialogType.ALERTE, parcelable, buttons)
                }
                // The tracking tag is sent after either alert, so both the resource-ID and the
                // default message count as a failed API step.
                AppUtils2.trackTag(
                    TagChangementAdressePostale(AddressScreen.Etape2_adresse_france_simple_KO_API),
                    fragment.requireContext(),
                )
                return Unit
            }
        }
    }
}
