/*
 * Handles the login screen's messages, with one class serving several flows chosen by the
 * messageType given at construction: fading out the splash, showing a connection popup, loading
 * the service bouquet, restarting a session, completing a login and sending the post-token
 * connection request. Network replies arrive as message.what codes, with a JSON string in
 * message.obj that is parsed into transfer objects; 200 is the success code, and 100 and 110 are
 * treated as network failures. The branches share state through DataManager.INSTANCE, its session,
 * SharedPreferences and fields of the LoginActivity such as bouquetLoaded and navigationDone.
 * Background requests are started via ServiceCache.runThread and report back to handlers held by
 * the activity rather than to the instance that sent them.
 */
package app.auth;

import app.accounts.AccountsFragment;
import app.anim.AnimatorEndListener;
import app.base.DialogClickHandler;
import app.clicks2.ClearErrorTask;
import app.date.DateUtils;
import fr.ixneria.it.data.SessionTO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import requests.RequestTask;
import app.ui.BaseActivity;
import app.tasks.DelayedTask;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonParseException;

import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.NbreMessagesNonLusEO;
import fr.ixneria.it.entityro.infos.infoassure.InfoAssureResponse;
import fr.ixneria.it.entityro.request.ConnexionRequest;
import fr.ixneria.it.entityro.request.EtatCivilRequest;
import fr.ixneria.it.entityro.request.NbreMessagesNonLusRequest;
import fr.ixneria.it.entityro.request.PagePromotionRequest;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.entityto.BouquetTO;
import fr.ixneria.it.entityto.ConnexionTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.InfosAppliAlertesConnexionTO;
import fr.ixneria.it.entityto.PopupMessagesTO;
import fr.ixneria.it.entityto.ServiceTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.RequestThread;
import fr.ixneria.it.metier.ServiceCache;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.Destination;
import fr.ixneria.it.tools.LoginMode;
import fr.ixneria.it.tools.AppRateDialog;
import fr.ixneria.it.tools.PromotionType;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.TagConnexion;
import fr.ixneria.it.tools.ConnexionSuffix;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public final class LoginMessageHandler extends Handler {
    /**
     * Selects the switch branch that handleMessage runs. It is fixed at construction, so each kind
     * of reply needs its own handler instance.
     */
    public final int messageType;
    /**
     * Login screen whose views, flags and child handlers every branch reads or updates.
     */
    public final LoginActivity activity;

    public LoginMessageHandler(LoginActivity activity, int type) {
        this.messageType = type;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Holds the first connection popup text that case 1 finds; it stays null in every other
        // branch.
        String message2 = null;
        LoginActivity activity = this.activity;
        switch (this.messageType) {
            case 0:
                // Only what == 1 starts the 300 ms fade to transparent; AnimatorEndListener, built
                // with code 11 and this handler, receives the end of the animation.
                if (message.what == 1) {
                    activity.splashView.animate().alpha(0.0f).setDuration(300L).setListener(new AnimatorEndListener(11, this));
                }
                super.handleMessage(message);
                break;
            case 1:
                // Progress is dismissed before the reply is examined, so the indicator closes on
                // both success and failure.
                activity.dismissProgress();
                if (message.what == 200) {
                    List jsonToList = ServiceUtils.parseJsonList((String) message.obj);
                    // A body that does not parse as a list still leaves an empty list in popups,
                    // so later size() calls never meet null.
                    if (jsonToList == null) {
                        DataManager.INSTANCE.popups = new ArrayList<>();
                    } else {
                        DataManager.INSTANCE.popups = jsonToList;
                    }
                    // The message2 == null test stops the scan at the first popup whose service is
                    // CONNEXION. For example, with services [A, CONNEXION, CONNEXION] only the
                    // second entry's message is used. When jsonToList is null the list is empty
                    // and the loop never runs.
                    for (int i2 = 0; i2 < DataManager.INSTANCE.popups.size() && message2 == null; i2++) {
                        if (jsonToList != null && ((PopupMessagesTO) jsonToList.get(i2)).getService().equals(Destination.CONNEXION.toString())) {
                            message2 = ((PopupMessagesTO) jsonToList.get(i2)).getMessage();
                        }
                    }
                    if (!TextUtils.isEmpty(message2)) {
                        ServiceUtils.showActivityMessage(activity, message2);
                    }
                } else if (!activity.isFinishing()) {
                    ServiceUtils.showConfirmDialog(activity, (String) null, activity.getString(2131954211));
                }
                break;
            case 2: {
                super.handleMessage(message);
                // The fragment is captured before the reply is processed and checked after both
                // the success and the failure paths.
                Fragment fragment = activity.navigator.mCurrentFragment;
                // Only a 200 reply whose body parses leaves this block through break loaded. Every
                // other outcome falls through to the retry handling at its end.
                loaded:
                {
                    if (message.what == 200) {
                        activity.bouquetLoading = Boolean.FALSE;
                        BouquetTO bouquetTO = (BouquetTO) ServiceUtils.parseJsonAs(BouquetTO.class, (String) message.obj);
                        if (bouquetTO != null) {
                            Context applicationContext = activity.getApplicationContext();
                            List<ServiceTO> services = bouquetTO.getServices();
                            // Services are keyed by operation id; when an id appears twice, the
                            // later entry in the list wins.
                            HashMap hashMap = new HashMap();
                            if (services != null) {
                                for (ServiceTO serviceTO : services) {
                                    hashMap.put(serviceTO.getOperationId(), serviceTO);
                                }
                                // The cache timestamp and the three JSON preferences are written
                                // only when the service list is present. A bouquet without
                                // services still reloads parametrage from whatever is already
                                // stored.
                                Date date = new Date();
                                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putLong("lastCacheUpdate", date.getTime()).apply();
                                AppUtils2.saveJsonPreference(applicationContext, "services", hashMap);
                                AppUtils2.saveJsonPreference(applicationContext, "popupAlerteVersion", bouquetTO.getPopup());
                                AppUtils2.saveJsonPreference(applicationContext, "parametrage", bouquetTO.getParametrage());
                            }
                            AppUtils2.reloadParametrage(activity.getApplicationContext());
                            if (!activity.skipPopups()) {
                                String string = activity.getString(2131953889);
                                SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(2131953776), 0);
                                // the connection popups are requested at most once a day
                                popup:
                                {
                                    // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR,
                                    // both read in the default time zone against a clone of
                                    // DateUtils.calendar. For example, a stamp from 23:50 and a
                                    // reference at 00:10 the next day differ in day, so the
                                    // request is sent again.
                                    if (sharedPreferences.contains(string)) {
                                        Calendar calendar = DateUtils.calendar;
                                        Calendar calendar2 = (Calendar) calendar.clone();
                                        calendar2.setTimeZone(TimeZone.getDefault());
                                        Calendar calendar3 = (Calendar) calendar.clone();
                                        calendar3.setTimeZone(TimeZone.getDefault());
                                        calendar3.setTimeInMillis(sharedPreferences.getLong(string, 0L));
                                        if (calendar3.get(5) == calendar2.get(5) && calendar3.get(2) == calendar2.get(2) && calendar3.get(1) == calendar2.get(1)) {
                                            // On a same-day match progress is dismissed here and
                                            // the popup request is skipped, but the promotion
                                            // check below still runs.
                                            activity.dismissProgress();
                                            break popup;
                                        }
                                        // The stamp is written before the request is sent, so a
                                        // request that fails is not tried again until the day
                                        // changes.
                                        activity.getSharedPreferences(activity.getString(2131953776), 0).edit().putLong(string, System.currentTimeMillis()).apply();
                                    } else {
                                        activity.getSharedPreferences(activity.getString(2131953776), 0).edit().putLong(string, System.currentTimeMillis()).apply();
                                    }
                                    // Replies from the popup endpoint go to the activity's
                                    // tmpStepData handler, not to this instance.
                                    LoginMessageHandler loginMessageHandler = activity.tmpStepData;
                                    RequestTask callback = new RequestTask(23, loginMessageHandler, "/compteas/popup", false);
                                    RequestThread requestThread = new RequestThread("/compteas/popup", false, null, false, callback, loginMessageHandler);
                                    Thread thread = new Thread(requestThread);
                                    thread.setName("thread-popup");
                                    ServiceCache.runThread(thread, activity);
                                }
                                String string2 = activity.getString(2131953888);
                                SharedPreferences sharedPreferences2 = activity.getSharedPreferences(activity.getString(2131953776), 0);
                                // the promotion page is requested at most once a day
                                promotion:
                                {
                                    // Same day test as for the popups. This stamp is saved with
                                    // commit(), a synchronous write, and it is recorded even when
                                    // PROMOTION_INFO is not available and nothing is sent.
                                    if (sharedPreferences2.contains(string2)) {
                                        Calendar calendar4 = DateUtils.calendar;
                                        Calendar calendar5 = (Calendar) calendar4.clone();
                                        calendar5.setTimeZone(TimeZone.getDefault());
                                        Calendar calendar6 = (Calendar) calendar4.clone();
                                        calendar6.setTimeZone(TimeZone.getDefault());
                                        calendar6.setTimeInMillis(sharedPreferences2.getLong(string2, 0L));
                                        if (calendar6.get(5) == calendar5.get(5) && calendar6.get(2) == calendar5.get(2) && calendar6.get(1) == calendar5.get(1)) {
                                            break promotion;
                                        }
                                        sharedPreferences2.edit().putLong(string2, System.currentTimeMillis()).commit();
                                    } else {
                                        sharedPreferences2.edit().putLong(string2, System.currentTimeMillis()).commit();
                                    }
                                    if (DataManager.INSTANCE.isServiceAvailable(ApiOperation.PROMOTION_INFO)) {
                                        PromotionType promotionType = PromotionType.PROMOTION;
                                        PagePromotionRequest pagePromotionRequest = new PagePromotionRequest();
                                        pagePromotionRequest.setIdentifiantCampagne("promotion");
                                        pagePromotionRequest.setTypePromotion(promotionType);
                                        // The promotion reply is delivered to the activity's
                                        // resultCallback.
                                        ServiceCalls.sendRequestEncoded(false, pagePromotionRequest, ApiOperation.PROMOTION_INFO, activity.resultCallback, activity, Encoding.DEFAULT);
                                    }
                                }
                            }
                            Handler handler = new Handler();
                            // bouquetLoaded stays true for the rest of the activity's life, and it
                            // is what keeps the retry button hidden after any later failure.
                            activity.bouquetLoaded = true;
                            handler.postDelayed(new DelayedTask(5, this), 2000L);
                            break loaded;
                        }
                    }
                    // Reached for non-200 codes and for a 200 whose body does not parse into a
                    // BouquetTO.
                    activity.bouquetLoading = Boolean.FALSE;
                    // The retry controls appear only if no bouquet has ever loaded in this
                    // activity; a failed reload after a success leaves the screen as it is.
                    if (!activity.bouquetLoaded) {
                        activity.statusText.setText(activity.getString(2131954316));
                        activity.stepState.setVisibility(View.INVISIBLE);
                        Button button = (Button) activity.findViewById(2131363623);
                        button.setVisibility(View.VISIBLE);
                        // RetryClickListener restores the status views and calls startLoading
                        // again.
                        button.setOnClickListener(new RetryClickListener(activity, button));
                    }
                }
                // Runs on both paths: when the accounts list is on screen it is refreshed and an
                // application-open tag is tracked.
                if (fragment instanceof AccountsFragment) {
                    activity.refreshAccounts();
                    AppUtils2.trackTag(new TagConnexion(ConnexionSuffix.OUVERTURE_APPLICATION), activity);
                }
                break;
            }
            case 3:
                super.handleMessage(message);
                // Resets the session and finishes whichever other activity is current, so only the
                // login screen remains. It then shows progress and fetches the bouquet, whose
                // reply goes to activity.bouquetHandler.
                BaseActivity.resetSession();
                if (DataManager.INSTANCE.currentActivity.getClass() != LoginActivity.class) {
                    DataManager.INSTANCE.currentActivity.finish();
                }
                activity.showProgress();
                ServiceCalls.fetchBouquet(activity.bouquetHandler, activity);
                break;
            case 4: {
                super.handleMessage(message);
                activity.dismissProgress();
                int i3 = message.what;
                // Codes 100 and 110 go to the network error, 200 is parsed, and any other code is
                // a login error.
                if (i3 != 100 && i3 != 110) {
                    if (i3 != 200) {
                        LoginActivity.onLoginError(activity);
                    } else {
                        ConnexionTO connexionTO = (ConnexionTO) ServiceUtils.parseJsonAs(ConnexionTO.class, (String) message.obj);
                        // Login succeeds only when the body parses and codeRetour is exactly "OK";
                        // a null code also counts as failure.
                        if (connexionTO == null || connexionTO.getCodeRetour() == null || !connexionTO.getCodeRetour().equals("OK")) {
                            LoginActivity.onLoginError(activity);
                        } else {
                            // etat_civil holds a nested JSON string that is parsed on its own.
                            InfoAssureResponse infoAssureResponse = (InfoAssureResponse) ServiceUtils.parseJsonAs(InfoAssureResponse.class, connexionTO.getEtat_civil());
                            // All four conditions must hold before any session state changes.
                            // Otherwise the generic error dialog is shown and the session is left
                            // as it was.
                            if (infoAssureResponse != null && infoAssureResponse.getInfoAssure() != null && !AppUtils.isNullOrEmpty(connexionTO.getBouquet_services()) && DataManager.getAccountStatus() != null) {
                                HashMap hashMap3 = new HashMap();
                                for (ServiceTO serviceTO2 : connexionTO.getBouquet_services()) {
                                    hashMap3.put(serviceTO2.getOperationId(), serviceTO2);
                                }
                                DataManager dataManager = DataManager.INSTANCE;
                                // The service map from the login reply replaces the bouquet's map,
                                // and both caches are emptied so that responses cached before this
                                // login are not reused.
                                dataManager.services = hashMap3;
                                dataManager.responseCache.clear();
                                DataManager.INSTANCE.statusCache.clear();
                                DataManager.INSTANCE.popups = connexionTO.getPopups();
                                DataManager.getSession().setOgc(connexionTO.isOgc());
                                DataManager.getSession().setEtatCivilTO(infoAssureResponse.getInfoAssure());
                                DataManager.getSession().setEtatEligibiliteChgtNomAssure(infoAssureResponse.getEtatEligibiliteChgtNom());
                                DataManager.getSession().getEtatCivilTO().setEtatEligibiliteRattachement(infoAssureResponse.getEtatEligibiliteRattachement());
                                DataManager.getSession().setInfosMaternite(infoAssureResponse.getInfosMaternite());
                                DataManager.getSession().setAlertesConnexion(infoAssureResponse.getAlertesConnexion());
                                DataManager.getSession().setProfilsMNPR(infoAssureResponse.getProfils());
                                DataManager.getSession().setNotifications(infoAssureResponse.getNotifications());
                                // The invalidity notification is stored only when its parent
                                // objects and all four nested values (date limit, numero, period
                                // start and period end) are present. Otherwise any earlier value
                                // in the session is kept.
                                if (infoAssureResponse.getNotifications() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite().getInfosDsh() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite().getInfosDsh().getDateLimiteDeSaisie() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite().getInfosDsh().getNumero() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite().getInfosDsh().getPeriodeDebut() != null && infoAssureResponse.getNotifications().getNotificationsDshInvalidite().getInfosDsh().getPeriodeFin() != null) {
                                    DataManager.getSession().setNotificationsDshInvalidite(infoAssureResponse.getNotifications().getNotificationsDshInvalidite());
                                }
                                DataManager.getSession().setPaiementsWithMNPR(infoAssureResponse.isPaiementsWithMNPR());
                                // chgtMailBloque is updated only when notifications are present;
                                // without them the previous value stays.
                                if (infoAssureResponse.getNotifications() != null) {
                                    DataManager.getSession().setChgtMailBloque(infoAssureResponse.getNotifications().isChgtMailBloque());
                                }
                                SessionTO beneficiaireCache = DataManager.getSession();
                                // Copies the NIR from the session's identification onto the civil
                                // status that was just set, so both objects carry the same value.
                                beneficiaireCache.getEtatCivilTO().setNirOD(beneficiaireCache.getIdentificationTO().getNirOD());
                                DataManager dataManager2 = DataManager.INSTANCE;
                                // Any missing piece gives false, for example an ogc account whose
                                // promotion encart has no message.
                                DataManager.getSession().setPromotionFixeAvailable(dataManager2.isServiceAvailable(ApiOperation.PROMOTION_INFO) && DataManager.getSession().isOgc() && infoAssureResponse.getNotifications() != null && infoAssureResponse.getNotifications().getPromotionEncart() != null && infoAssureResponse.getNotifications().getPromotionEncart().getMessage() != null);
                                // A complete registration marks the user as connected. An
                                // incomplete registration goes to the CGU screen instead, without
                                // starting the main activity.
                                if (DataManager.getAccountStatus().getEnregistrementComplet()) {
                                    DataManager dataManager3 = DataManager.INSTANCE;
                                    dataManager3.connected = true;
                                    dataManager3.registrationInProgress = false;
                                    // A pending password reset takes priority: the new-code screen
                                    // receives the view model's subtitle value as ancienCode, and
                                    // ParentActivity is not started.
                                    if (DataManager.getAccountStatus().getExisteReinitMdp()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ancienCode", activity.viewModel.getSubtitle().getValue());
                                        activity.navigator.showScreen(ScreenTag.NOUVEAU_CODE_RENFORCE_TAG, bundle);
                                        activity.navigationDone = true;
                                    } else {
                                        // The unread count comes from the notifications when
                                        // codeRetourWS is OK and messagesRecus is present.
                                        // Otherwise it is read from the separately encoded
                                        // nombre_messages_non_lus JSON, and if that is also
                                        // missing the count is not changed.
                                        if (infoAssureResponse.getNotifications() != null && "OK".equals(infoAssureResponse.getNotifications().getCodeRetourWS()) && infoAssureResponse.getNotifications().getMessagesRecus() != null) {
                                            DataManager dataManager4 = DataManager.INSTANCE;
                                            Integer nbMessagesNonLus = infoAssureResponse.getNotifications().getMessagesRecus().getNbMessagesNonLus();
                                            dataManager4.getClass();
                                            DataManager.getSession().setNbreMessageNonLus(nbMessagesNonLus);
                                        } else {
                                            NbreMessagesNonLusEO nbreMessagesNonLusEO = (NbreMessagesNonLusEO) ServiceUtils.parseJsonAs(NbreMessagesNonLusEO.class, connexionTO.getNombre_messages_non_lus());
                                            if (nbreMessagesNonLusEO != null && nbreMessagesNonLusEO.getNbreMessagesNonLus() != null) {
                                                DataManager dataManager5 = DataManager.INSTANCE;
                                                Integer nbreMessageNonLus = nbreMessagesNonLusEO.getNbreMessagesNonLus().getNbreMessageNonLus();
                                                dataManager5.getClass();
                                                DataManager.getSession().setNbreMessageNonLus(nbreMessageNonLus);
                                            }
                                        }
                                        Intent intent = new Intent(activity, ParentActivity.class);
                                        intent.putExtra("ARG_COMING_FROM_LOGIN", true);
                                        // navigationDone is set before ParentActivity starts.
                                        // ClearErrorTask with code 27 is posted to run 3000 ms
                                        // later, and then the login activity finishes.
                                        activity.navigationDone = true;
                                        activity.startActivity(intent);
                                        new Handler().postDelayed(new ClearErrorTask(27, activity), 3000L);
                                        activity.finish();
                                    }
                                } else {
                                    activity.navigationDone = true;
                                    DataManager.INSTANCE.registrationInProgress = false;
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt(activity.getString(2131953031), 2131952044);
                                    activity.navigator.showScreen(ScreenTag.CGU_TAG, bundle2);
                                }
                                // The biometric success trace is saved after whichever of the
                                // three navigation outcomes ran.
                                if (DataManager.INSTANCE.biometricLogin) {
                                    activity.saveTrace(AccessRight.CON_AUTHENTIFICATION_BIOMETRIQUE, LoginMode.CONNEXION_COMPTE.name(), "OK");
                                    break;
                                }
                            } else {
                                ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131954211));
                                break;
                            }
                        }
                    }
                } else {
                    // The raw reply body is logged before the network error is reported.
                    Log.i("DEBUG_ENTER", "message =>" + message.obj);
                    LoginActivity.onNetworkError(activity);
                }
                break;
            }
            default: {
                // Every messageType outside 0 to 4 lands here. Only what == 24 starts the
                // connection request, 100 and 110 are network failures, and any other code, 200
                // included, is a login error.
                super.handleMessage(message);
                if (message.what == 24) {
                    AccessTokenTO accessToken = DataManager.getAccessToken();
                    // A missing access token throws NullPointerException here instead of reaching
                    // the token type check.
                    Objects.requireNonNull(accessToken);
                    // Only a token of type "am" continues; any other type dismisses progress and
                    // reports a login error.
                    if ("am".equals(accessToken.getToken_type())) {
                        Context applicationContext2 = activity.getApplicationContext();
                        Handler loginMessageHandler2 = activity.connexionHandler;
                        // When offline, this branch sends nothing.
                        if (ConnectivityReceiver.isConnected()) {
                            EtatCivilRequest etatCivilRequest = new EtatCivilRequest();
                            etatCivilRequest.setIdentification(ServiceUtils.createDefaultIdentification());
                            InfosAppliAlertesConnexionTO infosAppliAlertesConnexionTO = new InfosAppliAlertesConnexionTO();
                            // Time the connection popup was last shown, read from the same
                            // preference file; it is 0 when it was never stored.
                            infosAppliAlertesConnexionTO.setDernierAffichagePopupConnexion(activity.getSharedPreferences(activity.getString(2131953776), 0).getLong(activity.getString(2131953890), 0L));
                            String numSecuriteSociale = DataManager.getSession().getIdentificationTO().getNirOD();
                            SharedPreferences sharedPreferences3 = activity.getSharedPreferences(activity.getString(2131953776), 0);
                            // The e-mail campaign date is kept per insured person, under a key
                            // made of a string resource, an underscore and the NIR.
                            String campagneEmailKey = activity.getString(2131953885) + "_" + numSecuriteSociale;
                            Calendar calendar7 = DateUtils.calendar;
                            long lastCampagneEmail = 0;
                            try {
                                // The date is stored as text with full month names in the default
                                // locale. When the key is absent, the empty default fails to
                                // parse, the exception is logged, and 0 is sent.
                                lastCampagneEmail = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss").parse(sharedPreferences3.getString(campagneEmailKey, "")).getTime();
                            } catch (Exception e) {
                                Log.e("UtilsDate", e.getMessage(), e);
                            }
                            infosAppliAlertesConnexionTO.setDernierAffichageCampagneEmail(lastCampagneEmail);
                            // The rating prompt counts as no longer offered when AppRateDialog's
                            // showDialog is false.
                            infosAppliAlertesConnexionTO.setNotationAppliNePlusProposer(!AppRateDialog.getInstance().showDialog);
                            infosAppliAlertesConnexionTO.setMoinsDe30JoursDepuisPremiereConnexion(AppRateDialog.getInstance().isWithin30DaysOfFirstConnection());
                            infosAppliAlertesConnexionTO.setBiometricPromote(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(2131953941), false));
                            infosAppliAlertesConnexionTO.setUserModeInvited(DataManager.getSession().isUserModeInvited());
                            infosAppliAlertesConnexionTO.setCapteurEmpreinteBiomEstPresent(DataManager.INSTANCE.fingerprintSensorPresent);
                            ArrayList arrayList = (ArrayList) AppRateDialog.getInstance().dates;
                            // The count is the number of recorded rating dates plus one for this
                            // login, for example 4 stored dates give 5; a null list gives 1.
                            infosAppliAlertesConnexionTO.setNbrConnexionsDepuisInstallOuMaj((arrayList != null ? arrayList.size() : 0) + 1);
                            etatCivilRequest.setInfosAppliAlertesConnexion(infosAppliAlertesConnexionTO);
                            NbreMessagesNonLusRequest nbreMessagesNonLusRequest = new NbreMessagesNonLusRequest();
                            DataManager.INSTANCE.getClass();
                            IdentificationInterneTO identificationInterne = DataManager.getIdentificationInterne();
                            IdentificationTO identificationTO = new IdentificationTO(identificationInterne);
                            IdentificationTODemandes identificationTODemandes = new IdentificationTODemandes(identificationTO);
                            nbreMessagesNonLusRequest.setIdentification(identificationTODemandes);
                            // Bundles the civil status request and the unread-message request, the
                            // latter identified by the internal identification wrapped into
                            // IdentificationTODemandes.
                            ConnexionRequest connexionRequest = new ConnexionRequest(applicationContext2, etatCivilRequest, nbreMessagesNonLusRequest);
                            Gson gson = new GsonBuilder().create();
                            String str;
                            try {
                                str = gson.toJson(connexionRequest);
                            } catch (JsonParseException e2) {
                                // If serialization throws, a what = 100 message goes to
                                // connexionHandler and the request is still sent, with an empty
                                // body.
                                loginMessageHandler2.sendMessage(loginMessageHandler2.obtainMessage(100, 0, 0));
                                str = "";
                            }
                            RequestTask callback2 = new RequestTask(23, loginMessageHandler2, "/compteas/connexion-notifications", false);
                            // The serialized body is sent on the thread named thread-connexion,
                            // and RequestTask with code 23 returns its result to connexionHandler.
                            RequestThread requestThread2 = new RequestThread("/compteas/connexion-notifications", true, str, true, callback2, loginMessageHandler2);
                            Thread thread2 = new Thread(requestThread2);
                            thread2.setName("thread-connexion");
                            ServiceCache.runThread(thread2, activity);
                        }
                    } else {
                        activity.dismissProgress();
                        LoginActivity.onLoginError(activity);
                    }
                } else {
                    int i5 = message.what;
                    if (i5 != 100 && i5 != 110) {
                        activity.dismissProgress();
                        LoginActivity.onLoginError(activity);
                    } else {
                        // Progress is dismissed on every network-failure path.
                        activity.dismissProgress();
                        // After a failed biometric login a dialog is shown (skipped if the
                        // activity is finishing), a KO trace is saved, and biometricLogin is
                        // cleared. A second network failure is then reported as a plain network
                        // error.
                        if (DataManager.INSTANCE.biometricLogin) {
                            if (!activity.isFinishing()) {
                                AppUtils2.trackTag(new TagConnexion(ConnexionSuffix.BIO_MDP_OBLIGATOIRE), activity);
                                ServiceUtils.showDialogWithListener(activity, activity.getString(2131954216), activity.getString(2131954214), activity.getString(2131954215), new DialogClickHandler(7, activity));
                            }
                            activity.saveTrace(AccessRight.CON_AUTHENTIFICATION_BIOMETRIQUE, LoginMode.CONNEXION_COMPTE.name(), "KO");
                            DataManager.INSTANCE.biometricLogin = false;
                        } else {
                            LoginActivity.onNetworkError(activity);
                        }
                    }
                }
                break;
            }
        }
    }
}
