/*
 * Shows a consent banner for navigation data with an icon, a message with its title bolded, and an
 * underlined, coloured link text with its own click listener. Refuse and accept buttons are added
 * through the parent's addButtons. The close image is hidden, which leaves the link and the two
 * buttons as the only actions in the banner. As in the other banners, the binding exists only from
 * onCreateView until onDestroyView, and onViewCreated relies on that order.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import address.detail.ActionClickListener
import fr.ixneria.it.activity.databinding.BandeauFragmentLayoutBinding
import app.enummap.Navigator
import fr.ixneria.it.tools.ButtonId

class NavigationConsentFragment : ExtraButtonFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! accesses are valid only while the
     * view exists.
     */
    var binding: BandeauFragmentLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent's returned view is discarded; the inflated banner root below is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = BandeauFragmentLayoutBinding.inflate(inflater, container, false)

        // The root is cast to RelativeLayout before being handed back as the fragment's view.
        return binding!!.root as RelativeLayout
    }

    companion object {
        const val INITIAL_PAGE = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.iconeBandeau.visibility = View.VISIBLE
        binding!!.iconeBandeau.setImageResource(2131231349)
        binding!!.fermerBandeauImg.visibility = View.GONE
        val title = getString(2131952221)
        val message = getString(2131952218)
        var messageSpan = SpannableString(message)
        // The title is shown in bold where it appears inside the message
        val startBold = message.indexOf(title)
        // The bold range is end-exclusive, so a title of 8 characters found at index 12 bolds
        // characters 12 through 19.
        val endBold = (startBold + title.length)
        messageSpan.setSpan(StyleSpan(Typeface.BOLD), startBold, endBold, 0)
        binding!!.txtMsgAlerte.text = messageSpan
        val linkMore = getString(2131952219)
        val more = SpannableString(linkMore)
        // The underline and the colour span both cover the whole link text, from 0 to its length,
        // so the full link looks like a link.
        more.setSpan(UnderlineSpan(), 0, linkMore.length, 0)
        more.setSpan(
            ForegroundColorSpan(resources.getColor(2131100562)),
            0,
            linkMore.length,
            0
        )
        binding!!.txtLienSavoirPlus.text = more
        binding!!.txtLienSavoirPlus.visibility = View.VISIBLE
        // Taps on the link go to an ActionClickListener created with 1, which is separate from the
        // banner buttons.
        val actionClickListener = ActionClickListener(1)
        binding!!.txtLienSavoirPlus.setOnClickListener(actionClickListener)
        // The buttons are stacked vertically and passed to addButtons with refuse first and accept
        // second.
        binding!!.boutonsBandeau.orientation = LinearLayout.VERTICAL
        val buttons = ArrayList<String?>()
        buttons.add(ButtonId.BOUTON_REFUSER_DONNEES_NAVIGATION.toString())
        buttons.add(ButtonId.BOUTON_ACCEPTER_DONNEES_NAVIGATION.toString())
        val context = this.context
        val navigator = Navigator.getInstance()
        super.addButtons(context, navigator, buttons, binding!!.boutonsBandeau as LinearLayout, null, true)
    }
}
