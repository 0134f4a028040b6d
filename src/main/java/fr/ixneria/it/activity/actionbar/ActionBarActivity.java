/*
 * Base activity that gives subclasses a shared title bar, a logout confirmation, a looping loading
 * dialog and an inactivity logout. The title bar views are looked up again on each setter call, so
 * the setters take effect once the subclass has set a layout containing those ids. A single task,
 * DoOnTimeOut, is posted to hl_timeout for 300000 ms by onCreate, onResume and each user
 * interaction, and is removed in onPause, except when the running class is LoginActivity. The
 * loading dialog is animated by a background thread that posts each step back through
 * progressBarHandler.
 */
package fr.ixneria.it.activity.actionbar;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import app.auth.ScreenOffReceiver;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.widget.CustomProgressDialog;

import java.util.List;

public class ActionBarActivity extends Activity {
	/**
	 * Indexes accepted by showActionBarButton and hideActionBarButton; they match the case 0 and
	 * case 1 branches there.
	 */
	public final static int LEFT_BUTTON = 0;
	public final static int RIGHT_BUTTON = 1;

	// ///////////////////////////////////////
	// Logique de l'écran de veille
	// ///////////////////////////////////////
	private BroadcastReceiver mReceiver;
	
	// ////////////////////////////////
	// Logique de la déconnexion par timeout
	// ////////////////////////////////
	protected Handler hl_timeout = new Handler();
	
	// ////////////////////////////////
	// ProgressBar de la page
	// ////////////////////////////////
	private CustomProgressDialog progressBar;
	// Objet servant à mettre à jour la progress bar
	private Handler progressBarHandler = new Handler();
	// Status sur l'avancé de la progress bar
	private int progressBarStatus = 0;

	/**
	 * Application context, set in onCreate and used by the logout dialog to build its Intent.
	 */
	private Context context;

	private ImageView actionBarButtonLeft = null;
	private ImageView actionBarSeparatorLeft = null;
	private TextView actionBarTitle = null;
	private ImageView actionBarSeparatorRight = null;
	private ImageView actionBarButtonRight = null;

	private RelativeLayout actionBarIconLineLeft = null;
	private RelativeLayout actionBarIconLineRight = null;

	/**
	 * Looks every title bar view up again in the current content view; before a layout with these
	 * ids is set, each lookup yields null and the setters below skip their work.
	 */
	private void initActionBar() {
		actionBarButtonLeft = (ImageView) findViewById(R.id.ab_actionLeft);
		actionBarSeparatorLeft = (ImageView) findViewById(R.id.ab_separateur1);
		actionBarTitle = (TextView) findViewById(R.id.ab_title);
		actionBarSeparatorRight = (ImageView) findViewById(R.id.ab_separateur2);
		actionBarButtonRight = (ImageView) findViewById(R.id.ab_actionRight);

		actionBarIconLineLeft = (RelativeLayout) findViewById(R.id.ab_icon_line_left);
		actionBarIconLineRight = (RelativeLayout) findViewById(R.id.ab_icon_line_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = getApplicationContext();
		
		// récupère la progress bar
		progressBar = new CustomProgressDialog(this);
		
		// réagir à la mise en veille de l'écran (enregistré dans onResume)
		mReceiver = new ScreenOffReceiver();

		// The getClass comparison keeps the inactivity logout off the login screen itself; with
		// TIMEOUT_ACTIVE false this class posts no timer.
		if (Constante.TIMEOUT_ACTIVE && (Object) this.getClass() != LoginActivity.class) {
			try {
				// The timer is armed on creation; onPause removes it and onResume arms it again,
				// so an activity brought back without a touch still has a pending logout.
				hl_timeout.postDelayed(DoOnTimeOut, 300000);// 5 min
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// réagir à la mise en veille de l'écran
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// The receiver gets both screen on and screen off broadcasts, but only while the activity
		// is resumed.
		registerReceiver(mReceiver, filter);

		if (Constante.TIMEOUT_ACTIVE && (Object) this.getClass() != LoginActivity.class) {
			try {
				// Removing before posting keeps at most one pending logout in the queue, so the 5
				// minute count restarts instead of a second run being added.
				hl_timeout.removeCallbacks(DoOnTimeOut);
				hl_timeout.postDelayed(DoOnTimeOut, 300000);// 5 min
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// The receiver is registered in onResume and released here; the catch only logs
			// any failure.
			this.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			Log.e("ERROR", e.getMessage(), e);
		}

		if (Constante.TIMEOUT_ACTIVE && (Object) this.getClass() != LoginActivity.class) {
			try {
				// Without this removal the logout would still fire while the activity is paused.
				hl_timeout.removeCallbacks(DoOnTimeOut);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Each touch or key event restarts the 300000 ms countdown, so the logout fires only after
		// 5 minutes without interaction in this activity.
		if (Constante.TIMEOUT_ACTIVE && (Object) this.getClass() != LoginActivity.class) {
			try {
				hl_timeout.removeCallbacks(DoOnTimeOut);
				hl_timeout.postDelayed(DoOnTimeOut, 300000);// 5 min
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ////////////////////////////////
	// Logique du timeout
	// ////////////////////////////////
	Thread DoOnTimeOut = new Thread() {
		@Override
		public void run() {
			// Declared as a Thread but posted to hl_timeout rather than started, so run executes
			// on the Handler's thread. It calls LoginActivity.viderToutLesObjets, finishes this
			// screen and opens LoginActivity with noSplashScreen set; FLAG_ACTIVITY_CLEAR_TOP
			// brings an existing LoginActivity in the task to the top and closes the activities
			// above it.
			try {
				LoginActivity.viderToutLesObjets();
				ActionBarActivity.this.finish();
				Intent changeIntent = new Intent(
						ActionBarActivity.this, LoginActivity.class);
				changeIntent.putExtra("noSplashScreen", Boolean.TRUE);
				changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(changeIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Fonction gérant la fermeture de l'ecran actuel
	public void onClickButtonLeft(View v) {
		// Left title bar button: closes only this activity, returning to the one below it in the
		// back stack.
		finish();

	}

	// Fonction gérant la déconnexion de l'utilisateur et sa redirection vers la
	// première page de connexion
	public void onClickButtonRight(View v) {
		// Asks for confirmation before logging out; setCancelable(false) stops the back key from
		// dismissing the dialog, so the user must answer yes or no.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Resources res = getResources();

		builder.setTitle(res.getString(R.string.question_deconnexion_titre));
		builder.setMessage(res.getString(R.string.question_deconnexion_message))
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.oui),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Same navigation as the timeout path, but without the call to
								// viderToutLesObjets.
								Intent intent = new Intent(context.getApplicationContext(),
										LoginActivity.class);
								intent.putExtra("noSplashScreen", Boolean.TRUE);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						})
				.setNegativeButton(res.getString(R.string.non),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Each setter calls initActionBar first, so it still finds the views if the layout was
	 * replaced since the last call; a missing view turns the call into a no-op.
	 */
	public void setActionBarTitle(int id) {
		initActionBar();
		if (actionBarTitle != null)
			actionBarTitle.setText(getResources().getString(id));
	}

	public void setActionBarImageButtonLeft(int id) {
		initActionBar();
		if (actionBarButtonLeft != null)
			actionBarButtonLeft.setImageDrawable(getResources().getDrawable(id));
	}

	public void setActionBarImageButtonRight(int id) {
		initActionBar();
		if (actionBarButtonRight != null)
			actionBarButtonRight.setImageDrawable(getResources().getDrawable(id));
	}

	/**
	 * Accepts LEFT_BUTTON (0) or RIGHT_BUTTON (1); any other value changes nothing. Showing a
	 * button also shows its separator and hides the icon line on that side; INVISIBLE keeps the
	 * hidden view's space in the layout.
	 */
	public void showActionBarButton(int ID_BUTTON) {
		initActionBar();
		switch (ID_BUTTON) {
		case 0:
			if (actionBarButtonLeft != null) {
				actionBarButtonLeft.setVisibility(View.VISIBLE);
				actionBarSeparatorLeft.setVisibility(View.VISIBLE);
				if (actionBarIconLineLeft != null)
					actionBarIconLineLeft.setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
			if (actionBarButtonRight != null) {
				actionBarButtonRight.setVisibility(View.VISIBLE);
				actionBarSeparatorRight.setVisibility(View.VISIBLE);
				if (actionBarIconLineRight != null)
					actionBarIconLineRight.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}

	/**
	 * Mirror of showActionBarButton: for example hideActionBarButton(RIGHT_BUTTON) hides the right
	 * button and separator and shows the right icon line.
	 */
	public void hideActionBarButton(int ID_BUTTON) {
		initActionBar();
		switch (ID_BUTTON) {
		case 0:
			if (actionBarButtonLeft != null) {
				actionBarButtonLeft.setVisibility(View.INVISIBLE);
				actionBarSeparatorLeft.setVisibility(View.INVISIBLE);
				if (actionBarIconLineLeft != null)
					actionBarIconLineLeft.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			if (actionBarButtonRight != null) {
				actionBarButtonRight.setVisibility(View.INVISIBLE);
				actionBarSeparatorRight.setVisibility(View.INVISIBLE);
				if (actionBarIconLineRight != null)
					actionBarIconLineRight.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	// ////////////////////////////////
	// ProgressBar de la page
	// ////////////////////////////////

	public void showProgressBar() {
		// Resets any dialog still showing before it is set up and shown again from progress 0.
		progressBar.dismiss();

		progressBar.setIcon(R.drawable.icon_transparent);
		progressBar.setTitle(getString(R.string.progress_chargement));
		progressBar.setCancelable(false);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setProgressDrawable(getResources().getDrawable(
				R.drawable.progress_horizontal));
		progressBar.setProgress(0);
		// With a maximum of 500 and one step every 10 ms, the bar fills in about 5 seconds and
		// then starts over.
		progressBar.setMax(500);
		progressBar.show();
		progressBarStatus = 0;

		// Animation de la progress bar dans un thread spécifique
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop ends once the dialog stops showing, so hideProgressBar also ends this
				// thread. Example: status 499 becomes 500, then the next pass finds 500 >= 500 and
				// wraps it to 0.
				while (progressBar != null && progressBar.isShowing()) {
					if (progressBarStatus >= progressBar.getMax())
						progressBarStatus = 0;
					else
						progressBarStatus++;

					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// Views may only be changed on the UI thread, so each step is posted through
					// progressBarHandler, created along with the activity.
					progressBarHandler.post(new Runnable() {
						@Override
						public void run() {
							if (progressBar != null && progressBar.isShowing())
								progressBar.setProgress(progressBarStatus);
						}
					});
				}
			}
		}).start();

	}

	public void hideProgressBar() {
		// Posting the dismiss lets hideProgressBar be called from a background thread; the
		// isShowing check makes a second call do nothing.
		progressBarHandler.post(new Runnable() {
			@Override
			public void run() {
				if (progressBar != null && progressBar.isShowing())
					progressBar.dismiss();
			}
		});
	}

	/*
	 * Permet la vérification de si une application est dans le background ou
	 * non
	 */
	public boolean isAppOnForeground(Context context) {
		// Returns true only when a running process whose process name equals this app's package
		// name has IMPORTANCE_FOREGROUND.
		boolean isOnForeground = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// A null process list is treated as not in the foreground.
		if (appProcesses == null) {
			return isOnForeground;
		}
		final String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& appProcess.processName.equals(packageName)) {
				isOnForeground = true;
				break;
			}
		}
		return isOnForeground;
	}

}
