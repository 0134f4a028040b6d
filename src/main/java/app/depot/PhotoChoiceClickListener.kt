package app.depot

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.ActionClickListener
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.widget.DocumentPicker
import java.io.Serializable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhotoChoiceClickListener(
	@JvmField val kind: Int,
	@JvmField val target: Any
) : ActionClickListener, Serializable
{
	override fun onClick(view: View)
	{
		when (kind)
		{
			0 ->
			{
				val fragment = target as DocumentPickerFragment
				// The choice dialog is dismissed first and the fragment stored as the activity's
				// current picker so the result can reach it.
				fragment.choiceDialog.dismissInternal(false, false)
				(fragment.activity as ParentActivity).currentPicker = fragment
				// Camera and gallery modes reset the selection before opening; any other mode
				// flags the help as requested, starts loading, then opens the picker.
				if (BeneficiaireFilter.PHOTO_CAMERA == (fragment.requireViewModel() as PickerState).uiState.value.mode)
				{
					(fragment.requireViewModel() as PickerState).prepareSelection()
					fragment.openCamera()
				}
				else if (BeneficiaireFilter.PHOTO_GALERIE == (fragment.requireViewModel() as PickerState).uiState.value.mode)
				{
					(fragment.requireViewModel() as PickerState).prepareSelection()
					fragment.openPicker((fragment.requireViewModel() as PickerState).uiState.value.mode)
				}
				else
				{
					val viewModel = fragment.requireViewModel() as PickerState
					// Marks the photo help as requested while keeping its "already shown" flag
					viewModel.uiState.update {
						it.copy(helpFileState = EtatFichierAide(it.helpFileState.isAidePhotoDejaAfficher, true))
					}
					viewModel.viewModelScope.launch(block = PickerLoadCoroutine(viewModel, null))
					fragment.openPicker((fragment.requireViewModel() as PickerState).uiState.value.mode)
				}
			}
			else ->
			{
				val picker = target as DocumentPicker
				// Dialog is closed before the document picker opens.
				picker.dialog.dismissInternal(false, false)
				picker.pickDocument()
			}
		}
	}
}
