/*
 * Shows a banner asking the user to check their contact details, using a BannerLayoutHolder that
 * onCreateView inflates and onViewCreated fills in. Two buttons are added through the inherited
 * addButtons with the shared Navigator, and the close button dispatches code 12 through a
 * DispatchingClickListener.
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
import fr.ixneria.it.R
import fr.ixneria.it.tools.ButtonId

/**
 * Fragment proposing to check the user's contact details.
 */
class CoordinatesCheckFragment : ButtonPanelFragment() {
    /**
     * Set by each onCreateView; onViewCreated reads it, so it must not be accessed before the view
     * is created.
     */
    lateinit var binding: BannerLayoutHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Text message
        val numberString = getString(2131951864)
        val messageString = getString(R.string.coordinates_check_resume)
        val message = SpannableString(messageString)
        // Only the length of the first string is used: the first numberString.length characters of
        // the message are bolded, so a 10-character string bolds indices 0 to 9. The message must
        // be at least that long.
        message.setSpan(StyleSpan(Typeface.BOLD), 0, numberString.length, 0)
        (binding.primary as TextView).text = message

        // Image
        val icon: View = binding.iconeBandeau as ImageView
        icon.visibility = View.VISIBLE

        // Buttons
        (binding.secondary as LinearLayout).orientation = LinearLayout.VERTICAL
        val labels: MutableList<String> = ArrayList<String>()
        labels.add(ButtonId.BOUTON_VERIFIER_COORDONNEES_PLUSTARD.toString())
        labels.add(ButtonId.BOUTON_VERIFIER_COORDONNEES_VERIFIER.toString())
        // An empty argument Bundle is passed here, whereas SimulationResumeFragment puts a
        // scenario value into its Bundle.
        val args = Bundle()
        addButtons(context, Navigator.getInstance(), labels, binding.secondary as LinearLayout, args, true)

        (binding.closeButton as ImageView).setOnClickListener(DispatchingClickListener(12, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, args: Bundle?): View {
        super.onCreateView(inflater, container, args)
        val vc = BannerLayoutHolder.inflate(inflater, container)
        binding = vc
        // The holder's root must be a RelativeLayout; it is returned as the fragment's view.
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
