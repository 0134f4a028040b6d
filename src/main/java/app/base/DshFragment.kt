/*
 * Shows a banner with an icon, a visible close image, a message built from the start and end dates
 * of the period returned by DataManager's getInfosDsh, and two vertically stacked buttons created
 * through the parent's addButtons. onCreateView inflates the binding, onViewCreated fills it, and
 * onDestroyView clears it. Every binding!! therefore depends on being called between view creation
 * and destruction.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import fr.ixneria.it.activity.databinding.BandeauFragmentLayoutBinding
import app.date.DateUtils
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ButtonId

class DshFragment : ButtonPanelFragment() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Non-null only from onCreateView until onDestroyView, so any use outside that window throws
     * at the !! accesses.
     */
    var binding: BandeauFragmentLayoutBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super.onCreateView is ignored; the banner layout inflated next becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the container attaches the returned root itself.
        binding = BandeauFragmentLayoutBinding.inflate(inflater, container, false)

        val view: View = binding!!.root as RelativeLayout
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.iconeBandeau.visibility = View.VISIBLE
        binding!!.iconeBandeau.setImageResource(2131231568)
        binding!!.fermerBandeauImg.visibility = View.VISIBLE
        val dshIdentiteDTO = DataManager.getData().getInfosDsh()
        // Both period dates are converted to slash form before they are inserted as arguments into
        // the formatted message.
        val dateD: String = DateUtils.toSlashDate(dshIdentiteDTO.getPeriodeDebut())
        val dateF: String = DateUtils.toSlashDate(dshIdentiteDTO.getPeriodeFin())
        val captionText = getString(2131951846)
        val localizedFormat = getString(2131951845, dateD, dateF)
        val spannableString = SpannableString(localizedFormat)
        // Bolds the first captionText.length characters of the formatted message, so the bold
        // range matches the caption only if the formatted text starts with it; for example, a
        // 12-character caption bolds indices 0 to 11.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, captionText.length, 0)
        binding!!.txtMsgAlerte.text = spannableString
        binding!!.boutonsBandeau.orientation = LinearLayout.VERTICAL
        val buttons = ArrayList<String?>()
        // The button ids are passed as strings, in this order, to addButtons together with the
        // vertical button container.
        buttons.add(ButtonId.BOUTON_DSH_RETOURNER_AU_TABLEAU_DE_BORD.toString())
        buttons.add(ButtonId.BOUTON_DSH_DECLARER_RESSOURCES_INVALIDITE.toString())
        val context = this.context
        val navigator = Navigator.getInstance()
        super.addButtons(context, navigator, buttons, binding!!.boutonsBandeau as LinearLayout, null, true)
        // The close image gets a DispatchingClickListener built from the code 13 and this
        // fragment.
        binding!!.fermerBandeauImg.setOnClickListener(
            DispatchingClickListener(
                13,
                this
            )
        )
    }
}
