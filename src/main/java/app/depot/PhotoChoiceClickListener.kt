/*
 * Handles a tap on a photo-source choice. With kind 0 the target is a DocumentPickerFragment: its
 * result dialog is closed, and its view model's documentType then picks the scanner, the gallery
 * picker, or a fallback that updates the help state before launching the picker. With any other
 * kind the target is a DocumentPicker, whose dialog is closed before pickDocument runs. The
 * fragment is registered as the activity's photoPickerCallback before either picker starts.
 */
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
				fragment.resultHandler.dismiss()
				(fragment.activity as ParentActivity).photoPickerCallback = fragment
				// documentType is read from the current state snapshot, and both camera and
				// gallery mark the help as shown before launching.
				if (DocumentSource.PHOTO_CAMERA == (fragment.requireViewModel() as DepotDocumentsViewModel).state.value.documentType)
				{
					(fragment.requireViewModel() as DepotDocumentsViewModel).markAideShown()
					fragment.startScanner()
				}
				else if (DocumentSource.PHOTO_GALERIE == (fragment.requireViewModel() as DepotDocumentsViewModel).state.value.documentType)
				{
					(fragment.requireViewModel() as DepotDocumentsViewModel).markAideShown()
					fragment.launchDocumentPicker((fragment.requireViewModel() as DepotDocumentsViewModel).state.value.documentType)
				}
				else
				{
					val viewModel = fragment.requireViewModel() as DepotDocumentsViewModel
					// Marks the photo help as requested while keeping its "already shown" flag
					viewModel.state.update {
						it.copy(etatFichierAide = EtatFichierAide(it.etatFichierAide.isAidePhotoDejaAfficher, true))
					}
					viewModel.viewModelScope.launch { viewModel.loadEtatFichierAideCoroutine() }
					fragment.launchDocumentPicker((fragment.requireViewModel() as DepotDocumentsViewModel).state.value.documentType)
				}
			}
			else ->
			{
				val picker = target as DocumentPicker
				picker.dialog.dismiss()
				picker.pickDocument()
			}
		}
	}
}
