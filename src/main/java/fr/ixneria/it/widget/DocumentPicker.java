/*
 * View that lets a user attach one document, either a camera photo or an image or PDF chosen
 * through the system document picker. setup gives it the host activity. Taking a photo or picking
 * a file registers this view as the ParentActivity's file handler, tells the listener the picker
 * opened and starts an activity for a result under REQUEST_CAMERA or REQUEST_FILE. The result
 * comes back through onFichierSelectionne, which leaves the document in imageFile and pdfFile in
 * the cache. refresh then swaps the source buttons for the preview, and l or createDocument turn
 * the stored file into a DocumentTO.
 */
package fr.ixneria.it.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.DownloadListener;
import app.picker.DocumentPickerListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.databinding.DocumentPickerWidgetLayoutBinding;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.PermissionRequest;
import picker.FilePickerHandler;

/**
 * Attaches one document to a request: a photo taken with the camera or a file (image or PDF)
 * picked from the device. The document's preview shows with a zoom and a delete button; the
 * screen's listener hears when the picker opens and when the document changes or is removed.
 */
public class DocumentPicker extends LinearLayout implements DownloadListener, FilePickerHandler {
    /** Request codes under which the host activity hands the results back. */
    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_FILE = 1001;

    /** The views of the picker, typed View so callers cast to what they need. */
    public static final class Views {
        public View preview;
        public View documentImage;
        public View previewLayout;
        public View photoButton;
        public View fileButton;
        public View deleteButton;
        public View zoomButton;
        /** Buttons of the upload layout (view_upload_document); null in the default layout. */
        public View addButton;
        public View nextButton;
    }

    /** Whether the picker may open the device's documents: it needs a host activity. */
    public final class AccessChecker {
        /**
         * True only once setup has been given a non-null activity; p makes it false again.
         */
        public boolean isAllowed() {
            return hostActivity != null;
        }

        public void requestAccess() {
            // Only logs, since there is no host through which to ask for anything.
            Log.w("DocumentPicker", "no host activity: the picker was not set up");
        }
    }

    public final Views binding = new Views();
    public final AccessChecker accessChecker = new AccessChecker();
    public Context hostContext;
    public Activity hostActivity;
    /**
     * Mirrors hostActivity; setup and p always set both together.
     */
    public Activity activity;
    public Context context;
    public DocumentType documentType;
    public Object typeDocument;
    public Bundle arguments;
    public boolean cameraPermissionGranted;
    public boolean captureRequested;
    /**
     * Chooses what pickDocument asks for: images while true, PDF files once updateState(true) has
     * run.
     */
    public boolean imageRequested = true;
    public boolean isAllowed = true;
    public File imageFile;
    public File pdfFile;
    /**
     * Help page text for displayHtml; while null, nothing is shown.
     */
    public String html;
    /**
     * Held as Object and called only when it is a DocumentPickerListener; any other value is
     * ignored.
     */
    private Object listener;

    public DocumentPicker(Context context) {
        this(context, null);
    }

    public DocumentPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.context = context;
        this.hostContext = context;
        // Builds the default layout so the button fields are set before any other call.
        setLayout(0);
    }

    /** Replaces the picker's layout; 0 keeps the default one. Every layout has the same ids. */
    public void setLayout(int layoutRes) {
        // Drops the previous layout's views so only one set is shown.
        removeAllViews();
        View root = layoutRes == 0
                ? DocumentPickerWidgetLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true).getRoot()
                : LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        // The layout must contain the preview and the four button ids, or the listener lines below
        // fail on null; add_button and next_button may be missing.
        binding.preview = root.findViewById(R.id.apercu_document);
        binding.documentImage = binding.preview;
        binding.previewLayout = root.findViewById(R.id.layout_apercu_document);
        binding.photoButton = root.findViewById(R.id.photo);
        binding.fileButton = root.findViewById(R.id.telechargement);
        binding.deleteButton = root.findViewById(R.id.suppression_document);
        binding.zoomButton = root.findViewById(R.id.zoom_document);
        binding.addButton = root.findViewById(R.id.add_button);
        binding.nextButton = root.findViewById(R.id.next_button);
        // Each source and action button gets the shared listener class with its own index, 0 to 3.
        binding.photoButton.setOnClickListener(new DocumentPickerClickListener(this, 0));
        binding.fileButton.setOnClickListener(new DocumentPickerClickListener(this, 1));
        binding.deleteButton.setOnClickListener(new DocumentPickerClickListener(this, 2));
        binding.zoomButton.setOnClickListener(new DocumentPickerClickListener(this, 3));
        // Shows the current document, if any, in the new views.
        refresh();
    }

    /** Host activity and the help page arguments. */
    public void setup(Activity host, Bundle args) {
        hostActivity = host;
        activity = host;
        // A null host keeps the last context, so the cache directory and the content resolver stay
        // reachable.
        if (host != null) {
            hostContext = host;
        }
        arguments = args;
    }

    public void init(Activity host, Bundle args) {
        setup(host, args);
    }

    public void attach(Activity host, Bundle args) {
        setup(host, args);
    }

    public void parameter(Activity host, Bundle args) {
        setup(host, args);
    }

    public void setDocumentPickerInterface(Object value) {
        listener = value;
    }

    /** Labels of the photo and file buttons, and their spoken versions. */
    public void modifierTexteBouttons(String photo, String photoDescription, String file, String fileDescription) {
        ((android.widget.TextView) binding.photoButton).setText(photo);
        binding.photoButton.setContentDescription(photoDescription);
        ((android.widget.TextView) binding.fileButton).setText(file);
        binding.fileButton.setContentDescription(fileDescription);
    }

    public void setLabels(String photo, String photoDescription, String file, String fileDescription) {
        modifierTexteBouttons(photo, photoDescription, file, fileDescription);
    }

    public void setTexts(String photo, String photoDescription, String file, String fileDescription) {
        modifierTexteBouttons(photo, photoDescription, file, fileDescription);
    }

    /**
     * A resource id of 0 removes that button's start icon.
     */
    public void modifierIconeBouttons(int photoIcon, int fileIcon) {
        ((android.widget.TextView) binding.photoButton).setCompoundDrawablesWithIntrinsicBounds(photoIcon, 0, 0, 0);
        ((android.widget.TextView) binding.fileButton).setCompoundDrawablesWithIntrinsicBounds(fileIcon, 0, 0, 0);
    }

    public void setIcon(int icon) {
        ((android.widget.TextView) binding.fileButton).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /** The choices of sources offered before picking a file. */
    public static String[] getSourceChoices(DocumentPicker picker) {
        // Always three labels, in this order: photos, files, documents.
        return new String[]{
                picker.getResources().getString(R.string.documentpicker_source_photos),
                picker.getResources().getString(R.string.documentpicker_source_fichiers),
                picker.getResources().getString(R.string.documentpicker_source_documents)};
    }

    /** true for a PDF document, false for an image. */
    public void updateState(boolean pdf) {
        imageRequested = !pdf;
    }

    public void requestPermission(PermissionRequest request) {
        // Only a BaseActivity can prompt; any other host goes straight to the granted path, so the
        // action runs without asking.
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).requestPermissions(this, request);
        } else {
            onPermissionGranted(request);
        }
    }

    /** Asks for the camera permission up front. */
    public void checkPermission() {
        // Reads the current grant only; no prompt is shown here.
        cameraPermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(hostContext, "android.permission.CAMERA")
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPermissionGranted(PermissionRequest request) {
        // The granted request picks the action: the camera request takes a photo and the storage
        // request opens the file picker. Other requests do nothing.
        if (request == PermissionRequest.CAMERA_TAKE_PICTURE) {
            takePicture();
        } else if (request == PermissionRequest.READ_STOCKAGE) {
            pickDocument();
        }
    }

    @Override
    public void onPermissionRevoked(PermissionRequest request) {
        if (request == PermissionRequest.CAMERA_TAKE_PICTURE) {
            // Revoking storage leaves the flag alone, as it only tracks the camera.
            cameraPermissionGranted = false;
        }
    }

    private void takePicture() {
        captureRequested = true;
        try {
            // The photo's target file in the cache; if it cannot be made, nothing is registered,
            // announced or started.
            imageFile = File.createTempFile("photo", ".jpg", hostContext.getCacheDir());
        } catch (java.io.IOException e) {
            Log.e("DocumentPicker", "photo file", e);
            return;
        }
        // Registered before launching so the result reaches this view and not an earlier picker.
        registerForResult();
        notifyOpened();
        AttachmentUtils.startImageCapture(imageFile, AppUtils.findActivity(hostContext), REQUEST_CAMERA);
    }

    /** Opens the device's documents: images, or PDF files. */
    public void pickDocument() {
        captureRequested = false;
        registerForResult();
        notifyOpened();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The wide type is narrowed by EXTRA_MIME_TYPES to images or to PDF files, following
        // imageRequested.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, imageRequested ? new String[]{"image/*"} : new String[]{"application/pdf"});
        // Only openable items, so the returned URI can be read as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        AppUtils.findActivity(hostContext).startActivityForResult(intent, REQUEST_FILE);
    }

    private void registerForResult() {
        Activity host = AppUtils.findActivity(hostContext);
        // Other hosts do not hand results back, so the picker then never hears of a choice.
        if (host instanceof ParentActivity) {
            ((ParentActivity) host).setFilePickerHandler(this);
        }
    }

    /** Result of the camera (null uri: the photo is in imageFile) or of the file picker. */
    @Override
    public void onFichierSelectionne(Uri uri) {
        // A null uri is the camera result: the photo is already in imageFile, so only the PDF is
        // dropped before refreshing.
        if (uri == null) {
            pdfFile = null;
        } else {
            onDocumentPicked(uri);
            // onDocumentPicked refreshes and notifies by itself, so returning here avoids doing
            // both twice.
            return;
        }
        refresh();
        notifyChanged();
    }

    /** Copies the picked document into the app's cache; a PDF is also kept as its first page image. */
    public void onDocumentPicked(Uri uri) {
        try {
            String type = hostContext.getContentResolver().getType(uri);
            // The MIME type decides: any type containing "pdf" is kept as a PDF, and everything
            // else, including an unknown type, as a JPEG image.
            boolean pdf = type != null && type.contains("pdf");
            File copy = File.createTempFile("document", pdf ? ".pdf" : ".jpg", hostContext.getCacheDir());
            try (InputStream in = hostContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                // A null stream leaves the copy empty; getDocumentIMG then treats it as no image,
                // since it needs a length above zero.
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (pdf) {
                pdfFile = copy;
                // pdfFile keeps the copy that will be sent, while imageFile gets the converted
                // image that the preview shows.
                imageFile = AttachmentUtils.convertPdfToJpeg(hostContext, uri);
            } else {
                pdfFile = null;
                imageFile = copy;
            }
        } catch (Exception e) {
            // Any read, copy or conversion failure is logged, and the refresh and the listener
            // call are skipped.
            Log.e("DocumentPicker", "document illisible", e);
            return;
        }
        refresh();
        notifyChanged();
    }

    public File getDocumentIMG() {
        // Must exist and be non-empty; an empty or deleted file counts as no image.
        return imageFile != null && imageFile.exists() && imageFile.length() > 0 ? imageFile : null;
    }

    public File getDocumentPDF() {
        return pdfFile != null && pdfFile.exists() ? pdfFile : null;
    }

    public boolean getHasDocument() {
        return getDocumentIMG() != null || getDocumentPDF() != null;
    }

    /** The document to send: the PDF if there is one, else the image, reduced to the limits. */
    public DocumentTO l(DocumentType type, int dimensionMax, long poidsMax, int qualiteJpegMax) {
        // A PDF wins over its preview image; with no PDF, the image is sent.
        File file = getDocumentPDF() == null ? getDocumentIMG() : getDocumentPDF();
        FichierAttacheTO attachment = AttachmentUtils.buildImageAttachment(hostContext, file, dimensionMax, poidsMax, poidsMax, qualiteJpegMax);
        DocumentTO document = new DocumentTO();
        // Looks up the constant whose name matches the given type's name.
        document.setTypeDocument(Constante.TYPE_DOCUMENT.valueOf(type.name()));
        document.setContenu(attachment.getContenu());
        document.setContenuBase64Str(attachment.getContenuBase64Str());
        document.setIdentifiant(attachment.getIdentifiant());
        document.setNom(attachment.getNom());
        document.setNomAffichage(attachment.getNomAffichage());
        document.setTypeMime(attachment.getTypeMime());
        return document;
    }

    /** Same as l with the limits as the configuration gives them. */
    public DocumentTO createDocument(DocumentType type, String dimensionMax, Long poidsMax, String qualiteJpegMax) {
        // parseInt throws NumberFormatException on text that is not a whole number, and a null
        // poidsMax fails when unboxed.
        return l(type, Integer.parseInt(dimensionMax), poidsMax, Integer.parseInt(qualiteJpegMax));
    }

    /** Teardown: the host activity no longer hands its results to this picker. */
    public void p() {
        Activity host = AppUtils.findActivity(hostContext);
        // Unregisters only while this view is still the handler, so a picker that registered later
        // keeps its results.
        if (host instanceof ParentActivity && ((ParentActivity) host).getFilePickerHandler() == this) {
            ((ParentActivity) host).setFilePickerHandler(null);
        }
        hostActivity = null;
        activity = null;
    }

    /** Shows the preview and its buttons when there is a document, the source buttons otherwise. */
    public void refresh() {
        File image = getDocumentIMG();
        if (image != null) {
            // The preview is replaced only when there is an image; clearDocument blanks it itself
            // before calling here.
            Bitmap bitmap = AttachmentUtils.decodeSampledBitmap(image);
            ((android.widget.ImageView) binding.preview).setImageBitmap(bitmap);
        }
        boolean hasDocument = image != null || getDocumentPDF() != null;
        // Preview and source buttons show in turn: a document hides both source buttons.
        binding.previewLayout.setVisibility(hasDocument ? VISIBLE : GONE);
        binding.photoButton.setVisibility(hasDocument ? GONE : VISIBLE);
        binding.fileButton.setVisibility(hasDocument ? GONE : VISIBLE);
    }

    /** Forgets the document, deleting the copies. */
    public void clearDocument() {
        if (imageFile != null) {
            // For a PDF this also deletes the preview image made from it, since that image is
            // imageFile.
            imageFile.delete();
        }
        if (pdfFile != null) {
            pdfFile.delete();
        }
        imageFile = null;
        pdfFile = null;
        ((android.widget.ImageView) binding.preview).setImageDrawable(null);
        refresh();
        // The listener hears of the reset only after the views already show the empty state.
        if (listener instanceof DocumentPickerListener) {
            ((DocumentPickerListener) listener).onFileReset();
        }
    }

    public void suppressionImageEtPdf() {
        clearDocument();
    }

    /** The help dialog last shown, closed before the picker opens. */
    public android.app.Dialog dialog;

    /** Shows the help page fetched for this picker. */
    public void displayHtml() {
        // Nothing shows until html is set and a host activity is known.
        if (html != null && hostActivity != null) {
            dialog = new android.app.AlertDialog.Builder(hostActivity)
                    .setMessage(Html.fromHtml(html))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    private void notifyOpened() {
        if (listener instanceof DocumentPickerListener) {
            ((DocumentPickerListener) listener).onPickerOpened();
        }
    }

    private void notifyChanged() {
        if (listener instanceof DocumentPickerListener) {
            ((DocumentPickerListener) listener).onFileChanged();
        }
    }

    /** Turns the photo and file buttons on or off. */
    public void setPickerEnabled(boolean enabled) {
        // Only the source buttons; the delete and zoom buttons keep their state.
        binding.photoButton.setEnabled(enabled);
        binding.fileButton.setEnabled(enabled);
    }

    /** Whether a document must be given; set to false for an optional document. */
    public boolean required = true;

    public void setRequired(boolean value) {
        required = value;
    }

    /** Back to an empty selection. */
    public void reset() {
        // Same as clearDocument, including the listener's reset call.
        clearDocument();
    }
}
