/*
 * Shows an image given as encoded bytes in the arguments, either inline or as a full-screen dialog
 * with a transparent window and custom animation. Tapping the image passes the redirection URL to
 * an ActionClickListener of kind 4, and the back button passes the fragment itself to one of kind
 * 5. onStart sizes the dialog window and onStop locks the activity to portrait.
 */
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
import app.clicks.ActionClickListener;

/**
 * Fragment that displays an image in a dialog.
 */
public class ImageFragment extends BaseScreenFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog is null when the fragment is shown as an ordinary view, so the window styling
        // is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
            );
        }
    }

    @Override
    public View onCreateView(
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
        Bundle args = getArguments();

        // getArguments is dereferenced without a null check, so the fragment needs arguments to
        // build its view.
        byte[] imageData = args.getByteArray(
            "ARG_CONTENT_FILE"
        );
        String redirectionUrl = args.getString(
            "ARG_REDIRECTION"
        );

        // Display image
        if (imageData != null) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the ImageView
            // empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(
                imageData,
                0,
                imageData.length
            );
            imageView.setImageBitmap(bitmap);
        }

        imageView.setOnClickListener(
            new ActionClickListener(
                4,
                redirectionUrl
            )
        );

        backButton.setOnClickListener(
            new ActionClickListener(
                5,
                this
            )
        );

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The animation style is set on the window attributes before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations =
            2132017155;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Set in onStart because the dialog window only takes this size once shown.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Locks portrait each time the screen runs onStop.
        requireActivity().setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }
}
