package fr.ixneria.it.fragment.selletra

import androidx.lifecycle.ViewModelProviders
import fr.ixneria.it.fragment.DidacticielModel
import fr.ixneria.it.fragment.GenericDidacticielFragment
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.tools.Constante

/**
 * Tutorial screen for document upload; the document type to explain must arrive in the arguments
 * under "selleTraTypeDoc".
 */
class SelleTraDidacticielFragment : GenericDidacticielFragment() {

    override fun getDidacticielModel(): DidacticielModel {
        //recuperer le type de document pour afficher le didactitiel
        val document = arguments?.getSerializable("selleTraTypeDoc") as Constante.TYPE_DOCUMENT
        val model = ViewModelProviders.of(this).get(SelleTraDidacticielViewModel::class.java)
        return model.getDidacticielModel(document)
    }

    override fun finDidacticiel() {
        val arguments = arguments
        // Cas de la réexécution du didacticiel dans la page des informations
        if (arguments != null && arguments["dpot_doc_info_tuto"] != null) {
            // Replayed from the information page, so return to it instead of moving on to document
            // selection.
            parentFragmentManager.popBackStackImmediate()
        } else {
            // Navigation classique.
            FactoryFragmentSwitcher.getInstance().navigationEcran(Constante.Ecran.ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT, getArguments())
        }
    }
}
