package app.eligibility.ui

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import app.css.CssStepViewModel
import app.ui.BaseActivity
import fr.ixneria.it.activity.databinding.CssEligibiliteMoins25Binding as EligibiliteQuestionsBinding
import fr.ixneria.it.R
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.SwitchButton

/**
 * Formulaire dédié aux bénéficiaires de moins de 25 ans : questions relatives à l'éligibilité.
 * Chaque réponse affiche ou masque les questions suivantes, et le bouton de validation
 * n'est actif qu'une fois l'éligibilité déterminée.
 */
class EligibiliteQuestionsFragment : BaseScreenFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! access assumes the
     * view exists, including in onResume and in click listeners.
     */
    var binding: EligibiliteQuestionsBinding? = null
    /** ViewModel partagé avec l'activité, qui conserve les réponses d'éligibilité. */
    val viewModel by activityViewModels<CssStepViewModel>()
    /** Accumulateur local des réponses de l'utilisateur. */
    val answers = Moins25EligibilityModel()
    /** Validation des réponses. */
    val continueClickListener = View.OnClickListener {
        // On ajoute tous les choix réalisés dans le ViewModel central
        viewModel.eligibilityModel = answers
        // On continue
        findNavController().navigate(EligibiliteQuestionsFragmentDirections.actionMaternityContinue())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = EligibiliteQuestionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // On ré-injecte les valeurs éventuellement saisies précédemment
        viewModel.eligibilityModel?.clone()?.let { pastAnswers ->
            pastAnswers.eligibleByAge?.also {
                binding!!.cssEligibiliteQuestionEnfant.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionEnfant)
            }
            pastAnswers.hasGuardian?.also {
                binding!!.cssEligibiliteQuestionEtudiant.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionEtudiant)
            }
            pastAnswers.hasIncomeLimit?.also {
                binding!!.cssEligibiliteQuestionCrous.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionCrous)
            }
            pastAnswers.hasStudentStatus?.also {
                binding!!.cssEligibiliteQuestionParent.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionParent)
            }
            pastAnswers.hasWorkStatus?.also {
                binding!!.cssEligibiliteQuestionFiscalite.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionFiscalite)
            }
            pastAnswers.hasResidence?.also {
                binding!!.cssEligibiliteQuestionPension.itemSelected = it
                onSwitchChanged(binding!!.cssEligibiliteQuestionPension)
            }
        }
        // Points the shared copy at the live answers, so the next onResume (or a recreated
        // fragment) replays the user's latest choices rather than stale ones.
        viewModel.eligibilityModel = answers
        // Envoi du tag de suivi de l'écran
        AppUtils2.trackTag(TagC2S(EvvovexScreen.FORMULAIRE_MOINS_25ANS), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titre, description et accessibilité de la barre d'outils
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.par_css_title), getString(R.string.par_css_toolbar_subtitle)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.par_css_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.a11y_back)

        // Observateurs de clics
        setSwitchClickListener(binding!!.cssEligibiliteQuestionEnfant)
        setSwitchClickListener(binding!!.cssEligibiliteQuestionEtudiant)
        setSwitchClickListener(binding!!.cssEligibiliteQuestionCrous)
        setSwitchClickListener(binding!!.cssEligibiliteQuestionParent)
        setSwitchClickListener(binding!!.cssEligibiliteQuestionFiscalite)
        setSwitchClickListener(binding!!.cssEligibiliteQuestionPension)
        binding!!.cssNsvEligibilite.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (top - oldTop != bottom - oldBottom) { // La hauteur de la vue a changé
                binding!!.cssNsvEligibilite.scrollTo(0, binding!!.cssNsvEligibilite.bottom)
            }
        }
        // Navigation publishes the live answers object itself to the shared ViewModel, not a copy.
        binding!!.cssEligibiliteBtnSuivant.setOnClickListener(continueClickListener)
    }

    fun onSwitchChanged(switch: SwitchButton) {
        // On mémorise le choix de l'utilisateur
        val isChecked = switch.itemSelected
        // The switch is matched by equality against the bound views. A switch that isn't one of
        // the six records nothing and changes no visibility.
        when (switch) {
            binding!!.cssEligibiliteQuestionEnfant -> {
                answers.eligibleByAge = isChecked
                updateQuestionVisibility(1)
            }
            binding!!.cssEligibiliteQuestionEtudiant -> {
                answers.hasGuardian = isChecked
                updateQuestionVisibility(2)
            }
            binding!!.cssEligibiliteQuestionCrous -> {
                answers.hasIncomeLimit = isChecked
                updateQuestionVisibility(3)
            }
            binding!!.cssEligibiliteQuestionParent -> {
                answers.hasStudentStatus = isChecked
                updateQuestionVisibility(4)
            }
            binding!!.cssEligibiliteQuestionFiscalite -> {
                answers.hasWorkStatus = isChecked
                updateQuestionVisibility(5)
            }
            binding!!.cssEligibiliteQuestionPension -> {
                answers.hasResidence = isChecked
                updateQuestionVisibility(6)
            }
        }
    }

    fun setSwitchClickListener(switch: SwitchButton) {
        // Listening to clicks rather than to a state change means that programmatic itemSelected
        // and clearSelection calls don't fire this. onResume therefore calls onSwitchChanged
        // explicitly.
        switch.setOnClickListener { onSwitchChanged(switch) }
    }

    /**
     * Réinitialise les réponses qui suivent la question [key] et met à jour l'affichage des questions.
     */
    fun updateQuestionVisibility(key: Int) {
        // The blocks are cumulative, not exclusive. A lower key runs every following block. For
        // example, key 1 runs blocks 1 to 5, key 5 runs only block 5, and key 6 runs none and only
        // re-evaluates eligibility.
        if (key <= 1) {
            // Annulation des choix suivants
            answers.hasGuardian = null
            binding!!.cssEligibiliteQuestionEtudiant.reset()
            binding!!.cssEligibiliteEtudiant.visibility = View.GONE
            // Affichage ou cachage de la question suivante
            if (answers.eligibleByAge == false) {
                binding!!.cssEligibiliteEnfant.visibility = View.VISIBLE
            } else {
                binding!!.cssEligibiliteEnfant.visibility = View.GONE
                binding!!.cssEligibiliteCrous.visibility = View.GONE
            }
        }
        if (key <= 2) {
            // Annulation des choix suivants
            answers.hasIncomeLimit = null
            binding!!.cssEligibiliteQuestionCrous.reset()
            // This answer is also reset in the key 3 block. Both resets are harmless, because a
            // key of 2 or less always runs both blocks.
            answers.hasStudentStatus = null
            binding!!.cssEligibiliteQuestionParent.reset()
            // Affichage ou cachage de la question suivante
            if (answers.hasGuardian == true) {
                binding!!.cssEligibiliteCrous.visibility = View.GONE
                binding!!.cssEligibiliteEtudiant.visibility = View.VISIBLE
            } else if (answers.hasGuardian == false) {
                binding!!.cssEligibiliteEtudiant.visibility = View.GONE
                binding!!.cssEligibiliteCrous.visibility = View.VISIBLE
            }
        }
        if (key <= 3) {
            // Annulation des choix suivants
            answers.hasStudentStatus = null
            binding!!.cssEligibiliteQuestionParent.reset()
            binding!!.cssEligibiliteParent.visibility = View.GONE
            // Affichage ou cachage de la question suivante
            if (answers.hasIncomeLimit == false) {
                binding!!.cssEligibiliteCrous.visibility = View.VISIBLE
            } else if (answers.hasIncomeLimit == true) {
                binding!!.cssEligibiliteCrous.visibility = View.GONE
            }
        }
        if (key <= 4) {
            // Annulation des choix suivants
            answers.hasWorkStatus = null
            binding!!.cssEligibiliteQuestionFiscalite.reset()
            binding!!.cssEligibiliteFiscalite.visibility = View.GONE
            // Affichage ou cachage de la question suivante
            if (answers.hasStudentStatus == false) {
                binding!!.cssEligibiliteParent.visibility = View.VISIBLE
            } else {
                binding!!.cssEligibiliteParent.visibility = View.GONE
            }
        }
        if (key <= 5) {
            // Annulation des choix suivants
            answers.hasResidence = null
            binding!!.cssEligibiliteQuestionPension.reset()
            // Affichage ou cachage de la question suivante
            if (answers.hasWorkStatus == false) {
                binding!!.cssEligibiliteFiscalite.visibility = View.VISIBLE
            } else {
                binding!!.cssEligibiliteFiscalite.visibility = View.GONE
            }
        }
        // Analyse des résultats
        val isComplete = answers.getEligibility() != Eligibility.UNKNOWN
        binding!!.cssEligibiliteBtnSuivant.isEnabled = isComplete
    }
}
