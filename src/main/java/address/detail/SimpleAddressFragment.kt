/*
 * Shows an address entry step made of an autocomplete field, backed by
 * AddressAutocompleteViewModel, and a free-text complement field. onViewCreated builds that view
 * model with a factory wired to the autocomplete widget. It then restores the selected feature and
 * the complement text from the AddressData step state in AddressWizardViewModel and attaches the
 * listeners. AddressClickHandler and EditorActionHandler reach back into this fragment's binding
 * and fields, so they rely on the view existing and on onViewCreated having set the lateinit
 * properties.
 */
package address.detail

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import androidx.lifecycle.ViewModelProvider
import app.text.FragmentViewModels
import androidx.viewbinding.ViewBindings as ViewLookup

import app.ui.BaseActivity
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.AdresseSimplifieeAutocomplete
import messagerie.ui.DispatchingTextWatcher

import address.AddressAutocompleteViewModel
import address.AddressStep
import address.AddressWizardViewModel
import address.AutocompleteFactory
import address.data.AddressData

class SimpleAddressFragment : BaseScreenFragment() {
    var binding: FragmentLayoutBinding? = null
    val debounceMillis = 1000L
    /**
     * This is set in onViewCreated, and AddressClickHandler reads it on click; reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var rechercheAdresseViewModel: AddressAutocompleteViewModel
    /**
     * This is loaded from the step state in onViewCreated, then replaced by AddressClickHandler
     * with a new AddressData before being written back to the wizard.
     */
    lateinit var stepData: AddressData
    val stepViewModel = FragmentViewModels.createViewModelLazy(
        this, AddressWizardViewModel::class,
        ViewModelOwnerSupplier(12, this),
        ViewModelOwnerSupplier(13, this),
        ViewModelOwnerSupplier(14, this),
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(2131558465, viewGroup, false)
        // i tracks the ID under lookup so the exception at the end names the first missing view;
        // seven views are required.
        var i = 2131362085
        val button = ViewLookup.findChildViewById(inflate, i) as Button?
        if (button != null) {
            i = 2131362095
            val button2 = ViewLookup.findChildViewById(inflate, i) as Button?
            if (button2 != null) {
                i = 2131362172
                val adresseSimplifieeAutocomplete =
                    ViewLookup.findChildViewById(inflate, i) as AdresseSimplifieeAutocomplete?
                if (adresseSimplifieeAutocomplete != null) {
                    i = 2131362174
                    val findViewById = ViewLookup.findChildViewById(inflate, i) as ChampSaisieNew?
                    if (findViewById != null) {
                        i = 2131362247
                        val nestedScrollView =
                            ViewLookup.findChildViewById(inflate, i) as NestedScrollView?
                        if (nestedScrollView != null) {
                            // The scroll view and both TextViews must exist but are not kept in
                            // the binding, which holds the two buttons, the autocomplete widget
                            // and the complement field.
                            i = 2131362923
                            val findViewById2 = ViewLookup.findChildViewById(inflate, i) as TextView?
                            if (findViewById2 != null) {
                                i = 2131362927
                                val findViewById3 = ViewLookup.findChildViewById(inflate, i) as TextView?
                                if (findViewById3 != null) {
                                    this.binding = FragmentLayoutBinding(
                                        inflate as ConstraintLayout,
                                        button,
                                        button2,
                                        adresseSimplifieeAutocomplete,
                                        findViewById,
                                        0
                                    )
                                    return inflate
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the view references; the observer registered on
        // viewLifecycleOwner is removed by LiveData when that lifecycle is destroyed.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagChangementAdressePostale(AddressScreen.Etape2_adresse_france_simple), this.requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val application = this.requireActivity().application
        val binding = this.binding!!
        // The factory receives the autocomplete widget's own view model and lifecycle owner.
        // ViewModelProvider uses it only when this fragment's store has no
        // AddressAutocompleteViewModel yet, so a recreated view reuses the existing instance.
        val customViewModel = (binding.scrollView as AdresseSimplifieeAutocomplete).customViewModel
        val binding2 = this.binding!!
        val prefetchFactory = AutocompleteFactory(
            application,
            customViewModel,
            (binding2.scrollView as AdresseSimplifieeAutocomplete).mLifecycleOwner
        )
        rechercheAdresseViewModel = ViewModelProvider(
            viewModelStore, prefetchFactory, defaultViewModelCreationExtras
        )[AddressAutocompleteViewModel::class.java]
        val liveData = rechercheAdresseViewModel.selectedFeature
        val lifecycleOwner = this.viewLifecycleOwner
        // The observer is tied to viewLifecycleOwner and registered before the restored feature is
        // set below, so it receives that value once the view lifecycle becomes active.
        liveData.observe(lifecycleOwner, LiveDataObserver(1, ActionHolder(this, 0)))
        val data = this.stepViewModel.value.getStepState(AddressStep.SAISIE_ADRESSE_COMPLETE) as AddressData
        this.stepData = data
        val feature = data.feature
        val viewModel2 = rechercheAdresseViewModel.selectedFeature
        viewModel2.value = feature
        val viewModel3 = rechercheAdresseViewModel
        val newAddress = stepData.complement
        // A null complement in the step data becomes an empty string, so the complement field
        // below is never given null text.
        viewModel3.saisie = newAddress ?: ""
        val activity = this.activity as? BaseActivity
        if (activity != null) {
            activity.setToolbarTitleAndDescription(
                this.getString(2131952104),
                this.getString(2131952104)
            )
        }
        val activity2 = this.activity as? BaseActivity
        if (activity2 != null) {
            val toolbarButton = activity2.backButton
            if (toolbarButton != null) {
                toolbarButton.setContentDescription(this.getString(2131954439))
            }
        }

        // When a feature was restored, its toString() text is put back into the autocomplete
        // field.
        val query = rechercheAdresseViewModel.selectedFeature.value as Feature?

        if (query != null) {
            val autoComplete = (this.binding!!.scrollView as AdresseSimplifieeAutocomplete).autoComplete
            if (autoComplete != null) {
                autoComplete.setText(query.toString())
            }
        }

        (this.binding!!.container as ChampSaisieNew).mTailleMaxSaisie = 38
        val editText = (this.binding!!.container as ChampSaisieNew).editText
        // The SaisieInputFilter is appended to the EditText's existing filters rather than
        // replacing them. It is installed before setText, so the restored complement also passes
        // through it.
        editText.filters =
            editText.filters +
                    arrayOf<InputFilter>(SaisieInputFilter(1))

        (this.binding!!.container as ChampSaisieNew).editText.setText(rechercheAdresseViewModel.saisie)
        (this.binding!!.container as ChampSaisieNew).editText.imeOptions = 6
        var adresseSimplifieeAutocomplete = (this.binding!!.container as ChampSaisieNew).editText
        val imeEditorActionHandler = EditorActionHandler(0, this)
        adresseSimplifieeAutocomplete.setOnEditorActionListener(imeEditorActionHandler)
        val buttonNext = this.binding!!.actionButton as Button
        val clickDispatcher = ActionClickListener(0)
        buttonNext.setOnClickListener(clickDispatcher)
        var adresseFauteVisibilityToggle =
            (this.binding!!.scrollView as AdresseSimplifieeAutocomplete).binding.clearButton
        // The clear button goes through AddressClickHandler kind 0, which empties the autocomplete
        // field, refocuses it and sends accessibility events.
        val clearAutoCompleteClickHandler = AddressClickHandler(this, 0)
        adresseFauteVisibilityToggle.setOnClickListener(clearAutoCompleteClickHandler)
        val resultsAdapter = this.binding!!.scrollView as AdresseSimplifieeAutocomplete
        val resultObserverAdapter = ActionHolder(this, 1)
        resultsAdapter.onErrorAction = { resultObserverAdapter(it) }
        var textAutoCompleteDelayedTask = (this.binding!!.scrollView as AdresseSimplifieeAutocomplete).binding
        val textWatcherAdapter = DispatchingTextWatcher(6, this)
        textAutoCompleteDelayedTask.champAutocomplete.addTextChangedListener(textWatcherAdapter)
        val buttonPrevious = this.binding!!.inputView as Button
        // AddressClickHandler kind 1 copies the complement text into the view model and saves an
        // AddressData with the selected feature and that text. It then navigates to the address
        // change screen.
        val goNextClickHandler = AddressClickHandler(this, 1)
        buttonPrevious.setOnClickListener(goNextClickHandler)
        // Unlike the earlier safe casts, this cast throws instead of skipping when the host is not
        // a BaseActivity.
        val mainActivityAlt = this.activity as BaseActivity
        val button = mainActivityAlt.backButton
        val denialClickHandler = AccessRight(mainActivityAlt, 0)
        // The AccessRight task with selector 0 is posted through the back button's message queue
        // and runs on the UI thread about 100 ms later.
        button.postDelayed(denialClickHandler, 100L)
        val interfaceSaisieAutoComplete = (this.binding!!.scrollView as AdresseSimplifieeAutocomplete).autoComplete
        if (interfaceSaisieAutoComplete != null) {
            interfaceSaisieAutoComplete.setContentDescription(this.getString(2131954495))
        }
        val adresse = (this.binding!!.scrollView as AdresseSimplifieeAutocomplete).autoComplete
        if (adresse != null) {
            val champSaisieMontant = (this.binding!!.container as ChampSaisieNew).id
            // Forward focus from the autocomplete field moves straight to the complement field.
            adresse.nextFocusForwardId = champSaisieMontant
        }
    }
}
