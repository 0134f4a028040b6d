/*
 * Biometric variant of the login fragment: it keeps the parent flow but uses its own layout.
 * Returning true from isFragmentAuthentBiometrique makes the parent skip the fields, toolbar
 * setup, tracking and height adjustment. When the usedeffed preference is on, each resume asks the
 * ActionBarBiometricsActivity host to run biometric authentication with this fragment.
 */
package fr.ixneria.it.fragment.login;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import fr.ixneria.it.activity.ActionBarBiometricsActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.interfaces.IAuthentification;

public class AuthentificationRenforceLoginFragmentBiometrics extends AuthentificationRenforceLoginFragment implements IAuthentification {

    public static String TAG = "AuthentificationRenforceLoginFragmentBiometrics";

    @Override
    public void onResume() {
        super.onResume();

        Boolean usedeffed = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.pref_key_biometric_auth_settings_profil), false);

        // Checked on every resume, so the prompt is requested again each time the fragment comes
        // back to the foreground.
        if (usedeffed) {
            ((ActionBarBiometricsActivity) getActivity()).authentificationBiometrique(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In this layout the validate button only triggers the activity's back handling.
        view.findViewById(R.id.btValider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Tapping the biometric button layout requests authentication again, whatever the
        // preference says.
        view.findViewById(R.id.auth_bio_button_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActionBarBiometricsActivity) getActivity()).authentificationBiometrique(AuthentificationRenforceLoginFragmentBiometrics.this);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.authentification_renforce_fragment_layout_biometrics;
    }

    @Override
    protected boolean isFragmentAuthentBiometrique() {
        return true;
    }
}
