/*
 * Copies the redirect_uri and nonce query parameters of the given address into a
 * BririTraWebViewClient along with this activity, then loads that same address in the WebView.
 */
package fr.ixneria.it.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.briritra.BririTraWebViewClient;
import fr.ixneria.it.activity.databinding.ActivityBririTraBinding;

/**
 * The BririTra identity provider's sign-in page: its authorize address (extra "url", with the
 * app's redirect URI and a nonce) in a WebView whose BririTraWebViewClient catches the redirect
 * and hands its code, state and nonce back to LoginActivity.
 */
public class BririTraActivity extends AppCompatActivity {

    public ActivityBririTraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBririTraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("url");
        BririTraWebViewClient client = new BririTraWebViewClient();
        client.redirectUri = Uri.parse(url).getQueryParameter("redirect_uri");
        client.nonce = Uri.parse(url).getQueryParameter("nonce");
        client.activity = this;
        // Set before loadUrl, so the client already sees the first page and every redirect after
        // it.
        binding.fconnectWebview.setWebViewClient(client);
        binding.fconnectWebview.loadUrl(url);
    }
}
