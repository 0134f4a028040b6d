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
import app.camera.AppComponent
import app.date.DateUtils
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ButtonId

class DshFragment : ButtonPanelFragment() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    var binding: AppComponent? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = AppComponent.inflate(inflater, container)

        val view: View = binding!!.primary as RelativeLayout
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.quaternary as ImageView).visibility = View.VISIBLE
        (binding!!.quaternary as ImageView).setImageResource(2131231568)
        (binding!!.tertiary as ImageView).visibility = View.VISIBLE
        val dshIdentiteDTO = DataManager.getData().getInfosDsh()
        val dateD: String = DateUtils.toSlashDate(dshIdentiteDTO.getPeriodeDebut())
        val dateF: String = DateUtils.toSlashDate(dshIdentiteDTO.getPeriodeFin())
        val captionText = getString(2131951846)
        val localizedFormat = getString(2131951845, dateD, dateF)
        val spannableString = SpannableString(localizedFormat)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, captionText.length, 0)
        (binding!!.senary as TextView).text = spannableString
        (binding!!.secondary as LinearLayout).orientation = LinearLayout.VERTICAL
        val buttons = ArrayList<String?>()
        buttons.add(ButtonId.BOUTON_DSH_RETOURNER_AU_TABLEAU_DE_BORD.toString())
        buttons.add(ButtonId.BOUTON_DSH_DECLARER_RESSOURCES_INVALIDITE.toString())
        val context = this.context
        val navigator = Navigator.getInstance()
        super.addButtons(context, navigator, buttons, binding!!.secondary as LinearLayout, null, true)
        (binding!!.tertiary as ImageView).setOnClickListener(
            DispatchingClickListener(
                13,
                this
            )
        )
    }
}
