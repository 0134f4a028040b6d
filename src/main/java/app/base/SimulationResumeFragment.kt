/*
 * Shows a banner offering to resume a simulation, with two buttons added through addButtons.
 * onViewCreated looks up the matching connection alert in the session and splits its info into a
 * message and a scenario. It passes the scenario to the buttons as an argument and stores the
 * message back in the session. The close button dispatches code 11.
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
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO
import fr.ixneria.it.tools.ButtonId
import fr.ixneria.it.tools.PopupKind

/**
 * Fragment proposing to resume the IJ Simulation.
 */
class SimulationResumeFragment : ButtonPanelFragment() {
    lateinit var binding: BannerLayoutHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Text message
        val numberString = getString(2131951858)
        val messageString = getString(R.string.simulij_resume)
        val message = SpannableString(messageString)
        // Bolds the first numberString.length characters; only that string's length is used, and
        // the message must be at least that long.
        message.setSpan(StyleSpan(Typeface.BOLD), 0, numberString.length, 0)
        (binding.primary as TextView).text = message

        // Buttons
        (binding.secondary as LinearLayout).orientation = LinearLayout.VERTICAL
        val labels: MutableList<String> = ArrayList<String>()
        labels.add(ButtonId.BOUTON_SIMULIJ_REPRISE_PLUSTARD.toString())
        labels.add(ButtonId.BOUTON_SIMULIJ_REPRISE_MAINTENANT.toString())
        var info: AlerteConnexionTO? = null
        // Takes the first alert whose nom is DEM_SIMUL_IJ; if the list is null or has no such
        // entry, info stays null.
        DataManager.instance.session.alertesConnexion?.let { popups ->
            info = popups
                .filter { it.nom == PopupKind.DEM_SIMUL_IJ }
                .firstOrNull()
        }
        // The info text is split on '|': for "a|b" the message is "a" and the scenario is "b".
        // Without a '|', the scenario is null, and with no matching alert, both are null.
        val infoTickets = info?.info?.let { it.split("|") }
        val popupMessage = infoTickets?.getOrNull(0)
        val scenario = infoTickets?.getOrNull(1)
        val args = Bundle()
        // A null scenario is still stored under this key.
        args.putSerializable("ARG_CAS_D_USAGE", scenario)
        addButtons(context, Navigator.getInstance(), labels, binding.secondary as LinearLayout, args, true)
        // Overwrites the session message on every view creation, setting it to null when no alert
        // matched.
        DataManager.instance.session.simulIjMessage = popupMessage

        (binding.closeButton as ImageView).setOnClickListener(DispatchingClickListener(11, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, args: Bundle?): View {
        super.onCreateView(inflater, container, args)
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
