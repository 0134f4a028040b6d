/*
 * Lets the user pick one of three mutually exclusive options for a CSS beneficiary's manager, then
 * opens the next screen. The beneficiary arrives serialized in the fragment arguments. initView
 * reads it, bolds part of the label, hides the first option when no mutuelle is on record and
 * pre-checks the option already stored. Every checkbox change goes through checkboxListener, which
 * unchecks the other two boxes and recomputes whether the validate button is enabled. A click on
 * validate writes the selected CHOIX back into the beneficiary and asks FactoryFragmentSwitcher to
 * add the next fragment with the same arguments Bundle.
 */
package fr.ixneria.it.fragment.demandes.css.choixorganisme

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.activity.databinding.CssChoixGestionnaireBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.tools.Constante.FragmentSwitchEnum

/**
 * Choix du gestionnaire de la CSS pour un bénéficiaire.
 */
class CSSChoixGestionnaireFragment : GenericFragment() {

    private var _binding: CssChoixGestionnaireBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView sets _binding.
     */
    private val mBinding get() = _binding!!

    /**
     * Beneficiary read from the arguments in initView. Its infoGestionnaireChoisi gives the
     * initial selection and is where validerListener stores the choice.
     */
    private lateinit var mBeneficiaireUpdate: BeneficiaireCSS
    /**
     * Set only by invalidateCheckbox when a box becomes checked. The validate button is enabled
     * only while a box is checked, so a click reads a value set by a check. After a user unchecks
     * a box the field keeps its old value, but no box is then checked and the button is disabled.
     */
    private lateinit var mCheckboxSelected: CHOIX

    /**
     * Keeps the three boxes exclusive. Unchecking the other boxes fires checkboxListener again
     * with isChecked false, which only recalculates the button, so the calls do not loop. Option 2
     * labels the button with btn_suivant, options 1 and 3 with btn_valider.
     */
    private fun invalidateCheckbox(checkbox: CompoundButton) {
        when (checkbox) {
            mBinding.cssChoixGestionnaireCheckbox1 -> {
                mCheckboxSelected = CHOIX.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME
                mBinding.btnValider.text = getString(R.string.btn_valider)

                mBinding.cssChoixGestionnaireCheckbox2.isChecked = false
                mBinding.cssChoixGestionnaireCheckbox3.isChecked = false
            }
            mBinding.cssChoixGestionnaireCheckbox2 -> {
                mCheckboxSelected = CHOIX.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME
                mBinding.btnValider.text = getString(R.string.btn_suivant)

                mBinding.cssChoixGestionnaireCheckbox1.isChecked = false
                mBinding.cssChoixGestionnaireCheckbox3.isChecked = false
            }
            mBinding.cssChoixGestionnaireCheckbox3 -> {
                mCheckboxSelected = CHOIX.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
                mBinding.btnValider.text = getString(R.string.btn_valider)

                mBinding.cssChoixGestionnaireCheckbox2.isChecked = false
                mBinding.cssChoixGestionnaireCheckbox1.isChecked = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system adds the returned root to container
        // itself.
        _binding = CssChoixGestionnaireBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.announceForAccessibility(getString(R.string.css_choix_mutuelle_gestion_titre_accessible))

        (activity as? ActionBarFragmentActivity)?.setToolbarTitle(
            getString(R.string.css_choix_gestionnaire_actionbar_title),
            getString(R.string.css_choix_gestionnaire_actionbar_description))
        (activity as? ActionBarFragmentActivity)?.setToolbarTwoLineTitle(SpannedString(getString(R.string.css_choix_gestionnaire_actionbar_title)))
        (activity as? ActionBarFragmentActivity)?.mToolBarBackButton?.contentDescription = getString(R.string.toolbar_contentDescription_button_back)
        // Runs after the toolbar is set up, once the binding exists.
        initView()
    }

    private fun initView() {
        // Listeners are attached before the pre-check below, so setting isChecked from the stored
        // choice goes through checkboxListener and fills mCheckboxSelected.
        mBinding.btnValider.setOnClickListener(validerListener)
        mBinding.cssChoixGestionnaireCheckbox1.setOnCheckedChangeListener(checkboxListener)
        mBinding.cssChoixGestionnaireCheckbox2.setOnCheckedChangeListener(checkboxListener)
        mBinding.cssChoixGestionnaireCheckbox3.setOnCheckedChangeListener(checkboxListener)

        // With no arguments, nothing is loaded or pre-checked, and the button stays disabled.
        arguments?.let {
            mBeneficiaireUpdate =
                it.getSerializable("CSS_AD_MUTUELLE_UPDATE") as BeneficiaireCSS

            val gestionnaire =
                getString(R.string.css_choix_gestionnaire_label, mBeneficiaireUpdate.prenom)
            // For a 20-character label, the span makes indices 6 through 19 bold.
            val gestionnaireLabel = SpannableString(gestionnaire)
            // Mise en gras du libellé à partir du 7e caractère
            gestionnaireLabel.setSpan(
                StyleSpan(Typeface.BOLD),
                6,
                gestionnaireLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.cssChoixGestionnaireLabel.text = gestionnaireLabel
            // The spanned text also serves as the accessibility description.
            mBinding.cssChoixGestionnaireLabel.contentDescription = gestionnaireLabel

            // Without a chosen mutuelle, the option to keep the current organisme is hidden.
            if (mBeneficiaireUpdate.infosMutuelleChoisie == null) {
                mBinding.cssChoixGestionnaireCheckbox1.visibility = View.GONE
            }
            when (mBeneficiaireUpdate.infoGestionnaireChoisi) {
                CHOIX.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME -> mBinding.cssChoixGestionnaireCheckbox1.isChecked = true
                CHOIX.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME -> mBinding.cssChoixGestionnaireCheckbox2.isChecked = true
                CHOIX.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM -> mBinding.cssChoixGestionnaireCheckbox3.isChecked = true
                null -> Unit
            }
        }
        // Needed when nothing was pre-checked, since no listener ran then; in that case it leaves
        // the button disabled.
        calculerEtatBtnValider()
    }
    /**
     * Listener du bouton valider
     */
    private val validerListener = View.OnClickListener {
        // Forwards the existing arguments, or an empty Bundle if there are none, to the next
        // fragment.
        val arguments = arguments ?: Bundle()
        // Keeping the organisme and choosing the CPAM both lead to the
        // CSS_CHOIX_MUTUELLE_GESTION_TAG screen; changing the organisme leads to the form screen.
        when (mCheckboxSelected) {
            CHOIX.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME -> {
                mBeneficiaireUpdate.infoGestionnaireChoisi =
                    CHOIX.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME
                FactoryFragmentSwitcher.getInstance().ajoutFragment(FragmentSwitchEnum.CSS_CHOIX_MUTUELLE_GESTION_TAG, arguments)
            }
            CHOIX.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME -> {
                mBeneficiaireUpdate.infoGestionnaireChoisi =
                    CHOIX.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME
                FactoryFragmentSwitcher.getInstance().ajoutFragment(FragmentSwitchEnum.CSS_CHOIX_MUTUELLE_GESTION_FORMULAIRE_TAG, arguments)
            }
            CHOIX.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM -> {
                mBeneficiaireUpdate.infoGestionnaireChoisi = CHOIX.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
                FactoryFragmentSwitcher.getInstance().ajoutFragment(FragmentSwitchEnum.CSS_CHOIX_MUTUELLE_GESTION_TAG, arguments)
            }
        }
    }

    /**
     * Only a newly checked box updates the selection. Every change, including an uncheck,
     * recomputes the button state.
     */
    private val checkboxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            invalidateCheckbox(buttonView)
        }
        calculerEtatBtnValider()
    }

    private fun calculerEtatBtnValider() {
        // Enabled when at least one box is checked; with exclusivity, that means exactly one.
        mBinding.btnValider.isEnabled =
            mBinding.cssChoixGestionnaireCheckbox1.isChecked ||
            mBinding.cssChoixGestionnaireCheckbox2.isChecked ||
            mBinding.cssChoixGestionnaireCheckbox3.isChecked
    }

    companion object {
        /**
         * Entries match checkboxes 1, 2 and 3 in order and are stored in
         * BeneficiaireCSS.infoGestionnaireChoisi.
         */
        enum class CHOIX {
            CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME,
            CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME,
            CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
        }
    }
}
