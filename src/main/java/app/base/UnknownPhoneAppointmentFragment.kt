/*
 * Shows a banner with a partly bolded message, one button for changing the user's information and
 * a close button that dispatches code 16, and records a tracking tag when the view is created. The
 * binding is set in onCreateView and cleared only in onDestroy.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.nav.host.DispatchingClickListener
import app.camera.BannerLayoutHolder
import app.enummap.Navigator
import fr.ixneria.it.tools.ButtonId
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.tools.RdvStep

/**
 * Fragment to propose the user to change his contact information.
 */
class UnknownPhoneAppointmentFragment : ButtonPanelFragment() {
    /**
     * Nullable; onViewCreated uses !! and relies on onCreateView having set it first.
     */
    var binding: BannerLayoutHolder? = null
    /**
     * The Navigator instance, fetched once when the fragment is constructed and passed to
     * addButtons.
     */
    val manager: Navigator = Navigator.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tag is recorded each time the view is created, not on resume.
        AppUtils2.trackTag(TagRendezVousTelephoniques(RdvStep.PRISE_RDV_TEL_INCONNU), requireContext())

        val infoImage = binding!!.iconeBandeau as ImageView
        infoImage.visibility = View.VISIBLE

        val numberString = getString(2131954125)
        val message = getString(2131954124)
        val textContent = SpannableString(message)
        // The bold part is found by searching the message for numberString; if it is absent,
        // indexOf returns -1 and setSpan rejects the range. A match at index 20 with length 10
        // gives the span 20 to 30.
        val start = message.indexOf(numberString)
        val end = start + numberString.length
        textContent.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        (binding!!.primary as TextView).text = textContent
        (binding!!.closeButton as ImageView).setOnClickListener(DispatchingClickListener(16, this))

        val labels = ArrayList<String>()
        labels.add(ButtonId.BOUTON_MODIFIER_MES_INFORMATIONS.toString())
        // A null Bundle and a false flag are passed, where the other banner fragments pass a
        // Bundle and true.
        addButtons(context, manager, labels, binding!!.secondary as LinearLayout, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView, so the holder keeps pointing at the old views
        // while the fragment exists without a view.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val vc = BannerLayoutHolder.inflate(inflater, container)
        binding = vc
        return vc.root as RelativeLayout
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
