/*
 * Receives activity results for a DocumentPickerFragment. Kind 0 takes a scanner ActivityResult
 * and adds its first scanned image to the view model. Any other kind takes a picked Uri, keeps
 * read access to it and hands it to the fragment.
 */
package app.depot

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coordonnees.ButtonClickListener2
import dialog.AlertDialogBuilder
import app.host.AlertParams
import app.scanner.ScanningItem
import app.scanner.ScanningResult

class ScanResultCallback(
	@JvmField val fragment: DocumentPickerFragment,
	@JvmField val kind: Int
) : ActivityResultCallback<Any?>
{
	override fun onActivityResult(result: Any?)
	{
		val fragment = this.fragment
		when (kind)
		{
			0 ->
			{
				val activityResult = result as ActivityResult
				val scanningResult = activityResult.data?.getParcelableExtra<ScanningResult>("extra_scanning_result")
				// Only result code -1 (Activity.RESULT_OK) with a scanning result extra is
				// handled, and any other result is ignored.
				if (activityResult.resultCode == -1 && scanningResult != null)
				{
					val items = scanningResult.items
					if (items != null)
					{
						if (!items.isEmpty())
						{
							val imageUri = (items[0] as ScanningItem).imageUri
							val viewModel = fragment.requireViewModel() as DepotDocumentsViewModel
							viewModel.addUri(imageUri)
							viewModel.setEtat(EmployeurStep.PREVIEW_IMAGES)
							// Moves the carousel to the new last image: with three images now
							// stored it shows index 2.
							fragment.updateCarousel((fragment.requireViewModel() as DepotDocumentsViewModel).state.value.images.size - 1)
						}
						// Runs even when no item was added, and because it tests equality the
						// alert appears only when the count is exactly maxFiles.
						if ((fragment.requireViewModel() as DepotDocumentsViewModel).state.value.images.size == (fragment.requireViewModel() as DepotDocumentsViewModel).maxFiles)
						{
							val context = fragment.context
							if (context != null)
							{
								val alert = AlertDialogBuilder(context)
								val params = alert.params as AlertParams
								params.title = ""
								params.message = fragment.getString(2131954247, (fragment.requireViewModel() as DepotDocumentsViewModel).maxFiles)
								params.cancelable = false
								alert.setPositiveButton(context.getString(2131954246), ButtonClickListener2(3))
								alert.create().show()
							}
						}
					}
				}
			}
			else ->
			{
				val uri = result as Uri?
				if (uri != null)
				{
					val context = fragment.context
					if (context != null)
					{
						val resolver = context.contentResolver
						if (resolver != null)
						{
							// Keeps read access to the URI beyond this activity result. This is
							// skipped when there is no context, though the URI is still handled.
							resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
						}
					}
					fragment.handlePickedUri(uri)
				}
			}
		}
	}
}
