/*
 * A Fragment that lets the user tick which kinds of other resources one beneficiary of a CSS
 * request has, then hands the result to the next screen. onCreateView inflates the binding, and
 * onViewCreated sets up the toolbar before init reads the beneficiary from the arguments. init
 * restores earlier selections into the checkboxes and then attaches their listeners. Each check
 * change goes through selectRessource, which unticks options that cannot be combined, and
 * calculerEtatBtnValider, which enables the validate button. On validation, mValiderListener
 * copies every box state back into the beneficiary and forwards the same arguments Bundle through
 * FactoryFragmentSwitcher.
 */
package fr.ixneria.it.fragment.demandes.css.eautresressources.liste

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.activity.databinding.CssAjoutRessourcesBinding
import fr.ixneria.it.activity.databinding.ItemCssRessourceBinding
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.metier.ServiceCnam
import fr.ixneria.it.metier.UtilsMetier
import fr.ixneria.it.tools.Constante

import java.io.Serializable

class CSSAjoutRessourcesFragment : GenericFragment() {

  /**
   * Backing field for the view binding, set in onCreateView; the binding getter asserts non-null,
   * so every view access must come after that call.
   */
  private var _binding: CssAjoutRessourcesBinding? = null
  private val binding get() = _binding!!
  /**
   * Filled only in init when arguments exist; if the Bundle is absent, reading it in
   * mValiderListener throws UninitializedPropertyAccessException.
   */
  private lateinit var ayantDroit: BeneficiaireCSS

  // Parameter enabling the "indemnités exceptionnelles" resource
  private val vucs32 = DataManager.getInstance().getParametrageOuVide(Constante.Parametrage.vucs_3_2)

  /**
   * Shows a single OK alert with the modal title and text; selectRessource calls it whenever a
   * "more than two years" option is ticked.
   */
  private fun affichageModal() {
    UtilsMetier.afficheAlertDialogOK(
      activity,
      getString(R.string.css_ressources_ajout_titre_modal),
      getString(R.string.css_ressources_ajout_text_modal),
      null
    )
  }

  /**
   * Inflates without attaching to container, as a Fragment must, and returns the root for the
   * framework to attach.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = CssAjoutRessourcesBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Announces the screen title to accessibility services, since the toolbar update alone may not
    // be spoken.
    view.announceForAccessibility(getString(R.string.css_declaration_autres_ressources_toolbar_titre))
    (activity as? ActionBarFragmentActivity)?.setToolbarTitle(
      getString(R.string.css_declaration_autres_ressources_toolbar_titre),
      getString(R.string.css_declaration_autres_ressources_toolbar_titre)
    )
    (activity as? ActionBarFragmentActivity)?.setToolbarTwoLineTitle(SpannedString(getString(R.string.css_declaration_autres_ressources_toolbar_titre)))
    (activity as? ActionBarFragmentActivity)?.mToolBarBackButton?.contentDescription =
      getString(R.string.toolbar_contentDescription_button_back)
    (activity as ActionBarFragmentActivity?)?.showButtonOption(
      "", R.drawable.information_black, mActionAide,
      R.string.toolbar_contentDescription_button_info
    )

    // Runs after the toolbar setup because init needs the binding created in onCreateView.
    init()
  }

  private fun init() {
    arguments?.let {
      // The cast to the non-null BeneficiaireCSS throws if the key is missing from the Bundle.
      ayantDroit = it.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS
      with(binding.choixPourLabel) {
        text = getString(R.string.css_choix_gestionnaire_label, ayantDroit.prenom)
      }
      // Boxes are restored and wired only when arguments exist; without them no listener is
      // attached and the button stays disabled.
      initCheckboxes()
    }

    binding.btnValider.setOnClickListener(mValiderListener)
    // Computed after restoring, so a beneficiary with earlier selections starts with the button
    // enabled, and one with none starts disabled.
    calculerEtatBtnValider()
  }

  private fun initCheckboxes() {
    // Boxes are ticked here before parametrerCheckbox attaches listeners, so restoring a selection
    // neither triggers the exclusions in selectRessource nor shows the modal.
    ayantDroit.selectionsRessources
      .filter { it.selectionnee }.forEach {
        when (it.type) {
          CSSRessourceType.PENSION_ALIMENTAIRE_VERSEE -> binding.checkboxPensionAlimentaireVersee.checkbox.isChecked =
            true

          CSSRessourceType.PENSION_ALIMENTAIRE_PERCUES -> binding.checkboxPensionAlimentairePercue.checkbox.isChecked =
            true

          CSSRessourceType.DONS_FAMILIAUX -> binding.checkboxDonsFamiliaux.checkbox.isChecked = true
          CSSRessourceType.RESSOURCE_SANS_REVENU -> binding.checkboxRessourceSansRevenu.checkbox.isChecked = true
          CSSRessourceType.INDEMNITES_EXCEPTIONNELLES -> binding.checkboxIndemnitesExceptionnelles.checkbox.isChecked =
            true

          CSSRessourceType.AUTRES -> binding.checkboxAutres.checkbox.isChecked = true
          CSSRessourceType.NON_GERANT_MOINS_1AN -> binding.checkboxNonGerantMoins1An.checkbox.isChecked = true
          CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> binding.checkboxNonGerantPlus2Ans.checkbox.isChecked =
            true

          CSSRessourceType.GERANT_MOINS_1AN -> binding.checkboxGerantMoins1An.checkbox.isChecked = true
          CSSRessourceType.GERANT_PLUS_DEUX_ANS -> binding.checkboxGerantPlus2Ans.checkbox.isChecked = true
          CSSRessourceType.ZERO_RESSOURCE -> binding.checkboxZeroRessource.checkbox.isChecked = true
          else -> {}
        }
      }

    parametrerCheckbox(binding.checkboxPensionAlimentaireVersee, CSSRessourceType.PENSION_ALIMENTAIRE_VERSEE)
    parametrerCheckbox(binding.checkboxPensionAlimentairePercue, CSSRessourceType.PENSION_ALIMENTAIRE_PERCUES)
    parametrerCheckbox(binding.checkboxDonsFamiliaux, CSSRessourceType.DONS_FAMILIAUX)
    parametrerCheckbox(binding.checkboxRessourceSansRevenu, CSSRessourceType.RESSOURCE_SANS_REVENU)
    // Only the exact parameter value "true" shows the exceptional-indemnity box; otherwise it is
    // hidden and gets no listener.
    if (vucs32.isNotEmpty() && vucs32 == "true") {
      parametrerCheckbox(binding.checkboxIndemnitesExceptionnelles, CSSRessourceType.INDEMNITES_EXCEPTIONNELLES)
    } else {
      binding.checkboxIndemnitesExceptionnelles.checkbox.visibility = View.GONE
    }
    parametrerCheckbox(binding.checkboxAutres, CSSRessourceType.AUTRES)
    parametrerCheckbox(binding.checkboxNonGerantMoins1An, CSSRessourceType.NON_GERANT_MOINS_1AN)
    parametrerCheckbox(binding.checkboxNonGerantPlus2Ans, CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS)
    parametrerCheckbox(binding.checkboxGerantMoins1An, CSSRessourceType.GERANT_MOINS_1AN)
    parametrerCheckbox(binding.checkboxGerantPlus2Ans, CSSRessourceType.GERANT_PLUS_DEUX_ANS)
    parametrerCheckbox(binding.checkboxZeroRessource, CSSRessourceType.ZERO_RESSOURCE)
  }

  /**
   * Sets the label from the HTML string resource of the type. Ticking a box runs selectRessource,
   * which also recomputes the button, and unticking only recomputes the button.
   */
  private fun parametrerCheckbox(item: ItemCssRessourceBinding, ressourceType: CSSRessourceType) {
    item.checkbox.text = HtmlCompat.fromHtml(getString(ressourceType.strAffichage), HtmlCompat.FROM_HTML_MODE_LEGACY)
    item.checkbox.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        selectRessource(ressourceType)
      } else {
        calculerEtatBtnValider()
      }
    }
  }

  /**
   * Enforces the exclusions between options. For example, ticking GERANT_PLUS_DEUX_ANS unticks
   * GERANT_MOINS_1AN and ZERO_RESSOURCE, then shows the modal. Ticking ZERO_RESSOURCE clears the
   * ten other boxes. Ticking any option without a branch of its own unticks only ZERO_RESSOURCE.
   * Each box that is actually unticked fires its own listener, which recomputes the button; a box
   * already unticked fires nothing.
   */
  private fun selectRessource(ressource: CSSRessourceType) {
    when (ressource) {
      CSSRessourceType.NON_GERANT_MOINS_1AN -> {
        binding.checkboxNonGerantPlus2Ans.checkbox.isChecked = false
        binding.checkboxZeroRessource.checkbox.isChecked = false
      }

      CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> {
        binding.checkboxNonGerantMoins1An.checkbox.isChecked = false
        binding.checkboxZeroRessource.checkbox.isChecked = false
        affichageModal()
      }

      CSSRessourceType.GERANT_MOINS_1AN -> {
        binding.checkboxGerantPlus2Ans.checkbox.isChecked = false
        binding.checkboxZeroRessource.checkbox.isChecked = false
      }

      CSSRessourceType.GERANT_PLUS_DEUX_ANS -> {
        binding.checkboxGerantMoins1An.checkbox.isChecked = false
        binding.checkboxZeroRessource.checkbox.isChecked = false
        affichageModal()
      }

      CSSRessourceType.ZERO_RESSOURCE -> {
        binding.checkboxPensionAlimentaireVersee.checkbox.isChecked = false
        binding.checkboxPensionAlimentairePercue.checkbox.isChecked = false
        binding.checkboxDonsFamiliaux.checkbox.isChecked = false
        binding.checkboxRessourceSansRevenu.checkbox.isChecked = false
        binding.checkboxIndemnitesExceptionnelles.checkbox.isChecked = false
        binding.checkboxAutres.checkbox.isChecked = false
        binding.checkboxNonGerantMoins1An.checkbox.isChecked = false
        binding.checkboxNonGerantPlus2Ans.checkbox.isChecked = false
        binding.checkboxGerantMoins1An.checkbox.isChecked = false
        binding.checkboxGerantPlus2Ans.checkbox.isChecked = false
      }

      else -> binding.checkboxZeroRessource.checkbox.isChecked = false
    }
    // Recomputes after the exclusions, so the state reflects the box just ticked as well as those
    // cleared.
    calculerEtatBtnValider()
  }

  /**
   * The button is enabled when at least one of the eleven boxes is ticked, whatever their
   * visibility. For example, ticking only ZERO_RESSOURCE enables it, and unticking it again
   * disables it.
   */
  private fun calculerEtatBtnValider() {
    val isEnable = binding.checkboxPensionAlimentaireVersee.checkbox.isChecked
        || binding.checkboxPensionAlimentairePercue.checkbox.isChecked
        || binding.checkboxDonsFamiliaux.checkbox.isChecked
        || binding.checkboxRessourceSansRevenu.checkbox.isChecked
        || binding.checkboxIndemnitesExceptionnelles.checkbox.isChecked
        || binding.checkboxAutres.checkbox.isChecked
        || binding.checkboxNonGerantMoins1An.checkbox.isChecked
        || binding.checkboxNonGerantPlus2Ans.checkbox.isChecked
        || binding.checkboxGerantMoins1An.checkbox.isChecked
        || binding.checkboxGerantPlus2Ans.checkbox.isChecked
        || binding.checkboxZeroRessource.checkbox.isChecked
    binding.btnValider.isEnabled = isEnable
  }

  /**
   * Writes each box state into the beneficiary, then passes the same arguments Bundle, which
   * already holds the beneficiary, to the next fragment.
   */
  private val mValiderListener = View.OnClickListener {
    ayantDroit.selectionneRessource(
      CSSRessourceType.PENSION_ALIMENTAIRE_VERSEE,
      binding.checkboxPensionAlimentaireVersee.checkbox.isChecked
    )
    ayantDroit.selectionneRessource(
      CSSRessourceType.PENSION_ALIMENTAIRE_PERCUES,
      binding.checkboxPensionAlimentairePercue.checkbox.isChecked
    )
    ayantDroit.selectionneRessource(CSSRessourceType.DONS_FAMILIAUX, binding.checkboxDonsFamiliaux.checkbox.isChecked)
    ayantDroit.selectionneRessource(
      CSSRessourceType.RESSOURCE_SANS_REVENU,
      binding.checkboxRessourceSansRevenu.checkbox.isChecked
    )
    // When the parameter is not "true", the beneficiary's stored indemnity selection is left as it
    // was rather than overwritten with the hidden box's state.
    if (vucs32.isNotEmpty() && vucs32 == "true") {
      ayantDroit.selectionneRessource(
        CSSRessourceType.INDEMNITES_EXCEPTIONNELLES,
        binding.checkboxIndemnitesExceptionnelles.checkbox.isChecked
      )
    }
    ayantDroit.selectionneRessource(CSSRessourceType.AUTRES, binding.checkboxAutres.checkbox.isChecked)
    ayantDroit.selectionneRessource(
      CSSRessourceType.NON_GERANT_MOINS_1AN,
      binding.checkboxNonGerantMoins1An.checkbox.isChecked
    )
    ayantDroit.selectionneRessource(
      CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS,
      binding.checkboxNonGerantPlus2Ans.checkbox.isChecked
    )
    ayantDroit.selectionneRessource(CSSRessourceType.GERANT_MOINS_1AN, binding.checkboxGerantMoins1An.checkbox.isChecked)
    ayantDroit.selectionneRessource(
      CSSRessourceType.GERANT_PLUS_DEUX_ANS,
      binding.checkboxGerantPlus2Ans.checkbox.isChecked
    )
    ayantDroit.selectionneRessource(CSSRessourceType.ZERO_RESSOURCE, binding.checkboxZeroRessource.checkbox.isChecked)
    // Adds the declared resources under a second key; if arguments is null, nothing is stored and
    // ajoutFragment receives null.
    arguments?.putSerializable("CSS_AUTRES_RESSOURCES_VALUES", ayantDroit.ressourcesDeclarees as Serializable)
    FactoryFragmentSwitcher.getInstance()
      .ajoutFragment(Constante.FragmentSwitchEnum.CSS_DECLARATION_AUTRES_RESSOURCES_TAG, arguments)
  }

  /**
   * Help action: requests the HTML help file through the activity's web handler, with this
   * fragment passed along, and shows the progress bar while it loads. The handler is null if the
   * host is not an ActionBarFragmentActivity.
   */
  private val mActionAide = View.OnClickListener {
    ServiceCnam.recupererFichierHtml(
      Constante.TYPE_FICHIER_HTML.CSS_AUTRES_RESSOURCES,
      (activity as? ActionBarFragmentActivity)?.mWebHandlerFichierHtml,
      this
    )
    (activity as ActionBarFragmentActivity?)?.showProgressBar()
  }
}
