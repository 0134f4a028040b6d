/*
 * Shows, in a vertical list, the insured person followed by each beneficiary with their organisms,
 * all read from the fragment arguments. Modify simply goes back. Validate builds a ChoixOCRequest
 * holding one choice per person who has a chosen organism and sends it through ServiceCalls, with
 * the answer going to helper. The binding exists only between onCreateView and onDestroyView.
 */
package fr.ixneria.it.fragment.chevauchementOC

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseScreenFragment
import app.selletra.ResponseDispatcher
import app.ui.BaseActivity
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.databinding.FragmentOrganismeConfirmationBinding
import fr.ixneria.it.adapter.ListeBeneficiairesChevauchementOCAdapter
import fr.ixneria.it.entityro.demandes.chevauchementOC.ChoixOCRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation

/**
 * Confirmation of the complementary organism choice (DEMANDE_OC_CONFIRMATION_TAG): the organism
 * that the insured (CLE_BUNDLE_ASSURE) and each beneficiary (CLE_BUNDLE_BENEF) keep; modify goes
 * back to the choice, validate sends it (choix-oc).
 */
class ConfirmationChoixOrganismeFragment : BaseScreenFragment() {
    /**
     * Nulled in onDestroyView so that the destroyed view hierarchy is not kept alive.
     */
    var binding: FragmentOrganismeConfirmationBinding? = null
    /**
     * Receives the answer of the request sent by the validate button.
     */
    val helper: ResponseDispatcher = ResponseDispatcher(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOrganismeConfirmationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).setToolbarTitle(getString(R.string.choix_oc_confirmation_titre))
        val args = requireArguments()
        // listOfNotNull drops a missing insured person, so the list may hold only beneficiaries.
        // The beneficiary list must be present, because casting a null to a non-null List throws.
        // Example: no insured person and two beneficiaries give two rows.
        val personnes = listOfNotNull(args.getSerializable(ChoixOrganismeFragment.CLE_BUNDLE_ASSURE) as FennoVikBeneficiaire?) +
            (args.getSerializable(ChoixOrganismeFragment.CLE_BUNDLE_BENEF) as List<FennoVikBeneficiaire>)
        // Non-null here, because onCreateView has set it and the view has not been destroyed yet.
        val binding = binding!!
        binding.fennoVikListeBeneficiaire.layoutManager = LinearLayoutManager(requireContext())
        binding.fennoVikListeBeneficiaire.adapter = ListeBeneficiairesChevauchementOCAdapter(requireContext(), personnes, false)
        binding.btnModifier.setOnClickListener { activity?.onBackPressed() }
        binding.btnValider.setOnClickListener {
            // Disabled before sending, so a second tap cannot send the request twice.
            binding.btnValider.isEnabled = false
            val request = ChoixOCRequest()
            for (personne in personnes) {
                // Only the first organism marked as chosen counts, and a person with none is left
                // out of the request; three persons of whom one chose nothing give two choices.
                personne.mutuelles.firstOrNull { it.isChoisie }?.let {
                    request.choix.add(ChoixOCRequest.ChoixOC(personne.nirIndividu, it.numeroOC))
                }
            }
            (activity as BaseActivity).showProgress()
            ServiceCalls.sendRequest(true, request, ApiOperation.PROFIL_CHOIX_OC, helper, this)
        }
    }
}
