/*
 * Routes clicks from SituationFragment by the index given at construction. Index 0 shows a help
 * dialog and records a tracking tag, and 1 checks the number field, saves the step and navigates
 * to the hub. Index 2 and any other value open a single-choice picker dialog. Picker opening
 * shares the fragment's pickerOpen flag with ChoiceDialogListener: it is set here before the
 * dialog shows and cleared there after a pick, so repeated taps do not stack dialogs. Every index
 * except 0 reads fragment.binding with !!, so it must arrive while the fragment's view exists.
 */
package app.eligibility.ui

import android.view.View
import app.capture.DelayedAction
import app.css.CssStep
import dialog.AlertDialogBuilder
import app.enummap.Navigator
import app.host.AlertParams
import app.list.LibelleArrayAdapter
import fr.ixneria.it.R
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew

/**
 * Click listener for the help icon, the submit button and the pickers of [SituationFragment].
 */
class SituationClickListener(private val fragment: SituationFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when (index) {
            0 -> {
                val questionLinkCss = fragment.getString(R.string.css_action_question)
                ServiceUtils.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.eligibilite_info_situation), questionLinkCss)
                AppUtils2.trackTag(TagC2S(EvvovexScreen.E1_AIDE), fragment.requireContext())
            }
            1 -> {
                clickedView.requestFocus()
                AppUtils.hideKeyboard(fragment.requireContext(), clickedView)

                val binding = fragment.binding!!

                val numAllocataire = (binding.quinary as ChampSaisieNumeroAllocataireNew).editText.text.toString()
                // et is a status flag: 0 lets the save go ahead and -1 marks a failed number
                // check.
                var et = 0
                // An empty field is accepted and stored as the empty string, and only a non-empty
                // entry must pass isValid.
                if (numAllocataire.isNotEmpty()) {
                    if ((binding.quinary as ChampSaisieNumeroAllocataireNew).isValid()) {
                        fragment.tmpStepData.situation.numAllocataireCAF = numAllocataire
                    } else {
                        val title = fragment.getString(R.string.css_error_incorrect_af_number)
                        fragment.binding?.let { binding ->
                            (binding.quinary as ChampSaisieNew).apply {
                                showError(title, fragment.getString(R.string.css_error_incorrect_af_number_explain))
                                setError(true)
                                // DelayedAction runs one second (1000 ms) later on the field's
                                // EditText and is given the fragment and the current binding.
                                editText.postDelayed(DelayedAction(29, fragment, binding), 1000L)
                            }
                        }
                        et = -1
                    }
                } else {
                    fragment.tmpStepData.situation.numAllocataireCAF = numAllocataire
                }
                // With an invalid number nothing is saved and no navigation happens, so the error
                // stays on screen.
                if (et < 0) return
                // tmpStepData is edited in place by the pickers and by this branch, and it is
                // handed to the view model only here.
                fragment.viewModel.saveStepData(CssStep.SITUATION, fragment.tmpStepData)
                Navigator.getInstance().navigateTo(ScreenTag.CSS_HUB_TAG, null)
            }
            2 -> {
                clickedView.requestFocus()
                AppUtils.hideKeyboard(fragment.requireContext(), clickedView)
                // Ignores the tap while a picker is already open, so a quick double tap cannot
                // show two dialogs.
                if (!fragment.pickerOpen) {
                    val binding = fragment.binding!!
                    (binding.quinary as ChampSaisieNumeroAllocataireNew).clearFocus()
                    fragment.pickerOpen = true
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    // A null organismeChoices throws here; the adapter keeps the list order that
                    // ChoiceDialogListener(0) indexes with the tapped position.
                    val adapter = LibelleArrayAdapter(fragment.requireContext(), fragment.viewModel.organismeChoices!!)
                    val listener = ChoiceDialogListener(fragment, 0)
                    val params = builder.params as AlertParams
                    params.adapter = adapter
                    params.onClickListener = listener
                    params.onCancelListener = PickerCloseListener(fragment, 0)
                    builder.create().show()
                }
            }
            else -> {
                clickedView.requestFocus()
                AppUtils.hideKeyboard(fragment.requireContext(), clickedView)
                // Same flow as index 2, but over foyerMembers, with ChoiceDialogListener(1)
                // storing the pick as nationalite.
                if (!fragment.pickerOpen) {
                    val binding = fragment.binding!!
                    (binding.quinary as ChampSaisieNumeroAllocataireNew).clearFocus()
                    fragment.pickerOpen = true
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    val adapter = LibelleArrayAdapter(fragment.requireContext(), fragment.viewModel.foyerMembers!!)
                    val listener = ChoiceDialogListener(fragment, 1)
                    val params = builder.params as AlertParams
                    params.adapter = adapter
                    params.onClickListener = listener
                    params.onCancelListener = PickerCloseListener(fragment, 1)
                    builder.create().show()
                }
            }
        }
    }
}
