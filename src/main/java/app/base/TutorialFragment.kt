/*
 * Shows a paged tutorial whose content comes from a view model chosen by the DocumentDepotType
 * argument. onViewCreated reads the type, fetches the tutorial from that view model, then fills
 * the titles, background, guideline and ViewPager2 adapter, wires the buttons and registers a
 * page-change callback next to the dots indicator. updateContentDescriptions rebuilds the spoken
 * labels of the three buttons for a given page and is first called for page 0. The callback is
 * unregistered in onDestroyView, while the binding is cleared only in onDestroy.
 */
package app.base

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ClickDispatcher
import fr.ixneria.it.activity.databinding.FragmentGenericDidacticielBinding
import app.selletra.SelleTraListViewModel
import app.selletra.FspHubViewModel
import app.selletra.FspHubV2ViewModel
import app.document.newborn.DeclarationMenuItems
import app.nav.host.DispatchingClickListener
import adapter.TutorialPagerAdapter
import app.ui.BaseActivity
import app.viewmodel.ApplicationViewModel
import eligibility2.TutorialViewModel
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.tools.DocumentDepotType
import fr.ixneria.it.tools.ExitChoice
import fr.ixneria.it.tools.IntroChoice
import kotlin.reflect.KClass

class TutorialFragment : BaseScreenFragment() {

    lateinit var mParentActivity: ParentActivity
    /**
     * Set in onViewCreated and read in onDestroyView, which throws
     * UninitializedPropertyAccessException if onViewCreated never ran.
     */
    private lateinit var callback: TutorialPageChangeListener
    /**
     * Assigned only when the "didacticiel_type" argument is present, and getViewModel reads it, so
     * a missing argument makes the first getViewModel call throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeDidacticiel: DocumentDepotType
    var binding: FragmentGenericDidacticielBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_generic_didacticiel, container, false)
        val viewBinding = FragmentGenericDidacticielBinding.bind(view)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.pager.unregisterOnPageChangeCallback(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = this.arguments
        if (arguments != null) {
            val type = arguments.getSerializable("didacticiel_type")
            if (type != null) {
                // The cast throws ClassCastException when the serialized value is not a
                // DocumentDepotType.
                typeDidacticiel = type as DocumentDepotType
            }
        }
        mParentActivity = activity as ParentActivity
        val viewModel = getViewModel()
        val tutorial = viewModel.getTutorial()

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(tutorial.title, tutorial.title)
        // The tutorial title serves as the toolbar title, its description and the parent's styled
        // title.
        mParentActivity.setStyledTitle(SpannedString(tutorial.title))

        binding!!.didacticielFond.setImageDrawable(tutorial.background)
        val constraintLayoutDidacticielBinding = binding as FragmentGenericDidacticielBinding
        val guideline = constraintLayoutDidacticielBinding.guideline as Guideline
        // A fraction of the parent's size, e.g. 0.4f places the guideline at 40 percent.
        val f = tutorial.guidelinePercent
        guideline.setGuidelinePercent(f)
        val pagerAdapter = TutorialPagerAdapter(tutorial, mParentActivity)
        binding!!.pager.setAdapter(pagerAdapter)

        // The next button goes through ClickDispatcher with code 4 and the tutorial, and the end
        // button goes through PageClickListener with code 0.
        binding!!.didacticielSuivant.setOnClickListener(ClickDispatcher(4, this, tutorial))

        binding!!.didacticielEnd.setOnClickListener(PageClickListener(viewModel, this, 0))

        binding!!.didacticielRetour.setOnClickListener(DispatchingClickListener(14, this))
        if (ExitChoice.RETOUR == ExitChoice.PLUS_TARD) {
            binding!!.didacticielPlusTard.setOnClickListener(PageClickListener(viewModel, this, 1))
        }

        // With the DEMARRER intro choice, the end button shows npai_start underlined over its
        // whole length and in TextLabelBlue1.
        if (viewModel.getIntroChoice() == IntroChoice.DEMARRER) {
            val string = context?.getString(R.string.npai_start)
            val spannableString = SpannableString(string)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            binding!!.didacticielEnd.text = spannableString

            val i = ContextCompat.getColor(requireContext(), R.color.TextLabelBlue1)
            binding!!.didacticielEnd.setTextColor(i)
        }
        // Kept in the field so that onDestroyView unregisters the same instance.
        callback = TutorialPageChangeListener(this, tutorial, viewModel)
        val cb = callback
        binding!!.pager
            .registerOnPageChangeCallback(cb)
        binding!!.dotsIndicator.setViewPager2(binding!!.pager as ViewPager2)
        // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the pager
        // node itself while its children can still be reached.
        binding!!.pager
            .setImportantForAccessibility(2)
        // Sets the button descriptions for the first page before any page change fires.
        this.updateContentDescriptions(0)
    }

    /**
     * Each of the five types maps to a view model class, and the cast throws if that class is not
     * an ApplicationViewModel. The provider is scoped to this fragment's store, so every call
     * returns the instance created by the first one.
     */
    fun getViewModel(): ApplicationViewModel {
        val viewModelClass: KClass<out ViewModel> = when (typeDidacticiel) {

            DocumentDepotType.CSS  -> TutorialViewModel::class
            DocumentDepotType.SELLETRA_CERTIFICAT_MEDICAL -> SelleTraListViewModel::class
            DocumentDepotType.SELLETRA_FEUILLE_SOINS -> FspHubViewModel::class
            DocumentDepotType.SELLETRA_FEUILLE_SOINS_V2 -> FspHubV2ViewModel::class
            DocumentDepotType.NOUVEAUNE -> DeclarationMenuItems::class
        }
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[viewModelClass.java] as ApplicationViewModel
    }


    /**
     * currentPage is zero-based and shown plus one, e.g. page 0 of a five-page tutorial passes 1
     * and 5 to information_didacticiel_page, followed by a space and the text for that button.
     */
    fun updateContentDescriptions(currentPage: Int) {
        val viewModel =getViewModel()
        val listePages = viewModel.getTutorial().pages

        binding!!.didacticielEnd.setContentDescription(
            context?.getString(R.string.information_didacticiel_page, currentPage + 1, listePages.size) + " " +
                    context?.getString(R.string.information_bouton_ignorer_didacticiel)
        )
        binding!!.didacticielSuivant.setContentDescription(
            context?.getString(R.string.information_didacticiel_page, currentPage + 1, listePages.size) + " " +
                    context?.getString(R.string.information_bouton_suivant_didacticiel)
        )
        binding!!.didacticielRetour.setContentDescription(
            context?.getString(R.string.information_didacticiel_page, currentPage + 1, listePages.size) + " " +
                    context?.getString(R.string.information_bouton_quitter_didacticiel)
        )
    }

}
