/*
 * Shows the RSA question of the resources step, based on the first beneficiary's
 * ressourcesPourDocuments as filled in by the earlier request's callback. For an RSA recipient,
 * the RSA label and switch appear and continue is disabled until the switch's listener acts. For
 * anyone else, the non-RSA label and an attention dialog appear. With no resources record, neither
 * label is shown. The details text is an HTML link built from a configured URL, and a delayed task
 * is posted on the toolbar back button.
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
import app.css.CssStep
import app.css.CssStepViewModel
import app.clicks2.ClearErrorTask
import app.clicks2.ClickDispatcher
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.databinding.EvvovexCssRessourcesRsaBinding
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.ConfigKey
import app.adapter.ClickDispatcher as ViewClickListener
import androidx.core.text.HtmlCompat
import app.base.BaseScreenFragment
import app.beneficiary.RessourcesStepData
import app.ui.BaseActivity

class RessourcesRsaFragment : BaseScreenFragment() {
    /**
     * Cleared in onDestroyView; the !! in onViewCreated assumes the view exists.
     */
    var binding: EvvovexCssRessourcesRsaBinding? = null
    /**
     * Read in onCreateView; onViewCreated needs at least one beneficiary, since first() throws on
     * an empty list.
     */
    lateinit var tmpStepData: RessourcesStepData
    val viewModel by activityViewModels<CssStepViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EvvovexCssRessourcesRsaBinding.inflate(inflater, container, false)
        tmpStepData = viewModel.getStepData(CssStep.RESSOURCES) as RessourcesStepData
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = activity
        if (screen is BaseActivity) {
            screen.setToolbarTitleAndDescription(getString(R.string.demande_css_ressources_titre), getString(R.string.demande_css_titre))
            screen.setStyledTitle(SpannedString(getString(R.string.demande_css_ressources_titre)))
            val backButton = screen.backButton
            backButton?.contentDescription = getString(R.string.contentDescription_back_button)
        }
        val binding = binding!!
        binding.buttonContinuer.setOnClickListener(ClickDispatcher(2, this))

        val beneficiaire = tmpStepData.beneficiaires.first()
        val ressource = beneficiaire.ressourcesPourDocuments
        if (ressource != null) {
            if (ressource.isAllocataireRSA) {
                binding.labelRsa.visibility = View.VISIBLE
                binding.switchQuestionRsa.visibility = View.VISIBLE
                // Continue stays disabled for RSA recipients; the switch's click listener, built
                // with code 11, receives the switch itself.
                binding.buttonContinuer.isEnabled = false
                binding.switchQuestionRsa.setOnClickListener(ViewClickListener(11, this, binding.switchQuestionRsa))
            } else {
                binding.labelNonRsa.visibility = View.VISIBLE
                ServiceUtils.showDialog(requireContext(), getString(R.string.message_dialog_titre_attention), getString(R.string.css_ressources_message))
            }
        }
        // The configured URL is formatted into the string resource, which is parsed as HTML below.
        var modifResources = getString(R.string.css_ressources_rsa_modifier, DataManager.instance.getConfigValue(ConfigKey.url_mes_droits_sociaux))

        // Check if the Android version is greater than or equal to Android Nougat (7.0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val htmlString = HtmlCompat.fromHtml(modifResources, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.textRessourcesRsaDetails.text = htmlString
        } else {
            @Suppress("DEPRECATION")
            binding.textRessourcesRsaDetails.text = Html.fromHtml(modifResources)
        }
        binding.textRessourcesRsaDetails.setOnClickListener(ActionClickListener(12))
        if (screen is BaseActivity) {
            // Runs after 800 ms on the back button's queue, only when the host is a BaseActivity;
            // when backButton is null, the ?. skips the post.
            screen.backButton?.postDelayed(ClearErrorTask(4, this), 800L)
        }
    }
}
