package app.document.newborn

import app.base.BaseScreenFragment
import app.core.ViewFinder
import app.date.DateUtils
import app.selletra.ResponseDispatcher
import app.text.DeclarationFormBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO

class NewbornDeclarationFragment : BaseScreenFragment() {
    /**
 * Le bean correspondant à la demande.
 */
    var demandeNouveauNe: DemandeNouveauNeTO? = null
    /**
 * Les informations du nouveau né.
 */
    var infosEnfants: InfosEnfantsTO? = null

    var binding: DeclarationFormBinding? = null

    /**
 * Le gestionnaire d'évènement.
 */
    val actionListener = FormClickListener(this, 2)

    /**
     * Le presenter associé au fragment.
     */
    val presenter = ResponseDispatcher(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_declaration_nouveau_ne_step_1, parent, false)
        // Récupération des vues du layout ; une vue absente lève une exception
        var id = 2131362044
        // Each lookup that fails leaves this block early; the binding is built only when every
        // view exists.
        run {
            val button = ViewFinder.findChildViewById(view, id) as Button? ?: return@run
            // id is reassigned before each lookup so that a failure reports the right resource
            // name.
            id = 2131362484
            val dateText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362536
            val communeText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362547
            val secondPrenomText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362548
            val deuxiemePrenomView = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = 2131363146
            val materialButton = ViewFinder.findChildViewById(view, id) as MaterialButton? ?: return@run
            id = 2131363275
            val nomText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363306
            // Only its presence is checked; the scroll view is not kept in the binding.
            ViewFinder.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = 2131363415
            val prenomText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363849
            val troisiemePrenomText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363850
            val troisiemePrenomView = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@run
            val root = view as ConstraintLayout
            binding = DeclarationFormBinding(root, button, dateText, communeText, secondPrenomText,
                deuxiemePrenomView, materialButton, nomText, prenomText, troisiemePrenomText,
                troisiemePrenomView, 3)
            return root
        }
        // Reached only when one of the lookups above returned null; id still holds the last id
        // tried, so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the resize mode that onViewCreated switched to pan while this screen was shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as ParentActivity).setToolbarTitle(getString(R.string.declaration_naissance))
        (activity as ParentActivity).setFirstAction("", R.drawable.ic_help_grey, actionListener, R.string.accessibility_click_help)
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declaration_naissance))
        // Pan mode is set only while this screen is shown; onDestroyView puts back resize.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val arguments = arguments
        if (arguments != null) {
            // When arguments exist, "ARG_INFOS" must hold a DemandeNouveauNeTO; any other value
            // makes this cast throw.
            val demande = arguments.getSerializable("ARG_INFOS") as DemandeNouveauNeTO
            demandeNouveauNe = demande
            infosEnfants = demande.enfant
        }

        // Set by onCreateView, which throws instead of returning without a binding, so it is
        // non-null here.
        val binding = binding!!

        (binding.prenomText as TextView).text = infosEnfants?.prenom
        // Nom de l'enfant
        (binding.prenomField as TextView).text = infosEnfants?.nom
        // Date de naissance
        (binding.ajouterPrenomButton as TextView).text = DateUtils.formatDate(infosEnfants?.dateNaissance?.dateNaissance)
        // Commune de naissance
        (binding.supprimerPrenomButton as TextView).text = infosEnfants?.communeSaisie
        // Prénom.s
        infosEnfants?.apply {
            val prenoms = this.prenoms
            // The first extra first name shows its row; a second one also shows the next row.
            // Entries past index 1 are not shown.
            if(!prenoms.isNullOrEmpty() && prenoms.size >= 1) {
                (binding.communeField as LinearLayout).setVisibility(View.VISIBLE)
                (binding.dateNaissanceField as TextView).text = prenoms[0]
                if (prenoms.size == 2) {
                    (binding.troisiemePrenomField as LinearLayout).visibility = View.VISIBLE
                    (binding.secondPrenomField as TextView).text = prenoms[1]
                }
            }
        }

        (binding.nomField as MaterialButton).setOnClickListener(FormClickListener(this, 0))

        (binding.prenomToggleButton as Button).setOnClickListener(FormClickListener(this, 1))
    }
}
