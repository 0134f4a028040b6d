/*
 * A screen that ties a yes-or-no switch and a parent radio group to its next button. Every switch
 * click or radio change recomputes whether the button is enabled, and the button sends the deposit
 * built from the DEMANDE and DOCUMENTS arguments. The binding exists only between onCreateView and
 * onDestroyView. The listeners and submit read it, and updateSubmitState does nothing once it is
 * gone. helper is passed with the deposit call.
 */
package app.document.newborn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseScreenFragment
import app.selletra.ResponseDispatcher
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.activity.databinding.FragmentNouveauneDoubleRattachementLayoutBinding
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.metier.ServiceCalls

/**
 * Double attachment of the newborn (DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG), after its birth
 * certificate: whether the child is also attached to the second parent and, if so, which parent
 * receives the mail. The next button files the deposit with the demand (DEMANDE) and the documents
 * (DOCUMENTS) that NewbornDocumentFragment hands on.
 */
class NewbornDoubleAttachmentFragment : BaseScreenFragment() {
    var binding: FragmentNouveauneDoubleRattachementLayoutBinding? = null
    val helper: ResponseDispatcher = ResponseDispatcher(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNouveauneDoubleRattachementLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declarer_nouveau_ne_titre))
        // DEMANDE must be present and of this type, or the cast throws.
        val demande = requireArguments().getSerializable("DEMANDE") as DemandeNouveauNeTO
        val binding = binding!!
        // The question names the second parent by first name, or by an empty string when there is
        // no second parent.
        binding.choixInscriptionSwitch.setLabelText(getString(R.string.nouveaune_double_rattachement_question, demande.secondParent?.prenom ?: ""))
        binding.choixInscriptionSwitch.setOnClickListener { updateSubmitState() }
        binding.choixParentRadioGroup.setOnCheckedChangeListener { _, _ -> updateSubmitState() }
        binding.suivantButton.setOnClickListener { submit(demande) }
        // Called once here, so the button starts in the right enabled state before any click.
        updateSubmitState()
    }

    /** A yes or no is needed; with yes, also the parent who receives the mail. */
    fun updateSubmitState() {
        val binding = binding ?: return
        val both = binding.choixInscriptionSwitch.isChecked
        binding.choixParentLayout.visibility = if (both) View.VISIBLE else View.GONE
        // Example: the switch answered yes with no radio checked gives a disabled button. Answered
        // no, the button is enabled as soon as the switch's selection is complete, whatever the
        // radios show.
        binding.suivantButton.isEnabled = binding.choixInscriptionSwitch.isSelectionComplete
                && (!both || binding.choixParentRadioGroup.checkedRadioButtonId != View.NO_ID)
    }

    fun submit(demande: DemandeNouveauNeTO) {
        val binding = binding!!
        val both = binding.choixInscriptionSwitch.isChecked
        (activity as BaseActivity).showProgress()
        // With yes, the second parent is sent, and the mail parent is 1 when radioSecondParent is
        // checked, otherwise 0. With no, both are null. DOCUMENTS must be a list in the arguments,
        // or the cast throws.
        ServiceCalls.declareNewbornDeposit(
            if (both) demande.secondParent else null,
            demande.enfant,
            requireArguments().getSerializable("DOCUMENTS") as List<*>,
            if (both) (if (binding.radioSecondParent.isChecked) 1 else 0) else null,
            helper,
            this
        )
    }
}
