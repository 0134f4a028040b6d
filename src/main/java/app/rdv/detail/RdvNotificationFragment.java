/*
 * Shows one appointment notification: its reason, reception point, address, and date with a time
 * range, plus two buttons wired to ActionClickListener2. onCreate takes the notification from the
 * fragment arguments before onCreateView reads it. After the calendar button's permission is
 * granted, onPermissionGranted opens the system calendar insert screen prefilled from the same
 * notification and then shows a confirmation. The inflated view is kept in rootView and reused, so
 * labels and listeners are set once per fragment instance.
 */
package app.rdv.detail;

import app.base.BaseScreenFragment;
import app.capture.DialogHelper;
import app.date.DateUtils;
import app.di.factory.AlertHolder;
import app.download.DownloadListener;
import app.ui.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.PermissionRequest;

import java.util.Calendar;

public class RdvNotificationFragment extends BaseScreenFragment implements DownloadListener {
    /**
     * Set in onCreate, then read by the view setup, the calendar insert and the click listener.
     */
    public MNPRNotificationRendezVousTO notification;
    /**
     * Cached root view; once non-null, the view has already been built and filled.
     */
    public RelativeLayout rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments an empty notification object is used, so later getters run on an
        // object with no data.
        if (arguments != null) {
            notification = (MNPRNotificationRendezVousTO) arguments.getParcelable("ARG_NOTIFICATION");
        } else {
            notification = new MNPRNotificationRendezVousTO();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is built only on the first call; later calls return the same view with its
        // original text and listeners.
        if (rootView == null) {
            rootView = (RelativeLayout) inflater.inflate(2131558864, container, false);
            TextView motifView = (TextView) rootView.findViewById(2131363494);
            if (motifView != null) {
                motifView.setText(notification.getLibelleMotif());
            }
            TextView pointView = (TextView) rootView.findViewById(2131363496);
            if (pointView != null && notification.getPointAccueil() != null) {
                pointView.setText(notification.getPointAccueil().getLibelle());
            }
            TextView addressView = (TextView) rootView.findViewById(2131363490);
            if (addressView != null && notification.getPointAccueil() != null) {
                addressView.setText(notification.getPointAccueil().getAdressePostale().getAdressePostaleString());
            }
            TextView dateView = (TextView) rootView.findViewById(2131363492);
            // Starts as the raw yyyyMMdd value, so a parse failure leaves that string to be shown
            // unchanged.
            String dateRendezVous = notification.getDateRendezVous();
            try {
                // The shared DateUtils calendar is cloned so that setting its time here does not
                // change it for other callers.
                Calendar calendar = (Calendar) DateUtils.calendar.clone();
                calendar.setTimeInMillis(DateUtils.parse("yyyyMMdd", notification.getDateRendezVous()).getTime());
                dateRendezVous = DateUtils.format("dd/MM/yyyy", calendar);
            } catch (Exception e) {
                // the unparsed date is shown as is
            }
            if (dateView != null) {
                // The time part is a formatted string resource filled with the start and end
                // hours; if formatting throws, only the date is shown.
                try {
                    dateView.setText(dateRendezVous + " "
                            + requireContext().getString(2131952654, notification.getHeureDebutRendezVous(),
                                    notification.getHeureFinRendezVous()));
                } catch (Exception e) {
                    dateView.setText(dateRendezVous);
                }
            }
            View calendarButton = (Button) rootView.findViewById(2131363491);
            if (calendarButton != null) {
                // Action 0 starts the calendar flow and action 1 the address dialog.
                calendarButton.setOnClickListener(new ActionClickListener2(this, 0));
            }
            View itineraryButton = (Button) rootView.findViewById(2131363493);
            if (itineraryButton != null) {
                itineraryButton.setOnClickListener(new ActionClickListener2(this, 1));
            }
        }
        return rootView;
    }

    @Override
    public final void onPermissionGranted(PermissionRequest request) {
        switch (request) {
            case CALENDAR_ADD_EVENT:
                if (notification != null) {
                    try {
                        Calendar calendar = (Calendar) DateUtils.calendar.clone();
                        calendar.setTimeInMillis(DateUtils.parse("yyyyMMdd", notification.getDateRendezVous()).getTime());
                        // Element 0 of each parsed time is used as the hour of day and element 1
                        // as the minute.
                        int[] start = DateUtils.parseTimeParts(notification.getHeureDebutRendezVous());
                        int[] end = DateUtils.parseTimeParts(notification.getHeureFinRendezVous());
                        Calendar begin = Calendar.getInstance();
                        begin.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), start[0], start[1]);
                        Calendar finish = Calendar.getInstance();
                        finish.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), end[0], end[1]);
                        // Any failure in parsing or in starting the calendar screen throws before
                        // the confirmation below, so the message appears only after the insert
                        // screen was launched.
                        startActivity(new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra("beginTime", begin.getTimeInMillis())
                                .putExtra("endTime", finish.getTimeInMillis()).putExtra("title", getString(2131954113))
                                .putExtra("description", notification.getLibelleMotif())
                                .putExtra("eventLocation", notification.getPointAccueil() == null ? null
                                        : notification.getPointAccueil().getAdressePostale().getAdressePostaleString())
                                .putExtra("availability", 0));
                        // The confirmation is a fixed string resource shown through the shared
                        // dialog helper with no extra arguments.
                        DialogHelper notifier = AlertHolder.dialogHelper;
                        DialogType type = DialogType.CONFIRMATION;
                        String message = getString(2131954121);
                        notifier.show(type, message, null, null);
                    } catch (Exception e) {
                        // Errors are only printed, and the user gets no message.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The title is set on the hosting activity's toolbar each time the view is created,
        // including when the cached rootView is reused.
        super.onViewCreated(view, bundle);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(2131954120));
    }

    /**
     * A refused calendar permission leaves the screen unchanged.
     */
    @Override
    public final void onPermissionRevoked(PermissionRequest request) {}
}
