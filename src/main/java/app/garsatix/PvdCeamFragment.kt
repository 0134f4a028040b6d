/*
 * Shows a form for one selected beneficiary whose CEAM situation arrives in the fragment
 * arguments. The form has a date field bounded by the card's expiration date, a checkbox, and a
 * validate button placed in the activity's floating footer. onCreateView builds and caches the
 * layout and the PvdCeamViews holder once, and later view creations reuse both. onDestroyView
 * removes the footer and header, and onViewCreated shows the header again. The holder,
 * beneficiaries and requestTypes are shared with listener objects that receive this fragment.
 */
package app.garsatix

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.attestation.LayoutListener
import app.attestation.ResponseHandler
import app.base.BaseScreenFragment
import app.date.DateUtils
import app.enummap.Navigator
import app.ui.BaseActivity
import app.ui.message.WsResponseHandler
import messagerie.ui.DispatchingTextWatcher
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.PvdChoiceScreen
import fr.ixneria.it.tools.SaisieAccessibilityDelegate
import fr.ixneria.it.tools.TagMdCeam
import fr.ixneria.it.widget.ChampSaisieDate
import java.text.ParseException
import java.util.Calendar

open class PvdCeamFragment : BaseScreenFragment() {

    /**
     * Set only while the layout is first built. The reuse branch of onCreateView reads it, so
     * nothing may touch it before the first onCreateView.
     */
    lateinit var holder: PvdCeamViews
    var layout: RelativeLayout? = null
    /**
     * Stays null unless both parcelable arguments are present. It then holds exactly one entry,
     * built from the selected beneficiary.
     */
    var beneficiaries: ArrayList<IdentificationBeneficiaireTO>? = null
    /**
     * Pairs the request class with its response class. PvdDialogClickListener kind 0 passes it,
     * together with this fragment, to ServiceCalls.sendRequestEncoded.
     */
    val requestTypes = WsResponseHandler(PVDCEAMRequest::class.java, ReponseWSResponse::class.java)
    var dataLoaded = false

    init {
        Navigator.getInstance()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is built once and reused when the view is recreated, so the listeners are
        // wired only the first time; the footer is added again on each recreation.
        if (this.layout == null) {
            val activity = this.requireActivity()
            val responseHandler = ResponseHandler(20, activity)
            this.layout = inflater.inflate(2131558854, container, false) as RelativeLayout
            val layout = this.layout!!
            this.holder = PvdCeamViews()
            val imageView = layout.findViewById<ImageView>(2131362215)
            val textView = layout.findViewById<TextView>(2131363749)
            holder.birthDateView = layout.findViewById<TextView>(R.id.tv_birth_date) // 2131362487
            holder.firstNameView = layout.findViewById<TextView>(2131363414)
            holder.beneficiaryLayout = layout.findViewById<RelativeLayout>(2131362969)
            holder.dateField = layout.findViewById<ChampSaisieDate>(2131362491)
            holder.infoLayout = layout.findViewById<RelativeLayout>(2131361988)
            holder.checkBox = layout.findViewById<CheckBox>(2131362807)
            val args = this.arguments
            // Both the beneficiary and its CEAM situation must be present. If either is missing,
            // the name, birth date, hint and date range are left as the layout defines them.
            if (args != null && args.getParcelable<Parcelable?>("beneficiaireSelectionne") != null && args.getParcelable<Parcelable?>("situationCEAMBeneficiaireSelectionne") != null) {
                val infosBeneficiaire = args.getParcelable<Parcelable?>("beneficiaireSelectionne") as InfosBeneficiaireTO
                val situationCEAM = args.getParcelable<Parcelable?>("situationCEAMBeneficiaireSelectionne") as SituationCEAMTO
                beneficiaries = ArrayList()
                beneficiaries!!.add(IdentificationBeneficiaireTO(infosBeneficiaire))
                (holder.firstNameView as TextView?)!!.text = infosBeneficiaire.prenom
                (holder.birthDateView as TextView).text = AppUtils.formatBirthDate(infosBeneficiaire.getDateNaissance().dateNaissance)
                (holder.beneficiaryLayout as RelativeLayout).visibility = View.VISIBLE
                // The calendar icon may be absent from the field's binding, so its visibility is
                // set only when it is found.
                val calendar = ((holder.dateField as ChampSaisieDate).binding.calendarIcon as ImageView?)
                if (calendar != null) {
                    calendar.visibility = View.VISIBLE
                }
                (holder.dateField as ChampSaisieDate).setHint(getString(2131953185))
                val dateExpirationCarte = situationCEAM.dateExpiration
                // If the expiration date doesn't parse, the range is computed from today instead.
                val calendar2: Calendar = try {
                    Calendar.getInstance().apply {
                        this.timeInMillis = DateUtils.parseDate("yyyyMMdd", dateExpirationCarte)!!.time
                    }
                } catch (exception: ParseException) {
                    Calendar.getInstance()
                }
                // Field 1 is Calendar.YEAR, so the lower bound moves two years back. For example,
                // an expiration of 20250310 gives a selectable range from 10 March 2023 up to now.
                calendar2.add(1, -2)
                (holder.dateField as ChampSaisieDate).setDateRange(calendar2.timeInMillis, Calendar.getInstance().timeInMillis)
                (holder.dateField as ChampSaisieDate).refresh()
                (holder.dateField as ChampSaisieDate).editText.accessibilityDelegate = SaisieAccessibilityDelegate(holder.dateField as ChampSaisieDate, true, getString(2131952051))
            }

            // The footer comes from the parent activity and is attached before its button is
            // looked up. The reuse branch below re-adds the same footer through the button's
            // parent view.
            val parentActivity = this.requireActivity() as ParentActivity
            val floatingFooter = parentActivity.inflateFloatingFooter()
            val parentActivity2 = this.requireActivity() as ParentActivity
            parentActivity2.addViewFloatingFooter(floatingFooter)
            // The button starts disabled. The text watcher and the two CeamPvdClickListener
            // instances each receive this fragment, and the listeners are told apart by their
            // second argument.
            holder.validateButton = floatingFooter.findViewById<Button?>(R.id.btn_bottom)
            (holder.validateButton as Button).setText(2131951950)
            (holder.validateButton as Button?)!!.setEnabled(false)
            (holder.validateButton as Button).visibility = View.VISIBLE
            (holder.dateField as ChampSaisieDate).editText.addTextChangedListener(DispatchingTextWatcher(11, this@PvdCeamFragment))
            (holder.checkBox as CheckBox?)!!.setOnClickListener(CeamPvdClickListener(this@PvdCeamFragment, 0))
            (holder.validateButton as Button?)!!.setOnClickListener(CeamPvdClickListener(this@PvdCeamFragment, 1))
        } else {
            (this.requireActivity() as ParentActivity).addViewFloatingFooter((holder.validateButton as Button).parent as View)
        }
        // Registered on every onCreateView call, for both a freshly built and a reused layout.
        this.layout!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(12, this@PvdCeamFragment))
        return this.layout
    }

    final override fun onDestroyView() {
        // The floating footer added in onCreateView is removed here; a recreated view reuses the
        // cached layout and adds the same footer again.
        super.onDestroyView()
        (this.requireActivity() as ParentActivity).removeFloatingFooter(null)
        (this.requireActivity() as BaseActivity).clearHeader(this.tag)
    }

    /**
     * The screen tag is tracked on every resume, not only on the first display.
     */
    final override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagMdCeam(PvdChoiceScreen.PVD), this.requireContext())
    }

    /**
     * The same string resource is passed as both header text arguments. The header is keyed by
     * this fragment's tag, which lets onDestroyView clear it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = this.requireActivity() as BaseActivity
        baseActivity.showHeader(2131231342, this.getString(2131953973), this.getString(2131953973), this.tag)
    }
}
