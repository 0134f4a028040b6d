/*
 * Shows the second parent's first name, family name and formatted NIR, taken from the request
 * passed in the arguments under "ARG_INFOS". It wires three DeclarationClickListener types: 0 for
 * the toolbar action, 1 for modify (back) and 2 for validate (send). Those listeners read the
 * public fields mDemandeNouveauNe, infosEnfants and fieldWatcher, so onViewCreated must fill them
 * before any click. The window uses pan soft-input mode while the view exists and returns to
 * resize in onDestroyView.
 */
package app.document.newborn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseScreenFragment
import app.selletra.ResponseDispatcher
import fr.ixneria.it.activity.databinding.FragmentNouveauNeSecondparentConfirmationBinding
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO
import fr.ixneria.it.tools.AppUtils

/**
 * L'écran de visualisation des infos du second parent (nom, prénom et NIR) lors de la déclaration d'un nouveau-né
 */
class NewbornConfirmationFragment : BaseScreenFragment() {
    lateinit var mDemandeNouveauNe: DemandeNouveauNeTO
    var infosEnfants: InfosEnfantsTO? = null

    /**
     * Nullable backing field, cleared in onDestroyView; the binding getter throws whenever it is
     * null.
     */
    private var _binding: FragmentNouveauNeSecondparentConfirmationBinding? = null
    // ceci ne peut être appelé qu'entre onCreateView() et Y()
    private val binding get() = _binding!!

    private val clickListener = DeclarationClickListener(this,0)
    /**
     * Passed to ServiceCalls.sendNewbornDeclaration by the type 2 listener.
     */
    val fieldWatcher = ResponseDispatcher(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView sets the binding to null, so each new view gets a fresh inflation.
        if (_binding == null) {
            _binding = FragmentNouveauNeSecondparentConfirmationBinding.inflate(layoutInflater, container, false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the pan mode set in onViewCreated before the binding is released.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Titre de l'activité */
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declarer_nouveau_ne_titre))

        /* titre bouton retour */
        (activity as ParentActivity).setFirstAction(
            "",
            R.drawable.laar_header_back_ic,
            clickListener,
            R.string.btn_retour_label
        )

        /* Titre de l'activité */
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declarer_nouveau_ne_titre))

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // récupère les infos sur le NE
        val args = arguments
        if (args != null) {
            // The arguments are required: without them mDemandeNouveauNe stays unset, and the
            // first read in the binding block throws UninitializedPropertyAccessException.
            mDemandeNouveauNe = args.getSerializable("ARG_INFOS") as DemandeNouveauNeTO
            infosEnfants = mDemandeNouveauNe.enfant
        }

        with (binding) {
            prenomUsage.text = mDemandeNouveauNe.secondParent.prenom
            nomFamille.text = mDemandeNouveauNe.secondParent.nomPatronymique
            // Appends the computed key to the NIR and splits the result into single characters;
            // the (?!^) lookahead avoids a leading empty element. The format has 15 placeholders,
            // so 15 characters such as 123456789012345 print as "1 23 45 67 890 123 - 45". Fewer
            // than 15 makes String.format throw MissingFormatArgumentException, and extra
            // characters are dropped.
            champNir.text = mDemandeNouveauNe.secondParent.nirOD.plus(AppUtils.computeKeyChecksum(mDemandeNouveauNe.secondParent.nirOD)).split("(?!^)".toRegex()).toTypedArray().let {
                    String.format(
                        "%s %s%s %s%s %s%s %s%s%s %s%s%s - %s%s",
                        *it
                    )
            }

            // Type 1 goes back to the previous screen.
            modifier.setOnClickListener(DeclarationClickListener(this@NewbornConfirmationFragment, 1))
            // Type 2 sends the declaration through ServiceCalls.
            btnValider.setOnClickListener(DeclarationClickListener(this@NewbornConfirmationFragment, 2))
        }
    }
}
