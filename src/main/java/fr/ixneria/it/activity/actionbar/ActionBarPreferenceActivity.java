/*
 * Base preference screen that runs a custom action bar, a looping progress dialog, a screen on/off
 * receiver and an inactivity timeout that sends the user back to LoginActivity. Each action-bar
 * setter re-runs initActionBar so it finds views in whatever content view is set, then changes
 * text, images or visibility. When Constante.TIMEOUT_ACTIVE is true, onCreate, onResume and
 * onUserInteraction keep one DoOnTimeOut pending on hl_timeout and onPause clears it, so it fires
 * only after five minutes without interaction while the screen is in front. Both the logout dialog
 * and the timeout finish this screen and open LoginActivity with the noSplashScreen extra and
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package fr.ixneria.it.activity.actionbar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.AmeliActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import app.auth.ScreenOffReceiver;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.widget.CustomProgressDialog;

/**
 * Permet de gérer la barre d'action dans cette classe héritée
 *
 * @see PreferenceActivity
 */
public class ActionBarPreferenceActivity extends PreferenceActivity {

    /**
     * Application context captured in onCreate; the logout dialog's positive button builds its
     * LoginActivity intent from it.
     */
    private Context context;

    /**
     * Action-bar views, looked up again by initActionBar on every setter call; each stays null
     * while the current content view has no view with the matching id.
     */
    private ImageView actionBarButtonLeft = null;
    private ImageView actionBarSeparatorLeft = null;
    private TextView actionBarTitle = null;
    private ImageView actionBarSeparatorRight = null;
    private ImageView actionBarButtonRight = null;

    /**
     * Icon-line views that are shown in place of a hidden button and hidden when the button is
     * shown; they are optional, hence their own null checks.
     */
    private RelativeLayout actionBarIconLineLeft = null;
    private RelativeLayout actionBarIconLineRight = null;

    /**
     * Button ids accepted by showActionBarButton and hideActionBarButton; any other value falls to
     * the default case and changes nothing.
     */
    public static final int LEFT_BUTTON = 0;
    public static final int RIGHT_BUTTON = 1;

    /**
     * Dialog reused by every showProgressBar call. progressBarStatus is written by the animation
     * thread and read by the runnables it posts. progressBarHandler is created while the activity
     * is constructed, so its posts run on the UI thread's looper.
     */
    private CustomProgressDialog progressBar;
    private Handler progressBarHandler = new Handler();
    private int progressBarStatus = 0;

    private BroadcastReceiver mReceiver;

    /**
     * Initialisation des éléments de la barre d'action
     */
    private void initActionBar() {
        // The lookups run on each call rather than once in onCreate, so a setter called after
        // setContentView finds the views; if it is called before, every field comes back null and
        // the setters skip their work.
        actionBarButtonLeft = findViewById(R.id.ab_actionLeft);
        actionBarSeparatorLeft = findViewById(R.id.ab_separateur1);
        actionBarTitle = findViewById(R.id.ab_title);
        actionBarSeparatorRight = findViewById(R.id.ab_separateur2);
        actionBarButtonRight = findViewById(R.id.ab_actionRight);

        actionBarIconLineLeft = findViewById(R.id.ab_icon_line_left);
        actionBarIconLineRight = findViewById(R.id.ab_icon_line_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();
        // Created once here; showProgressBar only reconfigures and reshows this same instance.
        progressBar = new CustomProgressDialog(this);
        // The receiver is created here, registered in onResume and unregistered in onPause; the
        // catch in onPause absorbs a second unregister.
        mReceiver = new ScreenOffReceiver();
        // 300000 ms is five minutes. This first arming is replaced in onResume, which removes it
        // and posts a fresh one.
        if (Constante.TIMEOUT_ACTIVE) {
            try {
                hl_timeout.postDelayed(DoOnTimeOut, 300000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for both screen-on and screen-off broadcasts, and only while the activity is
        // resumed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mReceiver, filter);
        if (Constante.TIMEOUT_ACTIVE) {
            try {
                // Removing before posting keeps at most one timeout pending, so the five minutes
                // restart from this resume.
                hl_timeout.removeCallbacks(DoOnTimeOut);
                hl_timeout.postDelayed(DoOnTimeOut, 300000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage(), e);
        }
        if (Constante.TIMEOUT_ACTIVE) {
            try {
                // Stops the timeout while the activity is not in front, so it cannot fire in the
                // background; onResume arms it again.
                hl_timeout.removeCallbacks(DoOnTimeOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (Constante.TIMEOUT_ACTIVE) {
            try {
                // Each touch, key or trackball event that reaches the activity restarts the
                // five-minute countdown, so the timeout fires only after five minutes with no
                // interaction.
                hl_timeout.removeCallbacks(DoOnTimeOut);
                hl_timeout.postDelayed(DoOnTimeOut, 300000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lorsque l'on clique sur le bouton de gauche
     *
     * @param v
     */
    public void onClickButtonLeft(View v) {
        // Opens AmeliActivity without finishing this screen, so this screen stays in the back
        // stack beneath it.
        Intent intent = new Intent(getApplicationContext(), AmeliActivity.class);
        startActivity(intent);
    }

    /**
     * Lorsque l'on clique sur le bouton de droite
     *
     * @param v
     */
    public void onClickButtonRight(View v) {

        // Asks for confirmation before logging out. setCancelable(false) stops the back key from
        // dismissing the dialog, so the user must pick Oui or Non.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Resources res = this.getResources();

        builder.setTitle(res.getString(R.string.question_deconnexion_titre));

        builder.setMessage(res.getString(R.string.question_deconnexion_message))
                .setCancelable(false)
                .setPositiveButton(res.getString(R.string.oui),
                                   new DialogInterface.OnClickListener() {
                                       public void onClick(
                                               DialogInterface dialog,
                                               int id) {
                                           // ACTION DE DECONNEXION
                                           Intent intent = new Intent(context
                                                   .getApplicationContext(),
                                                                      LoginActivity.class);
                                           // Passes noSplashScreen = TRUE. FLAG_ACTIVITY_CLEAR_TOP
                                           // removes any activities above an existing
                                           // LoginActivity in the task, and finish() closes this
                                           // screen as well.
                                           intent.putExtra("noSplashScreen",
                                                           Boolean.TRUE);
                                           intent.addFlags(
                                                   Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                           startActivity(intent);
                                           finish();
                                       }
                                   })
                .setNegativeButton(res.getString(R.string.non),
                                   new DialogInterface.OnClickListener() {
                                       public void onClick(
                                               DialogInterface dialog,
                                               int id) {
                                           // Non only closes the dialog and leaves the user where
                                           // they are.
                                           dialog.cancel();
                                       }
                                   });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Permet de définir le titre de la barre d'action
     *
     * @param id
     *         identifiant de la resource
     */
    public void setActionBarTitle(int id) {
        // Resolves the string resource id itself; if there is no title view, the call does
        // nothing.
        initActionBar();
        if (actionBarTitle != null) {
            actionBarTitle.setText(getResources().getString(id));
        }
    }

    /**
     * Permet de définir l'image du bouton de gauche
     *
     * @param id
     *         reférence de l'image
     */
    public void setActionBarImageButtonLeft(int id) {
        initActionBar();
        if (actionBarButtonLeft != null) {
            // Replaces the button's current image with the drawable resource; if the button view
            // is absent, nothing happens.
            actionBarButtonLeft.setImageDrawable(getResources().getDrawable(id));
        }
    }

    /**
     * Permet de définir l'image du bouton de droite
     *
     * @param id
     *         reférence de l'image
     */
    public void setActionBarImageButtonRight(int id) {
        initActionBar();
        if (actionBarButtonRight != null) {
            actionBarButtonRight.setImageDrawable(getResources().getDrawable(id));
        }
    }

    /**
     * Pour permettre d'afficher le bouton
     *
     * @param ID_BUTTON
     *         identifiant du bouton
     */
    public void showActionBarButton(int ID_BUTTON) {
        initActionBar();
        // Showing a button also shows its separator and hides its icon line, and
        // hideActionBarButton does the reverse. The separator is set without its own null check,
        // so a layout that holds the button must also hold its separator.
        switch (ID_BUTTON) {
            case LEFT_BUTTON:
                if (actionBarButtonLeft != null) {
                    actionBarButtonLeft.setVisibility(View.VISIBLE);
                    actionBarSeparatorLeft.setVisibility(View.VISIBLE);
                    if (actionBarIconLineLeft != null) {
                        actionBarIconLineLeft.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case RIGHT_BUTTON:
                if (actionBarButtonRight != null) {
                    actionBarButtonRight.setVisibility(View.VISIBLE);
                    actionBarSeparatorRight.setVisibility(View.VISIBLE);
                    if (actionBarIconLineRight != null) {
                        actionBarIconLineRight.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pour permettre de cacher le bouton
     *
     * @param ID_BUTTON
     *         identifiant du bouton
     */
    public void hideActionBarButton(int ID_BUTTON) {
        initActionBar();
        switch (ID_BUTTON) {
            case LEFT_BUTTON:
                if (actionBarButtonLeft != null) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so
                    // neighbouring views keep their positions.
                    actionBarButtonLeft.setVisibility(View.INVISIBLE);
                    actionBarSeparatorLeft.setVisibility(View.INVISIBLE);
                    if (actionBarIconLineLeft != null) {
                        actionBarIconLineLeft.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case RIGHT_BUTTON:
                if (actionBarButtonRight != null) {
                    actionBarButtonRight.setVisibility(View.INVISIBLE);
                    actionBarSeparatorRight.setVisibility(View.INVISIBLE);
                    if (actionBarIconLineRight != null) {
                        actionBarIconLineRight.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Permet d'afficher la barre de progression
     */
    public void showProgressBar() {
        // Dismissing first lets repeated calls start over: the dialog is reset to 0 of 500, shown
        // again, and progressBarStatus restarts at 0.
        progressBar.dismiss();
        progressBar.setIcon(R.drawable.icon_transparent);
        progressBar.setTitle(getString(R.string.progress_chargement));
        progressBar.setCancelable(false);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal));
        progressBar.setProgress(0);
        // With a maximum of 500 and one step every 10 ms, a sweep takes about 5 seconds before it
        // wraps to 0.
        progressBar.setMax(500);
        progressBar.show();
        progressBarStatus = 0;
        // Anime la barre de progression en boucle tant qu'elle est affichée
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The loop ends once the dialog is dismissed, so hideProgressBar is what ends this
                // thread.
                while (progressBar != null && progressBar.isShowing()) {
                    // Steps 0, 1, …, 500 and then back to 0: when the status has reached the max
                    // of 500, the next pass sets it to 0 instead of 501.
                    if (progressBarStatus >= progressBar.getMax()) {
                        progressBarStatus = 0;
                    } else {
                        progressBarStatus += 1;
                    }
                    try {
                        // Sleep for 10 milliseconds.
                        // Just to display the progress slowly
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Progress is set through progressBarHandler because dialog views must be
                    // changed on the UI thread; the isShowing check skips updates that were posted
                    // just before a dismiss.
                    progressBarHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.setProgress(progressBarStatus);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Permet de cacher la barre de progression
     */
    public void hideProgressBar() {
        // Posting the dismiss to the UI-thread handler lets this method be called from a
        // background thread; the isShowing check makes a call with no dialog shown, or a second
        // call, do nothing.
        progressBarHandler.post(new Runnable() {

            @Override
            public void run() {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
        });
    }

    /**
     * Gestion du timeout
     */
    protected Handler hl_timeout = new Handler();
    /**
     * Gestion du timeout à la fin du délais
     */
    Thread DoOnTimeOut = new Thread() {
        // DoOnTimeOut is only posted to hl_timeout as a Runnable and is never started, so this run
        // executes on the UI thread once the delay expires.
        public void run() {
            try {
                // Calls LoginActivity.viderToutLesObjets before leaving. finish() does not stop
                // this method, so the LoginActivity intent below, built like the logout dialog's,
                // is still started.
                LoginActivity.viderToutLesObjets();

                finish();

                Intent changeIntent = new Intent(ActionBarPreferenceActivity.this, LoginActivity.class);
                changeIntent.putExtra("noSplashScreen", Boolean.TRUE);
                changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(changeIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
