/*
 * Static helpers used across the app's screens: they show AlertDialogs and toasts, save a string
 * in the app's private SharedPreferences, reformat date strings and timestamps, and parse
 * authentication redirect URIs into an InfosConnexionTO. The URI parsers, the message-header
 * labeller, the subject lookup and several dialogs read or write state held by DataManager
 * (current activity, identification data, message lists, subjects), so DataManager must be
 * populated before they run. Every dialog except the fingerprint one is built with
 * setCancelable(false), so the user can leave it only through its buttons. Several helpers cast
 * their Context to Activity and finish it on click, so they need an Activity context.
 */
package fr.ixneria.it.metier;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.InfoParametrageTO;
import fr.ixneria.it.entityto.InfosConnexionTO;
import fr.ixneria.it.entityto.MessagesGenericTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.erreur.Erreur;
import fr.ixneria.it.interfaces.MotifRDVListener;
import fr.ixneria.it.tools.Constante;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utilitaires liés à la couche métier
 *
 */
public class UtilsMetier {

    /**
     * Passed to String.split as a regular expression; "&" has no special regex meaning, so the
     * split happens on each literal ampersand between query pairs.
     */
    private static final String REGULAR_EXPRESSION_ET = "&";
    private static final String QUESTIONS_COMPLETES = "QUESTIONS_COMPLETES";
    private static final String QUESTIONS_ACTUELLES = "QUESTIONS_ACTUELLES";
    /**
     * The fully qualified class name is the log tag for errors, Play Services status and built
     * queries, while UTILS_METIER_CLASS tags the debug traces of the URL parsers.
     */
    private static final String TAG = UtilsMetier.class.getName();
    private static final String UTILS_METIER_CLASS = "UtilsMetier.class";

    /**
     * The constructor is private and every member is static, so the class is never instantiated.
     */
    private UtilsMetier() {
        super();
    }

    /**
     * Méthode qui logue un code retour d'une fonction
     *
     * @param code
     * @param codeRetour
     */
    public static void logError(int code, Erreur codeRetour) {
        // The message reads "Erreur <code> : " followed by codeRetour.toString(), so a null
        // codeRetour throws NullPointerException here instead of logging.
        Log.e(TAG, "Erreur " + code + " : " + codeRetour.toString());
    }


    /**
     * Affichage d'une popup d'erreur en fonction du type d'erruer
     *
     * @param typeErreur el'erreur
     * @param contexte   le contexte
     */
    public static void afficheError(String typeErreur, Context contexte) {
        // Only the exact, case-sensitive value "client" selects the input-error toast; every other
        // value, including an empty string, shows the service-unavailable toast, and a null
        // typeErreur throws NullPointerException.
        if (typeErreur.equals("client")) {
            Toast.makeText(contexte, R.string.erreur_saisie, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(contexte, R.string.service_indisponible, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mise à jour des préférences
     *
     * @param contexte
     * @param value
     * @param cle
     */
    public static void miseEnPreference(final Context contexte, final String value, final String cle) {
        // The preferences file name comes from the name_preferences string resource, so every
        // caller shares one private file keyed by cle.
        SharedPreferences preferences = contexte
                .getSharedPreferences(contexte.getString(R.string.name_preferences),
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(cle, value);
        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed; passing a null value removes the key rather than storing null.
        editor.commit();
    }

    /**
     * Récupération des questions secretes
     *
     * @param infoParametrageTO
     * @return List<String> la liste des questions secretes
     */
    public static List<String> getQuestionSecrete(final InfoParametrageTO[] infoParametrageTO) {
        // If several entries carry the QUESTIONS_ACTUELLES type, the loop keeps the last one; if
        // none does, infoParametrage stays null and getParametres below throws
        // NullPointerException.
        InfoParametrageTO infoParametrage = null;
        for (InfoParametrageTO info : infoParametrageTO) {
            if (info.getTypeParametre().equals(QUESTIONS_ACTUELLES)) {
                infoParametrage = info;
            }
        }
        List<String> questions = new ArrayList<String>();
        // Labels are copied in the order returned by getParametres, so the list order matches the
        // parameter order.
        for (CodeLibelleTO codeLib : infoParametrage.getParametres()) {
            questions.add(codeLib.getLibelle());
        }

        return questions;
    }

    /**
     * Récupération des questions secretes
     *
     * @param infoParametrageTO
     * @return Map<String, String> le code de chaque question secrete, par libellé
     */
    public static Map<String, String> getQuestionSecreteCode(final InfoParametrageTO[] infoParametrageTO) {
        // Same selection as getQuestionSecrete: the last QUESTIONS_ACTUELLES entry wins, and an
        // array without one ends in NullPointerException.
        InfoParametrageTO infoParametrage = null;
        for (InfoParametrageTO info : infoParametrageTO) {
            if (info.getTypeParametre().equals(QUESTIONS_ACTUELLES)) {
                infoParametrage = info;
            }
        }
        Map<String, String> questions = new HashMap<String, String>();
        for (CodeLibelleTO codeLib : infoParametrage.getParametres()) {
            // Keyed by label so a question chosen by its label can be mapped back to its code; two
            // entries with the same label keep only the code of the later one.
            questions.put(codeLib.getLibelle(), codeLib.getCode());
        }

        return questions;
    }

    /**
     * Affiche une alerte avec un bouton réglages et un bouton fermer
     *
     * @param context    contexte d'ou est lancé la boite de dialogue
     * @param title      titre de la boite de dialogue
     * @param msg        message de la boite de dialogue
     */
    public static void afficheAlertDialogSettings(final Context context,
                                        String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The positive button opens the system details screen of this application (package taken
        // from context), where the user can change permissions; the negative button only cancels
        // the dialog.
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.reglages),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent myIntent = new Intent();
                                myIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                myIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivity(myIntent);
                            }
                        }).setNegativeButton(context.getString(R.string.fermer),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Affiche une alerte avec un bouton OK
     *
     * @param context    contexte d'ou est lancé la boite de dialogue
     * @param title      titre de la boite de dialogue
     * @param msg        message de la boite de dialogue
     * @param suivante   activité suivante a lancer
     */
    public static void afficheAlertDialogOK(final Context context,
                                            String title, String msg, final Class<?> suivante) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.fermer),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // With no next activity the click just cancels the dialog;
                                // otherwise the next activity is started from context and the
                                // current screen is left as it is, unlike
                                // afficheAlertDialogFinish.
                                if (suivante == null) {
                                    dialog.cancel();
                                } else {
                                    Intent intent = new Intent(context, suivante);
                                    context.startActivity(intent);
                                }
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void afficheAlertDialogRedirection(final Context context, String title, SpannableString msg, MotifRDVListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message is a SpannableString, so styled text can be shown; listener is used only on
        // click, so a null listener fails at that moment, not when the dialog is built.
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.choix_motif_pop_up_btn),
                        (dialog, id) -> {
                            dialog.cancel();
                            // onComplete runs after the dialog is cancelled, so the listener acts
                            // once the popup is gone.
                            listener.onComplete();
                        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Affiche une alerte pour signaler qu'une nouvelle version de l'appli est
     * dispo
     *
     * @param context    contexte d'ou est lancé la boite de dialogue
     * @param titre      titre de la boite de dialogue
     * @param message    message de la boite de dialogue
     */
    public static void afficheAlertDialogNouvelleAppliDispo(final Context context,
                                                            String titre, String message, Constante.TYPE_POPUP typePopup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titre)
                .setMessage(message)
                .setCancelable(false);
        // ALERTEOS builds the dialog with no button at all; combined with setCancelable(false),
        // the user cannot dismiss it.
        switch (typePopup) {
            case ALERTEOS:
                break;
            default:
                builder.setPositiveButton(context.getString(R.string.telecharger),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // A market: URI is tried first; if no installed activity handles
                                // it, startActivity throws ActivityNotFoundException and the catch
                                // opens the same store page over http instead.
                                try {
                                    context.getPackageName();
                                    Intent intention = new Intent(Intent.ACTION_VIEW);
                                    intention.setData(Uri.parse("market://details?id=fr.ixneria.it.activity"));
                                    context.startActivity(intention);

                                } catch (ActivityNotFoundException anfe) {
                                    // The application id in both URIs is written out literally
                                    // rather than read from context.getPackageName().
                                    Intent intention = new Intent(Intent.ACTION_VIEW);
                                    intention.setData(Uri.parse("http://play.google.com/store/apps/details?id=fr.ixneria.it.activity"));
                                    context.startActivity(intention);

                                }
                            }
                        });
                break;
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Affiche une alerte demandant confirmation avant d'appeler un numéro de téléphone
     *
     * @param context                contexte d'ou est lancé la boite de dialogue
     * @param numeroTelephoneBrut    numéro de téléphone à appeler
     * @param estNumeroProfessionnel Permet de spécifier si le numéro est d'un Professionnel de santé ou d'un Etablissement de santé.
     */
    public static void afficherAlertDialogTelephone(final Context context,
                                                    final String numeroTelephoneBrut,
                                                    boolean estNumeroProfessionnel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // estNumeroProfessionnel only chooses the confirmation text (health professional versus
        // health establishment); the dialing steps are the same for both.
        int resMessageId = estNumeroProfessionnel ?
                R.string.confirmation_appel_ps : R.string.confirmation_appel_es;
        builder.setMessage(context.getString(resMessageId)).setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // All whitespace runs are removed before building the tel: URI, so "01 23
                        // 45" becomes "012345"; other characters such as dots or dashes are kept.
                        String numeroFormate = numeroTelephoneBrut.replaceAll("\\s+", "");
                        Intent intention = new Intent(Intent.ACTION_VIEW);
                        // The number goes to a view intent on a tel: URI, handled by whatever app
                        // answers that scheme, and the call is not placed directly by this code.
                        intention.setData(Uri.parse("tel:" + numeroFormate));
                        context.startActivity(intention);
                    }
                })
                .setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void afficheAlertDialogDebrayable(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Uses a fixed resource text and a single close button that only cancels the dialog; no
        // activity is finished.
        builder.setMessage(context.getString(R.string.service_debrayable)).setCancelable(false)
                .setPositiveButton(context.getString(R.string.fermer), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Affiche une alerte avec un bouton OK et ferme l'activité
     *
     * @param context  contexte d'ou est lancé la boite de dialogue
     * @param title    titre de la boite de dialogue
     * @param msg      message de la boite de dialogue
     * @param suivante activité suivante (si null, la boite de dialogue est simplement fermée)
     */
    public static void afficheAlertDialogFinish(final Context context,
                                                String title, String msg, final Class<?> suivante) {
        // servicesConnected calls this with a null title and a null suivante, so in that path the
        // click finishes the current activity and cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The context must be an Activity or this cast throws
                                // ClassCastException. The activity is finished whether or not
                                // suivante is null, and suivante is launched when given.
                                Activity aa = (Activity) context;
                                aa.finish();
                                if (suivante == null) {
                                    dialog.cancel();
                                } else {
                                    Activity activity = (Activity) context;
                                    activity.startActivity(new Intent(activity, suivante));
                                    activity.finish();
                                }
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void afficheAlertDialogErreurTechnique(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.errorTechnical)).setCancelable(false)
                .setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The context must be an Activity: the OK button finishes it, so the
                        // technical-error popup always closes the screen that showed it.
                        Activity a = (Activity) context;
                        a.finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**Affichage annonce
     * @param activite
     * @param message
     */
    public static void afficheAnnonce(Activity activite, String message) {
        // If the given activity is already finishing, the annonce is moved to the activity
        // DataManager records as current, when one is recorded.
        if (activite.isFinishing() && DataManager.getInstance().getActiviteCourante() != null) {
            activite = DataManager.getInstance().getActiviteCourante();
        }
        // Checked again after the fallback, so nothing is shown when both the given activity and
        // the current one are finishing.
        if (activite.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activite);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(activite.getString(R.string.fermer), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Méthode permettant de récupérer le code Autorisation dans une URL
     *
     * @param intentUrl
     * @return String
     */
    public static String getParameterCodeInURL(final String intentUrl) {
        // The argument to split is a regular expression, so "Token?" matches "Toke" plus an
        // optional "n"; for "…Token?code=X&state=Y" the match removes "Token" and index 1 is
        // "?code=X&state=Y". Without a match, index 1 throws ArrayIndexOutOfBoundsException.
        String[] splitRedirectUri = intentUrl.split("Token?");
        // Only the text between the first and second match is used; pieces after a second match
        // are ignored.
        String[] baseTab = splitRedirectUri[1].split(REGULAR_EXPRESSION_ET);
        String tmp;
        boolean split = false;
        String leCode = "";

        for (String base1Tab : baseTab) {

            tmp = base1Tab;
            if (Constante.MODE_DEBUG) Log.i(UTILS_METIER_CLASS, "getParameterCodeInURL : " + tmp.split("=")[0]);
            // The question mark stays attached to the first key after the split above, so the code
            // key is compared as "?code"; in the trace "?code=X" gives "X".
            split = ("?code").equals(tmp.split("=")[0]);

            if (split) {
                // Each matching pair overwrites leCode, so the last "?code" pair wins; the empty
                // initial value is returned when none matches. A key with nothing after "=" throws
                // here, because split drops the trailing empty string.
                leCode = tmp.split("=")[1];
            }

        }

        return leCode;
    }

    /**
     * Méthode permettant de récupérer l'state' dans une URL
     *
     * @param intentUrl
     * @return String
     */
    public static String getParameterStateInURL(final String intentUrl) {
        // Same splitting as getParameterCodeInURL; only the state key differs.
        String[] splitRedirectUri = intentUrl.split("Token?");
        String[] baseTab = splitRedirectUri[1].split(REGULAR_EXPRESSION_ET);
        String tmp;
        boolean split = false;
        String laState = "";

        for (String base1Tab : baseTab) {

            tmp = base1Tab;
            if (Constante.MODE_DEBUG) Log.i(UTILS_METIER_CLASS, "getParameterStateInURL : " + tmp.split("=")[0]);
            // "state" is compared without a question mark, so it is found when it follows another
            // pair, as in "?code=X&state=Y", which gives "Y"; the last matching pair wins and ""
            // is returned when none matches.
            split = ("state").equals(tmp.split("=")[0]);

            if (split) {
                laState = tmp.split("=")[1];
            }
        }

        return laState;
    }

    /**
     * @param date date au format yyyyMMdd
     * @return date formatée
     */
    public static String formatteDate(final String date) {
        StringBuilder dateSB = new StringBuilder();
        // A null or empty date yields "", while a non-empty value shorter than eight characters
        // throws StringIndexOutOfBoundsException from substring.
        if (! TextUtils.isEmpty(date)) {
            // Characters 0-3 are taken as the year, 4-5 as the month and 6-7 as the day, then
            // output as "dd/MM/yyyy"; characters past index 7 are ignored, so a "yyyyMMddHHmm"
            // value also gives only the date.
            String annee = date.substring(0, 4);
            String mois = date.substring(4, 6);
            String jour = date.substring(6, 8);
            dateSB.append(jour);
            dateSB.append("/");
            dateSB.append(mois);
            dateSB.append("/");
            dateSB.append(annee);
        }
        return dateSB.toString();
    }

    /**
     * @param timestamp date en millisecondes depuis le 01/01/1970
     * @return date formatée jj/mm/aaaa
     */
    public static String convertTimestampToStringDate(final Long timestamp) {
        // The calendar uses the device's default time zone, so the same timestamp can format to
        // different days on devices in different zones; a null Long throws NullPointerException
        // when unboxed.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.FRANCE).format(calendar.getTime());
    }

    public static String convertTimestampToStringDate(final String timestamp) {
        // Long.valueOf throws NumberFormatException for text that is not a plain decimal number of
        // milliseconds, and the date is then formatted by the Long overload.
        return convertTimestampToStringDate(Long.valueOf(timestamp));
    }

    /**
     * @param date date au format yyyyMMddHHmm
     * @return date formatée
     */
    public static String formatteDateWithHour(final String date) {
        StringBuilder dateSB = new StringBuilder();
        if (! TextUtils.isEmpty(date)) {
            // Uses the same date positions as formatteDate, then characters 8-9 as the hour and
            // 10-11 as the minutes, producing "dd/MM/yyyy HH:mm"; input shorter than twelve
            // characters throws StringIndexOutOfBoundsException, empty or null input gives "".
            String annee = date.substring(0, 4);
            String mois = date.substring(4, 6);
            String jour = date.substring(6, 8);
            String heure = date.substring(8, 10);
            String min = date.substring(10, 12);
            dateSB.append(jour);
            dateSB.append("/");
            dateSB.append(mois);
            dateSB.append("/");
            dateSB.append(annee);
            dateSB.append(" ");
            dateSB.append(heure);
            dateSB.append(":");
            dateSB.append(min);
        }
        return dateSB.toString();
    }

    /**
     * @param intentUrl : URI de redirection à analyser
     * @return InfosConnexionTO : Le code d'autorisation et le state'
     */
    public static InfosConnexionTO parseRedirectURI(final String intentUrl) {
        
        //***************************************************************
        // Object
        InfosConnexionTO infos = new InfosConnexionTO();

        //***************************************************************
        // Split on the query string separator
        String[] splitRedirectUri = intentUrl.split("\\?");

        // The query is the text between the first and second "?"; a URI without "?" makes index 1
        // throw ArrayIndexOutOfBoundsException, both here and in the split below.
        if (Constante.MODE_DEBUG)
            Log.i(UTILS_METIER_CLASS, "Base 1 : " + splitRedirectUri[1]);

        //***************************************************************
        // second step is leaving "&"
        String[] baseTab = splitRedirectUri[1].split(REGULAR_EXPRESSION_ET);

        // tmp holds one "key=value" pair and tmpSplit its key; values are read with split("=")[1],
        // so "state=ab=c" yields only "ab".
        String tmp;
        String tmpSplit;

        // Keys are matched by exact, case-sensitive comparison; unknown keys are ignored and a
        // repeated key overwrites the earlier value.
        for (String base1Tab : baseTab) {

            //***************************************************************
            // second step is leaving "=" and get code and state
            tmp = base1Tab;
            // get the first array
            tmpSplit = tmp.split("=")[0];

            if (Constante.MODE_DEBUG) Log.i(UTILS_METIER_CLASS, "parseRedirectURI : " + tmpSplit);

            // Pairs without a value, such as "code" or "code=", are skipped, because split drops
            // trailing empty strings and leaves a single element.
            if (tmp.split("=").length > 1) {
                // After splitting on '?', an ordinary code key arrives as "code".
                if ("code".equals(tmpSplit)) {
                    infos.setCode(tmp.split("=")[1]);
                } else if ("state".equals(tmpSplit)) {
                    infos.setState(tmp.split("=")[1]);
                } else if ("caisse".equals(tmpSplit)) {
                    infos.setCaisse(tmp.split("=")[1]);
                } else if ("regime".equals(tmpSplit)) {
                    infos.setRegime(tmp.split("=")[1]);
                } else if ("codeCentre".equals(tmpSplit)) {
                    infos.setCodeCentre((tmp.split("=")[1]));
                } else if ("rang".equals(tmpSplit)) {
                    // The literal text "null" is treated as no rank: both the returned infos and
                    // the stored identification receive null instead of the string.
                    if ("null".equals(tmp.split("=")[1])) {
                        // Both branches set the rank of the session's identification.
                        DataManager.getSession().getIdentificationTO().setRang(null);
                        infos.setRang(null);
                    } else {
                        infos.setRang(tmp.split("=")[1]);
                        // Integer.valueOf throws NumberFormatException for a non-numeric rank,
                        // which ends the whole parse with no InfosConnexionTO returned.
                        DataManager.getInstance().getIdentificationTO().setRang(Integer.valueOf(tmp.split("=")[1]));
                    }
                } else if ("dateNaissance".equals(tmpSplit)) {
                    // As for the rank, "null" clears the birth date; any other value is kept as
                    // text in infos and wrapped in a new DateNaissanceTO for the session
                    // identification, without format checking.
                    if ("null".equals(tmp.split("=")[1])) {
                        infos.setDateNaissance(null);
                        DataManager.getSession().getIdentificationTO().setDateNaissance(null);
                    } else {
                        infos.setDateNaissance(tmp.split("=")[1]);

                        DateNaissanceTO dateNaissance = new DateNaissanceTO();
                        dateNaissance.setDateNaissance(tmp.split("=")[1]);
                        DataManager.getSession().getIdentificationTO().setDateNaissance(dateNaissance);
                    }
                } else if ("etatConnexion".equals(tmpSplit)) {
                    infos.setEtatConnexion(tmp.split("=")[1]);
                } else if ("blocageDate".equals(tmpSplit)) {
                    infos.setBlocageDate(tmp.split("=")[1]);
                } else if ("blocageHeure".equals(tmpSplit)) {
                    infos.setBlocageHeure(tmp.split("=")[1]);
                } else if ("blocageTemps".equals(tmpSplit)) {
                    infos.setBlocageTemps(tmp.split("=")[1]);
                } else if ("enregistrementComplet".equals(tmpSplit)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; every
                    // other value, "1" included, gives false.
                    infos.setEnregistrementComplet(Boolean.parseBoolean(tmp.split("=")[1]));
                } else if ("existeQuestionSecrete".equals(tmpSplit)) {
                    infos.setExisteQuestionSecrete(Boolean.parseBoolean(tmp.split("=")[1]));
                } else if ("existeReinitMdp".equals(tmpSplit)) {
                    infos.setExisteReinitMdp(Boolean.parseBoolean(tmp.split("=")[1]));
                } else if ("dateDerniereConnexion".equals(tmpSplit)) {
                    infos.setDateDerniereConnexion(tmp.split("=")[1]);
                }else if("heureDerniereConnexion".equals(tmpSplit)){
                    infos.setHeureDerniereConnexion(tmp.split("=")[1]);
                }
                else if ("id".equals(tmpSplit)) {
                    // The id value is stored both as the NIR of the result and as the social
                    // security number of the session identification.
                    infos.setNir(tmp.split("=")[1]);
                    DataManager.getSession().getIdentificationTO().setNumSecuriteSociale(tmp.split("=")[1]);
                }
            }
        }
        return infos;
    }

    /**
     * @param infosUri : URI de réponse d'authentification à analyser
     * @return InfosConnexionTO : Le code d'autorisation et le state'
     */
    public static InfosConnexionTO parseAuthResponse(final String infosUri) {
        //***************************************************************
        // Object
        InfosConnexionTO infos = new InfosConnexionTO();
        //***************************************************************
        // Split on the query string separator
        String[] splitRedirectUri = infosUri.split("\\?");
        //***************************************************************
        // second step is leaving "&"
        String[] baseTab = splitRedirectUri[1].split(REGULAR_EXPRESSION_ET);
        // Same key set as parseRedirectURI, but identification data is written through
        // DataManager.getInstance() and pairs are not checked for a value first.
        String tmp;
        String tmpSplit;

        // Because there is no length check, a recognized key with no value (for example "code" or
        // "code=") throws ArrayIndexOutOfBoundsException at split("=")[1]; unrecognized keys
        // without a value pass because index 1 is never read.
        for (String base1Tab : baseTab) {
            //***************************************************************
            // second step is leaving "=" and get code and state
            tmp = base1Tab;
            // get the first array
            tmpSplit = tmp.split("=")[0];
            if (Constante.MODE_DEBUG) Log.i(UTILS_METIER_CLASS, "infosUtilisateur : " + tmpSplit);
            // Comparisons are exact and case-sensitive; a repeated key overwrites the earlier
            // value, and only the part before a second "=" in a value is kept.
            if ("code".equals(tmpSplit)) {
                infos.setCode(tmp.split("=")[1]);
            } else if ("state".equals(tmpSplit)) {
                infos.setState(tmp.split("=")[1]);
            } else if ("caisse".equals(tmpSplit)) {
                infos.setCaisse(tmp.split("=")[1]);
            } else if ("regime".equals(tmpSplit)) {
                infos.setRegime(tmp.split("=")[1]);
            } else if ("codeCentre".equals(tmpSplit)) {
                infos.setCodeCentre((tmp.split("=")[1]));
            } else if ("rang".equals(tmpSplit)) {
                // "null" clears the rank in both places; any other value must parse as an integer
                // or Integer.valueOf throws NumberFormatException.
                if ("null".equals(tmp.split("=")[1])) {
                    DataManager.getInstance().getIdentificationTO().setRang(null);
                    infos.setRang(null);
                } else {
                    infos.setRang(tmp.split("=")[1]);
                    // The rank is kept as text in infos and as an Integer in the identification,
                    // so both reflect the same URI value.
                    DataManager.getInstance().getIdentificationTO().setRang(Integer.valueOf(tmp.split("=")[1]));
                }
            } else if ("dateNaissance".equals(tmpSplit)) {
                if ("null".equals(tmp.split("=")[1])) {
                    infos.setDateNaissance(null);
                    DataManager.getInstance().getIdentificationTO().setDateNaissance(null);
                } else {
                    infos.setDateNaissance(tmp.split("=")[1]);
                    DateNaissanceTO dateNaissance = new DateNaissanceTO();
                    dateNaissance.setDateNaissance(tmp.split("=")[1]);
                    DataManager.getInstance().getIdentificationTO().setDateNaissance(dateNaissance);
                }
            } else if ("etatConnexion".equals(tmpSplit)) {
                infos.setEtatConnexion(tmp.split("=")[1]);
            } else if ("blocageDate".equals(tmpSplit)) {
                infos.setBlocageDate(tmp.split("=")[1]);
            } else if ("blocageHeure".equals(tmpSplit)) {
                infos.setBlocageHeure(tmp.split("=")[1]);
            } else if ("blocageTemps".equals(tmpSplit)) {
                infos.setBlocageTemps(tmp.split("=")[1]);
            } else if ("enregistrementComplet".equals(tmpSplit)) {
                infos.setEnregistrementComplet(Boolean.parseBoolean(tmp.split("=")[1]));
            } else if ("existeQuestionSecrete".equals(tmpSplit)) {
                infos.setExisteQuestionSecrete(Boolean.parseBoolean(tmp.split("=")[1]));
            } else if ("existeReinitMdp".equals(tmpSplit)) {
                infos.setExisteReinitMdp(Boolean.parseBoolean(tmp.split("=")[1]));
            } else if ("dateDerniereConnexion".equals(tmpSplit)) {
                infos.setDateDerniereConnexion(tmp.split("=")[1]);
            }else if("heureDerniereConnexion".equals(tmpSplit)){
                infos.setHeureDerniereConnexion(tmp.split("=")[1]);
            }
            else if ("id".equals(tmpSplit)) {
                infos.setNir(tmp.split("=")[1]);
                // The same id value becomes the NIR in the result and the social security number
                // in the DataManager identification.
                DataManager.getInstance().getIdentificationTO().setNumSecuriteSociale(tmp.split("=")[1]);
            }
        }
        return infos;
    }

    /**
     * Turns a "dd/MM/yyyy" message date into a header label relative to now: today, yesterday, a
     * day name, a number of weeks, or a number of months; typeHeaderMsg 0 selects received
     * messages and 1 sent messages for the months limit.
     */
    public static String getLibelleHeaderMessage(String dateMsg, int typeHeaderMsg) {
        String libelle = "";

        //*************************************************************
        // Récupération de la date du jour et de la date du message
        Calendar dateAEvaluee = Calendar.getInstance();
        Calendar uneDateHier = Calendar.getInstance();
        // Index 0 is the day, 1 the month and 2 the year; fewer than three parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts NumberFormatException.
        String[] datesplit = dateMsg.split("/");
        dateAEvaluee.set(Calendar.YEAR, Integer.parseInt(datesplit[2]));
        dateAEvaluee.set(Calendar.MONTH, Integer.parseInt(datesplit[1]) - 1);
        //--> parce que les mois sont comptés de 0 à 11
        dateAEvaluee.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datesplit[0]));
        long dateHierAuPos = (uneDateHier.getTimeInMillis());
        long dateAEvalueeAuPos = (dateAEvaluee.getTimeInMillis());
        // Both calendars keep the current time of day, so dividing milliseconds by 86400000 gives
        // whole-day counts whose difference is the number of days since the message; despite its
        // name, uneDateHier holds the current moment.
        long dateAEvalueeJour = dateAEvaluee.getTimeInMillis() / 86400000;
        long dateJour = uneDateHier.getTimeInMillis() / 86400000;
        // 86400000 : nombre de millisecondes contenues dans un jour
        //*************************************************************
        // Calcul de l'écart a comparer et conversion en jours
        long ecart = dateJour - dateAEvalueeJour;
        // maxJours is the number of days in the message's month (28 to 31) and is the upper limit
        // of the three-weeks band.
        long maxJours = dateAEvaluee.getActualMaximum(Calendar.DAY_OF_MONTH);
        // ecart 0 (or a future date) gives "Aujourd'hui", 1 gives "Hier", 2-6 a day name, 7-13 one
        // week, 14-20 two weeks, and 21 up to the month length three weeks.
        if (ecart < 1) {
            libelle = "Aujourd'hui";
        } else if (ecart == 1) {
            libelle = "Hier";
        } else if (ecart < 7) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes
            // Constante.namesOfDays from 0; a message 5 days old shows the weekday it was sent.
            libelle = Constante.namesOfDays[dateAEvaluee.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (ecart >= 7 && ecart < 14) {
            libelle = "Il y a 1 semaine";
        } else if (ecart >= 14 && ecart < 21) {
            libelle = "Il y a 2 semaines";
        } else if (ecart >= 21 && ecart < maxJours) {
            libelle = "Il y a 3 semaines";
        } else if (ecart >= maxJours && ecart < dateAEvaluee.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            libelle = "Il y a 4 semaines";
        } else {
            // Reached for gaps of at least the message month's length; the months limit comes from
            // the received or sent message list chosen by typeHeaderMsg.
            MessagesGenericTO msg = null;
            switch (typeHeaderMsg) {
                case 0:
                    msg = DataManager.getInstance().getMessageRecus();
                    break;
                case 1:
                    msg = DataManager.getInstance().getMessageEnvoyes();
                    break;
                default:
                    break;
            }
            // 6 is the months limit used when the list is missing or getDureeVisible fails; any
            // other typeHeaderMsg leaves msg null, so the exception is logged and 6 is kept.
            int dureeVisible = 6;
            // The catch covers a null msg or a failing getter, so labelling never stops on them.
            try {
                dureeVisible = msg.getDureeVisible();
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage(), exception);
            }

            //*************************************************************
            // Calcul de la différence de mois complets entre les deux
            int moisDifference = uneDateHier.get(Calendar.MONTH) - dateAEvaluee.get(Calendar.MONTH);

            // Si la différence est négative, le message date de l'année précédente
            if (moisDifference < 0) {
                // Months are compared by calendar month only, so a message from November (10) read
                // in February (1) gives 1 - 10 = -9, then +12 = 3.
                moisDifference += 12;
            }
            final StringBuilder libelleSB = new StringBuilder();
            // Only the value equal to moisDifference appends text, so a difference of 0 or beyond
            // dureeVisible leaves the label empty.
            for (int i = 1; i <= dureeVisible; i++) {
                if (moisDifference == i) {
                    libelleSB.append("Il y a ");
                    // From two months on, a current day of month earlier than the message's lowers
                    // the count by one: today the 15th and a message from the 20th two months back
                    // gives "Il y a 1 mois", while a message from the 1st gives "Il y a 2 mois".
                    if (i >= 2 && uneDateHier.get(Calendar.DAY_OF_MONTH) < dateAEvaluee.get(Calendar.DAY_OF_MONTH)) {
                        libelleSB.append(i - 1);
                    } else{
                        libelleSB.append(i);
                    }
                    libelleSB.append(" mois");
                }
            }
            libelle = libelleSB.toString();
        }
        return libelle;
    }

    /**
     * Returns the code of the message subject whose label equals libelle, or "" when no subjects
     * are loaded or none matches; with duplicate labels the last subject wins.
     */
    public static String getCodeObjetByLibelle(String libelle) {
        String codeObjet = "";
        if (DataManager.getInstance().getSujetsMessage() == null) {
            codeObjet = "";
        } else {
            for (CodeLibelleTO sujet : DataManager.getInstance()
                    .getSujetsMessage()) {
                // libelle is the receiver of equals, so a null libelle throws NullPointerException
                // once a subject list is present.
                if ((libelle.equals(sujet.getLibelle()))) {
                    codeObjet = sujet.getCode();
                }
            }
        }
        return codeObjet;
    }

    /**
     * Shows the no-connection alert on the activity DataManager records as current rather than on
     * a caller-supplied context.
     */
    public static void afficherNetworkDisable() {
        ActionBarFragmentActivity activity = DataManager.getInstance().getActiviteCourante();
        // The instanceof test is false only when no current activity is recorded; otherwise the
        // progress bar is hidden before the alert is shown.
        if (activity instanceof ActionBarFragmentActivity) {
            ActionBarFragmentActivity fap = activity;
            activity.hideProgressBar();
        }
        String message = activity.getString(R.string.aucune_connexion_internet);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(null)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Builds a lookup from a string-array resource to the int-array resource at the same
     * positions, e.g. labels {"A","B"} and values {10,20} give A→10 and B→20.
     */
    public static Map<String, Integer> getDict(Context context, int idArray, int idValues) {
        Map<String, Integer> dict = new HashMap<String, Integer>();
        String[] arr = context.getResources().getStringArray(idArray);
        int[] values = context.getResources().getIntArray(idValues);
        int i = 0;
        // A values array shorter than the labels throws ArrayIndexOutOfBoundsException, extra
        // values are ignored, and a repeated label keeps the value of its later position.
        for (String val : arr) {
            dict.put(val, values[i++]);
        }

        return dict;
    }

    /**
     * Teste si un code retour contient le code à 00 (OK)
     *
     * @param codeRetour objet représentant un code retour
     * @return true si le code retour est OK
     */
    public static boolean codeRetourValide(CodeLibelleTO codeRetour) {
        // Only the exact code "00" counts as success; a null return object or any other code,
        // including null, gives false.
        return codeRetour != null && "00".equals(codeRetour.getCode());
    }

    /**
     * On complete l'URI pour le serveur et ajout de variables
     *
     * @param baseUri  l'URI de base
     * @param dataArgs dictionnaire de variables à rajouter à la requête (si vide, rien n'est
     *                 ajouté)
     * @return URI complétée
     */
    public static String completeUriWithArgs(String baseUri, Map<String, String> dataArgs) {
        // Keys and values are appended as given, without URL encoding, in the map's iteration
        // order, which is unspecified for a HashMap.
        StringBuilder query = new StringBuilder(baseUri);
        // A null map throws NullPointerException here; an empty map returns baseUri unchanged.
        if (!dataArgs.isEmpty()) {
            // Si paramètres
            query.append("?");
            for (Map.Entry<String, String> entry : dataArgs.entrySet()) {
                query.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Drops the "&" left after the last pair, so {a=1, b=2} on "/api" gives "/api?a=1&b=2"
            // (or with the pairs swapped, depending on map order).
            query.deleteCharAt(query.length() - 1);
        }
        if (Constante.MODE_DEBUG) Log.i(TAG, "Query : " + query.toString());
        return query.toString();
    }

    /**
     * Indique si la localisation par GPS est activée sur l'appareil.
     */
    public static boolean isGpsActived(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when the location service is unavailable, otherwise whether the GPS
        // provider is enabled in the device settings.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Vérifie si la google play service est disponible
     *
     * @return Booleen pour savoir si la google play service est disponible
     */
    public static boolean servicesConnected() {
        // Recupere l'activité courante
        Context context = DataManager.getInstance().currentActivity;
        // On vérifie que Google Play Services est disponible
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // S'il n'est pas disponible, c'est une erreur
        if (resultCode == ConnectionResult.SUCCESS) {
            // Availability is checked against the activity stored in DataManager.currentActivity,
            // so a null current activity fails before this point.
            Log.d(TAG, context.getString(R.string.play_services_available));
            return true;
        } else {
            // On any status other than SUCCESS, the finish dialog is shown without title or next
            // activity, so pressing OK closes the current activity; the method returns false right
            // away, before the user answers.
            afficheAlertDialogFinish(context, null, context.getString(R.string.msg_erreur_services_google_play), null);
            return false;
        }
    }

    /**
     * The caller supplies both the button label and its listener, so all click handling, including
     * closing the screen, is up to that listener.
     */
    public static void alertDialogUnBouton(Context context, String bouton1Label, String message, DialogInterface.OnClickListener listener1) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);
        builder1.setMessage(message);
        builder1.setPositiveButton(bouton1Label, listener1);
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Unlike the other helpers, this one returns the dialog without showing it, so the caller must
     * call show(); it is also the only dialog left cancelable.
     */
    public static AlertDialog afficherDialogueAjoutEmpreinte(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.biometric_title));
        // From Android P (API 28) one message resource is used, on older versions another; only
        // the text differs.
        int msgId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                R.string.biometric_0_empreinte_p : R.string.biometric_0_empreinte_m;
        builder.setMessage(activity.getString(msgId));
        builder.setPositiveButton(
                activity.getString(R.string.biometric_ajouter),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the system security settings, where a fingerprint can be enrolled,
                        // and then dismisses the dialog.
                        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }
}
