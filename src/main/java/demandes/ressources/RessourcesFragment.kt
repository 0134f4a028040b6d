/*
 * Shows the resources consent step of a CSS request. The view model's RESSOURCES step data becomes
 * the working copy when the view is created, and the continue button is enabled only while the
 * other-resources radio is checked. Continue sends the request through a kind 0
 * ResourcesClickListener. On a good answer, the callback writes DRM status and document resources
 * onto the beneficiaries, saves the draft and navigates to CSS_RESSOURCES_PRINCIPALES_TAG with the
 * same arguments. A kind 1 listener toggles the details block, and updateExpandState keeps its
 * arrow, title and spoken label in line with detailsVisible.
 */
package demandes.ressources

import address.detail.ActionClickListener
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.message.WsResponseHandler
import app.enummap.Navigator
import fr.ixneria.it.entityro.demandes.css.CSSRecupDRMRequest
import fr.ixneria.it.entityro.demandes.css.CSSRecupDRMResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.ScreenTag
import app.async.ResultCallback as CheckedChangeListener
import app.css.CssStep
import app.css.CssStepViewModel
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.databinding.EvvovexCssRessourcesBinding
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.SelectionMode
import androidx.core.text.HtmlCompat
import app.base.BaseScreenFragment
import app.beneficiary.RessourcesStepData
import app.ui.BaseActivity

class RessourcesFragment : BaseScreenFragment() {

    /**
     * Set in onCreateView; the listeners and the callback read it, and reading it before that
     * throws because it is lateinit.
     */
    lateinit var tmpStepData: RessourcesStepData
    /**
     * Kept as a field of the fragment, not of the view, so onViewCreated restores the last expand
     * state after the view is recreated.
     */
    var detailsVisible = false
    /**
     * Null between onDestroyView and the next onCreateView; each binding!! here and in the
     * listeners assumes a live view.
     */
    var binding: EvvovexCssRessourcesBinding? = null

    val viewModel by activityViewModels<CssStepViewModel>()

    /** The resources found go on the step's beneficiaries (sent in this order); the RSA screen follows. */
    val callback = object : WsResponseHandler(CSSRecupDRMRequest::class.java, CSSRecupDRMResponse::class.java) {
        // Nothing changes on a transport failure, a business failure or a missing list. zip pairs
        // by index and stops at the shorter list: with 3 beneficiaries and 2 results, only the
        // first two are updated.
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            val found = (reponse as CSSRecupDRMResponse?)?.beneficiaires
            if (!reponseWSOK || !reponseMetierOK || found == null) return
            tmpStepData.beneficiaires.zip(found) { b, r -> b.statutDRM = r.statutDRM; b.ressourcesPourDocuments = r.ressourcesPourDocuments }
            viewModel.setDraftStepData(CssStep.RESSOURCES, tmpStepData)
            Navigator.getInstance().navigate(ScreenTag.CSS_RESSOURCES_PRINCIPALES_TAG, arguments)
        }
    }

    /**
     * Kind 0 makes this the listener that saves the draft and sends the resources request.
     */
    val clickListener = ResourcesClickListener(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EvvovexCssRessourcesBinding.inflate(inflater, container, false)
        tmpStepData = viewModel.getStepData(CssStep.RESSOURCES) as RessourcesStepData
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E4_CONSENTEMENT), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = activity
        if (screen is BaseActivity) {
            screen.setToolbarTitleAndDescription(getString(R.string.demande_css_ressources_titre), getString(R.string.demande_css_titre))
            screen.setStyledTitle(SpannedString(getString(R.string.demande_css_ressources_titre)))
            val backButton = screen.backButton
            backButton?.contentDescription = getString(R.string.contentDescription_back_button)
            screen.updateAccessibilityOrder()
        }
        val binding = binding!!
        binding.buttonContinuer.setOnClickListener(clickListener)
        val radioLabel = getString(R.string.css_ressources_autres_ressources)
        val autresRessources = binding.customRadioButtonConsentementRessources
        autresRessources.setText(radioLabel)
        autresRessources.applyDefaultStyle()
        autresRessources.setTextSizeComponent(14f)
        autresRessources.setRadioTextMarginStart(0)
        autresRessources.setRadioContainerMarginStart(0f)
        autresRessources.setAccessibilityMode(SelectionMode.SINGLE_ITEM)
        autresRessources.setOnCheckedChangeListener(
            CheckedChangeListener(
                7,
                autresRessources,
                this,
            ),
        )
        // The configured URL is formatted into the string resource, and the result is then parsed
        // as HTML.
        var modifResources = getString(R.string.css_ressources_modifier, DataManager.instance.getConfigValue(ConfigKey.url_mes_droits_sociaux))
        // From Nougat on, HtmlCompat is used with FROM_HTML_MODE_LEGACY; older versions use the
        // one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val htmlString = HtmlCompat.fromHtml(modifResources, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.textRessourcesDescription.text = htmlString
        } else {
            binding.textRessourcesDescription.text = Html.fromHtml(modifResources)
        }
        binding.textRessourcesDescription.setOnClickListener(ActionClickListener(11))
        // Applied before the toggle listener is set, so the block matches detailsVisible on
        // display (collapsed the first time, since the field starts false).
        updateExpandState(detailsVisible)
        binding.layoutAutresRessources.setOnClickListener(ResourcesClickListener(this, 1))
        // Continue starts enabled only if the radio is already checked, for example when it is
        // checked again on return to this screen.
        val enabled = binding.customRadioButtonConsentementRessources.checked
        binding.buttonContinuer.isEnabled = enabled
    }

    /**
     * Expanded shows the up arrow and the details title and sets the spoken label to the reduire
     * string. Collapsed shows the down arrow, hides the title with GONE and uses voir_plus.
     * ResourcesClickListener announces that label right after calling this.
     */
    fun updateExpandState(expanded: Boolean) {
        val binding = binding!!
        if (expanded) {
            binding.imageviewRessources.setImageResource(R.drawable.ic_disclosure_up)
            binding.textRessourcesDetailsTitle.visibility = View.VISIBLE
            val txt = requireContext().getString(R.string.reduire)
            binding.textRessourcesDetailsIntroduction.contentDescription = txt
        } else {
            binding.imageviewRessources.setImageResource(R.drawable.ic_disclosure_down)
            binding.textRessourcesDetailsTitle.visibility = View.GONE
            val txt = requireContext().getString(R.string.voir_plus)
            binding.textRessourcesDetailsIntroduction.contentDescription = txt
        }
    }
}
