/*
 * Starts web-service calls on background threads and reports each outcome to an Android Handler as
 * an integer message code. Each call builds a parameter map from its arguments or from DataManager
 * state and passes it to a Ressources method (post, postOauth, get or delete) with a
 * ResourceHandler. The handler's onResult sorts the status code by its hundreds digit, sends 110
 * for 5xx or 100 for 4xx, and otherwise parses the body, stores the result in the DataManager
 * session and sends a success code. Threads are kept in a static map keyed by the caller's class
 * name, so a new thread with the same name, or a cancel from that caller, interrupts earlier ones.
 * Callbacks test Thread.interrupted() first, so an interrupted call sends no message.
 */
package fr.ixneria.it.metier;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Optional;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.data.SessionTO;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.entityto.AuthentificationTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosConnexionTO;
import fr.ixneria.it.entityto.ServiceTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.erreur.Erreur;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsCrashlytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * La classe AppelHTTP.
 * Les handlers reçoivent des codes de message : 100 (erreur de connexion, retour 4xx),
 * 110 (erreur technique, retour 5xx), 120 (erreur inattendue).
 */
public class AppelHTTP {

	/** log */
	private static final String ERREUR_MAJ = "ERREUR MAJ";

	/**
	 * Prefix put in front of received bodies in the debug logs of the success branches.
	 */
	private static final String reception = "reception ";

	/** Balise d'appel HTTP. */
	private static final String APPEL_HTTP = "AppelHTTP";

	/**
	 * La liste des services.
	 */
	private static List<ServiceTO> services;

	/** Url du WS appelé. */
	private static String urlCurrentService;

	/**
	 * HashMap d'associer les thread et la classe qui determine la fragment ou l'activity.
	 */
	private static final Map<String, List<Thread>> mappingThreadFragment = new HashMap<>();

	/**
	 * Le constructeur privé de la classe AppelHTTP.
	 */
	private AppelHTTP() {
	}

	/**
	 * méthode d'initialisation des données lors du démarrage de l'application.
	 * 
	 * @return true - Retour OK.
	 */
	public static boolean init() {
		// Fills the static list from the values of DataManager's service map; getUrl below
		// searches DataManager directly and does not read this list.
		services = new ArrayList<ServiceTO>(DataManager.getInstance().getServices().values());
		// Returns false when DataManager has no service, so the caller can tell that startup found
		// nothing to call.
		if (services == null || services.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Retourne l'url relative d'un web service, construite à partir de sa description.
	 * 
	 * @param pOperationId
	 * @return l'url du service ou vide si non trouvé
	 */
	public static String getUrl(String pOperationId) {
		// Stays null unless some service carries exactly pOperationId, which makes the method
		// return "".
		ServiceTO currentService = null;
    // En premier foreach des services
		if (DataManager.getInstance().getServices() != null) {
      // The scan has no break, so when several services share the same operation id, the last one
      // met wins.
      for (ServiceTO to : DataManager.getInstance().getServices().values()) {
        if (pOperationId.equals(to.getOperationId())) {
          currentService = to;
        }
      }
		}

    if (currentService == null) {
      return "";
    }
    // Example: with portee "PUBLIC", serviceId "s", serviceVersion "1", operationId "op" and
    // operationVersion "2", the result is "/compteas/public/s/1/op/2/", which ends with a slash.
    StringBuilder url = new StringBuilder("/compteas/");
    // Any portee other than the exact text "PUBLIC" leaves out the "public/" segment.
    if (currentService.getPortee().equals("PUBLIC")) {
      url.append("public/");
    }
    url.append(currentService.getServiceId());
    url.append("/");
    url.append(currentService.getServiceVersion());
    url.append("/");
    url.append(currentService.getOperationId());
    url.append("/");
    url.append(currentService.getOperationVersion());
    url.append("/");
    if (Constante.MODE_DEBUG) {
      Log.i("AppelHTTP.class", "Url construite : " + url.toString());
    }

		return url.toString();
	}

	/**
	 * Ajoute le {@link Thread} à la liste de la fragment ou de l'activity et le démarre,
	 * en interrompant un {@link Thread} de même nom déjà présent.
	 *
	 * @param pThread Pour traiter
	 * @param pFragment la {@link Fragment} ou l'{@link Activity}
	 */
	private static void addAndStartThread(final Thread pThread, final FragmentOrActivity pFragment) {
		// When the thread or the caller is null, nothing happens and the thread is never started,
		// so the caller's handler never receives a message.
		if (pThread != null && pFragment != null) {

			// The key is the simple class name, so all instances of one fragment or activity class
			// share a single list; a cancel from one instance also stops the threads started by
			// the others.
			final String key = pFragment.getClass().getSimpleName();
			List<Thread> listThread = mappingThreadFragment.get(key);
			// The first call for a class starts a new list, which goes into the map after the
			// thread starts.
			if(listThread == null) {
				listThread = new ArrayList<Thread>();
			}

			// Entries are removed through the iterator because removing from the list inside a
			// for-each loop would throw ConcurrentModificationException.
			final Iterator<Thread> listIterator = listThread.iterator();

			while (listIterator.hasNext()) {
				final Thread item = listIterator.next();
				// Threads match by name only. A thread left with its default Java name ("Thread-"
				// followed by a counter) never matches another one, so unnamed calls run side by
				// side.
				if(pThread.getName().equals(item.getName())) {
					// Interrupting only sets a flag. The old thread keeps running until its
					// ResourceHandler reaches Thread.interrupted(), then it logs the body and
					// sends nothing, so only the newest call reports to the handler.
					item.interrupt();
					listIterator.remove();
				}
			}

			listThread.add(pThread);
			// The thread starts before the list is put back into the map; the put is still needed
			// the first time, when the list is new and not yet in the map.
			pThread.start();
			mappingThreadFragment.put(key, listThread);
		}
	}

	/**
	 * Arrete tout les operations executant
	 * pour la fragment ou l'activite ayant appelee.
	 * 
	 * @param pFragment la {@link Fragment} ou l'{@link Activity}
	 */
	public static void cancelAllOperationsByFragmentOrActivity(final FragmentOrActivity pFragment) {
		// A null caller is ignored.
		if (pFragment != null) {
			final String key = pFragment.getClass().getSimpleName();
			final List<Thread> listThread = mappingThreadFragment.get(key);
			if(listThread != null) {
				final Iterator<Thread> listIterator = listThread.iterator();
				while (listIterator.hasNext()) {
					final Thread item = listIterator.next();
					// Only threads that are still alive get interrupted; finished ones stay in the
					// list until the entry is removed below.
					if(item.isAlive()) {
						item.interrupt();
					}
				}
				// The whole entry is dropped, so the next addAndStartThread for this class starts
				// from an empty list.
				mappingThreadFragment.remove(key);
			}
		}
	}

	/**
	 * Retourne l'url du .go.
	 * 
	 * @param pNomService
	 *            le nom du service.
	 * @return String
	 */
	public static String getUrlIT_X(final String pNomService) {
		// Example: "abc" gives "/abc.go"; the name is appended as given, with no encoding.
		final StringBuilder url = new StringBuilder("/");
		url.append(pNomService);
		url.append(".go");
		if (Constante.MODE_DEBUG) {
			Log.i("AppelHTTP.class", "Url construite : " + url.toString());
		}
		return url.toString();
	}

	/**
	 * Construit les paramètres d'un appel de service connecté.
	 *
	 * @param pContexteMetier
	 * @return Map<String, String>
	 */
	public static Map<String, String> getMapConnect(final String pContexteMetier) {
		// Builds the parameters of an authenticated call from the current DataManager state;
		// generateMap uses this map when pConnect is true.
		final Map<String, String> map = new HashMap<>();
		// A new random UUID on each call, so each request carries its own messageid.
		final String messageid = UUID.randomUUID().toString();

		if (pContexteMetier != null) {
			map.put("contexteMetier", pContexteMetier);
		}

		// The app version is fixed text here and in the other maps that send it.
		map.put("version-app", "21.1.0");
		map.put("messageid", messageid);
		map.put("type", "assure");

		// access_token is always put, with a null value when DataManager has no token; HashMap
		// accepts null values, so the key is present either way.
		String access_token = null;
		if (DataManager.getInstance().getAccessTokenTO() != null) {
			access_token = DataManager.getInstance().getAccessTokenTO().getAccess_token();
		}

		map.put("access_token", access_token);

		// Si les données du login sont présentes, on les ajoute à la requête.
		if (DataManager.getInstance().getInfosConnexionTO() != null) {
			// A caisse held as the literal text "null" is treated like a missing one and left out.
			if (DataManager.getInstance().getInfosConnexionTO().getCaisse() != null
					&& !"null".equals(DataManager.getInstance().getInfosConnexionTO().getCaisse())) {
				map.put("caisse", DataManager.getInstance().getInfosConnexionTO().getCaisse());
			}
			// regime, rang and datenaissance are put as they are, which may be null, while caisse
			// is filtered.
			map.put("regime", DataManager.getInstance().getInfosConnexionTO().getRegime());
			map.put("rang", DataManager.getInstance().getInfosConnexionTO().getRang());
			map.put("datenaissance", DataManager.getInstance().getInfosConnexionTO().getDateNaissance());
		}
		// The social security number is sent under "id" only when an identification object exists.
		if (DataManager.getInstance().getIdentificationTO() != null) {
			map.put("id", DataManager.getInstance().getIdentificationTO().getNumSecuriteSociale());
		}

		// client_id is put whatever the login state.
		map.put("client_id", DataManager.getInstance().getClientId());

		// Civil-status fields are added only when DataManager holds an InfoAssureTO. Each optional
		// field is left out when null, but qualite is always put.
		if(DataManager.getInstance().getEtatCivilTO() != null) {
			final InfoAssureTO etatCivil = DataManager.getInstance().getEtatCivilTO();

			//recuperation du codeCentre
			final CaisseTO infosCaisse = etatCivil.getInfosCaisse();
			// Same rule as caisse: a null codeCentre, or the text "null", sends no codeCentre key.
			if(infosCaisse != null && infosCaisse.getCodeCentre() != null && !"null".equals(infosCaisse.getCodeCentre())) {
				map.put("codeCentre", infosCaisse.getCodeCentre());
			}
			map.put("qualite", etatCivil.getQualite());
			if(etatCivil.getSexe() != null) {
				// The enum constant's name() is sent, not a display label.
				map.put("sexe", etatCivil.getSexe().name());
			}
			final CourrielTO courriel = etatCivil.getCourriel();
			// The unmasked address is sent only when it is present and not empty.
			if(courriel != null && courriel.getAdresseCourrielNonMasquee() != null && !courriel.getAdresseCourrielNonMasquee().isEmpty()) {
				map.put("email", courriel.getAdresseCourrielNonMasquee());
			}
			if(etatCivil.getNomPatronymique() != null)
				map.put("nomPatronymique", etatCivil.getNomPatronymique());
			if(etatCivil.getNomUsage() != null)
				map.put("nomUsage", etatCivil.getNomUsage());
			if(etatCivil.getPrenom() != null)
				map.put("prenom", etatCivil.getPrenom());
			if(etatCivil.getCivilite() != null)
				map.put("civilite", etatCivil.getCivilite());
		}
		return map;
	}

	/**
	 * Web service d'authentification.
	 * 
	 * @param pAuthentificationTO
	 *            l'objet TO contenant les identifiants utilisateur.
	 * @param pWebHandler
	 *            le handler de retour.
	 */
	public static void authentification(final AuthentificationTO pAuthentificationTO, final Handler pWebHandler,
										final FragmentOrActivity pFragment) {
		// First sign-in step: the thread builds the map from the transfer object and posts it. The
		// thread is named below, so a second call from the same caller class interrupts the first.
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> map = new HashMap<>();
				map.put("client_id", pAuthentificationTO.getClient_id());
				// dateNaissance is optional and left out when empty; the other fields are put even
				// when null.
				if(!TextUtils.isEmpty(pAuthentificationTO.getDateNaissance())) {
					map.put("dateNaissance", pAuthentificationTO.getDateNaissance());
				}
				map.put("id", pAuthentificationTO.getId());
				map.put("pwd", pAuthentificationTO.getPwd());
				map.put("rang", pAuthentificationTO.getRang());
				map.put("state", pAuthentificationTO.getState());

				try {
					Ressources.postOauth("/oauth/assure/getAuthentUtilisateur", map, new Ressources.ResourceHandler<String>() {
						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {
							// Thread.interrupted() also clears the flag. An interrupted thread
							// logs the body and sends no message, but still returns the body.
							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else {
								// Integer division keeps the hundreds digit: 503 gives 5, 404
								// gives 4, and 200 or 302 give 2 or 3, which both fall into the
								// success branch.
								final int category = pStatusCode / 100;
								final Erreur error;

								if (5 == category) {
									// The parsed error only feeds the debug log; the handler
									// receives a bare 110 with no detail.
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));

								} else if (4 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));

								} else {
									if (Constante.MODE_DEBUG) {
										Log.i(APPEL_HTTP, reception + pResponseBody);
									}

									// getSession() is used without a check, so a session must
									// already exist. The raw body is stored as the location and
									// also parsed as a redirect URI into the connection info
									// before 19 is sent.
									DataManager.getSession().setLocation(pResponseBody);
									DataManager.getSession().setInfosConnexionTO(UtilsMetier.parseRedirectURI(pResponseBody));
									pWebHandler.sendMessage(pWebHandler.obtainMessage(19, 0, 0));
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
							pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
						}
					}, Constante.ServeurEnum.BI_J);

        } catch (final Exception e) {
					// An exception thrown by postOauth itself, rather than passed to onError, is
					// reported as 120.
					Log.e(APPEL_HTTP, e.getMessage(), e);
					pWebHandler.sendMessage(pWebHandler.obtainMessage(120, 0, 0));
				}

			}
		});
		// This fixed name lets addAndStartThread interrupt a sign-in that is still running from
		// the same caller class.
		thread.setName("thread-authentification");
		addAndStartThread(thread, pFragment);
	}

	/**
	 * Deuxième étape du webservice d'authentification avec l'accessToken.
	 * 
	 * @param pLocation
	 *            URL pour récuperer la valeur du param code
	 * @param pWebHandler
	 *            le handler de retour.
	 */
	public static void authentificationEtape2(final String pLocation, final Handler pWebHandler, final FragmentOrActivity pFragment) {

		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				// Second sign-in step: the authorization code and state are read from the query of
				// pLocation, and the whole location is sent back as redirect_uri, together with
				// the app's client credentials.
				final Map<String, String> map = new HashMap<>();
				map.put("messageid", UUID.randomUUID().toString());
				map.put("grant_type", "authorization_code");
				map.put("client_id", DataManager.getInstance().getClientId());
				map.put("client_secret", DataManager.getInstance().getClientSecret());
				map.put("state", UtilsMetier.getParameterStateInURL(pLocation));
				map.put("redirect_uri", pLocation);
				map.put("code", UtilsMetier.getParameterCodeInURL(pLocation));

				try {
					// Uses plain post, unlike the first step, which uses postOauth.
					Ressources.post("/oauth/getAccessToken", map, new Ressources.ResourceHandler<String>() {
						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {
							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else {
								final int category = pStatusCode / 100;
								final AccessTokenTO lAccessToken;
								final Erreur error;

								if (5 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));

								} else if (4 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));

								} else {
									if (Constante.MODE_DEBUG) {
										Utils.logDebugMessageLong(APPEL_HTTP, reception, pResponseBody);
									}
									// A success status with an empty body still counts as a
									// technical error, 110.
									if (TextUtils.isEmpty(pResponseBody)) {
										
										pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
									} else {
										lAccessToken = ParseJson.parseJsontoAccessToken(pResponseBody);
										// Checked in order: an unparsable token gives 110, then a
										// missing session gives 100, and only then is the token
										// stored and 24 sent.
										if (lAccessToken == null) {
											Log.e("authentificationEtape2", "lAccessToken null");
											pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
										}else if(DataManager.getSession() == null) {
											pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));
										}else {
											DataManager.getSession().setAccessTokenTO(lAccessToken);

											pWebHandler.sendMessage(pWebHandler.obtainMessage(24, 0, 0));
										}
									}
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
							pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
						}
					}, Constante.ServeurEnum.BI_J);

				} catch (final Exception e) {
					Log.e(APPEL_HTTP, e.getMessage(), e);
					pWebHandler.sendMessage(pWebHandler.obtainMessage(120, 0, 0));
				}

			}
		});
		// No name is set, so this thread keeps a unique default name and never replaces an earlier
		// second-step thread.
		addAndStartThread(thread, pFragment);
	}
	
	/**
	 * Web service d'authentification France Connect
	 * 
	 * @param pCodeFC
	 *            le code reçu apres l'authentification sur France Connect.
	 *            
	 */
	public static void authentificationBririTra(final String pCodeFC, final String pStateFC, final String pNonceFC, final String pUrlRetour,
			final Handler pWebHandler, final FragmentOrActivity pFragment) {
		// Sign-in with a code from an external identity provider. The request's own state is a
		// fresh UUID, while the provider's state, code and nonce are passed through under the "fc"
		// keys.
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> map = new HashMap<>();
				map.put("state", UUID.randomUUID().toString());
				map.put("fcstate", pStateFC);
				map.put("fccode", pCodeFC);
				map.put("fcnonce", pNonceFC);
				map.put("redirect_uri", pUrlRetour);
				map.put("version-app", "21.1.0");
				// Adds the OS version, which the first authentification step does not send.
				map.put("version-os", String.valueOf(Constante.VERSION_OS));
				map.put("client_id", DataManager.getInstance().getClientId());
				
				try {
					Ressources.postOauth("/briritra/getAuthentUtilisateur", map, new Ressources.ResourceHandler<String>() {

						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {
							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else {
								final int category = pStatusCode / 100;
								final Erreur error;

								if (5 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
								} else if (4 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));
								} else {
									if (Constante.MODE_DEBUG) {
										Utils.logDebugMessageLong(APPEL_HTTP, reception, pResponseBody);
										// In debug mode the body is logged twice, once split by
										// logDebugMessageLong and once in a single line.
										Log.i(APPEL_HTTP, "authentificationBririTra on result recieved : \n" + pResponseBody);
									}

									// An empty body gives 110 because there would be no redirect
									// URI to parse.
									if (TextUtils.isEmpty(pResponseBody)) {
										pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
									} else {
										// A new SessionTO built from the parsed redirect replaces
										// any session held before, then the body is stored as its
										// location and 19 is sent. The first authentification step
										// instead updates an existing session.
										final InfosConnexionTO infosConnexionTO = UtilsMetier.parseRedirectURI(pResponseBody);
										final SessionTO sessionTO = new SessionTO(infosConnexionTO);
										DataManager.getInstance().setSession(sessionTO);
										DataManager.getSession().setLocation(pResponseBody);
										pWebHandler.sendMessage(pWebHandler.obtainMessage(19, 0, 0));
									}
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
							pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
						}

					}, Constante.ServeurEnum.BI_J);

				} catch (final Exception e) {
					Log.e(APPEL_HTTP, e.getMessage(), e);
					pWebHandler.sendMessage(pWebHandler.obtainMessage(120, 0, 0));
				}
			}
		});
		addAndStartThread(thread, pFragment);
	}

	/**
	 * Déconnexion.
	 * 
	 * @param pDeconnexionHandler
	 *            le handler de retour.
	 */
	public static void deconnexion(final Handler pDeconnexionHandler, final FragmentOrActivity pFragment) {

		// The access token is read without a null check, so a token must be present before logout
		// starts.
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				final Map<String, String> map = new HashMap<>();
				map.put("access_token", DataManager.getInstance().getAccessTokenTO().getAccess_token());
				map.put("client_id", DataManager.getInstance().getClientId());
				map.put("client_secret", DataManager.getInstance().getClientSecret());

				try {
					// Ends the session with an HTTP DELETE carrying the token and the client
					// credentials.
					Ressources.delete("/oauth/session", map, new Ressources.ResourceHandler<String>() {
						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {

							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else {
								final int category = pStatusCode / 100;
								final Erreur error;

								if (5 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pDeconnexionHandler.sendMessage(pDeconnexionHandler.obtainMessage(110, 0, 0));

								} else if (4 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pDeconnexionHandler.sendMessage(pDeconnexionHandler.obtainMessage(100, 0, 0));

								} else {
									if (Constante.MODE_DEBUG) {
										Log.i(APPEL_HTTP, reception + pResponseBody);
									}
									// A success status sends 24, the same code
									// authentificationEtape2 uses once a token is stored.
									pDeconnexionHandler.sendMessage(pDeconnexionHandler.obtainMessage(24, 0, 0));
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							// A transport error or an exception reaches the handler as 110,
							// like a 5xx answer.
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
							pDeconnexionHandler.sendMessage(pDeconnexionHandler.obtainMessage(110, 0, 0));
						}
					}, Constante.ServeurEnum.BI_J);

				} catch (final Exception e) {
					Log.e(APPEL_HTTP, e.getMessage(), e);
					pDeconnexionHandler.sendMessage(pDeconnexionHandler.obtainMessage(110, 0, 0));
				}

			}
		});
		// The fixed name means a repeated logout from the same caller class interrupts the one
		// still running.
		thread.setName("thread-deconnexion");
		addAndStartThread(thread, pFragment);
	}

	/**
	 * Requete pour le refresh du access Token.
	 * 
	 * @param pRefreshAccessTokenHandler
	 *            le handler de retour.
	 */
	public static void refreshAccessToken(final Handler pRefreshAccessTokenHandler) {

		// Runs in an AsyncTask rather than through addAndStartThread, so the refresh is not in the
		// thread map and neither cancelAllOperationsByFragmentOrActivity nor a same-name thread
		// can interrupt it.
		new AsyncTask<String, Void, Optional<String>>() {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Optional<String> doInBackground(final String... pParams) {

				// With no current token, no request is made and no message is sent.
				if (DataManager.getInstance().getAccessTokenTO() == null) {
					return Optional.absent();
				}

				final Map<String, String> map = new HashMap<>();
				map.put("grant_type", "refresh_token");
				map.put("client_id", DataManager.getInstance().getClientId());
				map.put("client_secret", DataManager.getInstance().getClientSecret());

				// The refresh token comes from the current access token; isAuthBiometrique "false"
				// marks this as the non-biometric refresh.
				map.put("refresh_token", DataManager.getInstance().getAccessTokenTO().getRefresh_token());
				map.put("isAuthBiometrique", Boolean.FALSE.toString());

				try {
					return Ressources.post("/oauth/refreshToken", map, new Ressources.ResourceHandler<String>() {
						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {
							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else if (5 == pStatusCode / 100) {
								// A server error keeps the session, as on any other call: message 110
								// goes to the handler, if there is one.
								if (pRefreshAccessTokenHandler != null) {
									pRefreshAccessTokenHandler.sendMessage(
											pRefreshAccessTokenHandler.obtainMessage(110, 0, 0));
								}
							} else {
								if (Constante.MODE_DEBUG) {
									Log.i(APPEL_HTTP, "reception" + pResponseBody);
								}
								// No 4xx branch here: a 4xx body, like a 2xx one, goes to token
								// parsing and ends in the failed-token path below when no usable
								// token comes out.
								final AccessTokenTO lAccessToken = ParseJson.parseJsontoAccessToken(pResponseBody);

								if (lAccessToken == null || lAccessToken.getAccess_token() == null || DataManager.getSession() == null) {
									Log.e("refreshAccessToken", "lAccessToken null, deconnexion forcee");
									// A failed refresh logs out only through a ParentActivity in
									// the foreground. Otherwise the handler, if given, gets 120,
									// so background refresh failures do not log out.
									final app.ui.BaseActivity activiteCourante = DataManager.getInstance().currentActivity;
									if (activiteCourante instanceof ParentActivity && activiteCourante.isAppInForeground()) {
										((ParentActivity)activiteCourante).logout();
									} else if (pRefreshAccessTokenHandler != null) {
										pRefreshAccessTokenHandler.sendMessage(
												pRefreshAccessTokenHandler.obtainMessage(120, 0, 0));
									}
								} else {
									// The new token replaces the session's token before 200 is
									// sent, so the handler sees the updated token.
									DataManager.getSession().setAccessTokenTO(lAccessToken);
									if (pRefreshAccessTokenHandler != null) {
										pRefreshAccessTokenHandler.sendMessage(
												pRefreshAccessTokenHandler.obtainMessage(200, 0, 0));
									}
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							// Transport errors are only logged here; the handler gets no message.
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
						}
					}, Constante.ServeurEnum.BI_J);

				} catch (final SocketTimeoutException e) {
					Log.i("Erreur", e.getMessage(), e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(final Optional<String> pResult) {

			}
		}.execute();
	}

	/**
	 * Requete pour le refresh du access Token pour les codes biometriques.
	 *
	 * @param pWebHandler
	 *            le handler de retour.
	 */
	public static void refreshAccessTokenAuthentBio(final Handler pWebHandler) {

		// Biometric refresh: uses a refresh token kept in the default SharedPreferences rather
		// than the session's token, and on success rebuilds the whole session.
		new AsyncTask<String, Void, Optional<String>>() {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Optional<String> doInBackground(final String... pParams) {

				// currentActivity serves as the Context, so an activity must be registered in
				// DataManager before this runs.
				final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(DataManager.getInstance().currentActivity);

				final Map<String, String> map = new HashMap<>();
				map.put("grant_type", "refresh_token");
				map.put("client_id", DataManager.getInstance().getClientId());
				map.put("client_secret", DataManager.getInstance().getClientSecret());

				// A missing stored token is sent as an empty string rather than leaving the key
				// out.
				map.put("refresh_token", pref.getString(DataManager.getInstance().currentActivity.getString(R.string.pref_key_biometric_auth_refresh_token), ""));
				map.put("isAuthBiometrique", Boolean.TRUE.toString());

				try {
					return Ressources.post("/oauth/refreshToken", map, new Ressources.ResourceHandler<String>() {
						@Override
						public String onResult(final int pStatusCode, final String pResponseBody) {
							if (Thread.interrupted()) {
								Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
							} else {
								final int category = pStatusCode / 100;
								final AccessTokenTO lAccessToken;
								final Erreur error;

								if (5 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));

								} else if (4 == category) {
									error = ParseJson.parseJsonToErreur(pResponseBody);
									if (Constante.MODE_DEBUG && error != null && error.getDescription() != null) {
										Log.e(ERREUR_MAJ, "" + error.getDescription().getMessage());
									}
									pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));

								} else {
									if (Constante.MODE_DEBUG) {
										Utils.logDebugMessageLong(APPEL_HTTP, reception, pResponseBody);
									}
									if (TextUtils.isEmpty(pResponseBody)) {

										pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
									} else {
										lAccessToken = ParseJson.parseJsontoAccessToken(pResponseBody);
										// A token without access_token counts as unparsable and
										// gives 110.
										if (lAccessToken == null || lAccessToken.getAccess_token() == null) {
											Log.e("authentificationEtape2", "lAccessToken null");
											pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0));
										} else {
											// The connection-state fields come with the token and
											// are copied onto its user info before that object
											// goes into the session.
											final InfosConnexionTO infosUtilisateur = lAccessToken.getInfosUtilisateur();
											infosUtilisateur.setEtatConnexion(lAccessToken.getEtatConnexion());
											infosUtilisateur.setDateDerniereConnexion(lAccessToken.getDateDerniereConnexion());
											infosUtilisateur.setHeureDerniereConnexion(lAccessToken.getHeureDerniereConnexion());
											infosUtilisateur.setBlocageTemps(lAccessToken.getBlocageTemps());
											infosUtilisateur.setExisteReinitMdp(lAccessToken.getExisteReinitMdp());
											infosUtilisateur.setEnregistrementComplet(lAccessToken.getEnregistrementComplet());
											infosUtilisateur.setHeureDerniereConnexion(lAccessToken.getHeureDerniereConnexion());
											infosUtilisateur.setBlocageDate(lAccessToken.getBlocageDate());
											// rang must be a decimal integer string such as "1";
											// Integer.parseInt throws NumberFormatException for
											// null or any other text.
											final SessionTO sessionTO = new SessionTO(infosUtilisateur.getNir(), new DateNaissanceTO(infosUtilisateur.getDateNaissance()), Integer.parseInt(infosUtilisateur.getRang()));
											// The new session is installed first, and only then
											// does getSession() return it, so the infos and token
											// are set on the new session before 24 is sent.
											DataManager.getInstance().setSession(sessionTO);
											DataManager.getSession().setInfosConnexionTO(infosUtilisateur);
											DataManager.getSession().setAccessTokenTO(lAccessToken);
											pWebHandler.sendMessage(pWebHandler.obtainMessage(24, 0, 0));
										}
									}
								}
							}
							return pResponseBody;
						}

						@Override
						public void onError(final Throwable pThrowable) {
							// As in refreshAccessToken, a transport error sends nothing to
							// pWebHandler.
							if (Constante.MODE_DEBUG) {
								Log.e(APPEL_HTTP, "Erreur lors de l'execution de la requete", pThrowable);
							}
						}
					}, Constante.ServeurEnum.BI_J);

				} catch (final SocketTimeoutException e) {
					Log.i("Erreur", e.getMessage(), e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(final Optional<String> pResult) {

			}
		}.execute();
	}

	/**
	 * Named variant: a new call with the same pNameThread from the same caller class interrupts
	 * the earlier one, so only the latest response reaches the handler.
	 */
	public static void getService(final boolean pConnect,
								  final String pContexteMetier,
								  final String pUrl,
								  final Handler pWebHandler,
								  final boolean pFlagMethode,
								  final Constante.ServeurEnum pServeur,
								  final FragmentOrActivity pFragment,
								  final String pNameThread) {
		final Thread thread = createThreadForCallWS(pConnect, pContexteMetier, pUrl, pWebHandler, pFlagMethode, pServeur);
		thread.setName(pNameThread);
		addAndStartThread(thread, pFragment);
	}

	/**
	 * Unnamed variant: each thread keeps a unique default name, so parallel calls never replace
	 * each other.
	 */
	public static void getService(final boolean pConnect,
								  final String pContexteMetier,
								  final String pUrl,
								  final Handler pWebHandler,
								  final boolean pFlagMethode,
								  final Constante.ServeurEnum pServeur,
								  final FragmentOrActivity pFragment) {

		addAndStartThread(
				createThreadForCallWS(pConnect, pContexteMetier, pUrl, pWebHandler, pFlagMethode, pServeur),
				pFragment);
	}

	/**
	 * Appelle les ws associé à l'url avec sortie en chaine de caractères.
	 * 
	 * @param pConnect
	 *            si ws authentifiée
	 * @param pContexteMetier
	 *            le contexte metier
	 * @param pUrl
	 *            l'url du ws
	 * @param pWebHandler
	 *            le handler de sortie
	 * @param pFlagMethode
	 *            la méthode POST (true) ou GET (false)
	 * @param pServeur
	 *            serveur le serveur
	 */
	private static Thread createThreadForCallWS(final boolean pConnect,
												final String pContexteMetier,
												final String pUrl,
												final Handler pWebHandler,
												final boolean pFlagMethode,
												final Constante.ServeurEnum pServeur) {

		// One handler per call. 5xx and transport errors send 110 with pUrl as the message object,
		// so the receiver can tell which call failed; 4xx sends 100 with no object; success sends
		// 200 with the body.
		final Ressources.ResourceHandler<String> resourcesHandler = new Ressources.ResourceHandler<String>() {
			@Override
			public String onResult(final int pStatusCode, final String pResponseBody) {
				if (Thread.interrupted()) {
					Log.i(APPEL_HTTP, "Le thread a été intérrompu : \n" + pResponseBody);
				} else {
					final int category = pStatusCode / 100;

					if (5 == category) {
						// Failed answers are recorded through UtilsCrashlytics with their status
						// and body.
						UtilsCrashlytics.log("AppelHTTP retour erreur : " + pStatusCode + " " + pResponseBody);
						pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0, pUrl));
					} else if (4 == category) {
						UtilsCrashlytics.log("AppelHTTP retour erreur : " + pStatusCode + " " + pResponseBody);
						pWebHandler.sendMessage(pWebHandler.obtainMessage(100, 0, 0));
					} else {
						if (Constante.MODE_DEBUG) {
							Utils.logDebugMessageLong(APPEL_HTTP, reception, pResponseBody);
						}
						// The last successful body is also kept in DataManager.previousCall, where
						// other code can read it after the message.
						DataManager.getInstance().previousCall = pResponseBody;
						pWebHandler.sendMessage(pWebHandler.obtainMessage(200, 0, 0, pResponseBody));
					}
				}
				return pResponseBody;
			}

			@Override
			public void onError(final Throwable pThrowable) {
				UtilsCrashlytics.log("AppelHTTP exception : " + Log.getStackTraceString(pThrowable));
				pWebHandler.sendMessage(pWebHandler.obtainMessage(110, 0, 0, pUrl));
			}
		};

		return new Thread(new Runnable() {
			@Override
			public void run() {

				final String urlCurrentService;
				// A null pUrl calls the "/compteas/bouquet" path as it is.
				if (pUrl == null) {
					urlCurrentService = "/compteas/bouquet";
				} else {
					// These three exact paths are sent unchanged. Any other value is taken as an
					// operation id and resolved by getUrl, where an unknown id gives "" as the
					// path.
					if (!pUrl.equals("/compteas/popup")
							&& !pUrl.equals("/compteas/connexion-notifications")
							&& !pUrl.equals("/briritra/getUrlAuthorize")) {
						urlCurrentService = getUrl(pUrl);
					} else {
						urlCurrentService = pUrl;
					}
				}

				// pConnect chooses between the authenticated map of getMapConnect and the short
				// public map.
				final Map<String, String> map = generateMap(pConnect, pContexteMetier);

				try {
					// true sends a POST, false a GET, both to the same server pServeur.
					if (pFlagMethode) {
						Ressources.post(urlCurrentService, map, resourcesHandler, pServeur);
					}else {
						Ressources.get(urlCurrentService, map, resourcesHandler, pServeur);
					}
				} catch (final Exception e) {
					// An exception thrown by post or get themselves gives 120, with no URL
					// attached, unlike 110.
					Log.e(APPEL_HTTP, e.getMessage(), e);
					pWebHandler.sendMessage(pWebHandler.obtainMessage(120, 0, 0));
				}
			}
		});
    }

	/**
	 * Builds the parameters for createThreadForCallWS. With pConnect, the empty map and the UUID
	 * made here are replaced by getMapConnect's result, which sends no version-os. Otherwise only
	 * contexteMetier (when not null), the app and OS versions, client_id and this messageid are
	 * sent, with no token or user data.
	 */
	public static Map<String, String> generateMap(boolean pConnect, String pContexteMetier) {
		Map<String, String> map = new HashMap<>();
		final String messageid = java.util.UUID.randomUUID().toString();

		if (pConnect) {
			map = getMapConnect(pContexteMetier);
		} else {
			if (pContexteMetier != null) {
				map.put("contexteMetier", pContexteMetier);
			}
			map.put("version-app", "21.1.0");
			map.put("version-os", String.valueOf(Constante.VERSION_OS));
			map.put("client_id", DataManager.getInstance().getClientId());

			map.put("messageid", messageid);
		}

		return map;
	}
}
