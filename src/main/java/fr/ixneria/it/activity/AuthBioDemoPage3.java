/*
 * Inflates its binding, makes its root the content view and gives the validate button
 * ClickDispatcher action 22 with this activity.
 */
package fr.ixneria.it.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks2.ClickDispatcher;

import fr.ixneria.it.activity.databinding.ActivityAuthBioDemoPage3Binding;

/**
 * Last page of the biometric login activation: it confirms that the activation succeeded; its
 * button closes it.
 */
public class AuthBioDemoPage3 extends AppCompatActivity {

    /**
     * Public, and null until onCreate assigns it.
     */
    public ActivityAuthBioDemoPage3Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBioDemoPage3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btValiderAuthBioPage3.setOnClickListener(new ClickDispatcher(22, this));
    }
}
