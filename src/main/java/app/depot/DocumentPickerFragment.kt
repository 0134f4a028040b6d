/*
 * Lets the user attach a document from the gallery, a file chooser or the camera scanner. It
 * checks the document and adds it to the view model's image list, which a carousel displays.
 * checkAideAndOpen and onPermissionGranted either open a source directly or first load the help
 * file, depending on the help flags in pickerState's state. Before a source opens, the host
 * activity's photoPickerCallback is pointed at this fragment, and handlePickedUri clears it again
 * after checking MIME type, size and PDF page count on a local copy and storing a PDF attachment
 * or sending an image through the crop dialog. getContext, both onAttach overloads and
 * generatedComponent share one lazily built Hilt context wrapper and component manager, and the
 * two launchers must be registered in onCreate before any source is opened.
 */
package app.depot

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageView
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.PermissionRequest
import fr.ixneria.it.widget.ScannerType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import app.binding.ProfileBindingBase
import app.enummap.Navigator
import component.CameraComponent
import app.message.base.BindingErrorFragment
import app.message.base.ComponentManagerOwner
import app.nav.host.DispatchingClickListener
import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import callbacks.WsResultCallback
import delegates.PickerDelegate
import app.download.DownloadListener
import app.base.WebPageFragment
import app.ui.BaseActivity
import listeners.PermissionCallback
import tasks.TypedDelegate

/**
 * Fragment de sélection d'un document (photo ou PDF) à joindre, avec recadrage des images
 * et numérisation via le scanner.
 */
class DocumentPickerFragment : BindingErrorFragment(
    R.layout.fragment_upload_photo,
    2131954308,
    DepotDocumentsViewModel::class.java
), DownloadListener, PermissionCallback, GeneratedComponentManager<Any>, ComponentManagerOwner {

    /**
     * Hilt context wrapper, built once by ensureComponent from the base context and then returned
     * by getContext for the rest of the fragment's life.
     */
    var componentContext: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper even after the base context has become null.
     */
    var contextInitialized = false
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a manager
     * created by another thread.
     */
    @Volatile var componentManager: FragmentComponentManager? = null

    /**
     * Registered in onCreate and handed to each CameraComponent; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scannerLauncher: ActivityResultLauncher<Intent>

    /**
     * System photo picker launcher, used by launchDocumentPicker only for gallery picks on Android
     * 11 and later.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Holds the carousel page last reported by the scroll listener set up in onViewCreated.
     */
    var resultCode: Int = 0

    /**
     * Null until startScanner runs; onDestroy releases it if present.
     */
    var scanner: CameraComponent? = null

    var savedBundle: Bundle? = null

    /**
     * Monitor that makes generatedComponent create at most one component manager.
     */
    val componentLock = Any()
    /**
     * Shared by both onAttach overloads, so the injection block runs once even when both are
     * called.
     */
    var injected = false

    /** The picker's view model. */
    internal val pickerState: DepotDocumentsViewModel
        get() = requireViewModel() as DepotDocumentsViewModel

    /** Help page shown before a source is opened, and the arguments it was last given. */
    val resultHandler = WebPageFragment()
    var savedArguments: Bundle? = null

    // Rappel transmis à [DepotDocumentsViewModel.loadAideFile]
    val dismissCallback = WsResultCallback(2, this)

    val pickerDelegate = PickerDelegate()

    /**
     * Opens the chosen source at once when its help was already shown; otherwise it fetches the
     * help file first. Only the gallery and file sources can open directly. With PHOTO_CAMERA as
     * documentType the flags are never used, and the help file is always loaded.
     */
    fun checkAideAndOpen() {
        val state = pickerState.state.value
        val documentType = state.documentType
        val helpFile: EtatFichierAide = state.etatFichierAide
        // Each source checks its own flag: the gallery uses the photo-help flag and the file
        // source uses the PDF-help flag. The activity callback is set before launching, and
        // handlePickedUri clears it.
        if (documentType == DocumentSource.PHOTO_GALERIE && helpFile.isAidePhotoDejaAfficher) {
            (activity as ParentActivity).photoPickerCallback = this
            launchDocumentPicker(documentType)
            return
        } else if (documentType == DocumentSource.FICHIER && helpFile.isAidePDFDejaAfficher) {
            (activity as ParentActivity).photoPickerCallback = this
            launchDocumentPicker(documentType)
            return
        }

        // Both branches run the same two calls. Every case that reaches this point shows the
        // activity's progress indicator and passes dismissCallback to loadAideFile. For example,
        // FICHIER with the PDF flag false takes the else branch and gets the same outcome.
        if (helpFile.isAidePDFDejaAfficher || documentType != DocumentSource.FICHIER) {
            (activity as BaseActivity).showProgress()
            pickerState.loadAideFile(dismissCallback)
        } else {
            (activity as BaseActivity).showProgress()
            pickerState.loadAideFile(dismissCallback)
        }
    }

    /**
     * The system photo picker is used only when all three conditions hold: Android 11 (API 30) or
     * later, a gallery pick, and a picker available on the device. Its result comes back through
     * pickMedia. Every other case, including files and gallery picks on older devices, uses
     * ACTION_GET_CONTENT started on the host activity with request code 1001. That result is
     * therefore delivered to the activity's own result handling, not to a launcher of this
     * fragment.
     */
    fun launchDocumentPicker(documentType: DocumentSource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && documentType == DocumentSource.PHOTO_GALERIE && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            // Sélecteur de photos système, images uniquement
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            val intent: Intent?
            intent =
                Intent(Intent.ACTION_GET_CONTENT)
            // The wildcard type lets EXTRA_MIME_TYPES do the filtering: PDF only for FICHIER, and
            // any image type for every other source.
            intent.setType("*/*")
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                (if (documentType == DocumentSource.FICHIER) {
                    arrayOf<String?>("application/pdf")
                } else {
                    arrayOf<String?>("image/*")
                })
            )
            // Limits the chooser to content that can be opened as a stream, which handlePickedUri
            // needs for openInputStream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            AppUtils.findActivity(getContext()).startActivityForResult(intent, 1001)
        }

    }

    /**
     * Records PHOTO_CAMERA as the source before anything else, so the source check in
     * onPermissionGranted sees it when the request returns. When the fragment has no context,
     * nothing else happens.
     */
    fun launchCamera() {
        pickerState.setPickerType(DocumentSource.PHOTO_CAMERA)
        val parentActivity = requireActivity()
        val context: Context? = getContext()
        if (context != null) {
            val permissionAccordee: Boolean =
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            // The retry message is shown when the device has no camera, or when the permission is
            // not granted and the rationale flag is true. For example, a first request (not
            // granted, no rationale) asks for the permission, while a request after one refusal
            // (not granted, rationale true) shows the message. When the permission is already
            // granted, CAMERA_TAKE_PICTURE is still requested through BaseActivity, with this
            // fragment as the PermissionCallback.
            val permissionRefusee: Boolean =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    AppUtils.findActivity(getContext()),
                    Manifest.permission.CAMERA
                )
            // Si la fonctionnalité appareil photo n'est pas disponible ou si les permissions ont été refusées, on explique
            // Sinon on demande la permission
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || !permissionAccordee && permissionRefusee
            ) {
                // On explique la fonctionnalité à fournir
                val message: String? = context.getString(R.string.simulij_message_acces_camera)
                ServiceUtils.showMessageWithRetry(context, message)
            } else {
                (parentActivity as BaseActivity).requestPermissions(
                    this,
                    PermissionRequest.CAMERA_TAKE_PICTURE
                )
            }
        }
    }

    /**
     * Builds a CameraComponent tied to this fragment, its activity and scannerLauncher, and stores
     * it in scanner. The type is fixed to GMS_AND_CAMERAX, so the executor branch always runs
     * here, and the single-thread executor is attached before initScanner. updateScannerView then
     * puts the scanner's view on screen.
     */
    fun startScanner() {
        val context = requireContext()
        val activity = requireActivity()
        val scannerType = ScannerType.GMS_AND_CAMERAX
        val newScanner = CameraComponent(
            context,
            this,
            activity,
            EmployeurActionHandler(this, 1),
            scannerType,
            scannerLauncher
        )
        scanner = newScanner
        if (scannerType != ScannerType.GMS_ONLY) {
            newScanner.executor = Executors.newSingleThreadExecutor()
        }
        scanner?.initScanner()
        updateScannerView()
    }

    /**
     * Switches the screen to scanner mode, but only when the scanner is not GMS_ONLY and exposes a
     * view. The container is emptied first, so repeated calls leave a single scanner view. The
     * consult, photo, share, delete and help-change buttons, both arrows and the action bar are
     * then hidden. With GMS_ONLY or no view, nothing on screen changes.
     */
    fun updateScannerView() {
        val vue = scanner?.vue as View?
        if (scanner?.typeScanner != ScannerType.GMS_ONLY && vue != null)
            (requireBinding() as ProfileBindingBase).scannerContainer.apply {
                removeAllViews()
                addView(vue)
                visibility = View.VISIBLE
            }.also {
                (requireBinding() as ProfileBindingBase).run {
                    buttonConsult.visibility = View.GONE
                    buttonPhoto.visibility = View.GONE
                    buttonShare.visibility = View.GONE
                    buttonDelete.visibility = View.GONE
                    next.visibility = View.GONE
                    previous.visibility = View.GONE
                    changeHelpButton.visibility = View.GONE
                }
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            }
    }

    /**
     * Shows both arrows, then hides any arrow that would leave the list. With three images,
     * position 0 hides previous and position 2 hides next; with a single image both are hidden.
     * With an empty list the last index is -1, so at position 0 only previous is hidden.
     */
    fun updateNavigationArrows(positioncourante: Int) {
        (requireBinding() as ProfileBindingBase).previous.visibility = View.VISIBLE
        (requireBinding() as ProfileBindingBase).next.visibility = View.VISIBLE
        if (positioncourante == 0) {
            (requireBinding() as ProfileBindingBase).previous.visibility = View.GONE
        }
        if (positioncourante == pickerState.state.value.images.size - 1) {
            (requireBinding() as ProfileBindingBase).next.visibility = View.GONE
        }

    }

    /**
     * Rebuilds every carousel item from the path of each image URI, then moves to position. The
     * move runs 100 ms later on the root view rather than straight after setData. It happens only
     * when position is below the list size: with four images, position 3 is applied and position 4
     * is ignored. Negative positions are not filtered here.
     */
    fun updateCarousel(position: Int) {
        val productListCarousel = arrayListOf<CarouselItem>()
        for (imageUri in pickerState.state.value.images) {
            productListCarousel.add(CarouselItem(imageUri.path))
        }
        (requireBinding() as ProfileBindingBase).carousel.setData(productListCarousel)
        if(pickerState.state.value.images.size > position) {
            requireBinding().root.postDelayed(Runnable {
                (requireBinding() as ProfileBindingBase).carousel.currentPosition =
                    position
            }, 100)
        }
    }

    /**
     * Contrôle le type MIME du fichier sélectionné par rapport au type de document
     * courant.
     *
     * @return `true` si le MIME est compatible (flux de chargement continue) ;
     * `false` sinon (un message d'erreur est déjà affiché).
     */
    fun validateMimeType(context: ViewComponentManager.FragmentContextWrapper, mimeType: String): Boolean {
        val documentType = pickerState.state.value.documentType
        // The camera and any other source accept every type.
        when (documentType) {
            // The gallery rejects only the exact type application/pdf; any other type passes here
            // and is sorted out by handlePickedUri.
            DocumentSource.PHOTO_GALERIE -> {
                if ("application/pdf" == mimeType) {
                    val errorMessage: String? = context.getString(R.string.simulij_erreur_doc_choix_photo)
                    ServiceUtils.showConfirmDialog(
                        context,
                        null,
                        errorMessage
                    )
                    return false
                }
                return true
            }

            DocumentSource.FICHIER -> {
                // The file source rejects the five listed image types. Types such as image/webp or
                // text/plain pass here and are refused later by handlePickedUri as an unauthorized
                // file type.
                if ("image/bmp" == mimeType
                    || "image/gif" == mimeType
                    || "image/jpeg" == mimeType
                    || "image/jpg" == mimeType
                    || "image/png" == mimeType
                ) {
                    val errorMessage: String? = context.getString(R.string.simulij_erreur_doc_choix_fichier)
                    ServiceUtils.showConfirmDialog(
                        context,
                        null,
                        errorMessage
                    )
                    return false
                }
                return true
            }

            else -> return true
        }
    }

    /**
     * Affiche un [AlertDialog] avec le [CropImageView] pré-chargé sur [pUri].
     */
    fun showCropDialog(pUri: Uri, showBadge: Boolean, onCancel: () -> Any?) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_crop_image, null)
        val cropImageView: CropImageView = view.findViewById<CropImageView>(R.id.cropImageView)
        val btnRetourner: Button = view.findViewById<Button>(R.id.btnRetourner)
        val btnValidate: Button = view.findViewById<Button>(R.id.btnValidate)
        // The image loads asynchronously. The dialog is not cancelable, so back presses and
        // outside taps do not close it.
        cropImageView.setImageUriAsync(pUri)
        val dialog: AlertDialog = AlertDialog.Builder(getContext(), R.style.DialogTransparent)
            .setView(view)
            .setCancelable(false)
            .create()
        btnRetourner.setOnClickListener(DispatchingClickListener(18, dialog))
        // As for a scanned page: the cropped image is added and shown as the last page.
        btnValidate.setOnClickListener {
            // The cropped bitmap is written to a new cache JPEG and its URI is appended. For
            // example, with two images already listed, the new one lands at index 2, and the
            // carousel moves there after the step switches to PREVIEW_IMAGES.
            pickerState.addUri(saveBitmapToCache(getContext() as ViewComponentManager.FragmentContextWrapper?, cropImageView.getCroppedImage()))
            pickerState.setEtat(EmployeurStep.PREVIEW_IMAGES)
            updateCarousel(pickerState.state.value.images.size - 1)
            dialog.dismiss()
        }
        dialog.show()
    }

    /** Runs after a scanned document was handed to the crop dialog: shows its last page. */
    fun onDocumentLoaded() {
        // This is -1 when no image is listed, in which case the carousel is left as it is.
        val last = pickerState.state.value.images.size - 1
        if (last >= 0) updateCarousel(last)
    }

    /**
     * Builds the wrapper only once, from the base context available at that moment; later calls
     * reuse it.
     */
    fun ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when there is no base context and contextInitialized is false. Once
     * ensureComponent has run with the FragmentGetContextFix flag set, a null base context still
     * yields the existing wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) {
            return null
        } else {
            ensureComponent()
            return componentContext
        }
    }

    /**
     * A refused permission changes nothing on screen.
     */
    override fun onPermissionRevoked(rq: PermissionRequest?) {
    }

    /**
     * Handles only CAMERA_TAKE_PICTURE. The scanner starts directly only when the photo help was
     * already shown and the source is still PHOTO_CAMERA. Otherwise markAideShown is called before
     * the progress indicator and the help-file load.
     */
    override fun onPermissionGranted(rq: PermissionRequest?) {
        if (rq == PermissionRequest.CAMERA_TAKE_PICTURE) {

            if (pickerState.state.value.etatFichierAide.isAidePhotoDejaAfficher && DocumentSource.PHOTO_CAMERA == pickerState.state.value.documentType) {
                (activity as ParentActivity).photoPickerCallback = this
                startScanner()
            } else {
                pickerState.markAideShown()
                (activity as BaseActivity).showProgress()
                pickerState.loadAideFile(dismissCallback)
            }
        }
    }

    /** Traite le document choisi par l'utilisateur (PDF ou image). */
    override fun handlePickedUri(uri: Uri?) {
        // Annulation du callback
        (activity as ParentActivity).photoPickerCallback = null
        // Reste non initialisée si aucun document n'a été choisi
        lateinit var documentIMG: Uri
        // With a null uri, documentIMG stays unset. The first read below then throws
        // UninitializedPropertyAccessException, which the catch turns into the generic
        // open-document message because no file has been copied yet.
        if (uri != null) {
            documentIMG = uri
        }
        var currentFile: File? = null
        try {
            val context = getContext()
            if (context != null) {
                // A null MIME type fails this assertion and also ends in the generic open-document
                // message.
                val currentMimeType: String = AppUtils2.getMimeType(context, documentIMG)!!
                // validateMimeType has already shown the rejection dialog, so this only stops the
                // flow.
                if (!validateMimeType(context as ViewComponentManager.FragmentContextWrapper, currentMimeType)) {
                    return
                }
                if ("application/pdf" == currentMimeType) {
                    val inputStream = context.contentResolver.openInputStream(documentIMG)
                    // The PDF is first copied into a new local file; the size and page checks run
                    // on that copy.
                    currentFile = AppUtils2.copyStreamToFile(AppUtils2.createTimestampedFile(".pdf")!!, inputStream!!)
                    // Rejects a copy larger than maxWeight. The message shows maxWeight / 1024, so
                    // a maxWeight of 5242880 is shown as 5120.
                    if (AppUtils2.getFileSize(currentFile) > pickerState.maxWeight) {
                        ServiceUtils.showConfirmDialog(
                            context,
                            null,
                            context.getString(
                                R.string.simulij_erreur_doc_taille_fichier_depassement,
                                pickerState.maxWeight / 1024
                            )
                        )
                        return
                    }
                    // Rejects PDFs with more pages than maxFiles: with maxFiles 5, a 6-page PDF is
                    // refused and a 5-page one is accepted.
                    if (AttachmentUtils.getPdfPageCount(currentFile!!) > pickerState.maxFiles) {
                        ServiceUtils.showConfirmDialog(
                            context,
                            null,
                            context.getString(
                                R.string.simulij_erreur_doc_pages_pdf,
                                pickerState.maxFiles
                            )
                        )
                        return
                    }
                    // Builds the image attachment from the PDF copy, within the size, weight,
                    // image-weight and JPEG-quality limits held by pickerState.
                    val image =
                        AttachmentUtils.buildImageAttachment(
                            context,
                            currentFile,
                            pickerState.maxSize,
                            pickerState.maxWeight,
                            pickerState.maxImageWeight,
                            pickerState.maxJpegQuality
                        )
                    // The progress is shown on the activity of the fragment stored in
                    // Navigator.mCurrentFragment; an empty reference throws and ends in the generic
                    // error.
                    val fragment = Navigator.getInstance().mCurrentFragment as Fragment?
                        ?: throw IllegalStateException()
                    val hostActivity = fragment.requireActivity()
                    if (hostActivity is BaseActivity) {
                        hostActivity.showProgress()
                    }
                    // The attachment is stored with the URI the user picked, not with the copy's
                    // URI.
                    pickerState.addAttachedFile(documentIMG, image)
                } else if (!("image/bmp" == currentMimeType
                            || "image/gif" == currentMimeType
                            || "image/jpeg" == currentMimeType
                            || "image/jpg" == currentMimeType
                            || "image/png" == currentMimeType)
                ) {
                    // Type de fichier non autorisé
                    ServiceUtils.showConfirmDialog(
                        context, null, context.getString(
                            R.string.simulij_erreur_doc_type_fichier_autorise
                        )
                    )
                } else {
                    // A configuration value that does not parse as an integer throws here and ends
                    // in the generic message.
                    val dimensionMaxDocument =
                        DataManager.instance.getParameter(ConfigKey.simulij_dimensionmax).toInt()
                    // Décodage de l'image
                    val inputStream = context.contentResolver.openInputStream(documentIMG)
                    // Every accepted image type, BMP, GIF and PNG included, is copied under a .jpg
                    // name.
                    currentFile =
                        AppUtils2.copyStreamToFile(AppUtils2.createTimestampedFile(".jpg")!!, inputStream!!)
                    val fileUri: Uri?
                    if (currentFile != null) {
                        fileUri = Uri.fromFile(currentFile)
                    } else {
                        fileUri = null
                    }
                    val path: String?
                    val cursor: Cursor? =
                        context.contentResolver.query(fileUri, null, null, null, null)
                    // The copy's own path is used when the query yields no cursor or when the
                    // cursor has no DATA column.
                    if (cursor == null) {
                        path = fileUri?.path
                    } else {
                        // Only the first row is read, and the cursor is closed before decoding.
                        cursor.moveToFirst()
                        val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        path = if (idx >= 0) cursor.getString(idx) else fileUri?.path
                        cursor.close()
                    }
                    // Loads the bitmap scaled to the configured maximum dimension; a null path
                    // fails the assertion and leads to the generic message.
                    val originalPhoto = AttachmentUtils.loadScaledBitmap(dimensionMaxDocument, path!!)
                    val outputStream = ByteArrayOutputStream()
                    originalPhoto.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                    // Passer le bitmap via URI
                    showCropDialog(
                        saveBitmapToCache(getContext() as ViewComponentManager.FragmentContextWrapper?, originalPhoto),
                        false,
                        AutocompleteLambda(0)
                    )
                }
            }
        } catch (e: Exception) {
            // Every failure in the flow above is logged here and mapped to one of three messages.
            Log.e(
                DocumentPickerFragment::class.java.getName(),
                "erreur lors de la lecture du fichier choisi ",
                e
            )
            // A copy that exists but is empty takes priority, whatever the exception: a 0-byte
            // file whose later processing throws shows the empty-file message. Otherwise, the two
            // exact exception texts below select the protected-PDF message. Anything else,
            // including a failure before any copy exists, gets the generic message.
            if (currentFile != null && AppUtils2.getFileSize(currentFile) == 0L) {
                ServiceUtils.showConfirmDialog(
                    getContext(),
                    null,
                    getContext()?.getString(R.string.simulij_erreur_doc_fichier_vide)
                )
            } else if (e.message == "Password required or incorrect password." || e.message == "cannot create document: Unsupported security scheme.") {
                // Erreur de lecture d'un PDF protégé
                ServiceUtils.showConfirmDialog(
                    getContext(),
                    null,
                    getContext()?.getString(R.string.simulij_erreur_doc_choix_open_pdf)
                )
            } else {
                ServiceUtils.showConfirmDialog(
                    getContext(),
                    null,
                    getContext()?.getString(R.string.simulij_erreur_doc_choix_open_document)
                )
            }
        }
    }

    /**
     * View models requested through this fragment's default factory are created by Hilt's fragment
     * factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)


    /**
     * It and onAttach(Context) each build the wrapper and run the injection block, and the
     * injected flag limits that block to one run.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parent: ViewComponentManager.FragmentContextWrapper? = componentContext
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // from the one its existing wrapper was built for. A first attach, with no wrapper yet,
        // always passes.
        Preconditions.checkState(
            parent == null || FragmentComponentManager.findActivity(parent) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponent()
        if (!injected) {
            injected = (true)
            // Injection Hilt
            generatedComponent() as DepotFragmentInjector
        }
    }

    // This is called when the Fragment's Context is made available
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Building the wrapper here makes getContext non-null from attach onward.
        ensureComponent()
        if (!injected) {
            injected = (true)
            // Injection Hilt
            generatedComponent() as DepotFragmentInjector
        }
    }


    /**
     * Both launchers are registered in onCreate, while the fragment's state still allows
     * registerForActivityResult. ScanResultCallback is built with 0 for the scanner result and
     * with 1 for the photo-picker result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerLauncher = this@DocumentPickerFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(this@DocumentPickerFragment, 0)::onActivityResult)
        pickMedia = this@DocumentPickerFragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ScanResultCallback(this@DocumentPickerFragment, 1)::onActivityResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scanner only if startScanner has run.
        scanner?.release()
    }

    /**
     * Views inflated with this inflater get a Hilt wrapper around the inflater's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this))
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists. The inner
     * check stops two threads that both saw null from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image: ImageCarousel = (requireBinding() as ProfileBindingBase).carousel
        // The carousel is registered on the view's lifecycle, which ends with the view rather than
        // with the fragment.
        viewLifecycleOwner.lifecycle.addObserver(image)

        val carouselListener = TypedDelegate(
            10,
            this@DocumentPickerFragment
        )
        image.carouselListener = carouselListener
        // Once the carousel stops, its page is the current one and the arrows follow it.
        val scrollLister = object : CarouselOnScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem?) {
                resultCode = position
                updateNavigationArrows(position)
            }
        }
        image.onScrollListener = scrollLister

        // The screen always opens on the first page. With no image, updateCarousel skips the move,
        // and the arrows follow the empty-list case of updateNavigationArrows.
        val imagePosition = 0
        updateCarousel(imagePosition)
        updateNavigationArrows(imagePosition)

        // Construction du texte d'invite
        val binding = (requireBinding() as ProfileBindingBase)
        val state = pickerState
        val rawMonth: String = state.state.value.monthLabel
        val context = requireContext()
        val _monthList: Array<String> = context.getResources().getStringArray(R.array.months_array)

        // On récupère la bonne chaîne selon le mois
        val introText: String
        // The _a string is used only when monthLabel exactly matches an entry of months_array. Any
        // other label, including one that differs only in letter case, uses the _an string.
        if (_monthList.indexOf(rawMonth) >= 0) {
            introText = (context.getString(R.string.simulij_invite_jointapieces_a, rawMonth))
        } else {
            introText = (context.getString(R.string.simulij_invite_jointapieces_an, rawMonth))
        }

        // Création du SpannableString
        val spannable: SpannableString = SpannableString(introText)

        // Only the first occurrence of the label in the formatted text is made bold. If the text
        // does not contain the label, it stays plain.
        val start: Int = introText.indexOf(rawMonth)
        if (start != -1) {
            val end: Int = start + rawMonth.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.inviteText.text = spannable

    }

    companion object {

        /**
         * Writes the bitmap as a quality-100 JPEG into the cache directory, named after the
         * current millisecond time, and returns a file URI. Two calls in the same millisecond
         * share one name, so the second overwrites the first. A null bitmap leaves an empty file.
         * An IOException is only printed, and the URI is returned either way.
         */
        @JvmStatic
        fun saveBitmapToCache(context: ViewComponentManager.FragmentContextWrapper?, bitmap: Bitmap?): Uri {
            val file = File(context?.cacheDir, System.currentTimeMillis().toString() + ".jpg")
            try {
                val out = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return Uri.fromFile(file)
        }
    }
}
