/*
 * Stores, in a private preferences file, whether the rating invitation may still be offered and
 * the list of connection dates, and shows the invitation dialog. Each call to getInstance reloads
 * the single shared instance from the preferences and binds it to DataManager's current activity.
 * A reference kept from an earlier call therefore follows the latest reload. update writes the
 * fields back.
 */
package fr.ixneria.it.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;

/**
 * Invitation to rate the application: whether it may still be offered (showDialog, cleared once
 * the user has rated or declined) and the dates of the connections, kept in the preferences.
 * The server decides when to ask (alert NOTATION_APPLI) from these values.
 */
public final class AppRateDialog {
    private static final String PREFERENCES = "notation_appli";
    private static final String KEY_SHOW = "proposer_notation";
    private static final String KEY_DATES = "dates_connexion";

    public Activity activity;

    public boolean showDialog = true;

    public final ArrayList<Date> dates = new ArrayList<>();

    /**
     * The shared instance, bound to the current activity and loaded from the preferences.
     */
    public static AppRateDialog getInstance() {
        AppRateDialog shared = SharedHolder.shared;
        shared.activity = DataManager.instance.currentActivity;
        SharedPreferences preferences = shared.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        shared.showDialog = preferences.getBoolean(KEY_SHOW, true);
        shared.dates.clear();
        // Dates are stored as epoch milliseconds joined by commas, so "1000,2000" loads two dates.
        // A missing or empty value splits into one empty string, which the isEmpty check skips.
        for (String time : preferences.getString(KEY_DATES, "").split(",")) {
            if (!time.isEmpty()) {
                shared.dates.add(new Date(Long.parseLong(time)));
            }
        }
        return shared;
    }

    /**
     * Saves the flag and the connection dates.
     */
    public void update() {
        StringBuilder times = new StringBuilder();
        for (Date date : dates) {
            // The comma is written only between items, which gives the same format that
            // getInstance parses.
            times.append(times.length() == 0 ? "" : ",").append(date.getTime());
        }
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW, showDialog).putString(KEY_DATES, times.toString()).apply();
    }

    /**
     * Connections count only while the invitation may still be offered.
     */
    public boolean shouldPrompt() {
        return showDialog;
    }

    public void memoriserConnexion() {
        // The first connection is always recorded. Later ones are recorded only while showDialog
        // is true, so dates.get(0) stays the earliest date and serves as the reference for the
        // 30-day check.
        if (dates.isEmpty() || shouldPrompt()) {
            dates.add(new Date());
            update();
        }
    }

    public boolean isWithin30DaysOfFirstConnection() {
        // A first connection 29 days ago gives true and one 30 days ago gives false. With no
        // recorded date the result is false.
        return !dates.isEmpty() && new Date().getTime() - dates.get(0).getTime() < TimeUnit.DAYS.toMillis(30);
    }

    public void afficherPopupNotationAppli() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notation_appli_titre)
                .setMessage(R.string.notation_appli_message)
                .setCancelable(false)
                .setPositiveButton(R.string.notation_appli_noter, new AppRateClickListener(this, 0))
                .setNeutralButton(R.string.notation_appli_plus_tard, new AppRateClickListener(this, 1))
                .show();
    }
}
