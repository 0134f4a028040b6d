/*
 * Map-screen base activity built on MapActivity that gives subclasses title bar setters, a logout
 * confirmation, a looping loading dialog and an inactivity logout. The title bar views are looked
 * up again in each setter, so a subclass must first set a layout holding those ids. DoOnTimeOut is
 * posted to hl_timeout for 300000 ms in onCreate, reposted in onResume and on each user
 * interaction, and removed in onPause, guarded only by Constante.TIMEOUT_ACTIVE. The loading
 * dialog is animated by a background thread that sends each step back to the UI thread through
 * progressBarHandler.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.MapActivity;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import app.auth.ScreenOffReceiver;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.widget.CustomProgressDialog;

public class ActionBarMapActivity extends MapActivity {
	/**
	 * Indexes for showActionBarButton and hideActionBarButton, matching their case 0 and case 1
	 * branches.
	 */
	public final static int LEFT_BUTTON=0;
	public final static int RIGHT_BUTTON=1;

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
	 * Application context set in onCreate; the logout dialog builds its Intent from it.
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
	 * Refetches the title bar views from the current content view; before a layout with these ids
	 * exists, each field becomes null and the setters skip their work.
	 */
	private void initActionBar()
	{
		actionBarButtonLeft = (ImageView) findViewById(R.id.ab_actionLeft);
		actionBarSeparatorLeft =  (ImageView) findViewById(R.id.ab_separateur1);
		actionBarTitle = (TextView) findViewById(R.id.ab_title);
		actionBarSeparatorRight =  (ImageView) findViewById(R.id.ab_separateur2);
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

		mReceiver = new ScreenOffReceiver();
		
		// This guard depends only on TIMEOUT_ACTIVE, with no check of the running class, so any
		// map screen built on this class posts the timer when it is true.
		if(Constante.TIMEOUT_ACTIVE)
		{
			try {
				// Armed at creation; onPause removes it and onResume arms it again, so an
				// activity brought back without a touch still has a pending logout.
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
		// Screen on and screen off broadcasts reach the receiver only between onResume and
		// onPause.
		registerReceiver(mReceiver, filter);

		if(Constante.TIMEOUT_ACTIVE)
		{
			try {
				// Removing before reposting keeps a single pending logout, so the 5 minute count
				// starts over.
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
			// Registered in onResume, so each pause releases the receiver; any exception is
			// caught and logged.
			this.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			Log.e("ERROR", e.getMessage(), e);
		}

		if(Constante.TIMEOUT_ACTIVE)
		{
			try {
				// Stops the logout from firing while the screen is paused.
				hl_timeout.removeCallbacks(DoOnTimeOut);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Each touch or key event pushes the logout back by another 300000 ms.
		if(Constante.TIMEOUT_ACTIVE)
		{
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
			// Posted to hl_timeout rather than started as a thread, so run executes on the
			// Handler's thread. It calls LoginActivity.viderToutLesObjets, finishes this screen
			// and opens LoginActivity with noSplashScreen set and FLAG_ACTIVITY_CLEAR_TOP, which
			// closes activities above an existing LoginActivity in the task.
			try {
				LoginActivity.viderToutLesObjets();
				ActionBarMapActivity.this.finish();
				Intent changeIntent = new Intent(
						ActionBarMapActivity.this, LoginActivity.class);
				changeIntent.putExtra("noSplashScreen", Boolean.TRUE);
				changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(changeIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	// ////////////////////////////////
	// Routage GMaps
	// ////////////////////////////////
	// Permet de détecter si une route est affiché sur la MAP
	protected boolean isRouteDisplayed() {
		// MapActivity requires this override; returning false reports that no route is shown on
		// the map.
		return false;
	}
	
	// Fonction gérant la fermeture de l'ecran actuel
	public void onClickButtonLeft(View v) {
		// Left title bar button: closes this screen only.
		finish();
	}
	
	//Fonction gérant la déconnexion de l'utilisateur et sa redirection vers la première page de connexion
	public void onClickButtonRight(View v) {
		// Confirmation dialog that the back key cannot dismiss; only yes leads to LoginActivity,
		// while no just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Resources res = getResources();

		builder.setTitle(res.getString(R.string.question_deconnexion_titre));
		builder.setMessage(
				res.getString(R.string.question_deconnexion_message))
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.oui),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								Intent intent = new Intent(context
										.getApplicationContext(),
										LoginActivity.class);
								intent.putExtra("noSplashScreen", Boolean.TRUE);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
				)
				.setNegativeButton(res.getString(R.string.non),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						}

				);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void setActionBarTitle(int id)
	{
		// Each setter refetches the views first; if the view is missing the call does nothing.
		initActionBar();
		if(actionBarTitle != null) actionBarTitle.setText(getResources().getString(id));
	}
	
	public void setActionBarImageButtonLeft(int id)
	{
		initActionBar();
		if(actionBarButtonLeft != null) actionBarButtonLeft.setImageDrawable(getResources().getDrawable(id));
	}
	
	public void setActionBarImageButtonRight(int id)
	{
		initActionBar();
		if(actionBarButtonRight != null) actionBarButtonRight.setImageDrawable(getResources().getDrawable(id));
	}
	
	public void showActionBarButton(int ID_BUTTON)
	{
		// Takes LEFT_BUTTON or RIGHT_BUTTON; other values change nothing. Showing a button shows
		// its separator too and hides that side's icon line.
		initActionBar();
		switch(ID_BUTTON)
		{
		case 0:
			if(actionBarButtonLeft != null) {
				actionBarButtonLeft.setVisibility(View.VISIBLE);
				actionBarSeparatorLeft.setVisibility(View.VISIBLE);
				if(actionBarIconLineLeft != null) actionBarIconLineLeft.setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
			if(actionBarButtonRight != null) {
				actionBarButtonRight.setVisibility(View.VISIBLE);
				actionBarSeparatorRight.setVisibility(View.VISIBLE);
				if(actionBarIconLineRight != null) actionBarIconLineRight.setVisibility(View.INVISIBLE);
			}	
			break;
		}
	}
	
	public void hideActionBarButton(int ID_BUTTON)
	{
		// Reverse of showActionBarButton: hiding a button and separator shows the icon line on the
		// same side, and INVISIBLE keeps their layout space.
		initActionBar();
		switch(ID_BUTTON)
		{
		case 0:
			if(actionBarButtonLeft != null) {
				actionBarButtonLeft.setVisibility(View.INVISIBLE);
				actionBarSeparatorLeft.setVisibility(View.INVISIBLE);
				if(actionBarIconLineLeft != null) actionBarIconLineLeft.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			if(actionBarButtonRight != null) {
				actionBarButtonRight.setVisibility(View.INVISIBLE);
				actionBarSeparatorRight.setVisibility(View.INVISIBLE);
				if(actionBarIconLineRight != null) actionBarIconLineRight.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	// ////////////////////////////////
	// ProgressBar de la page
	// ////////////////////////////////

	public void showProgressBar() {
		// Resets a dialog that may still be showing, so a repeated call restarts at progress 0.
		progressBar.dismiss();

		progressBar.setIcon(R.drawable.icon_transparent);
		progressBar.setTitle(getString(R.string.progress_chargement));
		progressBar.setCancelable(false);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal));
		progressBar.setProgress(0);
		// 500 steps at 10 ms each gives a cycle of about 5 seconds.
		progressBar.setMax(500);
		progressBar.show();
		progressBarStatus = 0;

		// Animation de la progress bar dans un thread spécifique
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs until the dialog stops showing; a status of 500 is wrapped to 0 on the next
				// pass.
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

					// Each progress update is posted to the UI thread, where view changes must
					// happen.
					progressBarHandler.post(new Runnable() {
						@Override
						public void run() {
							if(progressBar != null && progressBar.isShowing()) progressBar.setProgress(progressBarStatus);
						}
					});
				}
			}
		}).start();

	}

	public void hideProgressBar() {
		// Posting the dismiss lets this be called from any thread; the isShowing check makes
		// repeated calls harmless.
		progressBarHandler.post(new Runnable() {
			@Override
			public void run() {
				if(progressBar != null && progressBar.isShowing()) progressBar.dismiss();
			}
		});
	}
}
