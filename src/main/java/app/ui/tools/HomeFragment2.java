package app.ui.tools;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.enummap.Navigator;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MNPRInfosResponse;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.LoginState;

import java.util.ArrayList;

/**
 * Home screen that wires the request cards and shows the unread counts for notifications and
 * messages.
 */
public class HomeFragment2 extends HomeFragment {

    public final RequestClickListener nouvelleDemandeClickListener = new RequestClickListener(this, 0);
    public final RequestClickListener notificationListener = new RequestClickListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertList.onClick = nouvelleDemandeClickListener;
        messageList.onClick = notificationListener;
        // The shared preference files that exist decide whether the settings screen is forced at
        // first launch.
        ArrayList<String> partageFiles = AttachmentUtils.listPreferenceFiles(getActivity());
        ParentActivity parentActivity = this.activity;
        // Resolved lazily and cached on the activity, so later calls reuse the same name.
        if (parentActivity.nomPreferences == null) {
            parentActivity.nomPreferences = AttachmentUtils.computeSha1Label(parentActivity);
        }
        // With no preferences file for this app, the settings screen opens unless an intent is
        // present and demo mode is active.
        if (!partageFiles.contains(parentActivity.nomPreferences)
                && (getActivity().getIntent() == null || !DataManager.INSTANCE.modeDemo)) {
            Navigator.getInstance().navigate(ScreenTag.PARAMETRES_TAG, null);
            AppUtils2.saveBooleanPreference(getContext(), true);
        }
        String partageParent1 = getString(R.string.ShareByCodeActivity);
        // Share-by-code preferences are deleted only when the file exists, an intent is present
        // and the clear flag is set.
        if (partageFiles.contains(partageParent1) && getActivity().getIntent() != null && DataManager.INSTANCE.clearSharePrefs) {
            AttachmentUtils.deleteSharedPreferencesFile(getActivity(), partageParent1);
        }
        LoginState currentLoginState = LoginState.getInstance();
        int statusCode = currentLoginState.statusCode;
        // Statuses 0 and 2410 skip this block; for any other status the first-install flag is set
        // once, outside demo mode.
        if (statusCode != 0 && 2410 != statusCode) {
            boolean isFirstInstall = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getContext().getString(2131953942), false);
            boolean isEffetDemo2 = DataManager.INSTANCE.modeDemo;
            if (!isFirstInstall && !isEffetDemo2) {
                AppUtils2.saveBooleanPreference(getContext(), true);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putBoolean(getContext().getString(2131953942), true);
                editor.apply();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The drawer is locked here and unlocked in onResume unless the contact screen is shown.
        if (getActivity() instanceof ParentActivity) {
            ((ParentActivity) getActivity()).setDrawerLocked(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        View messagerieLayout;
        int nbrMessages;

        if (getActivity() instanceof ParentActivity && !DataManager.INSTANCE.afficheContact) {
            ((ParentActivity) getActivity()).setDrawerLocked(false);
        }

        TextView userNameView = activity.userNameView;
        View profileLayout = activity.profileLayout;
        ImageView profileImageView = activity.profileImage;
        // The notification badge views are only touched when the activity has inflated them.
        if (userNameView != null) {
            int nbrNotifs = 0;
            if (DataManager.getMnprInfos() != null) {
                nbrNotifs = DataManager.getMnprInfos().getNombreNotificationsNonLues();
            }
            if (AccessRight.accesOK(AccessRight.NOTIFICATIONS)) {
                profileLayout.setEnabled(true);
                profileImageView.setEnabled(true);
                MNPRInfosResponse mnprInfos = DataManager.getMnprInfos();
                if (mnprInfos != null && mnprInfos.getListeNotifications() != null && mnprInfos.getListeNotifications().size() > 0) {
                    // Counts above 9 show a fixed overflow string, so the badge never has to fit
                    // more than one digit; 0 hides it.
                    if (nbrNotifs > 9) {
                        userNameView.setVisibility(View.VISIBLE);
                        userNameView.setText(getString(R.string.numberVeryBigVerticalDots));
                    } else if (nbrNotifs > 0) {
                        userNameView.setVisibility(View.VISIBLE);
                        userNameView.setText(String.valueOf(nbrNotifs));
                    } else {
                        userNameView.setVisibility(View.GONE);
                    }
                } else {
                    // With no notification list, or no access to notifications, the whole profile
                    // block is hidden.
                    profileLayout.setVisibility(View.GONE);
                    profileImageView.setVisibility(View.GONE);
                    userNameView.setVisibility(View.GONE);
                }
            } else {
                profileLayout.setVisibility(View.GONE);
                profileImageView.setVisibility(View.GONE);
                userNameView.setVisibility(View.GONE);
            }
        }
        messagerieLayout = activity.messageActionLayout;
        if (AccessRight.accesOK(AccessRight.MESSAGERIE)) {
            TextView lastConnectionView = activity.lastConnectionView;
            int messagesCount;
            // A null unread count is treated as 0, which hides the badge.
            if (DataManager.getNombreMessagesNonLus() == null) {
                messagesCount = 0;
            } else {
                messagesCount = DataManager.getNombreMessagesNonLus();
            }
            nbrMessages = messagesCount;
            if (lastConnectionView != null) {
                messagerieLayout.setVisibility(View.VISIBLE);
                // The same overflow rule as notifications: 12 unread shows the overflow string, 3
                // shows "3".
                if (nbrMessages > 9) {
                    lastConnectionView.setVisibility(View.VISIBLE);
                    lastConnectionView.setText(getString(R.string.numberVeryBigVerticalDots));
                } else if (nbrMessages > 0) {
                    lastConnectionView.setVisibility(View.VISIBLE);
                    lastConnectionView.setText(String.valueOf(nbrMessages));
                } else {
                    lastConnectionView.setVisibility(View.GONE);
                }
            }
        } else if (HomeFragment.isEmailMissing()) {
            ImageView messagerieImageView = activity.messageActionIcon;
            View view = activity.lastConnectionView;
            if (Build.VERSION.SDK_INT > 21) {
                messagerieImageView.setEnabled(false);
            } else {
                messagerieImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }
            view.setVisibility(View.GONE);
        } else {
            messagerieLayout.setVisibility(View.GONE);
        }
    }
}
