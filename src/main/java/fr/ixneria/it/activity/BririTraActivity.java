package fr.ixneria.it.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.ixneria.it.activity.databinding.ActivityBririTraBinding;

/**
 * Stand-in for the external identity provider's sign-in page: the external identity provider is not rebuilt
 * (LoginActivity.bririTraCallback answers that the service is unavailable), so this screen only
 * holds its layout and leaves on back.
 */
public class BririTraActivity extends AppCompatActivity {

    public ActivityBririTraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBririTraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
