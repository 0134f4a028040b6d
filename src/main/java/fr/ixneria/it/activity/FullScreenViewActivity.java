/*
 * Picks one of two views in the same layout. With a PDF file, the image view is hidden and the PDF
 * view loads the file. Otherwise the PDF view is hidden and the image bytes, if any, are decoded
 * into a bitmap. ClickDispatcher action 25 handles the close button.
 */
package fr.ixneria.it.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks2.ClickDispatcher;

import fr.ixneria.it.activity.databinding.FullscreenImageLayoutBinding;

import java.io.File;

/**
 * Shows a picked document full screen: the PDF when the picker passes one
 * ("pdf_view_full_screen"), otherwise its preview image ("image_view_full_screen", JPEG bytes).
 * The close button finishes it.
 */
public class FullScreenViewActivity extends AppCompatActivity {

    public FullscreenImageLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FullscreenImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        File pdfFile = (File) getIntent().getSerializableExtra("pdf_view_full_screen");
        if (pdfFile != null) {
            binding.imgDisplay.setVisibility(View.GONE);
            binding.webViewPDF.setVisibility(View.VISIBLE);
            binding.webViewPDF.fromFile(pdfFile).load();
        } else {
            binding.webViewPDF.setVisibility(View.GONE);
            byte[] image = getIntent().getByteArrayExtra("image_view_full_screen");
            // With neither extra, the PDF view is hidden and the image view stays empty.
            if (image != null) {
                // decodeByteArray returns null for bytes it cannot decode, which leaves the image
                // view blank.
                binding.imgDisplay.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            }
        }
        binding.buttonClose.setOnClickListener(new ClickDispatcher(25, this));
    }
}
