/*
 * Runs the detailed-address step of a wizard. It inflates and checks the form's views, then
 * connects the postal code, commune, street number, street, lieu-dit and complement widgets to an
 * AddressFormViewModel. That view model is built over a geographic API service that all instances
 * share. Step data comes from the activity-scoped AddressWizardViewModel in onCreateView, goes
 * into the form view model and then into the widgets in onViewCreated. Text watchers, focus and
 * click handlers carry input back, and LiveData observers route postal code checks, communes,
 * street and lieu-dit state and validation to AddressLookupCallback instances built with different
 * integer arguments. The binding exists only between onCreateView and onDestroyView, so every
 * helper that dereferences it must run within that window.
 */
package address.detail

import address.AddressFormViewModel
import address.AddressStep
import address.AddressViewModelFactory
import address.AddressWizardViewModel
import address.model.AddressData
import app.di.factory.AlertHolder
import app.adapter.CommuneAdapter
import app.base.BaseScreenFragment
import app.http.GeoApi
import app.http.HttpClientProvider
import app.ui.BaseActivity
import app.ui.address.LieuDitAutocompleteViewModel
import app.ui.address.RueAutocompleteViewModel
import androidx.viewbinding.ViewBindings as ViewLookup

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.ParcelableSpannableString
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.tools.apiadressedatagouv.model.Properties
import fr.ixneria.it.widget.ChampSaisieCodePostalNew
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNumeroRue
import fr.ixneria.it.widget.chgtAdresse.CommuneSpinner
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.LieuDitAutocomplete
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.RueAutocomplete

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Field values move between AddressFormViewModel and the widgets here. Lookups, checks and
 * validation results are computed by the view model and come back through observers.
 */
class AdresseDetailleFragment : BaseScreenFragment() {

    /**
     * Because it lives in the companion object, the service outlives any single fragment and is
     * built at most once per process. Its base URL is read from configuration only on that first
     * build, so later configuration changes do not reach it.
     */
    companion object {
        // Service de l'API géographique, partagé et créé à la première utilisation
        var geoApiService: GeoApi? = null
    }

    /**
     * Null outside the view's lifetime. It is set in onCreateView once every required child is
     * found and cleared in onDestroyView, so a binding!! after that throws.
     */
    var binding: AdresseDetailleViews? = null
    lateinit var stepState: CommuneAdapter
    lateinit var adresseDetailleViewModel: AddressFormViewModel
    /**
     * Activity-level step state for SAISIE_ADRESSE_COMPLETE. It is read in onCreateView and used
     * at the end of onViewCreated to restore the form.
     */
    lateinit var tmpStepData: AddressData
    lateinit var editText: EditText

    /**
     * Delay, 1000 ms, before the deferred focus runnable posted by updateCommuneState runs after
     * the commune spinner is enabled.
     */
    val delayMillis = 1000L

    /** Pause in typing, in milliseconds, after which a street or lieu-dit text is stored. */
    val debounceMillis = 500L

    /**
     * Scoped to the activity, so its step state is shared by fragments of the same activity and
     * survives this fragment's view being recreated.
     */
    val sharedViewModel: AddressWizardViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Tracks the screen tag on every resume, so coming back to this screen logs it again.
        AppUtils2.trackTag(
            TagChangementAdressePostale(AddressScreen.Etape2_adresse_france_detail),
            requireContext()
        )
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in turn. The
     * first missing one ends the run block early and falls through to the exception naming that
     * view, so a layout that lacks a view fails here rather than at first use.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_saisie_adresse_detailee, container, false)
        // Identifiant de la vue requise en cours de recherche, pour le message d'erreur
        var missingId = 2131362095
        // Each return@run leaves only this block. Reaching its end means every lookup succeeded,
        // and the method returns before the throw.
        run {
            val button = ViewLookup.findChildViewById(view, 2131362095) as Button? ?: return@run
            missingId = 2131362173
            val codePostal = ViewLookup.findChildViewById(view, 2131362173) as ChampSaisieCodePostalNew?
                ?: return@run
            missingId = 2131362175
            val complement = ViewLookup.findChildViewById(view, 2131362175) as ChampSaisieNew? ?: return@run
            missingId = 2131362193
            val numeroRue = ViewLookup.findChildViewById(view, 2131362193) as ChampSaisieNumeroRue?
                ?: return@run
            missingId = 2131362200
            val lieuDit = ViewLookup.findChildViewById(view, 2131362200) as LieuDitAutocomplete?
                ?: return@run
            missingId = 2131362203
            val rue = ViewLookup.findChildViewById(view, 2131362203) as RueAutocomplete? ?: return@run
            missingId = 2131362246
            // This view and the next ones without a val are only checked for presence; the binding
            // does not keep them.
            ViewLookup.findChildViewById(view, 2131362246) as NestedScrollView? ?: return@run
            missingId = 2131362961
            ViewLookup.findChildViewById(view, 2131362961) as ConstraintLayout? ?: return@run
            missingId = 2131363134
            ViewLookup.findChildViewById(view, 2131363134) as TextView? ?: return@run
            missingId = 2131363389
            ViewLookup.findChildViewById(view, 2131363389) as TextView? ?: return@run
            missingId = 2131363619
            val communeBackground = ViewLookup.findChildViewById<View>(view, 2131363619) ?: return@run
            missingId = 2131363620
            val communeSpinner = ViewLookup.findChildViewById(view, 2131363620) as CommuneSpinner?
                ?: return@run
            missingId = 2131363621
            val communeIcon = ViewLookup.findChildViewById(view, 2131363621) as ImageView? ?: return@run
            missingId = 2131363862
            ViewLookup.findChildViewById(view, 2131363862) as TextView? ?: return@run
            missingId = 2131363863
            ViewLookup.findChildViewById(view, 2131363863) as TextView? ?: return@run
            // The root cast requires the layout's top-level element to be a ConstraintLayout,
            // otherwise a ClassCastException is thrown.
            binding = AdresseDetailleViews(
                view as ConstraintLayout,
                button, codePostal, complement, numeroRue, lieuDit,
                rue, communeBackground, communeSpinner, communeIcon
            )

            // The non-null cast throws if the stored step state is null or of another type. The
            // shared view model must therefore hold AddressData for this step before this screen
            // is shown.
            tmpStepData = sharedViewModel.getStepState(AddressStep.SAISIE_ADRESSE_COMPLETE) as AddressData

            return binding!!.root
        }
        // Only reached after a failed lookup. missingId then holds the id of the view that was
        // missing: if numeroRue is absent, missingId was last set just before its lookup, after
        // button, codePostal and complement were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment, which can outlive its view, does not keep the
        // destroyed hierarchy. Binding-based helpers must not run after this.
        binding = null
    }

    /**
     * Builds the API service and form view model, attaches listeners and observers, then restores
     * saved step data into the view model and widgets. Because the restore comes last, the
     * watchers attached above receive the restored text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = requireActivity().application
        // The service is built on first use only; later fragments reuse the same Retrofit service
        // and its HTTP client.
        if (geoApiService == null) {
            val baseUrl = DataManager.instance.getConfigValue(ConfigKey.chgtadresse_url_geo_datagouv)
            val retrofit = Retrofit.Builder()
                .client(HttpClientProvider.client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            geoApiService = retrofit.create(GeoApi::class.java)
        }

        // The factory takes the view models and lifecycle owners of the street and lieu-dit
        // widgets, so the binding must already exist here.
        val factory = AddressViewModelFactory(
            app,
            geoApiService!!,
            binding!!.rue.customViewModel as RueAutocompleteViewModel,
            binding!!.rue.mLifecycleOwner,
            binding!!.lieuDit.customViewModel as LieuDitAutocompleteViewModel,
            binding!!.lieuDit.mLifecycleOwner
        )
        // Stored in this fragment's own view model store, so the form view model lives as long as
        // the fragment, unlike the activity-wide sharedViewModel.
        adresseDetailleViewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[AddressFormViewModel::class.java]

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.demande_adresse_titre_etape2),
            getString(R.string.demande_adresse_titre_etape2)
        )
        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.title_previous_button)

        // The postal code field is reset before its text listener is attached.
        binding!!.codePostal.reset()
        val handler = AddressLookupCallback(this, 6)

        binding!!.codePostal.editText.addTextChangedListener(CarteInputListener(0, this, handler))
        binding!!.codePostal.croix.setOnClickListener(ClickHandler(this, 1))

        // Observed with the fragment as owner, so this observer stays registered until the
        // fragment itself is destroyed. The observers below use viewLifecycleOwner and are removed
        // with the view.
        adresseDetailleViewModel
            .postalCodeCheck
            .observe(
                this,
                LiveDataObserver(
                    0,
                    AddressLookupCallback(this, 7)
                )
            )
        binding!!.codePostal.setLabelDescription(getString(R.string.code_postal_hint))
        val codePostalInfo = getString(R.string.champsaisiecodepostal_visible)
        // The info label is shown, and its text is set as a content description for accessibility
        // services.
        binding!!.codePostal.binding.infoLabel.visibility = View.VISIBLE
        binding!!.codePostal.binding.infoLabel.contentDescription = codePostalInfo
        binding!!.codePostal.editText.contentDescription =
            getString(R.string.champsaisiecodepostal_contentdescription)

        adresseDetailleViewModel
            .communes
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    0,
                    AddressLookupCallback(this, 1)
                )
            )

        binding!!.numeroRue.editText.addTextChangedListener(FieldTextWatcher(this, 3))
        val numeroRueInfo = getString(R.string.champsaisienumrero_visible)
        binding!!.numeroRue.binding.infoLabel.visibility = View.VISIBLE
        binding!!.numeroRue.binding.infoLabel.contentDescription = numeroRueInfo

        binding!!.rue.setOnErrorAction(
            AddressLookupCallback(this, 0)
        )

        binding!!.rue.autoComplete.addTextChangedListener(FieldTextWatcher(this, 2))
        binding!!.rue.autoComplete?.contentDescription =
            getString(R.string.demande_adresse_hint_code_postal)
        // Forward focus runs from the street to the lieu-dit; the lieu-dit in turn forwards to the
        // complement, as set below.
        binding!!.rue.autoComplete?.nextFocusForwardId = binding!!.lieuDit.id

        adresseDetailleViewModel
            .streetState
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    0,
                    AddressLookupCallback(this, 2)
                )
            )

        binding!!.lieuDit.autoComplete.addTextChangedListener(FieldTextWatcher(this, 1))
        binding!!.lieuDit.setOnErrorAction(
            AddressLookupCallback(this, 3)
        )
        binding!!.lieuDit.autoComplete?.contentDescription =
            getString(R.string.demande_adresse_hint_collectivite)
        binding!!.lieuDit.autoComplete?.nextFocusForwardId = binding!!.complement.id

        adresseDetailleViewModel
            .lieuDitState
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    0,
                    AddressLookupCallback(this, 4)
                )
            )

        // Caps complement input at 38 and appends a SaisieInputFilter to the existing filters
        // rather than replacing them, so filters already set by the widget stay in force.
        binding!!.complement.mTailleMaxSaisie = 38
        val complementEditText = binding!!.complement.editText
        complementEditText.filters = complementEditText.filters + SaisieInputFilter(1)
        binding!!.complement.editText.addTextChangedListener(FieldTextWatcher(this, 0))
        binding!!
            .button.setOnClickListener(
                ClickHandler(this, 0)
            )
        adresseDetailleViewModel.validation.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                0,
                AddressLookupCallback(this, 5)
            )
        )
        // A single handler instance is shared by all five fields.
        val focusHandler = FocusChangeHandler(0, this)
        binding!!.codePostal.setEditTextSecondFocusChangeListener(focusHandler)
        binding!!.numeroRue.setEditTextSecondFocusChangeListener(focusHandler)
        binding!!.rue.setAutocompleteSecondFocusChangeListener(focusHandler)
        binding!!.lieuDit.setAutocompleteSecondFocusChangeListener(focusHandler)
        binding!!.complement.setEditTextSecondFocusChangeListener(focusHandler)

        // With a saved feature, the fields are reset and the feature is preselected in both
        // autocomplete view models. Without one, the fields are cleared.
        if (tmpStepData.feature != null) {
            resetFields()
            adresseDetailleViewModel.rueAutocompleteViewModel.selectedItem.value = tmpStepData.feature
            adresseDetailleViewModel.lieuDitAutocompleteViewModel.selectedItem.value = tmpStepData.feature
        } else {
            clearFields()
        }

        adresseDetailleViewModel.commune.value = tmpStepData.commune
        // A Feature with empty Properties is used when none is saved, so fillFields always has a
        // feature to read from.
        adresseDetailleViewModel.feature.value =
            tmpStepData.feature ?: Feature(Properties())

        adresseDetailleViewModel.complement.value = tmpStepData.complement

        // Must run after the view-model values above are set, because it reads them; passing true
        // also writes the postal code.
        fillFields(true)
    }

    /**
     * Runs ViewActionRunnable on the UI thread and hides the keyboard before showing an alert. A
     * message id shows that message; null shows the cancellation alert with a return-to-dashboard
     * action.
     */
    fun showAlert(messageId: Int?, view: View) {
        activity?.runOnUiThread(
            ViewActionRunnable(
                view, 0
            )
        )
        AppUtils.hideKeyboard(requireContext(), view)

        if (messageId != null) {
            AlertHolder.showAlert(
                DialogType.ALERTE,
                DataManager.instance.context.resources.getString(messageId), null, null
            )
        } else {
            val string = getString(R.string.alerte_demande_annulee_titre)
            val string2 = getString(R.string.alerte_demande_annulee_message)
            val spannable = SpannableString(string2)
            // The message must contain the title text, since indexOf returns -1 otherwise and
            // setSpan rejects a negative start. For example, a title 7 characters long found at
            // index 10 is bolded from 10 to 17.
            val indexTitle = string2.indexOf(string)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                indexTitle, indexTitle + string.length, 0
            )
            AlertHolder.showAlertWithActions(
                DialogType.ALERTE, ParcelableSpannableString(spannable),
                arrayListOf("BOUTON_RETOURNER_AU_TABLEAU_DE_BORD")
            )
        }
    }

    /**
     * Clears the four fields after the postal code; the postal code field is not touched.
     */
    fun clearFields() {
        binding!!.numeroRue.clear()
        binding!!.rue.clear()
        binding!!.lieuDit.clear()
        binding!!.complement.clear()
    }

    /**
     * Acts on the same four fields as clearFields, calling reset instead of clear; the postal code
     * is reset separately in onViewCreated.
     */
    fun resetFields() {
        binding!!.numeroRue.reset()
        binding!!.rue.reset()
        binding!!.lieuDit.reset()
        binding!!.complement.reset()
    }

    /**
     * GONE removes the icon from layout so neighbouring views take its space, unlike INVISIBLE.
     */
    fun setCommuneIcon(visible: Boolean) {
        if (visible) {
            binding!!.communeIcon.visibility = View.VISIBLE
        } else {
            binding!!.communeIcon.visibility = View.GONE
        }
    }

    /**
     * Enabling gives the commune area the golden border and schedules a focus step. Disabling
     * restores the plain border and replaces the spinner's content description.
     */
    fun updateCommuneState(isEnabled: Boolean) {
        if (isEnabled) {
            binding!!.communeSpinner.setEnabled(true)
            binding!!.communeBackground.setBackgroundResource(R.drawable.border_background_golden)
            // Posted on the spinner instead of running at once, so it runs on the main thread
            // delayMillis, 1000 ms, later.
            binding!!.communeSpinner.postDelayed(
                DeferredFocusRunnable(this, 1), delayMillis
            )
        } else {
            binding!!.communeSpinner.setEnabled(false)
            binding!!.communeBackground.setBackgroundResource(R.drawable.border_background)
            binding!!.communeSpinner.contentDescription = getString(R.string.text_empty, "")
        }
    }

    /**
     * Copies the view model's feature and complement into the widgets, then triggers the view
     * model's checks. With false, the postal code the user already typed is kept.
     */
    fun fillFields(withPostalCode: Boolean) {
        if (withPostalCode) {
            // Each setText fires the text watchers attached in onViewCreated for that field, so
            // filling the form drives them as typing would. A null property leaves the field
            // empty.
            binding!!.codePostal.editText.setText(
                adresseDetailleViewModel
                    .feature.value?.properties?.postcode
            )
        }
        binding!!.numeroRue.editText.setText(
            adresseDetailleViewModel
                .feature.value?.properties?.housenumber
        )
        binding!!.rue
            .autoComplete.setText(
                adresseDetailleViewModel
                    .feature.value?.properties?.street
            )
        binding!!.lieuDit
            .autoComplete.setText(
                adresseDetailleViewModel
                    .feature.value?.properties?.locality
            )
        binding!!.complement.editText.setText(adresseDetailleViewModel.complement.value)
        // The checks run only after every field is written, so they see the complete restored
        // form.
        adresseDetailleViewModel.checkFields()
        adresseDetailleViewModel.updateValidation()
    }
}
