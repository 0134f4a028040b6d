package app.document.newborn

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.W0_2
import androidx.core.widget.NestedScrollView
import app.activity.ColorResolver
import app.base.BaseScreenFragment
import app.core.ViewLookup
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

/**
 * Form that collects the second parent's last name, first name and NIR for a newborn declaration.
 */
class NewbornFormFragment : BaseScreenFragment() {

    /**
     * Assigned only when the arguments carry ARG_INFOS. Without it, any later read of this field
     * throws.
     */
    lateinit var mDemandeNouveauNe: DemandeNouveauNeTO
    /**
     * Set in W and cleared in X. The !! accesses here assume the view is alive.
     */
    var binding: W0_2? = null

    val helpClickListener = NewbornClickListener2(this, 1)
    val nirHelpClickListener = NewbornClickListener2(this, 2)
    val saisieWatcher = DispatchingTextWatcher(21, this)

    /**
     * The submit button is enabled only when all three fields are non-empty. Field validity is
     * checked separately on click.
     */
    fun updateSubmitState() {
        val views = this.binding!!
        val allFilled =
            !TextUtils.isEmpty((views.g as ChampSaisieNomNew).getSaisie()) &&
            !TextUtils.isEmpty((views.h as ChampSaisieNomNew).getSaisie()) &&
            !TextUtils.isEmpty((views.f as ChampSaisieNir15New).getSaisie())
        (views.e as Button).setEnabled(allFilled)
    }

    val prenomMaxLength: Int = 80
    val nomMaxLength: Int = 80

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused while the view is kept, so the layout is inflated only once per
        // view lifecycle.
        this.activity?.window?.setSoftInputMode(32)

        if (this.binding == null) {
            val layout = inflater.inflate(
                2131558628,
                container, false
            )
            // Every child view is required. A missing ID fails at once with the resource name in
            // the message instead of failing later at a cast.
            var requiredView = ViewLookup.findChildViewById(layout, 2131362075) as ImageButton?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131362075)}")

            val btnValider =
                ViewLookup.findChildViewById(layout, 2131362044) as Button?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131362044)}")
            val formulaireAideInformationsManquantes =
                ViewLookup.findChildViewById(layout, 2131362927) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131362927)}")
            val formulaireChampNumeroSecuriteSociale =
                ViewLookup.findChildViewById(layout, 2131363303) as ChampSaisieNir15New?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131363303)}")
            val formulaireNom =
                ViewLookup.findChildViewById(layout, 2131363304) as ChampSaisieNomNew?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131363304)}")
            val formulairePrenom =
                ViewLookup.findChildViewById(layout, 2131363305) as ChampSaisieNomNew?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131363305)}")
            val formulaireScrollerView =
                ViewLookup.findChildViewById(layout, 2131363306) as NestedScrollView?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131363306)}")
            val formulaireTitre =
                ViewLookup.findChildViewById(layout, 2131363308) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${layout.getResources().getResourceName(2131363308)}")
            val step5Formulaire = layout as RelativeLayout

            this.binding = W0_2(
                step5Formulaire, requiredView, btnValider,
                formulaireAideInformationsManquantes, formulaireChampNumeroSecuriteSociale,
                formulaireNom, formulairePrenom
            )
        }

        val views = this.binding!!
        return views.b as RelativeLayout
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

        // When arguments are missing or lack ARG_INFOS, mDemandeNouveauNe stays unset and the
        // submit click will fail.
        val arg = this.arguments
        val serializable =
            arg?.getSerializable("ARG_INFOS") as DemandeNouveauNeTO?
        if (serializable != null) {
            mDemandeNouveauNe = serializable

            // The InfosEnfantsTO built here is not kept anywhere.
            val to = InfosEnfantsTO()
            to.setDepartementNaissance(
                this.mDemandeNouveauNe.infoDepartement
            )
        }

        // If the config lookup throws, both H(2131954090, s, s) calls get empty strings, so the
        // validation regex is built with no extra allowed characters.
        var s: String = ""
        try {
            val str = DataManager.Companion.getConfigValue(ConfigKey.dnn_diacritiques_autorises)
            s = str
        } catch (er: RuntimeException) {
            // s stays empty when the value is unavailable
        }

        // Each field registers the shared saisieWatcher, so an edit in any of them goes through
        // the same watcher.
        val views = this.binding!!;
        (views.e as Button).setOnClickListener(
            NewbornClickListener2(this, 0)
        )

        (views.c as ImageButton).setOnClickListener(
            this.nirHelpClickListener
        )

        (views.g as ChampSaisieNomNew).addTextWatcher(
            this.saisieWatcher, true
        )

        (views.g as ChampSaisieNomNew).setMTailleMaxSaisie(nomMaxLength);
        val h1 = this.H(2131954090, s, s)
        (views.g as ChampSaisieNomNew).setmRegexValidation(h1)

        (views.h as ChampSaisieNomNew).addTextWatcher(
            this.saisieWatcher, true
        )

        (views.h as ChampSaisieNomNew).setMTailleMaxSaisie(prenomMaxLength);
        val h2 = this.H(2131954090, s, s)
        (views.h as ChampSaisieNomNew).setmRegexValidation(h2)

        (views.f as ChampSaisieNir15New).addTextWatcher(
            this.saisieWatcher, true
        )

        (views.f as ChampSaisieNir15New).setHint(2131953784)

        val context = requireContext()
        val prenomView = views.h as ChampSaisieNomNew
        ViewSetup.configure(context, prenomView)

        val context1 = requireContext()
        val nomView = views.g as ChampSaisieNomNew
        ViewSetup.configure(context1, nomView)

        val context2 = requireContext()
        val nirView = views.f as ChampSaisieNir15New
        ViewSetup.configure(context2, nirView)

        // Colours only the first character, and setSpan throws on empty text because the range
        // 0..1 would exceed its length. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
        val text = (views.d as TextView).getText()
        val txt = SpannableString(text)
        val h4 = ColorResolver.getColor(requireContext(), 2131100301)
        txt.setSpan(ForegroundColorSpan(h4), 0, 1, 33)
        (views.d as TextView).setText(txt)

        (views.g as ChampSaisieNomNew).refreshState()
        (views.h as ChampSaisieNomNew).refreshState()
        (views.f as ChampSaisieNir15New).refreshState()
        // The fields refresh before this call, so the initial button state matches any restored
        // text.
        this.updateSubmitState()
    }

    companion object {
        @JvmStatic
        fun requestErrorFocus(view: View, mode: Boolean) {
            // The cast only checks the view type. Both types expose the error view through
            // ChampSaisieNew.
            val view2: ChampSaisieNew = if (mode == false) view as ChampSaisieNomNew
            else view as ChampSaisieNir15New;

            // The error view is made focusable first because requestFocus does nothing on a view
            // that cannot take focus.
            view2.getErreurView().setFocusable(true)
            view2.getErreurView().setFocusableInTouchMode(true)
            view2.getErreurView().requestFocus()
        }
    }
}
