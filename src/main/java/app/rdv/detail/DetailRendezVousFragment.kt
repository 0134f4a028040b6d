/*
 * Shows one appointment's detail, read from the "detail_rdv" argument, and links the screen's
 * buttons to the profile, the appointment list and the modify and cancel actions. onCreateView
 * must run first, since it sets rdv and the binding that onViewCreated and onResume read;
 * onDestroyView clears the binding. Which labels, cards and footer appear depends on the
 * appointment type. The modify and cancel buttons depend on the appointment's flags and the user's
 * access rights. Server answers come back through presenter, which reads the pending action and
 * clears it in the same step.
 */
package app.rdv.detail

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseScreenFragment
import app.binding.ActionsHolder
import app.date.DateUtils
import app.selletra.ResponseDispatcher
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.BaseApiRO
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.adresseComplete
import fr.ixneria.it.entityto.merv.TypeRdvTO
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.tools.Utils
import java.text.SimpleDateFormat
import java.util.Locale

class DetailRendezVousFragment : BaseScreenFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws,
     * as requireNotNull fails on null.
     */
    private var _binding: ActionsHolder? = null
    private val binding: ActionsHolder
        get() = requireNotNull(_binding)
    /** The action that the user confirmed, whose answer the presenter awaits. */
    var action: RdvAction? = null
    /**
     * The dispatcher is handed this fragment; onResponse acts only on a cancellation the server
     * accepted, and every other answer just clears the pending action.
     */
    val presenter = object : ResponseDispatcher(this) {
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            // Reading and clearing together means a second answer finds null and opens nothing.
            val done = action
            action = null
            // A cancellation that the server took opens the list, which asks the server's new
            // state; a refused one leaves the detail under the server's banner.
            if (done == RdvAction.SUPPRESSION && reponseWSOK && reponseMetierOK) {
                Navigator.getInstance().navigateTo(
                    ScreenTag.RDV_LISTE_TAG,
                    bundleOf(BUNDLE_RDV_ACTION_TYPE_PARAM to RdvAction.SUPPRESSION)
                )
            }
        }
    }
    /**
     * Set in onCreateView from the arguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rdv: DetailRendezVousTO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "detail_rdv" argument makes this non-null cast throw, so the screen must be
        // opened with that key.
        rdv = arguments?.getSerializable("detail_rdv") as DetailRendezVousTO
        _binding = ActionsHolder.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment instance may still
        // be kept.
        _binding = null
        (activity as? BaseActivity)?.clearHeader(tag)
    }

    override fun onResume() {
        // Tracking happens on every resume, so returning to this screen logs the step again.
        super.onResume()
        // Any type other than TELEPHONE, BOX included, is tracked as the reception step.
        if (rdv.typeRdv === TypeRdvTO.TELEPHONE)
            AppUtils2.trackTag(TagRendezVousTelephoniques(RdvStep.DETAIL_RDV_TEL), requireContext())
        else
            AppUtils2.trackTag(TagRendezVousTelephoniques(RdvStep.DETAIL_RDV_ACCUEIL), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.showHeader(
            R.drawable.ic_calendar,
            getString(R.string.info_rdv_title),
            getString(R.string.info_rdv_title),
            tag
        )

        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.back_content_description)

        // Display rdv general information
        setupInfoRDVHeader()

        //The user information is used to display the text of the reminder
        val informationUser = DataManager.getInfoAssure()

        // Types other than ACCUEIL and TELEPHONE, such as BOX, set no label here; their cards are
        // shown further down.
        when (rdv.typeRdv) {
            TypeRdvTO.ACCUEIL -> {
                //RDV confirmation text to display
                binding.labelSeven.text = getString(R.string.libelle_rdv_accueil)

                // Only an explicit true adds the icon; a null flag or a null site falls to the
                // plain name.
                if (rdv.site?.accessibiliteMobiliteReduite == true) {
                    // Create a handicap icon
                    val fs =
                        if (Build.VERSION.SDK_INT >= 29) ImageSpan(
                            requireActivity(),
                            R.drawable.ic_wheelchair,
                            DynamicDrawableSpan.ALIGN_CENTER
                        ) else ImageSpan(requireActivity(), R.drawable.ic_wheelchair)
                    // Add handicap icon
                    val title =
                        SpannableString("${rdv.site?.codeLibelle?.libelle}" + "  ")
                    // The span covers the last of the two appended spaces, so the icon takes that
                    // character and sits one space after the name. For a name "Site", the string
                    // "Site  " has length 6 and the span runs from 5 to 6.
                    title.setSpan(
                        fs,
                        title.length - 1,
                        title.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.labelSix.text = title
                    // Screen readers read this description instead of the icon, so the
                    // accessibility is announced in words.
                    binding.labelSix.contentDescription = "${rdv.site?.codeLibelle?.libelle}" +
                            ", accessible aux personnes à mobilité réduite"
                } else {
                    binding.labelSix.text = rdv.site?.codeLibelle?.libelle
                }

                // RDV address text
                binding.labelFive.text = rdv.site?.adressePostale?.let { adresseComplete(it) }

                // User phone number and confirmation text to display
                val rdvTextTel =
                    Utils.formatNumero(AppUtils.getPhoneNumber(informationUser))
                        .replace("\\s".toRegex(), "\u00A0")
                binding.labelOne.text = getString(R.string.libelle_rdv_confirmation, rdvTextTel)
            }
            TypeRdvTO.TELEPHONE -> {
                //Insecable tel
                val rdvTextTel =
                    Utils.formatNumero(AppUtils.getPhoneNumber(informationUser))
                        .replace("\\s".toRegex(), "\u00A0")
                // display the label
                binding.labelEight.text = getString(R.string.libelle_rdv_tel, rdvTextTel)
            }
            else -> {
            }
        }

        // The footer appears only for telephone appointments and the two cards only for BOX ones;
        // an ACCUEIL appointment shows none of them.
        binding.footerLayout.visibility =
            if (rdv.typeRdv === TypeRdvTO.TELEPHONE) VISIBLE else GONE
        binding.cardOne.visibility = if (rdv.typeRdv === TypeRdvTO.BOX) VISIBLE else GONE
        binding.cardTwo.visibility = if (rdv.typeRdv === TypeRdvTO.BOX) VISIBLE else GONE

        // buttonFour and buttonTwo hide when the PROFIL_INFOS operation isn't available, while
        // buttonSix opens the same profile screen without that check.
        binding.buttonFour.visibility =
            if (DataManager.getInstance().isAvailable(ApiOperation.PROFIL_INFOS)) VISIBLE else GONE
        binding.buttonFour.setOnClickListener {
            Navigator.getInstance().navigateTo(ScreenTag.PROFIL_TAG, bundleOf(BUNDLE_TRANSLATION_PARAM to true))
        }
        binding.buttonTwo.visibility =
            if (DataManager.getInstance().isAvailable(ApiOperation.PROFIL_INFOS)) VISIBLE else GONE
        binding.buttonTwo.setOnClickListener {
            Navigator.getInstance().navigateTo(ScreenTag.PROFIL_TAG, bundleOf(BUNDLE_TRANSLATION_PARAM to true))
        }
        binding.buttonSix.setOnClickListener {
            Navigator.getInstance().navigateTo(ScreenTag.PROFIL_TAG, bundleOf(BUNDLE_TRANSLATION_PARAM to true))
        }

        // Replays the last stored call through the presenter as if it had answered CODE_OK;
        // requireNotNull throws if no call was recorded.
        binding.firstButton.setOnClickListener {
            presenter.onDispatchResponse(
                requireNotNull(DataManager.getInstance().previousCall),
                BaseApiRO.CODE_OK
            )
        }
        // Unlike buttonThree, this opens the list with a refresh flag instead of an action type.
        binding.buttonFive.setOnClickListener {
            Navigator.getInstance().navigateTo(
                ScreenTag.RDV_LISTE_TAG,
                bundleOf(BUNDLE_FORCE_REFRESH_PARAM to true)
            )
        }

        // Shown only when modifiable is exactly true (null hides it) and the user holds the
        // modification right.
        binding.buttonThree.visibility =
            if (rdv.modifiable == true && AccessRight.accesOK(AccessRight.RDV_MODIFICATION))
                VISIBLE
            else GONE

        // Modification goes on in the list screen, which receives the MODIFICATION action type;
        // this screen sends no request for it.
        binding.buttonThree.setOnClickListener {
            Navigator.getInstance().navigateTo(
                ScreenTag.RDV_LISTE_TAG,
                bundleOf(BUNDLE_RDV_ACTION_TYPE_PARAM to RdvAction.MODIFICATION)
            )
        }

        // Same rule as modification: supprimable must be exactly true and the cancellation right
        // granted.
        binding.buttonSeven.visibility =
            if (rdv.supprimable == true && AccessRight.accesOK(AccessRight.RDV_ANNULATION))
                VISIBLE
            else GONE

        // The confirmation dialog first (RdvActionListener's last kind), then the cancellation.
        binding.buttonSeven.setOnClickListener(RdvActionListener(this, 3))
    }

    /**
     * Fills the motif, the date line and the comment. The date is parsed from creneau.date as
     * yyyyMMdd and formatted as the French long form. Each whitespace-separated word, weekday and
     * month included, then gets its first letter upper-cased.
     */
    private fun setupInfoRDVHeader() {
        binding.labelFour.text = rdv.motif?.libelleMotif
        val dateString =
            SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE).format(
                DateUtils.parseDate("yyyyMMdd", rdv.creneau?.date)
            ).trim().split("\\s+".toRegex()).joinToString(" ") { it.capitalize() }

        //Combined the text to display in the rendezvous
        val rdvTextHeader = getString(
            R.string.libelle_information_header_rdv,
            dateString,
            rdv.creneau?.heureDebut?.lowercase(Locale.ROOT),
            rdv.creneau?.heureFin?.lowercase(Locale.ROOT),
            rdv.creneau?.duree
        )
        // The header string takes the date, start hour, end hour and duration in that order; both
        // hours are lower-cased with the root locale.
        binding.labelTwo.text = rdvTextHeader

        binding.labelThree.text = rdv.commentaire
    }

    /**
     * Keys of the bundles this fragment builds for the profile and list screens; the list receives
     * either force_refresh or rdv_action_type.
     */
    companion object {
        /** Keys of the arguments this screen hands to the screens it opens. */
        const val BUNDLE_TRANSLATION_PARAM = "translation"
        const val BUNDLE_FORCE_REFRESH_PARAM = "force_refresh"
        const val BUNDLE_RDV_ACTION_TYPE_PARAM = "rdv_action_type"
    }
}
