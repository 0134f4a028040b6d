/*
 * Shows a read-only recap of a newborn declaration taken from the "ARG_INFOS" argument. Its edit,
 * validate and toolbar help buttons are wired to FormClickListener with codes 0, 1 and 2. The
 * binding lives from onCreateView to onDestroyView, and onViewCreated fills it from the request's
 * child data. The keyboard mode is switched to pan while the screen shows and set back to resize
 * when the view is destroyed.
 */
package app.document.newborn

import app.base.BaseScreenFragment
import app.date.DateUtils
import app.selletra.ResponseDispatcher
import fr.ixneria.it.activity.databinding.FragmentNouveauNeInfosConfirmationBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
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

    var binding: FragmentNouveauNeInfosConfirmationBinding? = null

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
        val binding = FragmentNouveauNeInfosConfirmationBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets back the resize mode that onViewCreated replaced with pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Dropped so the destroyed view hierarchy is not held; anything using binding!! after this
        // point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as ParentActivity).setToolbarTitle(getString(R.string.declaration_naissance))
        (activity as ParentActivity).setFirstAction("", R.drawable.ic_help_grey, actionListener, R.string.accessibility_click_help)
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declaration_naissance))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val arguments = arguments
        // Without arguments both fields stay null and every label below receives null text.
        if (arguments != null) {
            // The argument must be a DemandeNouveauNeTO; the cast throws if the key is missing or
            // holds another type.
            val demande = arguments.getSerializable("ARG_INFOS") as DemandeNouveauNeTO
            demandeNouveauNe = demande
            infosEnfants = demande.enfant
        }

        val binding = binding!!

        binding.prenomUsage.text = infosEnfants?.prenom
        // Nom de l'enfant
        binding.nomFamille.text = infosEnfants?.nom
        // Date de naissance
        binding.dateNaissance.text = DateUtils.formatDate(infosEnfants?.dateNaissance?.dateNaissance)
        // Commune de naissance
        binding.departementNaissance.text = infosEnfants?.communeSaisie
        // Prénom.s
        infosEnfants?.apply {
            // One extra name shows only the second row, and exactly two show both. For example,
            // ["Marie", "Anne"] fills both rows, while three or more names show only the second
            // row.
            val prenoms = this.prenoms
            if(!prenoms.isNullOrEmpty() && prenoms.size >= 1) {
                binding.deuxiemePrenomView.setVisibility(View.VISIBLE)
                binding.deuxiemePrenom.text = prenoms[0]
                if (prenoms.size == 2) {
                    binding.troisiemePrenomView.visibility = View.VISIBLE
                    binding.troisiemePrenom.text = prenoms[1]
                }
            }
        }

        // Codes 0 and 1 select the matching branches of FormClickListener.
        binding.modifier.setOnClickListener(FormClickListener(this, 0))

        binding.btnValider.setOnClickListener(FormClickListener(this, 1))
    }
}
