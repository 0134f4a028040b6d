/*
 * Reacts to a radio button's checked change by unchecking the choices that conflict with the one
 * just checked. Conflicting buttons are reached through the fragment's binding, where each holder
 * carries a CustomRadioButtonComponent as its secondary. Unchecking clears nothing and only
 * refreshes the validate button. Both branches end by posting a RadioUpdateTask for the same
 * button.
 */
package ressources2

import app.camera.TypedHolder
import fr.ixneria.it.R
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.widget.CustomRadioButtonComponent
import ressources2.RessourceType.*

/**
 * action de Toggle de checkbox pour les différentes ressources
 */
class RessourceToggleAction(private val row: Int, private val column: Int, private val fragment: RessourcesFragment, private val ressource: RessourceType, private val radioButton: CustomRadioButtonComponent) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // The argument must be a Boolean; null or any other type makes this cast throw.
        val checked = o as Boolean
        if (checked) {
            fragment.run {
                with(ressource) {
                    // Any other ressource, such as DONS_FAMILIAUX or AUTRES, falls to the else
                    // branch and only unchecks confirmPhoneField.
                    when (this) {
                        // The click listener reads termsSwitch as this choice, phoneSwitch as
                        // NON_GERANT_INDE_PLUS_DEUX_ANS and confirmPhoneField as ZERO_RESSOURCE,
                        // so these two exclude each other and both exclude the zero choice.
                        NON_GERANT_MOINS_1AN -> {
                            // binding!! throws if the binding is null, so the action must only
                            // fire while the views are bound.
                            with(binding!!) {
                                ((phoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                            }
                        }

                        // Mirror of the previous case: unchecks termsSwitch and the zero choice.
                        NON_GERANT_INDE_PLUS_DEUX_ANS -> {
                            with(binding!!) {
                                ((termsSwitch as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                            }
                            // Only this case and GERANT_PLUS_DEUX_ANS open this dialog, after the
                            // conflicting boxes are cleared.
                            ServiceUtils.showConfirmDialog(activity, getString(R.string.css_ressources_ratentissement_info_package_detail), getString(R.string.ratentissement_popup_avertissement))
                        }

                        // The click listener reads phoneSection and emailField as GERANT_MOINS_1AN
                        // and GERANT_PLUS_DEUX_ANS, so checking either unchecks the other and the
                        // zero choice.
                        GERANT_MOINS_1AN -> {
                            with(binding!!) {
                                ((emailField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                            }
                        }

                        GERANT_PLUS_DEUX_ANS -> {
                            with(binding!!) {
                                ((phoneSection as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                            }
                            ServiceUtils.showConfirmDialog(activity, getString(R.string.css_ressources_ratentissement_info_package_detail), getString(R.string.ratentissement_popup_avertissement))
                        }

                        // The nine holders cleared below are every box the click listener reads
                        // except confirmPhoneField, which is this button itself.
                        ZERO_RESSOURCE -> {
                            // Aucune ressource : toutes les autres ressources sont décochées
                            with(binding!!) {
                                ((noPhoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((passwordContainer as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((phoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((confirmEmailField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((passwordConfirmField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((termsSwitch as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((phoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((phoneSection as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                                ((emailField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                            }
                        }

                        else -> {
                            ((binding!!.confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).setChecked(false)
                        }
                    }
                }
                // Runs after the clearing so the validate button sees the final set of checked
                // boxes.
                updateValidateButton()
            }
        } else {
            fragment.updateValidateButton()
        }
        // Handed to the button's post in both branches, with the row and column this action was
        // built with.
        radioButton.post(RadioUpdateTask(row, column, fragment, ressource, radioButton))
    }
}
