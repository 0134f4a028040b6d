/*
 * Dispatches one click to one of three behaviours chosen by the integer action code fixed at
 * construction, each casting the stored target to the type that code expects. Codes 0 and 1 serve
 * the refuse and accept buttons of ConsentFragment; any other code treats the target as a
 * PicturePreference and asks for the camera permission. The boolean flag given at construction
 * picks between the two variants of each behaviour.
 */
package app.base;

import android.content.Context;
import android.view.View;

import app.bridge.ActivityBridge;
import app.capture.DialogHelper;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.PermissionRequest;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.TagCic;
import fr.ixneria.it.widget.preference.PicturePreference;

/**
 * Instances never change after construction, and one class serves several screens, so pairing an
 * action code with the wrong target type fails with a ClassCastException only when the click
 * happens.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int action;

    public final Object target;

    public final boolean enabled;


    public ActionClickListener4(int action, Object target, boolean enabled) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        boolean enabled = this.enabled;

        Object target = this.target;
        // Every code other than 0 and 1, including negative ones, reaches the default branch and
        // is handled as the camera case.
        switch(this.action) {
            case 0:
                final ConsentFragment fragment = (ConsentFragment) target;
                // The tracking tag is sent only when the flag is set, but the navigation and the
                // alert below run either way.
                if (enabled) {
                    AppUtils2.trackTag(new TagCic(CicSuffix.KO_RefusCGU), fragment.requireContext());
                }

                Navigator.getInstance().navigateTo(Screen.ECR_CONNEXION, null, true, null);
                DialogHelper dialogHelper = AlertHolder.dialogHelper;
                DialogType dialogType =  DialogType.CONFIRMATION;
                String message = fragment.getString(R.string.no_consent_alert);
                // Both trailing arguments are null, so the confirmation dialog is given only its
                // type and the no_consent_alert message.
                dialogHelper.show(dialogType, message,
                        null,
                        null
                );
                break;
            case 1:
                ConsentFragment currentFragment = (ConsentFragment) target;
                FragmentManager fragManager = currentFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = fragManager.beginTransaction();
                // The flag decides which account-creation fragment replaces main_content and which
                // string names the back stack entry. With it set, a tracking tag is also sent and
                // ctagPageBSPE is used; otherwise ctagPageEBSPE is used.
                if (enabled) {
                    AppUtils2.trackTag(new TagCic(CicSuffix.E3_CGU), currentFragment.requireContext());
                    transaction2.replace(R.id.main_content, new CreateAccountFragment(), null);
                    transaction2.addToBackStack(currentFragment.getActivity().getString(R.string.ctagPageBSPE));
                } else {
                    transaction2.replace(R.id.main_content, new CreateAccountFragment2(), null);
                    transaction2.addToBackStack(currentFragment.getActivity().getString(R.string.ctagPageEBSPE));

                }

                transaction2.commit();

                // executePendingTransactions makes the committed replacement run immediately
                // rather than on a later pass of the main loop.
                fragManager.executePendingTransactions();
                break;

            default:
                // Demande de la permission caméra, sinon message d'information
                PicturePreference preference = (PicturePreference) target;
                Object compState = preference.preferenceManager.host;
                // When the preference host is not an ActivityBridge, the click does nothing at
                // all: there is neither a permission request nor an alert.
                if (compState instanceof ActivityBridge) {
                    if (enabled) {
                        // The cast requires the bridge's activity to be a BaseActivity, and the
                        // preference is handed to requestPermissions together with the
                        // CAMERA_TAKE_PICTURE request.
                        BaseActivity activity = (BaseActivity) ((ActivityBridge) compState).getActivity();
                        activity.requestPermissions(preference, PermissionRequest.CAMERA_TAKE_PICTURE);
                    } else {
                        // With the flag cleared, the user gets an alert built from the
                        // noGalerie_message string instead of a permission prompt.
                        Context context = preference.context;
                        ServiceUtils.showAlert(context, context.getString(R.string.noGalerie_message));
                    }
                }
        }

    }
}
