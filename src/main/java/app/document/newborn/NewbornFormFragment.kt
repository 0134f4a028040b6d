/*
 * Shows the form for the second parent of a newborn declaration and connects its fields to
 * NewbornClickListener2. onViewCreated takes the request from the ARG_INFOS argument and sets the
 * toolbar help action. It gives the surname and first-name fields an 80-character limit and a
 * validation pattern built from a configured character list, and adds one shared text watcher to
 * all three fields. The submit button is enabled only while every field is non-empty. Validation,
 * navigation and help requests are left to the click listeners, which read the view binding and
 * the request held here.
 */
package app.document.newborn

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import fr.ixneria.it.activity.databinding.FragmentNouveauneSecondparentFormulaireLayoutBinding
import androidx.core.widget.NestedScrollView
import androidx.core.content.ContextCompat
import app.base.BaseScreenFragment
import app.core.ViewSetup
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNir15New
import fr.ixneria.it.widget.ChampSaisieNomNew
import messagerie.ui.DispatchingTextWatcher

class NewbornFormFragment : BaseScreenFragment() {

    lateinit var mDemandeNouveauNe: DemandeNouveauNeTO
    var binding: FragmentNouveauneSecondparentFormulaireLayoutBinding? = null

    val helpClickListener = NewbornClickListener2(this, 1)
    val nirHelpClickListener = NewbornClickListener2(this, 2)
    /**
     * This one watcher instance is added to all three fields in onViewCreated.
     */
    val saisieWatcher = DispatchingTextWatcher(21, this)

    /**
     * TextUtils.isEmpty treats null and zero-length input alike, so a single empty field leaves
     * the submit button disabled.
     */
    fun updateSubmitState() {
        val views = this.binding!!
        val allFilled =
            !TextUtils.isEmpty(views.nouveauneFormulaireNom.getSaisie()) &&
            !TextUtils.isEmpty(views.nouveauneFormulairePrenom.getSaisie()) &&
            !TextUtils.isEmpty(views.nouveauneFormulaireNir.getSaisie())
        views.btnValider.setEnabled(allFilled)
    }

    val prenomMaxLength: Int = 80
    val nomMaxLength: Int = 80

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.activity?.window?.setSoftInputMode(32)

        if (this.binding == null) {
            // The binding is reused if it is still present and is cleared in onDestroyView, so
            // each new view gets a fresh inflation. Listeners that read binding!! must run only
            // while the view exists.
            this.binding = FragmentNouveauneSecondparentFormulaireLayoutBinding.inflate(inflater, container, false)
        }

        val views = this.binding!!
        return views.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        (this.activity as ParentActivity).setFirstAction(
            "",
            2131231347,
            this.helpClickListener,
            2131954443
        )
        (this.activity as ParentActivity).setToolbarTitle(this.getString(2131953532))

        val arg = this.arguments
        val serializable =
            arg?.getSerializable("ARG_INFOS") as DemandeNouveauNeTO?
        if (serializable != null) {
            // Without this argument mDemandeNouveauNe stays uninitialised, and the validate click
            // fails when it reads it.
            mDemandeNouveauNe = serializable

            val to = InfosEnfantsTO()
            to.setDepartementNaissance(
                this.mDemandeNouveauNe.infoDepartement
            )
        }

        // If the config lookup throws, both getString(2131954090, s, s) calls get empty strings, so the
        // validation regex is built with no extra allowed characters.
        var s: String = ""
        try {
            val str = DataManager.Companion.getConfigValue(ConfigKey.dnn_diacritiques_autorises)
            s = str
        } catch (er: RuntimeException) {
            // s stays empty when the value is unavailable
        }

        val views = this.binding!!;
        views.btnValider.setOnClickListener(
            NewbornClickListener2(this, 0)
        )

        views.btnInfoNir.setOnClickListener(
            this.nirHelpClickListener
        )

        views.nouveauneFormulaireNom.addTextWatcher(
            this.saisieWatcher, true
        )

        views.nouveauneFormulaireNom.setMTailleMaxSaisie(nomMaxLength);
        // Both name fields get the same pattern, formatted with the configured characters inserted
        // in both placeholders.
        val h1 = this.getString(2131954090, s, s)
        views.nouveauneFormulaireNom.setmRegexValidation(h1)

        views.nouveauneFormulairePrenom.addTextWatcher(
            this.saisieWatcher, true
        )

        views.nouveauneFormulairePrenom.setMTailleMaxSaisie(prenomMaxLength);
        val h2 = this.getString(2131954090, s, s)
        views.nouveauneFormulairePrenom.setmRegexValidation(h2)

        views.nouveauneFormulaireNir.addTextWatcher(
            this.saisieWatcher, true
        )

        views.nouveauneFormulaireNir.setHint(2131953784)

        val context = requireContext()
        val prenomView = views.nouveauneFormulairePrenom as ChampSaisieNomNew
        ViewSetup.configure(context, prenomView)

        val nomView = views.nouveauneFormulaireNom as ChampSaisieNomNew
        ViewSetup.configure(context, nomView)

        val nirView = views.nouveauneFormulaireNir as ChampSaisieNir15New
        ViewSetup.configure(context, nirView)

        val text = views.labelChampObligatoire.getText()
        val txt = SpannableString(text)
        val h4 = ContextCompat.getColor(requireContext(), 2131100301)
        // The colour covers only index 0 to 1, the first character of the label, so the label must
        // have at least one character.
        txt.setSpan(ForegroundColorSpan(h4), 0, 1, 33)
        views.labelChampObligatoire.setText(txt)

        // After each field is refreshed, updateSubmitState reads the current field contents, so
        // the button starts in the state that matches them.
        views.nouveauneFormulaireNom.refreshState()
        views.nouveauneFormulairePrenom.refreshState()
        views.nouveauneFormulaireNir.refreshState()
        this.updateSubmitState()
    }

    companion object {
        @JvmStatic
        fun requestErrorFocus(view: View, mode: Boolean) {
            val view2: ChampSaisieNew = if (mode == false) view as ChampSaisieNomNew
            else view as ChampSaisieNir15New;

            view2.getErreurView().setFocusable(true)
            view2.getErreurView().setFocusableInTouchMode(true)
            view2.getErreurView().requestFocus()
        }
    }
}
