/*
 * Builds the screen where a user picks a period and asks for an IJ attestation: a current-year
 * radio, a previous-year radio, or a custom start/end date pair. onCreateView inflates and wires
 * the layout once and caches it in rootView. Date input from the pickers goes through onDatePicked
 * into updateDate, which keeps startDate/endDate, the field texts and saved copies in step.
 * sendRequest sends the user's insurance data and the cached period to the service, with
 * resultHandler receiving the reply on the main thread. onPause and onResume clear the header,
 * track the screen and restore the mentions view.
 */
package app.attestation

import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseScreenFragment
import app.date.DateUtils
import app.form.Tag
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.request.AttestationIJRequest
import fr.ixneria.it.entityto.InfosSupVUPATO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.PrintableDocument
import fr.ixneria.it.tools.SaisieAccessibilityDelegate
import fr.ixneria.it.tools.TagMesDocuments
import fr.ixneria.it.widget.ChampSaisieDate
import fr.ixneria.it.widget.ChampSaisieDateListener
import fr.ixneria.it.widget.VueMentionsComplementaires
import java.util.Calendar
import java.util.Date

class AttestationIjFragment : BaseScreenFragment() {
    var parentActivity: ParentActivity? = null
    /**
     * Taken once when the fragment is created; it is never changed and is only cloned, so every
     * date built from it shares its time-of-day fields.
     */
    @JvmField val now: Calendar = Calendar.getInstance()
    /**
     * The feature flag is read once at construction; it decides whether the third mention is added
     * in onCreateView.
     */
    @JvmField val infosPasEnabled: Boolean = DataManager.isFeatureEnabled(ConfigKey.attestationIJ_infosPAS_enabled)

    /**
     * Null until the first date is set for that side; updateDate creates it lazily from a clone of
     * now.
     */
    @JvmField var startDate: Calendar? = null
    @JvmField var endDate: Calendar? = null
    /**
     * Copies taken only when updateDate also writes the field text; onCreateView refills both
     * fields from them when both are non-null.
     */
    @JvmField var savedStartDate: Calendar? = null
    @JvmField var savedEndDate: Calendar? = null
    /**
     * Cleared by onDatePicked whenever the picked date differs from the stored one.
     */
    @JvmField var startPicked = false
    @JvmField var endPicked = false
    @JvmField var mentions: ArrayList<Tag>? = null
    /**
     * Holds the views found in onCreateView; it stays null until then, so the !! uses in onResume
     * and updateDate need the layout to have been built first.
     */
    @JvmField var views: SelleTraBinding? = null
    var rootView: RelativeLayout? = null
    /**
     * Consumed once in onCreateView, which clicks the custom-period radio only when both dates are
     * already set.
     */
    @JvmField var autoSelectPending = false
    @JvmField var pendingHandler: ResponseHandler? = null

    /**
     * Bound to the main looper so the service reply is handled on the UI thread; sendRequest
     * passes this same handler to ServiceCalls.
     */
    val resultHandler = ResponseHandler(this, Looper.getMainLooper(), 0)

    /**
     * Shows the progress indicator before the call; the activity must be a BaseActivity or the
     * cast throws.
     */
    fun sendRequest() {
        (activity as BaseActivity).showProgress()
        val req = AttestationIJRequest()
        val sup = InfosSupVUPATO()
        // Every supplementary field is read from the current user data at send time, so it
        // reflects the session as it is when the button is pressed.
        sup.caisse = DataManager.userData().getInfosCaisse().getCodeCaisse()
        sup.setNirUnique(DataManager.userData().isNirUnique())
        sup.beneficiaires = DataManager.userData().getIdentificationBeneficiaire()
        sup.adresse = DataManager.userData().getAdressePostaleObjet()
        sup.infosCaisse = DataManager.userData().getInfosCaisse()
        req.infosSup = sup
        // The period information comes from the attestationIJ value that the confirm button put
        // in DataManager's cache.
        req.infos = DataManager.instance.session.attestationIJTO
        ServiceCalls.sendRequest(true, req, ApiOperation.EVVOVEX_ATTESTATION_IJ, this.resultHandler, this)
    }

    override fun onPause() {
        super.onPause()
        // Uses the fragment tag that onCreateView passed to showHeader, so the header it
        // registered is the one removed.
        this.parentActivity!!.clearHeader(this.tag);
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagMesDocuments(PrintableDocument.ATTESTATION_IJ), requireActivity());
        // The mentions view can be expanded before the fragment is paused; on resume its expanded
        // layout is applied again to its action button and mentions list.
        val vueMentionsComplementaires = this.views!!.mentionsView as VueMentionsComplementaires;
        if (vueMentionsComplementaires.expanded) {
            vueMentionsComplementaires.applyExpanded(vueMentionsComplementaires.findViewById<View>(R.id.action) as Button, vueMentionsComplementaires.findViewById<View>(R.id.mentions_list) as TextView);
        }
    }

    /**
     * Provide a custom focus when invalid input is found
     * Set focus on first invalid element, scroll to it
     * @param v entry field where the invalid input was found
     */
    fun focusInvalidField(v: View) {
        // The cast throws if v is not a ChampSaisieDate, so callers must pass one of the two date
        // fields.
        val cs = v as ChampSaisieDate

        // The error view is made focusable first because requestFocus has no effect on a view that
        // cannot take focus.
        with(cs.erreurView) {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        this.rootView!!.findViewById<View>(R.id.attestation_scrollview).scrollTo(v.left, v.top)
    }

    companion object {
        /**
         * @param fragment   Fragment whose dates are updated
         * @param startDate  Date picker associated (ChampSaisieDate) is start date picker
         * @param year       Year part of the date
         * @param month      Month part of the date
         * @param day        Day part of the date
         */
        @JvmStatic
        fun onDatePicked(fragment: AttestationIjFragment, startDate: Boolean, year: Int, month: Int, day: Int) {
            // Starts from a clone of now so the time fields match those of dates made in
            // updateDate, leaving the date as the only part that can differ; month is zero-based
            // as in Calendar.
            val selectedDate = fragment.now.clone() as Calendar
            selectedDate.set(year, month, day)


            // When the stored date for that side is still null, equals returns false, so the first
            // pick always counts as a change.
            val hasChanged = !selectedDate.equals(if (startDate) fragment.startDate else fragment.endDate)
            // Each picked flag is set to false, never to true, when the date changed.
            if (hasChanged && fragment.startPicked) fragment.startPicked = !fragment.startPicked
            if (hasChanged && fragment.endPicked) fragment.endPicked = !fragment.endPicked
            fragment.updateDate(startDate, year, month, day, true, hasChanged)
        }
    }

    /**
     * startDate selects which side is updated; updateText also writes the dd/MM/yyyy text into the
     * field and refreshes the matching saved copy, while a call with updateText false changes only
     * the Calendar.
     */
    fun updateDate(startDate: Boolean, year: Int, month: Int, day: Int, updateText: Boolean, clearAssistOnChange: Boolean) {
        val now = this.now
        if (startDate) {
            // Creates the Calendar from now on first use so the later set(year, month, day) keeps
            // now's time of day.
            if (this.startDate == null) this.startDate = now.clone() as Calendar
            this.startDate!!.set(year, month, day)
            if (updateText) {
                (this.views!!.startField as ChampSaisieDate).setText(DateUtils.formatCalendar("dd/MM/yyyy", this.startDate!!))
                this.savedStartDate = this.startDate!!.clone() as Calendar
            }
        } else {
            if (this.endDate == null) this.endDate = now.clone() as Calendar
            this.endDate!!.set(year, month, day)
            if (updateText) {
                (this.views!!.endField as ChampSaisieDate).setText(DateUtils.formatCalendar("dd/MM/yyyy", this.endDate!!))
                this.savedEndDate = this.endDate!!.clone() as Calendar
            }
        }
        val err = (this.startDate == null || this.endDate == null || ((this.views!!.endField as ChampSaisieDate).saisie == null
                || (this.views!!.startField as ChampSaisieDate).saisie == null
                || DateUtils.isBeforeDay(this.startDate!!, this.endDate!!)))
        if (clearAssistOnChange && err) {
            (views!!.startField as ChampSaisieDate).showError(false, null)
            (views!!.endField as ChampSaisieDate).showError(false, null)
        }
    }

    /**
     * Built during construction with this fragment; the integers 0 and 1 tell the two pickers
     * apart.
     */
    val startDateListener = DateSetListener(this, 0)

    val endDateListener = DateSetListener(this, 1)

    /**
     * Action code 1 is given to the header help action; codes 0 and 2 are used for the confirm
     * button and the custom radio.
     */
    val actionListener = AttestationClickListener(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.parentActivity = this.activity as ParentActivity
        // The same string is passed as both title arguments, with the fragment tag that onPause
        // later uses to clear the header.
        this.parentActivity!!.showHeader(R.drawable.logo_cnam, this.getString(R.string.accueil_demarches_attestation_ij), this.getString(R.string.accueil_demarches_attestation_ij), this.tag)
        this.parentActivity!!.setFirstAction("", R.drawable.ic_help, this.actionListener, R.string.aide_depot_ij)
        // The inflated layout is cached, so when onCreateView runs again, for example when
        // returning from the back stack, the same views and their state are reused and all the
        // setup below is skipped.
        if (this.rootView == null) {
            val hostActivity = this.activity
            this.pendingHandler = ResponseHandler(20, hostActivity)
            this.rootView = inflater.inflate(R.layout.frag_component_attestation_ij, container, false) as RelativeLayout
            this.views = SelleTraBinding(0)
            this.views!!.firstRadio = rootView!!.findViewById<View>(R.id.attestation_annee_en_cours) as RadioButton;
            this.views!!.secondRadio = rootView!!.findViewById<View>(R.id.attestation_annee_precedente) as RadioButton;
            this.views!!.thirdRadio = rootView!!.findViewById<View>(R.id.attestation_date_personalisee) as RadioButton;
            views!!.periodLayout = rootView!!.findViewById<View>(R.id.bouton_attestation_ij);
            views!!.periodGroup = rootView!!.findViewById<View>(R.id.attestation_choix_periode) as RadioGroup;
            views!!.startField = rootView!!.findViewById<View>(R.id.attestation_date_debut) as ChampSaisieDate;
            this.views!!.endField = this.rootView!!.findViewById<View>(R.id.attestation_date_fin) as ChampSaisieDate;
            (this.views!!.startField as ChampSaisieDate).setHint(R.string.jjmmaaaa_format);
            ((this.views!!.startField as ChampSaisieDate).binding.editText as EditText).setHintTextColor((this.views!!.startField as ChampSaisieDate).resources.getColor(R.color.gris_clair_attestation));
            (this.views!!.endField as ChampSaisieDate).setHint(R.string.jjmmaaaa_format);
            ((this.views!!.endField as ChampSaisieDate).binding.editText as EditText).setHintTextColor((this.views!!.endField as ChampSaisieDate).resources.getColor(R.color.gris_clair_attestation));
            val startField = this.views!!.startField as ChampSaisieDate
            // Each field gets its own listener so a date typed or picked there reaches the start
            // or end side.
            startField.setListener(ChampSaisieDateListener(startField, this.startDateListener))
            val endField = this.views!!.endField as ChampSaisieDate
            endField.setListener(ChampSaisieDateListener(endField, this.endDateListener))
            (this.views!!.startField as ChampSaisieDate).configure()
            (this.views!!.endField as ChampSaisieDate).configure()
            (this.views!!.startField as ChampSaisieDate).editText.accessibilityDelegate = SaisieAccessibilityDelegate(this.views!!.startField as ChampSaisieDate, false, this.getString(R.string.attestation_date_debut_label))
            (this.views!!.endField as ChampSaisieDate).editText.accessibilityDelegate = SaisieAccessibilityDelegate(this.views!!.endField as ChampSaisieDate, false, this.getString(R.string.attestation_date_fin_label))
            // Pickers open by default one month before today for the start and on today for the
            // end.
            val min = Calendar.getInstance()
            min!!.add(Calendar.MONTH, -1)
            val max = Calendar.getInstance()
            (this.views!!.startField as ChampSaisieDate).defaultDate = min
            (this.views!!.endField as ChampSaisieDate).defaultDate = max
            // Both fields accept dates from eight years back plus one day up to today; if today is
            // the 15th of a month in year Y, the earliest allowed date is the 16th of that month
            // in Y−8.
            val maxCal = Calendar.getInstance()
            val minCal = Calendar.getInstance()
            minCal!!.add(Calendar.YEAR, -(1 + 7))
            minCal.add(Calendar.DAY_OF_MONTH, 1)
            (this.views!!.startField as ChampSaisieDate).setDateRange(minCal.timeInMillis, maxCal.timeInMillis)
            (this.views!!.endField as ChampSaisieDate).setDateRange(minCal.timeInMillis, maxCal.timeInMillis)
            this.views!!.mentionsView = rootView!!.findViewById<View>(R.id.attestation_vue_mentions_complementaires) as VueMentionsComplementaires;
            views!!.confirmButton = rootView!!.findViewById<View>(R.id.attestation_ajout_mention) as Button;
            // Two mentions are always listed and a third is appended only when infosPasEnabled is
            // true.
            this.mentions = arrayListOf(Tag(this.getString(R.string.depot_ij_motif_accident_travail_txt)), Tag(this.getString(R.string.depot_ij_motif_maladie_travail_txt)))
            if (this.infosPasEnabled) this.mentions!!.add(Tag(this.getString(R.string.depot_ij_motif_infosPas)))
            (this.views!!.mentionsView as VueMentionsComplementaires).setMentions(this.mentions!!)
            // Cloned so the shared DateUtils calendar is not changed; setting it to the current
            // Date gives the year used for both year radios.
            val calendar = DateUtils.calendar.clone() as Calendar
            calendar.time = Date()
            val currentYear = calendar.get(Calendar.YEAR)
            val sb = StringBuilder();
            sb.append(currentYear)
            (this.views!!.firstRadio as RadioButton).setText(sb.toString());
            (this.views!!.firstRadio as RadioButton).setContentDescription("$sb, choix 1 sur 3 ");
            val previousYear = currentYear - 1
            sb.setLength(0)
            sb.append(previousYear)
            (this.views!!.secondRadio as RadioButton).setText(sb.toString());
            (this.views!!.secondRadio as RadioButton).setContentDescription("$sb, choix 2 sur 3 ");
            (this.views!!.thirdRadio as RadioButton).setContentDescription((this.views!!.thirdRadio as RadioButton).getText().toString() + ", choix 3 sur 3 ");
            (this.views!!.firstRadio as RadioButton).setOnClickListener(PeriodClickListener(this, currentYear, 0))
            (this.views!!.secondRadio as RadioButton).setOnClickListener(PeriodClickListener(this, previousYear, 1))

            (this.views!!.thirdRadio as RadioButton?)?.setOnClickListener(AttestationClickListener(this, 2))
            (this.views!!.periodGroup as RadioGroup).setOnCheckedChangeListener(RadioGroupChangeListener(this))
            (this.views!!.confirmButton as Button).setOnClickListener(AttestationClickListener(this, 0))
            val tv = TypedValue()
            if (!(this.views!!.thirdRadio as RadioButton).isChecked || !(this.views!!.firstRadio as RadioButton).isChecked() || !(this.views!!.secondRadio as RadioButton).isChecked()) {
                // Reads the dimension resource as a float alpha, used to dim the confirm button
                // and make it not clickable.
                this.resources.getValue(R.dimen.alpha_if_empty, tv, true)
                (this.views!!.confirmButton as Button).setClickable(false)
                (this.views!!.confirmButton as Button).setAlpha(tv.float)
            }
            val customButton = this.views!!.thirdRadio as RadioButton?
            if (customButton != null && this.autoSelectPending && this.startDate != null && this.endDate != null) {
                this.autoSelectPending = false
                // Reset before the click so the automatic selection happens only once.
                customButton.performClick()
            }

            if ((this.views!!.thirdRadio as RadioButton?) != null) {
                // Resets the custom radio text from the string resource, replacing the text used
                // above for its content description.
                val s = this.resources.getString(R.string.attestation_date_personalisee)
                val recSpan = SpannableString(s)
                (this.views!!.thirdRadio as RadioButton).text = recSpan
            }
            // Refills both fields only when both saved dates exist; one saved date alone is not
            // shown.
            if (this.savedStartDate != null && this.savedEndDate != null) {
                (this.views!!.startField as ChampSaisieDate).setText(DateUtils.formatCalendar("dd/MM/yyyy", this.savedStartDate!!))
                (this.views!!.endField as ChampSaisieDate).setText(DateUtils.formatCalendar("dd/MM/yyyy", this.savedEndDate!!))
            }
        }
        // Runs on every onCreateView call, including those that reuse the cached layout, so a new
        // global layout listener is added each time.
        val dynScroll = LayoutListener(0, this)
        this.rootView!!.viewTreeObserver.addOnGlobalLayoutListener(dynScroll)
        return this.rootView
    }
}
