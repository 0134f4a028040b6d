/*
 * Preference that shows a stored picture and routes picture changes through the host activity. A
 * tap asks for a permission through BaseActivity. A grant registers this preference with
 * ParentActivity and starts the camera or the gallery under a request code. setPicturePath later
 * stores the returned file name and decodes it. The bitmap is cached in picture and decoded again
 * only when a new path is set.
 */
package fr.ixneria.it.widget.preference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import java.io.File;
import java.io.IOException;

import app.clientmode.ui.PictureClickListener;
import app.clientmode.ui.PreferenceLongClickListener;
import app.download.DownloadListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.PermissionRequest;

/**
 * Profile picture setting: a tap takes a photo or picks an image (the host activity stores it and
 * hands its file name back), a long press shows the delete button. The file name is persisted as
 * the preference's value.
 */
public class PicturePreference extends Preference implements DownloadListener {
    /** Request codes under which the host activity hands the picture back. */
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 100;
    public final Context context;
    public String fileName;
    public File photoFile;
    public Bitmap picture;
    /**
     * Only rebinds the row; it clears neither the file name nor the picture.
     */
    public View.OnClickListener deleteListener = view -> notifyChanged();
    /**
     * Refilled at each bind with the PreferenceManager's tree click listener.
     */
    public final ScreenHost preferenceManager = new ScreenHost();

    /** The screen that shows this preference: the fragment its PreferenceManager reports clicks to. */
    public static final class ScreenHost {
        public Object host;
    }

    public PicturePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWidgetLayoutResource(R.layout.preference_picture);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Read again at each bind; it is null when nothing was stored, and then no picture is
        // shown.
        fileName = getPersistedString(null);
        preferenceManager.host = getPreferenceManager().getOnPreferenceTreeClickListener();
        ImageView image = (ImageView) holder.findViewById(R.id.preference_picture);
        ImageView delete = (ImageView) holder.findViewById(R.id.preference_picture_delete);
        // Decoded only when nothing is cached, so later rebinds reuse the bitmap; a missing file
        // leaves it null.
        if (fileName != null && picture == null) {
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                picture = BitmapFactory.decodeFile(file.getPath());
            }
        }
        // A null bitmap clears the image view.
        image.setImageBitmap(picture);
        image.setOnClickListener(new PictureClickListener(this, 1));
        image.setOnLongClickListener(new PreferenceLongClickListener(0, this, delete));
        delete.setOnClickListener(new PictureClickListener(this, 0));
    }

    public void setPicture(Bitmap bitmap) {
        picture = bitmap;
        notifyChanged();
    }

    /** File name, in the app's files, of the picture the host activity has just stored. */
    public void setPicturePath(String path) {
        fileName = path;
        persistString(path);
        // Resolved inside the app's files directory, like the file read at bind. A null path drops
        // the picture, and decodeFile returns null when the file cannot be decoded.
        picture = path == null ? null : BitmapFactory.decodeFile(new File(context.getFilesDir(), path).getPath());
        notifyChanged();
    }

    public void requestPermission(PermissionRequest request) {
        Activity activity = AppUtils.findActivity(context);
        // With any other activity, the request does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestPermissions(this, request);
        }
    }

    @Override
    public void onPermissionRevoked(PermissionRequest request) {
    }

    @Override
    public void onPermissionGranted(PermissionRequest request) {
        Activity activity = AppUtils.findActivity(context);
        // Registered before the capture or pick starts, so the activity can hand the result to
        // this preference.
        if (activity instanceof ParentActivity) {
            ((ParentActivity) activity).setPicturePreference(this);
        }
        // Any request other than these two only registers the preference.
        if (request == PermissionRequest.CAMERA_TAKE_PICTURE) {
            try {
                // A new empty file in the cache directory, named profile…jpg, for the camera to
                // write into. If it cannot be created, the error is logged and no capture starts.
                photoFile = File.createTempFile("profile", ".jpg", context.getCacheDir());
            } catch (IOException e) {
                Log.e("PicturePreference", "photo file", e);
                return;
            }
            AttachmentUtils.startImageCapture(photoFile, activity, REQUEST_CAMERA);
        } else if (request == PermissionRequest.READ_STOCKAGE) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
    }
}
