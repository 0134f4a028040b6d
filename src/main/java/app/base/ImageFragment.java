package app.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import fr.ixneria.it.R;
import listeners.IndexedClickListener;

/**
 * Fragment that displays an image in a dialog.
 */
public class ImageFragment extends BaseScreenFragment {

    @Override
    public void Q() {
        // Transparent window background so only the image layout shows, without the dialog frame.
        z0 = true;

        Dialog dialog = e1;
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
            );
        }
    }

    @Override
    public View W(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
            2131558645,
            container,
            false
        );

        // Find views
        ImageView imageView = rootView.findViewById(R.id.IODimage);
        ImageView backButton = rootView.findViewById(R.id.backButton);

        // Get arguments
        Bundle args = g;

        // Image bytes share the content-file key with the other screens. Without arguments this
        // throws.
        byte[] imageData = args.getByteArray(
            "ARG_CONTENT_FILE"
        );
        String redirectionUrl = args.getString(
            "ARG_REDIRECTION"
        );

        // Display image
        if (imageData != null) {
            // decodeByteArray returns null on bytes it cannot decode, leaving the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(
                imageData,
                0,
                imageData.length
            );
            imageView.setImageBitmap(bitmap);
        }

        // The link may be null; the click listener gets it as it is.
        imageView.setOnClickListener(
            new IndexedClickListener(
                4,
                redirectionUrl
            )
        );

        backButton.setOnClickListener(
            new IndexedClickListener(
                5,
                this
            )
        );

        return rootView;
    }

    @Override
    public Dialog z0(Bundle savedInstanceState) {
        Dialog dialog = super.z0(savedInstanceState);
        // Same window animation style as the web dialog.
        dialog.getWindow().getAttributes().windowAnimations =
            2132017155;
        return dialog;
    }

    @Override
    public void g0() {
        super.g0();

        Dialog dialog = e1;
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Set in g0 because the dialog window only takes this size once shown.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void h0() {
        super.h0();
        // Locks portrait each time the screen runs h0.
        z().setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }
}
