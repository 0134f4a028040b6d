/*
 * Handles the clicks of a DocumentPicker, with the constructor's type choosing the action: 0 takes
 * a picture, 1 picks an existing document, 2 shows a two-button dialog, and any other value opens
 * the current document full screen. Each branch reads and writes the picker's fields directly,
 * such as its permission flags, document type, host activity and files. The capture branch, and
 * the pick branch for types other than tax notices, first consult the picker's access checker and
 * ask for access instead when it refuses.
 */
package fr.ixneria.it.widget;

import app.base.DialogClickHandler;
import app.garsatix.PvdDialogClickListener;
import dialog.AlertDialogBuilder;
import fr.ixneria.it.activity.FullScreenViewActivity;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.PermissionRequest;
import app.host.AlertParams;
import app.ui.BaseActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class DocumentPickerClickListener implements View.OnClickListener {
    public final int type;
    public final DocumentPicker picker;

    public DocumentPickerClickListener(DocumentPicker documentPicker, int type) {
        this.type = type;
        this.picker = documentPicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Take a picture when a camera is available and the permission may still be obtained
                DocumentPicker picker = this.picker;
                if (picker.accessChecker.isAllowed()) {
                    // Records on the picker whether the camera permission is already granted,
                    // before deciding whether to request it.
                    picker.cameraPermissionGranted = ContextCompat.checkSelfPermission(picker.hostContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(AppUtils.findActivity(picker.hostContext), "android.permission.CAMERA");
                    // The request goes ahead when the device has a camera and either the
                    // permission is granted or no rationale is due; e.g. with a camera, no
                    // permission and a rationale due, the alert below is shown instead.
                    if (picker.hostContext.getPackageManager().hasSystemFeature("android.hardware.camera") && (picker.cameraPermissionGranted || !showRationale)) {
                        ((BaseActivity) picker.hostActivity).requestPermissions(picker, PermissionRequest.CAMERA_TAKE_PICTURE);
                    } else {
                        // Reached when the device has no camera, or when the permission is missing
                        // and the system would show a rationale.
                        ServiceUtils.showAlert(picker.getContext(), picker.getContext().getString(2131952907));
                    }
                } else {
                    picker.accessChecker.requestAccess();
                }
                break;
            }
            case 1: {
                // Pick an existing document, offering a choice of sources except for tax notices
                DocumentPicker picker = this.picker;
                // Clears the picker's capture flag before either pick path runs.
                picker.captureRequested = false;
                if (picker.documentType == DocumentType.AVIS_IMPOSITION) {
                    // Tax notices skip the access check and the source dialog, going straight to a
                    // storage read permission request with the image flag cleared.
                    picker.imageRequested = false;
                    picker.requestPermission(PermissionRequest.READ_STOCKAGE);
                } else if (picker.accessChecker.isAllowed()) {
                    // The source list comes from the picker and is used both as the dialog items
                    // and as data for the item listener.
                    String[] choices = DocumentPicker.getSourceChoices(picker);
                    AlertDialogBuilder builder = new AlertDialogBuilder(picker.hostContext);
                    Spanned title = Html.fromHtml(picker.hostContext.getString(2131952007));
                    AlertParams params = (AlertParams) builder.params;
                    params.title = title;
                    // The item listener receives this listener and the same choices array that the
                    // dialog shows.
                    PvdDialogClickListener itemChoiceListener = new PvdDialogClickListener(6, this, choices);
                    params.items = choices;
                    params.itemClickListener = itemChoiceListener;
                    builder.create().show();
                } else {
                    picker.accessChecker.requestAccess();
                }
                break;
            }
            case 2: {
                View picker = this.picker;
                AlertDialogBuilder builder = new AlertDialogBuilder(picker.getContext());
                Resources resources = picker.getResources();
                builder.setMessage(2131952801);
                ((AlertParams) builder.params).cancelable = false;
                // The positive button is handled by a DialogClickHandler given this listener, the
                // negative one by a listener built from the picker's context.
                builder.setPositiveButton(resources.getString(2131952340), new DialogClickHandler(6, this));
                builder.setNegativeButton(resources.getString(2131951778), new PvdDialogClickListener(picker.getContext()));
                builder.create().show();
                break;
            }
            default: {
                // Open the document full screen, passing the preview image and the PDF when there is one
                DocumentPicker picker = this.picker;
                Intent intent = new Intent(picker.hostActivity, FullScreenViewActivity.class);
                File pdfFile = picker.pdfFile;
                // The PDF is attached only when the file is set, exists and the document type is
                // not FSP_FEUILLE_SOINS_V2; the preview image is attached in every case.
                if (pdfFile != null && pdfFile.exists() && picker.documentType != DocumentType.FSP_FEUILLE_SOINS_V2) {
                    intent.putExtra("pdf_view_full_screen", picker.pdfFile);
                }
                View preview = (ImageView) picker.binding.preview;
                // Builds the preview's drawing cache so it can be read back as a bitmap on the
                // next line.
                preview.buildDrawingCache();
                Bitmap drawingCache = preview.getDrawingCache();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bitmap is compressed as JPEG at quality 95 and passed to the full-screen
                // activity as a byte array extra.
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                intent.putExtra("image_view_full_screen", stream.toByteArray());
                picker.hostActivity.startActivity(intent);
                break;
            }
        }
    }
}
