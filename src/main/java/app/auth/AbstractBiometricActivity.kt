/*
 * Runs fingerprint or biometric login through the androidx BiometricPrompt and reacts to the
 * result, both when biometrics are being enabled and when the user signs in. setUpLayout builds
 * the prompt settings. authenticate uses the API level and the DataManager flags to choose between
 * launching the prompt, showing a wait dialog or falling back to the password login.
 * launchBiometricPrompt sends the prompt's callbacks to onAuthError, onAuthSucceeded and
 * onAuthFailed, each of which branches on isSetupMode. onResume refreshes the DataManager flags
 * and closes the wait dialog.
 */
package app.auth

import app.accounts.LoginFragment
import app.biometric.BiometricCallback
import app.content.ContentViewModel
import app.enummap.Navigator
import app.ui.BaseActivity
import android.app.Activity
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fr.ixneria.it.R
import fr.ixneria.it.activity.AuthBioDemoPage3
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.metier.BackgroundTask
import fr.ixneria.it.metier.ServiceCache
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagConnexion
import fr.ixneria.it.tools.AppUtils2

abstract class AbstractBiometricActivity : BaseActivity(), BiometricCallback {
	/**
	 * Assigned only by setupBiometricPrompt on API 23 and above; as a lateinit, any read before
	 * that throws, which launchBiometricPrompt turns into error 254.
	 */
	lateinit var biometricPrompt: BiometricPrompt.PromptInfo // Gestion des fonctionnalités liées à l'empreinte
	/**
	 * Handed to BackgroundTask after a successful login; while it is null, a login-mode success
	 * only clears biometricPending and isSetupMode.
	 */
	var pendingRequest: Handler? = null // Référence de requête  en attente d'exécution

	/**
	 * True while biometrics are being enabled rather than used to sign in; every callback branches
	 * on it, and setUpLayout and each success reset it to false.
	 */
	var isSetupMode = false // mode setup
	/**
	 * Wait dialog shown when nothing is enrolled in setup mode; onResume dismisses and clears it.
	 */
	var dialog: AlertDialog? = null
	
	//----------------------------------------------------------------------------------------------||---------------------------------------

	final override fun setUpLayout(layoutId: Int, savedInstanceState: Bundle?) {
		super.setUpLayout(R.layout.demo_page_get_certificat, savedInstanceState)

		isSetupMode = false

		setupBiometricPrompt()
		ViewModelProvider(             // modèle de vue  associé à l'activité
			viewModelStore,            // stocké dans  état de l'activité.
			defaultViewModelProviderFactory,
			defaultViewModelCreationExtras)[ContentViewModel::class.java]
	}
	
	//-----------------------------------------------------------------------------------------||---------------------------------------
	
	final override fun onAuthError(errMsgId: Int, errorMessage: CharSequence?) {

		AppUtils2.trackTag(TagConnexion(ConnexionSuffix.NIR_MDP_BIO), this)

		// Hardware-missing and none-enrolled errors are handled only on API 28 and above; on API
		// 23 to 27, authenticate checks noFingerprintEnrolled itself before launching.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {         // à partir d'Android P

			if (errMsgId == BiometricPrompt.ERROR_HW_NOT_PRESENT)    // pas de capteur biométrique
			{
				DataManager.instance.biometricEnabled = false // l'authentification biométrique est considérée comme désactivée
			}

			if (errMsgId == BiometricPrompt.ERROR_NO_BIOMETRICS)    // Plus d'empreinte enregistrée dans le téléphone
			{
				// On API 28 and above, authenticate sets this back to false before every launch,
				// so it holds only until the next attempt.
				DataManager.instance.noFingerprintEnrolled = true

				// Setup mode keeps the wait dialog up until onResume; login mode falls back to the
				// password screen.
				if (isSetupMode) {
					// Afficher un message à l'utilisateur
					dialog = ServiceUtils.createWaitDialog(this).apply {
						show()
					}
				} else {
					showDemoFragment()
				}
			}
		}

		// Checked on every API level: biometricPending is set, setup mode stays on the current
		// screen and login mode falls back to the password screen.
		if (errMsgId == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {     // biométrie verrouillée définitivement
			DataManager.instance.biometricPending = true
			if (isSetupMode) {
				return
			}
			showDemoFragment()
			return
		}

		// 254 : échec inattendu du lancement de l'authentification
		if (errMsgId == 254) {
			if (isSetupMode) {
				finish()
			} else {
				showDemoFragment()
			}
		}
	}

	//-----------------------------------------------------------------------------------------||---------------------------------------
	
	/**
	 * method appelée lorsque la biométrie est reconnue.
	 */
	final override fun onAuthSucceeded() {
		DataManager.instance.biometricPending = false  // l'authentification biométrique a réussi
		// Setup succeeded: both preference keys are written, AuthBioDemoPage3 is started with
		// RESULT=OK, and the same intent is set as this activity's result before it finishes.
		if (isSetupMode) {         // mode activation

			val prefs = PreferenceManager.getDefaultSharedPreferences(this@AbstractBiometricActivity) // préférence sauvegarde clé Auth biométrique
			prefs.edit {
				putBoolean(getString(R.string.LOGIN_BIOMETRIC_AUTH_KEY), true)
				putBoolean(getString(R.string.LOGIN_BIOMETRIC_NEED_SHOW_PASSWORD_KEY), false)
			}

			// Auth bio activée avec succès
			val resultIntent = Intent(this, AuthBioDemoPage3::class.java)
			resultIntent.putExtra("RESULT", "OK")
			startActivity(resultIntent)
			setResult(Activity.RESULT_OK, resultIntent)
			AppUtils2.saveBooleanPreference(this, false)
			finish()
		}

		else {

			// Login mode: the login is flagged as successful, the pending request starts in a
			// BackgroundTask and progress is shown; nothing happens here when pendingRequest is
			// null.
			pendingRequest?.let {
				DataManager.instance.loginSucceeded = true  // c'est une connexion réussie
				ServiceCache.cache // force le chargement de ServiceCache
				BackgroundTask(it, 1).execute()
				showProgress()
			}
		}
		// Reset after each success so the next prompt counts as a login unless setup is asked for
		// again.
		isSetupMode = false
	}

	//-----------------------------------------------------------------------------------------||---------------------------------------
	
	final override fun onAuthFailed() {
		// A non-matching biometric does not end a BiometricPrompt session, and the prompt stays
		// open for another try, so only a tag is recorded.
		AppUtils2.trackTag(TagConnexion(ConnexionSuffix.BIO_KO), this)
	}

	//-----------------------------------------------------------------------------------------||---------------------------------------

	fun authenticate(
	    fragment: Fragment?
    ) {
		// API 23 to 27 rely on the flags that onResume keeps; nothing happens while
		// biometricEnabled is false, and below API 23 authenticate does nothing at all.
		if (VERSION.SDK_INT >= VERSION_CODES.M && VERSION.SDK_INT < VERSION_CODES.P) { // de M à P exclus

			if (DataManager.instance.biometricEnabled) {
				if (DataManager.instance.noFingerprintEnrolled) {    // si plus d'empreinte enregistrée
					if (isSetupMode) {
						// Afficher un message à l'utilisateur
						dialog = ServiceUtils.createWaitDialog(this).apply {
							show()
						}
					} else {
						showDemoFragment()
					}

				} else {
					launchBiometricPrompt(fragment)
				}

			}
		}

		else if (VERSION.SDK_INT >= VERSION_CODES.P) {

			 // API 28 and above ask BiometricManager directly; in setup mode the prompt is
			 // launched even with nothing enrolled, which leaves that case to onAuthError.
			 if (!isSetupMode && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {     // plus d'empreinte enregistrée
				 showDemoFragment()
			 }
			else {
				 DataManager.instance.noFingerprintEnrolled = false
				launchBiometricPrompt(fragment)
			}
		}
	}

	//-----------------------------------------------------------------------------------------||---------------------------------------

	/**
	 * Configuration de l'authentification biométrique.
	 */
	fun setupBiometricPrompt() {

		// Below API 23, biometricPrompt is never assigned and biometric login is switched off.
		if (VERSION.SDK_INT >= VERSION_CODES.M) {

			biometricPrompt =                 // configure le biométrique
				BiometricPrompt.PromptInfo.Builder().apply {
					setTitle(getString(R.string.modeliv_title))
					setSubtitle(getString(R.string.API23))    // texte de modal
					if (VERSION.SDK_INT >= VERSION_CODES.P) {
						setDescription(getString(R.string.scanbiyty_title))
					} else {
						setDescription(
							getString(R.string.scanfing_title))
					}
					// PromptInfo.Builder.build rejects a prompt with no negative button text
					// unless device credentials are allowed; pressing this button reaches
					// onAuthError as an error code.
					setNegativeButtonText(getString(R.string.login))
				}.build()
		} else {
			// pas d'authentification biométrique avant Android M
			DataManager.instance.biometricEnabled = false
		}
	}

	//-----------------------------------------------------------------------------------------||---------------------------------------

	/**
	 * Lance l'authentification biométrique.
	 */
	fun launchBiometricPrompt(
		fragment: Fragment?
	) {

		AppUtils2.trackTag(TagConnexion(ConnexionSuffix.BIO), this)
		try {
			// Callbacks run on the main thread, so onAuthSucceeded can start activities and
			// onAuthError can show dialogs directly.
			val executor = ContextCompat.getMainExecutor(this)
			val callback = object : BiometricPrompt.AuthenticationCallback() {
				override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onAuthError(errorCode, errString)
				override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onAuthSucceeded()
				override fun onAuthenticationFailed() = onAuthFailed()
			}
			(if (fragment != null) BiometricPrompt(fragment, executor, callback) else BiometricPrompt(this, executor, callback))
				.authenticate(biometricPrompt)
		} catch (e: Throwable) {
			Log.e("ABBiometricsActivity", "erreur lors de l'authentification biométrique", e)
			onAuthError(254, getString(R.string.erbio_notexpected_title));
		}

	}

	//-----------------------------------------------------------------------------------------||---------------------------------------
	
	override fun onResume() {
		super.onResume()
		if (VERSION.SDK_INT >= VERSION_CODES.M) {

			// fermer le dialog
			dialog?.let {
				// Closes the wait dialog left by the no-enrollment path once the activity is shown
				// again.
				if (it.isShowing) {
					it.dismiss()
					dialog = null
				}
			}

			// API 23 to 27 recompute the flags on each resume: noFingerprintEnrolled is cleared
			// and set again only if BiometricManager reports nothing enrolled. biometricEnabled
			// can be switched off here but never back on.
			if (VERSION.SDK_INT >= VERSION_CODES.M && VERSION.SDK_INT < VERSION_CODES.P) {
				DataManager.instance.noFingerprintEnrolled = false
				biometricPrompt
					.let {
						if (VERSION.SDK_INT < VERSION_CODES.M) {
							DataManager.instance.biometricEnabled = false
						}
						val baseActivity = this
						PermissionChecker.checkSelfPermission(baseActivity, "android.permission.USE_FINGERPRINT")
						val fingerprintManager =
							BiometricManager.from(baseActivity)
						if (fingerprintManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE || fingerprintManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
							DataManager.instance.biometricEnabled = false
						}
						if (BiometricManager.from(baseActivity).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
							DataManager.instance.noFingerprintEnrolled = true
						}
					}
			}
			else if (VERSION.SDK_INT >=  VERSION_CODES.P) {

				// API 28 and above: only a missing FingerprintManager service switches biometrics
				// off; enrollment is checked in authenticate instead.
				val fingerprintManager =
					getSystemService(FingerprintManager::class.java)

				if (fingerprintManager == null) {
					DataManager.instance.biometricEnabled = false
				}
			}
		}
	}

	//--------------------------------------------------------------------------------------------------------------------
	/**
	 * Affiche la connexion par NIR et mot de passe.
	 */
	fun showDemoFragment() {
		AppUtils2.trackTag(TagConnexion(ConnexionSuffix.NIR_MDP_BIO), this)

		// If the login fragment is visible and biometric login is on in the preferences, its form
		// is hidden, the field is shown and its biometric flag is cleared in place; otherwise
		// Navigator opens the password login screen.
		val fragment =
			supportFragmentManager.findFragmentByTag(getString(R.string.PageTypeConnexion_LOGIN))
		val prefs = PreferenceManager.getDefaultSharedPreferences( DataManager.instance.context) // préférence sauvegarde clé Auth biométrique

		val isCodeAuth = prefs.getBoolean(getString(R.string.LOGIN_BIOMETRIC_AUTH_KEY), false)

		// Fenêtre visible
		if (fragment is LoginFragment && fragment.isVisible && isCodeAuth) {

			fragment.viewBinding!!.form
				.visibility = View.GONE
			fragment.viewBinding!!.field
				.visibility = View.VISIBLE
			fragment.biometricsEnabled = false
			return

		}

		Navigator.getInstance().showFragment( ScreenTag.AUTH_NIRMDP_TAG, null)

	}

}
