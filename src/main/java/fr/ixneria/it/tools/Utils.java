package fr.ixneria.it.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.entityto.InfosReglementTO;
import fr.ixneria.it.TO.BeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.interfaces.KeyboardVisibilityListener;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Constante.Ecran;
import fr.ixneria.it.tools.Constante.FonctionnaliteEnum;
import fr.ixneria.it.tools.Constante.OperationIdEnum;
import fr.ixneria.it.tools.Constante.TYPE_BANDEAU;
import fr.ixneria.it.widget.ChampSaisie;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe qui contient des fonctions utilitaires
 */
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    private static final String SPLIT_REGEXP = "\\s+";

    private static final int NUM0 = 0;

    private static final int NUM2 = 2;

    private static final int NUM4 = 4;

    private static final int NUM6 = 6;

    private static final int MAXLENGHTSHORT = 7;

    private static final int MAXLENGHTLONG = 13;

    private static final int MAXLENGHTNUMPASSWORD = 6;

    private static final int NUM8 = 8;

    private static final int MAXLENGHTTEL = 10;

    private static final int MINLENGHT = 0;

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();


    /**
     * Constructeur privé
     */
    private Utils() {

	    //vide
    }


    /**
     * Permet de formater le numéro de sécurité sociale
     *
     * @param numSecu numero de securité sociale recu pour le formatage
     * @return formatage du numéro de sécurité sociale
     */
    public static String formatNumSecuCourt(final String numSecu) {
        String numSecuFormate = "";
        // Only input longer than seven characters is formatted. Anything shorter, or null, gives
        // an empty string.
        if (isStringNotNullOrEmpty(numSecu) && numSecu.length() > MAXLENGHTSHORT) {
            // The first seven characters are grouped 1-2-2-2. For example, "1234567890123" gives
            // "1 23 45 67".
            numSecuFormate = numSecu.substring(NUM0, MAXLENGHTSHORT).replaceFirst("(.)(.{" + NUM2 + "})(.{" + NUM2 + "})(.{" + NUM2 +
                    "})", "$1" + " " + "$2" + " " + "$3" + " " + "$4")
                                     .toUpperCase(Locale.getDefault());
        }
        return numSecuFormate;
    }

    /**
     * Permet de calculer la clé à partir d'un nir
     *
     * @param nir nir à partir duquel on calcul la clé
     * @return String contenant la clé
     */
    public static String calculerCleNir(final String nir) {
        long nirLong;
        final long minuend = 97;
        final long m97;
        long quotient;
        try {
            // The letters are replaced so the whole number parses as a long. Thirteen digits fit
            // well within long range.
            nirLong = Long.parseLong(nir.replaceFirst("2A", "19").replaceFirst("2B", "18"));
            m97 = nirLong / 97L;
        } catch (Exception e) {
            return null;
        }
        try {
            // The key is 97 minus the remainder of the number modulo 97, giving 1 to 97. A
            // remainder of 90, for example, gives 7, which is padded to "07" below.
            quotient = (minuend - (nirLong - (m97 * 97L)));
            if (quotient >= 10) {
                return String.valueOf(quotient);
            }
            final StringBuilder stringBuilder = new StringBuilder("0").append(String.valueOf(quotient));
            return stringBuilder.toString();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Retourne le nir sans la clé. Si le nir passé en paramètre n'en a pas il est renvoyé tel quel sans toucher a la chaine.
     *
     * @param nir
     * @return String contenant le nir éventuellement sans clée
     */
    public static String nirSansCle(final String nir) {
        String result = nir;
        // Only a 15-character value loses its last two characters. Any other length, or null, is
        // returned unchanged.
        if ((nir != null) && (nir.length() == 15)) {
            result = nir.substring(0, nir.length() - 2);
        }
        return result;
    }

    /**
     * Returns an array containing in position 0 the nir and on position 1 the key of a nir.
     *
     * @param nir
     * @return An array containing two strings
     * @throws IllegalArgumentException
     */
    public static String[] getNirArray(final String nir) throws IllegalArgumentException {
        // A value that is not 15 characters throws. Element 0 holds the first 13 characters and
        // element 1 the last 2.
        if (nir.length() != 15) {
            throw new IllegalArgumentException("Nir is not 15 characters long");
        }
        String[] result = new String[2];
        result[0] = nir.substring(0, nir.length() - 2);
        result[1] = nir.substring(nir.length() - 2);
        return result;
    }

    /**
     * Permet de formater la partie inferieur du numéro de sécurité sociale
     *
     * @param numSecu numéro de sécurité sociale a formater
     * @return partie inférieur de la sécurité sociale formatté au format XXX XXX
     */
    public static String formatNumSecuPassword(final String numSecu) {
        final StringBuilder numSecuPassword = new StringBuilder();

        // The input is repeated six times and then cut into two groups of three. A one-character
        // mask such as "•" gives " ••• •••", with a leading space. With longer input, only its
        // first six characters are used.
        for (int i = NUM0; i < MAXLENGHTNUMPASSWORD; i++) {
            numSecuPassword.append(numSecu);
        }
        int longueurRegex = NUM6 / NUM2;
        return numSecuPassword.toString().replaceFirst("(.{" + longueurRegex + "})(.{" + longueurRegex + "})", " " + "$1" + " " + "$2").toUpperCase(
                Locale.getDefault());
    }

    /**
     * Formate au format DD/MM/YYYY
     *
     * @param pDateNaissance date de naissance (ddmmyyyy)
     * @return formatage DDMMYYYY
     */
    public static String formatDateNaissanceForLogin(final String pDateNaissance) {
        int i = NUM0;
        final StringBuilder dateNaissanceFormatee = new StringBuilder();
        final int longueurSlash = 2;
        final int casSpecial = 4;

        // A slash goes before the characters at index 2 and 4, so "01022000" gives "01/02/2000".
        // Shorter input gets only the slashes its length reaches.
        while (i < pDateNaissance.length()) {
            if (i == longueurSlash || i == casSpecial) {
                dateNaissanceFormatee.append('/');
                dateNaissanceFormatee.append(pDateNaissance.charAt(i));
            } else {
                dateNaissanceFormatee.append(pDateNaissance.charAt(i));
            }
            i++;
        }
        return dateNaissanceFormatee.toString();
    }


    /**
     * Controle du nir, qui doit contenir exactement 13 caractères (espaces exclus)
     *
     * @param nir EditText contenant le nir a traiter
     * @param _pContexte contexte de l'application
     * @return booleen -> true si erreur false si on doit continuer le traitement
     */
    public static boolean isErreurSaisieNIR(final EditText nir, final Context _pContexte) {
        // on efface l'erreur affichée dans le champ
        nir.setError(null);
        // On controle que l'on ai bien saisi quelque chose et que cela ai plusieurs carateres
        final String nirSaisi = nir.getText().toString().replace(" ","");
        String messageErreur = null;
        boolean erreur = false;
        // Spaces are stripped before the length check, so "1 23 45" counts as 5 characters.
        // Exactly 13 are required.
        if (nirSaisi == null || "".equals(nir.getText().toString().trim().replace(" ", ""))) {
            messageErreur = _pContexte.getString(R.string.nir_obligatoire);
            erreur = true;
        } else {
            // si on a saisi exactement 13 caracteres il n'y a pas d'erreur sinon on declenche l'erreur
            if (nir.getText().toString().replace(" ", "").length() != MAXLENGHTLONG) {
                messageErreur = _pContexte.getString(R.string.nir_incorrect);
                erreur = true;
            }
        }
        // Si il y une erreur on affiche un popup
        if (erreur) {
            UtilsMetier.afficheAlertDialogOK(_pContexte, null, messageErreur, null);
        }

        return erreur;
    }


    /**
     * formatter le numéro de téléphone en 1 2 3 4 5 pour l'affichage
     *
     * @param numero saisi non formaté
     * @return numero formaté en 1 2 3 4 5
     */
    public static String formatNumero(final String numero) {
        String numeroFormate = "";
        final int longueurinitiale = 10;
        final int longueurinitialeF = 2;

        final int longueurinitialeS = 4;

        final int longueurinitialeSe = 6;

        final int longueurinitialeH = 8;

        // Only a 10-character string that passes the landline or mobile pattern is formatted.
        // Anything else gives an empty string.
        if (!TextUtils.isEmpty(numero) && numero.length() == MAXLENGHTTEL && (isFixeValide(numero) || isPortableValide(numero))) {

            // On formate la chaine en 0 devant si elle est de longueur < 10
            final DecimalFormat df = new DecimalFormat("0000000000");
            // Integer.valueOf drops the leading zero, and the ten-zero pattern puts it back. Since
            // the first digit is 0, the value stays below 1,000,000,000 and fits in an int.
            final String stringNumero = df.format(Integer.valueOf(numero));

            final MessageFormat messageFormat = new MessageFormat("{0} {1} {2} {3} {4}");
            // The number is split into pairs, so "0612345678" gives "06 12 34 56 78".
            numeroFormate = messageFormat.format(
                                    new String[]{stringNumero.substring(NUM0, longueurinitialeF),
                                                 stringNumero.substring(longueurinitialeF, longueurinitialeS),
                                                 stringNumero.substring(longueurinitialeS, longueurinitialeSe),
                                                 stringNumero.substring(longueurinitialeSe, longueurinitialeH),
                                                 stringNumero.substring(longueurinitialeH, longueurinitiale)});
        }
        return numeroFormate;
    }

    /**
     * retourne le numéro de téléphone de l'utilisateur
     *
     * @param pInfoAssureTO info de l'utilisateur
     * @return le numéro de téléphone de l'utilisateur
     */
    public static String getUserNumberNotNull(final InfoAssureTO pInfoAssureTO) {
        //le telephone utilisateur peut etre fixe ou portable
        String userPhoneNumber = getPortableNumber(pInfoAssureTO);

        // The mobile number is preferred. The landline is used only when the mobile one is empty
        // or cannot be reached.
        if (TextUtils.isEmpty(userPhoneNumber)) {
            userPhoneNumber = getFixeNumber(pInfoAssureTO);
        }
        return userPhoneNumber;
    }

    /**
     * retourne le numéro de téléphone portable de l'utilisateur
     *
     * @param pInfoAssureTO info de l'utilisateur
     * @return le numéro de téléphone de l'utilisateur
     */
    private static String getPortableNumber(final InfoAssureTO pInfoAssureTO) {
        // A null number object anywhere along the chain gives an empty string, not an exception.
        try {
            return pInfoAssureTO.getTelephonePortable().getNumero();
        } catch (NullPointerException pE) {
            return "";
        }
    }

    /**
     * retourne le numéro de téléphone fixe de l'utilisateur
     *
     * @param pInfoAssureTO info de l'utilisateur
     * @return le numéro de téléphone fixe de l'utilisateur
     */
    private static String getFixeNumber(final InfoAssureTO pInfoAssureTO) {
        try {
            return pInfoAssureTO.getTelephoneFixe().getNumero();
        } catch (NullPointerException pE) {
            return "";
        }
    }


    /**
     * Permet de verifier si le numero de téléphone est fixe
     *
     * @param telephone Numero de téléphone a verifié
     * @return true si c'est un telephone valide
     */
    public static boolean isFixeValide(final String telephone) {
        boolean fixeValide = false;
        if (telephone != null) {
            // The number must be ten digits: a 0, then 1 to 5 or 9, then eight more digits.
            final Pattern p = Pattern.compile("^0[1-59][0-9]{8}$");
            final Matcher m = p.matcher(telephone.toUpperCase(Locale.getDefault()));
            fixeValide = m.matches();
        }

        return fixeValide;

    }

    /**
     * Permet de verifier si le numero de téléphone est portable
     *
     * @param telephone numero de téléphone à verifier
     * @return true si c'est un numero portable valide
     */
    public static boolean isPortableValide(final String telephone) {
        boolean portableValide = false;
        if (telephone != null) {
            // The number must be ten digits: a 0, then 6 or 7, then eight more digits.
            final Pattern p = Pattern.compile("^0[6-7][0-9]{8}$");
            final Matcher m = p.matcher(telephone.toUpperCase(Locale.getDefault()));
            portableValide = m.matches();
        }

        return portableValide;
    }


    /**
     * Renvoyer le nom d'utilisateur
     *
     * @return le nom de l'utilisateur (avec priorité au nom d'usage par rapport au nom patronymique)
     */
    public static String getNomUtilisateur() {
        String nomUsage = DataManager.getInstance().getEtatCivilTO().getNomUsage();
        String nomPatronymique = DataManager.getInstance().getEtatCivilTO().getNomPatronymique();
        if (isStringNotNullOrEmpty(nomUsage)) {
            return nomUsage;
        } else if (isStringNotNullOrEmpty(nomPatronymique)) {
            return nomPatronymique;
        } else {
            return "";
        }
    }

    /**
     * Renvoyer le nom d'utilisateur
     *
     * @param pInfosBeneficiaireTO le bénéficiaire (ou le titulaire)
     * @return le nom de l'utilisateur (avec priorité au nom d'usage par rapport au nom patronymique)
     */
    public static String getNomBenef(final InfosBeneficiaireTO pInfosBeneficiaireTO) {
        String nomUsage = pInfosBeneficiaireTO.getNomUsage();
        String nomPatronymique = pInfosBeneficiaireTO.getNomPatronymique();
        if (isStringNotNullOrEmpty(nomUsage)) {
            Log.i("usuel", nomUsage);
            return nomUsage;
        } else if (isStringNotNullOrEmpty(nomPatronymique)) {
            Log.i("patro", nomPatronymique);
            return nomPatronymique;
        } else {
            return "";
        }
    }

    /**
     * Renvoyer le nom d'utilisateur
     *
     * @param pBeneficiaireTO le bénéficiaire (ou le titulaire)
     * @return le nom de l'utilisateur (avec priorité au nom d'usage par rapport au nom patronymique)
     */
    public static String getNomBenef(final BeneficiaireTO pBeneficiaireTO) {
        if (isStringNotNullOrEmpty(pBeneficiaireTO.getNomBenefUsage())) {
            return pBeneficiaireTO.getNomBenefUsage();
        } else if (isStringNotNullOrEmpty(pBeneficiaireTO.getNomBenefPat())) {
            return pBeneficiaireTO.getNomBenefPat();
        } else {
            return "";
        }
    }

    /** @return vrai si date1 est strictement postérieure à date2 (instants complets) */
    public static boolean apres(final Calendar date1, final Calendar date2) {
        return date1.compareTo(date2) > 0;
    }

    /** @return vrai si date1 est strictement antérieure à date2 (instants complets) */
    public static boolean avant(final Calendar date1, final Calendar date2) {
        return date1.compareTo(date2) < 0;
    }

    /** @return vrai si date1 est postérieure ou égale à date2 */
    public static boolean apresOuEgal(final Calendar date1, final Calendar date2) {
        return date1.compareTo(date2) >= 0;
    }

    /** @return vrai si date1 est antérieure ou égale à date2 */
    public static boolean avantOuEgal(final Calendar date1, final Calendar date2) {
        return date1.compareTo(date2) <= 0;
    }

    /** @return une copie indépendante du calendrier */
    public static Calendar copy(final Calendar date) {
        return (Calendar) date.clone();
    }

    /** @return vrai si dateFin est plus de six mois après dateDebut */
    public static boolean plusDeSixMois(final Calendar dateDebut, final Calendar dateFin) {
        Calendar limite = copy(dateDebut);
        limite.add(Calendar.MONTH, 6);
        return apres(dateFin, limite);
    }

    /**
     * Renvoyer le nom d'utilisateur
     *
     * @param pIdentificationBeneficiaireTO le bénéficiaire (ou le titulaire)
     * @return le nom de l'utilisateur (avec priorité au nom d'usage par rapport au nom patronymique)
     */
    public static String getNomBenef(final IdentificationBeneficiaireTO pIdentificationBeneficiaireTO) {
        String nomUsage = pIdentificationBeneficiaireTO.getNomUsage();
        String nomPatronymique = pIdentificationBeneficiaireTO.getNomPatronymique();
        if (isStringNotNullOrEmpty(nomUsage)) {
            return nomUsage;
        } else if (isStringNotNullOrEmpty(nomPatronymique)) {
            return nomPatronymique;
        } else {
            return "";
        }
    }

    /**
     * Permet de tester si une chaine n'est pas null ou vide
     *
     * @param pStringToTest chaine à tester
     * @return true si la chaine n'est ni null ni vide
     */
    public static Boolean isStringNotNullOrEmpty(final String pStringToTest) {
        return ((pStringToTest != null) && (pStringToTest.length() > MINLENGHT));
    }

    /**
     * retourne le temps de blocage de compte sous forme de String convertie avec les heures/minutes
     *
     * @param pContext    contexte de l'application
     * @param pTempsEnHHMMSS temps de blocage de compte au format hh:mm:ss
     * @return temps de blocage de compte sous forme de String avec les heures/minutes
     */
    public static String getTempsBlocage(final Context pContext, final String pTempsEnHHMMSS) {
        try {
            // After splitting on ':', element 1 is read as hours and element 2 as minutes.
            final String[] pTabTempsBlocage = pTempsEnHHMMSS.split(":");
            final int indice = NUM2;
            final int indice1 = 1;
            final int minute = Integer.parseInt(pTabTempsBlocage[indice]);

            int heure = 0;
            // A single leading zero is dropped before parsing, so "05" becomes 5.
            if (pTabTempsBlocage[indice1].startsWith("0")) {
                heure = Integer.parseInt(pTabTempsBlocage[indice1].substring(indice1));
            } else {
                heure = Integer.parseInt(pTabTempsBlocage[indice1]);
            }

            // On a un bloquage par heure
            final StringBuilder message = new StringBuilder();

            // One hour uses the singular string and more than one uses the plural. Zero hours
            // falls through to the minutes message.
            if (heure == 1) {
                return message.append(heure).append(" ").append(pContext.getString(R.string.authentification_bloquet_temporaire_heure)).toString();
            }
            if (heure > 1) {
                return message.append(heure).append(" ").append(pContext.getString(R.string.authentification_bloquet_temporaire_heures)).toString();
            }
            // On a un bloquage par minute
            return message.append(minute).append(" ").append(pContext.getString(R.string.authentification_bloquet_temporaire_minutes)).toString();

        } catch (Exception pE) {
            Log.i(TAG, pE.getMessage(), pE);
            return "15 minutes";
        }
    }

    /**
     * retourne la hauteur de la barre de status de l'application
     *
     * @param context
     * @return la hauteur de la barre de status de l'application
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        final Resources res = context.getResources();
        // The system dimension is looked up by name. If the platform has none, the height stays 0.
        final int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Renvoie la position du haut de la barre des taches
     *
     * @return la position du haut de la barre des taches
     */
    public static int getTopStatusBar(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Renvoie la dimension de l'écran sous forme de tableau de 2 entiers
     * @param context
     * @return dimension de l'écran sous forme de tableau de 2 entiers
     */
    public static int[] getDimensionScreen(Context context) {
        int[] dimension = new int[2];

        DisplayMetrics display = context.getResources().getDisplayMetrics();
        dimension[0] = display.widthPixels;
        dimension[1] = display.heightPixels;
        return dimension;
    }

    /**
     * Envoie un email avec comme pièce jointe le fichier passé en paramètre. Ce fichier doit avoir été préalablement créé
     * sinon rien n'est envoyé.
     *
     * @param pContext      le contexte de l'application
     * @param pNomFichier   le nom du fichier à joindre à l'email
     * @param pSujetMessage le sujet du message
     */
    public static void sendEmailWithFile(final Context pContext, final String pNomFichier, final String pSujetMessage) {
        // Récupération le fichier à paertir de son chemin
        final FileManager fileManager = new FileManager(pContext);
        final File file = fileManager.getExternalStorageFile(pNomFichier);

        // Nothing is sent when the file is missing, and the caller gets no signal of it.
        if (file.exists()) {
            final Intent i = new Intent(Intent.ACTION_SEND);

            // Below API 24 a raw file URI is attached. From 24 on, the file goes through the
            // FileProvider, whose authority must be the package name plus ".provider" as declared
            // in the manifest.
            if (Build.VERSION.SDK_INT < 24) {
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                i.setType("message/rfc822");

            } else {
                i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(pContext, pContext.getPackageName() + ".provider", file));
                i.setType("application/pdf");
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            i.putExtra(Intent.EXTRA_SUBJECT, pSujetMessage);

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            pContext.startActivity(Intent.createChooser(i, DataManager.getInstance().getActiviteCourante().getString(R.string.btn_mail_choix_application)));

        }
    }

    /**
     * Générer le nom de fichier pour la demande CEAM, CMUC ...
     *
     * @return une chaine de caractère qui doit être unique par liste de bénéficiaires
     */
    public static String generateFilename() {
        StringBuilder stringFilename = new StringBuilder();

        // On ajoute les prénom, nom et les dates de naissance des bénéficiaires
        for (IdentificationBeneficiaireTO identificationBeneficiaireTO : DataManager.getInstance().getDemandeCEAM().getBeneficiaires()) {
            stringFilename.append(getNomBenef(identificationBeneficiaireTO));
            stringFilename.append(identificationBeneficiaireTO.getPrenom());
            stringFilename.append(identificationBeneficiaireTO.getDateNaissance().getDateNaissance());
        }

        String str = stringFilename.toString();

        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] data = m.digest(str.getBytes(Charsets.UTF_8.name()));

            StringBuilder hexSB = new StringBuilder();

            for (byte b : data) {
                String part = Integer.toHexString(b);
                if (part.length() == 1) {
                    part = part.charAt(part.length() - 1) + "";
                } else {
                    part = part.substring(part.length() - 2);
                }
                hexSB.append(part);
            }
            return hexSB.toString();

        } catch (Exception e) {
            Log.i(TAG, e.getMessage(), e);
            return "ceam";
        }
    }

    /**
     * Permet de calculer la valeur nécessaire afin de diminuer la taille d'une image
     *
     * @param options   les options
     * @param reqWidth  la largeur de l'image
     * @param reqHeight la hauteur de l'image
     * @return un entier contenant la taille demandé
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int heightRatio, widthRatio;
        int inSampleSize = 1;

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        // An image already within the requested size keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            heightRatio = Math.round((float) height / (float) reqHeight);
            widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Permet de décoder une image avec une résolution réduite
     *
     * @param res       la resource
     * @param resid     l'id de la resource
     * @param reqWidth  la largeur de l'image
     * @param reqHeight la hauteur de l'image
     * @return une bitmap contenant la nouvelle avec une résolution plus petite
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resid, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions into options without allocating pixels. The
        // second pass decodes for real using the computed sample size.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(res, resid, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resid, options);
    }

    /**
     * Permet de savoir si on a du réseau
     *
     * @return true si c'est le wifi ou le 3G est réactivé
     */
    public static boolean isNetworkAvailable() {
        return ConnectivityReceiver.isConnected();
    }

    /**
     * Encode une chaine de caractère en UTF-8
     *
     * @param chaine Chaîne à encoder
     * @return chaîne encodée
     */
    public static String encodeParamUTF8(final String chaine) {
        String paramUTF8 = null;
        try {
            // Returns null if the encoding is refused, so callers must handle null.
            paramUTF8 = URLEncoder.encode(chaine, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            Log.e("ERREUR ENCODE", "sujetsMessage", e);
            Log.i("Erreur", e.getMessage(), e);
        }
        return paramUTF8;
    }

    /**
     * @param pChaineEncoder chaine à encoder en HTTP <--> ISO-8859-1
     * @return la chaine encoder au format http
     */
    public static String encodeInISO(final String pChaineEncoder) {
        String retour = "";
        try {
            // Unlike the UTF-8 variant, failure here returns an empty string.
            retour = URLEncoder.encode(pChaineEncoder, Charsets.ISO_8859_1.name());
        } catch (UnsupportedEncodingException pE1) {
            pE1.printStackTrace();
        }
        return retour;
    }

    static {
        // Fixe la précision : maximum de 4 décimales
        DECIMAL_FORMAT.setMaximumFractionDigits(NUM4);
    }

    /**
     * Permet de convertir en "decimal format" un nombre pour avoir le bon format d'affichage
     *
     * @param nombreFloat nombre que l'on veut convertir
     * @return une chaine de caractère contenant la valeur formatée
     */
    public static String decimalFormatToString(double nombreFloat) {
        return DECIMAL_FORMAT.format(nombreFloat);
    }

    /**
     * @param context
     * @return le nom de la version de l'application
     */
    public static String getApplicationVersionName(Context context) {
        String nomVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            nomVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot load Version Name!", e);
        }
        return nomVersion;
    }

    /**
     * Permet d'afficher le numero de version et son SHA
     * @param context
     * @return la version et sont SHA
     */
    public static String getApplicationVersionNameAndCommitSha(Context context) {
        String versionNameIHM = getApplicationVersionName(context);
        // The version name is combined with a fixed short SHA through the versionAndSha string
        // resource.
        return context.getString(R.string.versionAndSha, versionNameIHM, "129dd69b");
    }

    /**
     * Permet de convertir une taille en pixels en dp
     * @param context
     * @param px
     * @return float correspondant a la taille en dp
     */
    public static float convertPxToDp(Context context, float px){
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Remplace dans une chaîne les espaces par des espaces insécable.
     *
     * @param texte texte à traiter
     * @return le texte avec les espaces par des espaces insécable
     */
    public static String replaceSpaceByBreakingSpace(String texte) {
        return TextUtils.isEmpty(texte) ? "" : texte.replace(" ", "\u00A0");
    }

    /**
     * Permet de mettre en gras, en HTML, les mots donnés dans une chaine
     * @param libCourt Chaine de caractére a traiter
     * @param motsABold Liste des mots à mettre en gras
     * @return la chaine modifié avec le HTML
     */
    public static String matchWordsBold(String libCourt, List<String> motsABold) {
        if (motsABold != null && !motsABold.isEmpty()) {
            for (String mot : motsABold) {
                // Empty words are skipped, since an empty pattern would match between every pair
                // of characters.
                if (!mot.isEmpty()) {
                    // The word is quoted, so regex characters in it match literally.
                    String motEchape = Pattern.quote(mot);
                    // Matching ignores case, and $1 keeps the text's own casing inside the bold
                    // tags.
                    libCourt = libCourt.replaceAll("((?i)" + motEchape + ")", "<b>$1</b>");
                }
            }
        }
        return libCourt;
    }

    /**
     * Permet de ressortir le texte en gras
     * @param texte
     * @return texte a mettre en gras
     */
    public static String textBold(String texte) {
        return "<b>".concat(texte).concat("</b>");
    }


    /**
     * Teste si une liste est nul ou vide
     *
     * @param listToTest liste à tester
     * @return true si la liste est null ou vide
     */
    public static boolean isListNullOrEmpty(final Collection<?> listToTest) {
        return (listToTest == null || listToTest.isEmpty());
    }

    /**
     * Permet de récupèrer le message de droits en fonction du type de situation de droits
     *
     * @param _pContext    contexte de l'application
     * @param situationDroit type de situation de droits
     * @param pPrenom        le prenom du bénéficiaire
     * @param bMsgLong       vrai pour un msg long faux pour un court
     * @return le titre du message
     */
    public static String recupererMessageDroits(final Context _pContext, final Constante.SITUATION_DROIT situationDroit, final String pPrenom,
                                                final boolean bMsgLong, final boolean bMsgBandeau) {
        String message = null;
        switch (situationDroit) {
            case MSG23:
                // ouverture avec droits identifier
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_identifies_Msg_long) : _pContext.getString(
                        R.string.droits_titulaire_identifies_Msg_court);
                break;
            case MSG24:
                // ouverture avec droits identifier
                message = bMsgLong ? _pContext.getString(R.string.droits_benef_identifies_Msg_long, pPrenom) : _pContext.getString(
                        R.string.droits_benef_identifies_Msg_court, pPrenom);
                break;
            case MSG25:
                // ouverture avec droits identifier
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_identifies_Msg_long) : _pContext.getString(
                        R.string.droits_titulaire_identifies_Msg_court);
                break;
            case MSG26:
                // ouverture avec droits en maintien
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_maintien_Msg_long) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_titulaire_maintien_Msg_bandeau) : _pContext.getString(R.string.droits_titulaire_maintien_Msg_court);
                break;
            case MSG27:
                // ouverture avec droits en maintien
                message = bMsgLong ? _pContext.getString(R.string.droits_benef_maintien_Msg_long, pPrenom) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_benef_maintien_Msg_bandeau, pPrenom) : _pContext.getString(R.string.droits_benef_maintien_Msg_court, pPrenom);
                break;
            case MSG28:
                // ouverture avec droits en maintien
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_maintien_Msg_long) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_titulaire_maintien_Msg_bandeau) : _pContext.getString(R.string.droits_titulaire_maintien_Msg_court);
                break;
            case MSG29:
                // ouverture avec droits echus
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_echus_Msg_long) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_titulaire_echus_Msg_bandeau) : _pContext.getString(R.string.droits_titulaire_echus_Msg_court);
                break;
            case MSG30:
                // ouverture avec droits echus
                message = bMsgLong ? _pContext.getString(R.string.droits_benef_echus_Msg_long, pPrenom) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_benef_echus_Msg_bandeau, pPrenom) : _pContext.getString(R.string.droits_benef_echus_Msg_court, pPrenom);
                break;
            case MSG31:
                // ouverture avec droits echus
                message = bMsgLong ? _pContext.getString(R.string.droits_titulaire_echus_Msg_long) : bMsgBandeau ? _pContext.getString(
                        R.string.droits_titulaire_echus_Msg_bandeau) : _pContext.getString(R.string.droits_titulaire_echus_Msg_court);
                break;
        }
        return message;
    }

    /**
     * Cette fonction sert à convertir une date yyyyMMdd au format habituel avec un slash dd/MM/yyyy
     *
     * @param pDateAvecP la date chaine au format yyyyMMdd, 20150101 par exemple
     * @return la date convertie si la chaine est null ou empty ou vide "" est retourné
     */
    public static String convertDateYYYYMMDDToNormal(final String pDateAvecP) {
        String dateConvertie = "";
        // Only an 8-character value is converted, so "20150101" gives "01/01/2015". Any other
        // length gives an empty string.
        if (isStringNotNullOrEmpty(pDateAvecP) && pDateAvecP.length() == 8) {
            dateConvertie = (pDateAvecP.substring(6, 8) + "/");
            dateConvertie += (pDateAvecP.substring(4, 6) + "/");
            dateConvertie += (pDateAvecP.substring(0, 4));
        }
        return dateConvertie;
    }

    /**
     * Cette fonction attend une classe calendar et retourne une chaine contenant l'heure et les minutes au format hhmm
     *
     * @param pCalendar la variable calendar de conversion en chaine
     * @return l'heure minutes en chaine
     */
    public static String convertDateToHhmm(final Calendar pCalendar) {
        // The two-digit pattern pads each part, so 9:05 gives "0905".
        final NumberFormat formatHHmm = new DecimalFormat("00");
        final int heure = pCalendar.get(Calendar.HOUR_OF_DAY);
        final int min = pCalendar.get(Calendar.MINUTE);
        return formatHHmm.format(heure) + formatHHmm.format(min);
    }

    /**
     * Cette fonction attend une classe calendar et retourne une chaine contenant le jour de la semaine numérique
     *
     * @param pCalendar la variable calendar de conversion en chaine
     * @return le jour numérique de la semaine
     */
    public static String convertDateToDayOfWeek(final Calendar pCalendar) {
        final int jourNumerique = pCalendar.get(Calendar.DAY_OF_WEEK);
        return getNumberOfDay(jourNumerique);
    }

    /**
     * Formatage de NIR avec espace
     *
     * @param pNirSaisi un nir saisi par l'utilisateur
     * @return nir formaté
     */
    public static String formaterNIR(final String pNirSaisi) {
        String nirFormate = "";
        if (isStringNotNullOrEmpty(pNirSaisi) && pNirSaisi.length() >= MAXLENGHTLONG) {
            // Splitting with "(?!^)" gives one string per character. Thirteen are used and any
            // extra are ignored, so "1234567890123" gives "1 23 45 67 890 123".
            nirFormate = String.format("%s %s%s %s%s %s%s %s%s%s %s%s%s", (Object[]) pNirSaisi.split("(?!^)"));
        }
        return nirFormate;
    }

    /**
     * Formatage de NIR avec espace et 15 characteres
     * @param pNirSaisi
     * @return nir formaté a 15 characteres
     */
    public static String formaterNIR15(final String pNirSaisi) {
        String nirFormate = "";
        // Exactly 15 characters are expected, with the last two shown after " - ". Fewer
        // characters make the format throw.
        nirFormate = String.format("%s %s%s %s%s %s%s %s%s%s %s%s%s - %s%s", (Object[]) pNirSaisi.split("(?!^)"));
        return nirFormate;
    }

    /**
     * Permet de récupéré la liste des bénéficiares issue de la liste initial mais triée
     * par ordre alphabétique.
     *
     * @return une liste des beneficiaires triée
     */
    public static List<InfosBeneficiaireTO> recupListeBeneficiairesTriee() {
        // The sorted list is built once and cached in the session. Later calls return that same
        // list, even if the beneficiaries in the civil state change afterwards.
        if (DataManager.getInstance().getMListeBeneficiairesTries() == null) {

            DataManager.getSession().setMListeBeneficiairesTries(new ArrayList<InfosBeneficiaireTO>());

            for (InfosBeneficiaireTO beneficiaireCourant : DataManager.getInstance().getEtatCivilTO().getBeneficiaires()) {
                DataManager.getInstance().getMListeBeneficiairesTries().add(beneficiaireCourant);
            }

            // Order comes from the beneficiaries' own compareTo, so index-based lookups elsewhere
            // depend on that ordering staying stable.
            Collections.sort(DataManager.getInstance().getMListeBeneficiairesTries(), new Comparator<InfosBeneficiaireTO>() {
                public int compare(InfosBeneficiaireTO obj1, InfosBeneficiaireTO obj2) {
                    return obj1.compareTo(obj2);
                }
            });
        }

        return DataManager.getInstance().getMListeBeneficiairesTries();
    }

    /**
     * Qui créera la liste des assures selectionnes (ONLY PROFIL VERT)
     *
     * @param exclureMoinsDouzeAns  Indicateur d'exclusion des assurés de moins de 12 ans
     * @param pUtiliserIconeFamille Indicateur d'utilisation de l'icone de famille
     * @return la liste des assures
     */
    public static List<ItemListeAssuresPO> recupListeAssuresSelection(final boolean exclureMoinsDouzeAns, final boolean pUtiliserIconeFamille) {
        return recupListeAssuresSelection(exclureMoinsDouzeAns, pUtiliserIconeFamille, Constante.TYPE_IMAGE_PROFIL.LOGIN);
    }

    /**
     * <p>Qui créera la liste des assures selectionnes (ONLY PROFIL VERT) </p>
     *
     * @param exclureMoinsDouzeAns  Indicateur d'exclusion des assurés de moins de 12 ans
     * @param pUtiliserIconeFamille Indicateur d'utilisation de l'icone de famille
     * @param pTypeProfil           Le type de profil demandé.
     * @return la liste des assures
     */
    public static List<ItemListeAssuresPO> recupListeAssuresSelection(final boolean exclureMoinsDouzeAns, final boolean pUtiliserIconeFamille,
                                                                      final Constante.TYPE_IMAGE_PROFIL pTypeProfil) {
        //Récupération de l'AssuratTO
        final InfoAssureTO infoAssureTO = DataManager.getInstance().getEtatCivilTO();
        final AppSection section = AppSection.valueOf(pTypeProfil.name());
        boolean estHomme;
        //Liste des assurés
        final List<ItemListeAssuresPO> listeItemListeAssuresPO = new ArrayList<ItemListeAssuresPO>();

        //Liste des bénéficiaires
        final List<InfosBeneficiaireTO> listeInfosBenefTO = recupListeBeneficiairesTriee();

        //Ajout du titulaire en tant qu'allocataire
        if (isListNullOrEmpty(listeInfosBenefTO)) {
            estHomme = Gender.HOMME.equals(infoAssureTO.getSexe());

            listeItemListeAssuresPO
                    .add(new ItemListeAssuresPO(infoAssureTO.getPrenom(), UtilsDate.getDateFormatDateToddMMyyyy(infoAssureTO.getDateNaissance()
                                                                                                                            .getDateNaissance()),
                                                true, AppUtils2.getIconResId(true, estHomme, section, false, false),
                                                AppUtils2.getIconResId(true, estHomme, section, true, false)));
        } else {
            // The family row appears only when no one is excluded and the icon is asked for. It
            // then takes index 0 and shifts every following row by one, which
            // getBeneficiairesSelectionnes reflects through its offset.
            final boolean peutAjouterLigneFamille = (!exclureMoinsDouzeAns) && pUtiliserIconeFamille;
            // Ajout de la ligne de selection familles
            if (peutAjouterLigneFamille) {
                // ce n'est pas une ligne cliquable pour l'instant
                listeItemListeAssuresPO.add(
                        new ItemListeAssuresPO(null, null, false, R.drawable.demarches_beneficiaire_famille, R.drawable.demarches_beneficiaire_famille));
            }
            // Ajout du titulaire en tant qu'allocataire
            estHomme = Gender.HOMME.equals(infoAssureTO.getSexe());
            listeItemListeAssuresPO
                    .add(new ItemListeAssuresPO(infoAssureTO.getPrenom(), UtilsDate.getDateFormatDateToddMMyyyy(infoAssureTO.getDateNaissance()
                                                                                                                            .getDateNaissance()),
                                                false, AppUtils2.getIconResId(true, estHomme, section, false, false),
                                                AppUtils2.getIconResId(true, estHomme, section, true, false)));
            // Ajout de chaque bénéficiaire dans la liste
            for (InfosBeneficiaireTO infosBeneficiaireTO : listeInfosBenefTO) {
                // Si demandé, on n'affiche pas les bénéficiaires de moins de 12ans
                if ((!exclureMoinsDouzeAns) || (!infosBeneficiaireTO.isMoinsDouzeAns())) {
                    estHomme = Gender.HOMME.equals(infosBeneficiaireTO.getSexe());
                    listeItemListeAssuresPO.add(new ItemListeAssuresPO(infosBeneficiaireTO.getPrenom(), UtilsDate.getDateFormatDateToddMMyyyy(
                            infosBeneficiaireTO.getDateNaissance().getDateNaissance()), false,
                                                                       AppUtils2.getIconResId(!infosBeneficiaireTO.isMoinsSeizeAns(), estHomme,
                                                                                                  section, false, false), AppUtils2.getIconResId(
                            !infosBeneficiaireTO.isMoinsSeizeAns(), estHomme, section, true, false)));
                }
            }
        }
        return listeItemListeAssuresPO;
    }

    /***
     * Permet de created une liste de bébéficiaires à partir de la liste d'items et du fait
     * que l'on prenne en compte le titulaire ou pas.
     *
     * @param pListeItems
     *         Liste des items (nom + sélectionné)
     * @param prendreCompteTitulaire
     *         indique si on prend en compte le titulaire dans la liste des items
     *
     * @return la liste des beneficiaires
     */
    public static List<InfosBeneficiaireTO> getBeneficiairesSelectionnes(final List<ItemListeAssuresPO> pListeItems, final boolean prendreCompteTitulaire) {

        final List<InfosBeneficiaireTO> listeInfosBeneficiaire = new ArrayList<InfosBeneficiaireTO>();

        int offset = prendreCompteTitulaire ? 1 : 0;
        // Si la liste ne contient qu'un élément, seul le titulaire est retourné
        int nbItems = pListeItems.size();
        // A one-item list holds only the titulaire, so it is returned whatever its selection
        // state.
        if (nbItems == 1) {
            listeInfosBeneficiaire.add(new InfosBeneficiaireTO(DataManager.getInstance().getEtatCivilTO()));
        } else {
            // The item at index offset is the titulaire. Item i maps to the sorted beneficiary
            // list at position i - offset - 1. With offset 1, item 2 is the first sorted
            // beneficiary. This only holds while the items keep the order built by
            // recupListeAssuresSelection.
            for (int i = offset; i < nbItems; i++) {
                if (pListeItems.get(i).isMEstSelectionne()) {
                    // Le premier item pris en compte correspond au titulaire
                    if (i == offset) {
                        listeInfosBeneficiaire.add(new InfosBeneficiaireTO(DataManager.getInstance().getEtatCivilTO()));
                    } else {
                        // On rajoute le bénéficiaire correspondant
                        int position = i - offset;
                        listeInfosBeneficiaire.add(recupListeBeneficiairesTriee().get((position - 1)));
                    }
                }
            }
        }

        return listeInfosBeneficiaire;
    }

    /***
     * Permet de created une liste de IdentificationBeneficiaireTO à partir de la liste d'items et du fait
     * que l'on prenne en compte le titulaire ou pas.
     *
     * @param pListeItems
     *         Liste des items (nom + sélectionné)
     * @param prendreCompteTitulaire
     *         indique si on prend en compte le titulaire dans la liste des items
     *
     * @return la liste des beneficiaires
     */
    public static List<IdentificationBeneficiaireTO> getIdentificationBeneficiairesSelectionnes(final List<ItemListeAssuresPO> pListeItems,
                                                                                                final boolean prendreCompteTitulaire) {
        final List<IdentificationBeneficiaireTO> listIdentificationBeneficiaireTO = new ArrayList<IdentificationBeneficiaireTO>();
        final List<InfosBeneficiaireTO> listeBeneficiaireTO = getBeneficiairesSelectionnes(pListeItems, prendreCompteTitulaire);

        for (int i = 0; i < listeBeneficiaireTO.size(); i++) {
            listIdentificationBeneficiaireTO.add(new IdentificationBeneficiaireTO(listeBeneficiaireTO.get(i)));
        }
        return listIdentificationBeneficiaireTO;
    }

    /**
     * Permet d'animer la vue en dépliant son contenu
     *
     * @param pView      vue pour l'animation
     * @param pIsDeplace
     *         indique si le déplacement est une ouverture (true) ou une fermeture (false)
     */
    public static void expandOrCollapse(final View pView, boolean pIsDeplace) {

        TranslateAnimation animate;
        if (pIsDeplace) {
            animate = new TranslateAnimation(NUM0, NUM0, -pView.getHeight(), NUM0);
            // On expand, the view is made visible before it slides down from above its own
            // position.
            pView.setVisibility(View.VISIBLE);
        } else {
            animate = new TranslateAnimation(NUM0, NUM0, NUM0, -pView.getHeight());
            // On collapse, the view is moved up by its own height when the animation ends, so it
            // does not snap back into place.
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //vide
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //vide
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pView.layout(pView.getLeft(), pView.getTop() - pView.getHeight(), pView.getRight(), pView.getBottom());
                }
            });
        }

        animate.setDuration(500);
        animate.setInterpolator(new AccelerateInterpolator(0.5f));
        pView.startAnimation(animate);
    }

    /**
     * Permet de créer une épingle personnalisé avec un texte dessus
     *
     * @param _pContext       Contexte de l'application
     * @param _pRessourceIcon Numéro du fichier pour l'icone
     * @param texte             Texte a afficher
     * @param couleur           Couleur du texte
     * @param pRatioX
     *         Num valeur ratio du texte sur l'axe x (plus le nombre est bas, plus l'icone est à droite)
     * @param pRatioY
     *         Num valeur ratio du texte sur l'axe y (plus le nombre est haut, plus l'icone est en haut)
     *
     * @return un drawable contenant le nouveau drawable
     */
    public static Drawable customIconWithText(final Context _pContext, final int _pRessourceIcon, final String texte, final int couleur,
                                              final double pRatioX, final double pRatioY) {

        // Bitmaps decoded from resources may be immutable. A mutable ARGB_8888 copy is needed for
        // the canvas to draw on.
        final Bitmap pinBitMap = BitmapFactory.decodeResource(_pContext.getResources(), _pRessourceIcon).copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(pinBitMap);
        final TextPaint tp = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.LINEAR_TEXT_FLAG);

        tp.setTextSize(_pContext.getResources().getDimension(R.dimen.pinTextSize));
        tp.setColor(couleur);
        tp.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        tp.setTextAlign(Paint.Align.CENTER);

        // The text is centred on width/ratioX and height/ratioY, so a ratio of 2 on both axes puts
        // it in the middle.
        canvas.drawText(texte, (int) (pinBitMap.getWidth() / pRatioX), (int) (pinBitMap.getHeight() / pRatioY), tp);
        return new BitmapDrawable(_pContext.getResources(), pinBitMap);
    }

    /**
     * Permet de connaitre si on doit afficher la popup d'annonce.
     *
     * @param pIdAfficher
     *         identifiant permettant de distinguer les affichages de popup
     *
     * @return : true si on affiche la popup, false sinon
     */
    public static boolean afficherPopupAnnonce(final Context pContext, final String pIdAfficher) {
        SharedPreferences sharedPreferences = obtenirPreferencesPourPopupAnnonce(pContext);

        // The popup is shown at most once per calendar day in the default time zone. Showing it
        // records the current time under this id.
        if (sharedPreferences.contains(pIdAfficher)) {
            //Récupération de la date actuelle
            Calendar dateActuelle = (Calendar) UtilsDate.mCalendar.clone();
            dateActuelle.setTimeZone(TimeZone.getDefault());

            //Récupération de la date de la dernière ouverture de la popup
            Calendar dateDernierAffichage = (Calendar) UtilsDate.mCalendar.clone();
            dateDernierAffichage.setTimeZone(TimeZone.getDefault());
            dateDernierAffichage.setTimeInMillis(sharedPreferences.getLong(pIdAfficher, 0));

            //Comparaison des jours
            if (dateDernierAffichage.get(Calendar.DAY_OF_MONTH) == dateActuelle.get(Calendar.DAY_OF_MONTH)
                    && dateDernierAffichage.get(Calendar.MONTH) == dateActuelle.get(Calendar.MONTH)
                    && dateDernierAffichage.get(Calendar.YEAR) == dateActuelle.get(Calendar.YEAR)) {
                //On n'affiche pas la popup
                return false;
            } else {
                miseAJourDateDernierAffichage(pContext, pIdAfficher);
                return true;
            }
            //Si on ne la connaît pas encore
        } else {
            miseAJourDateDernierAffichage(pContext, pIdAfficher);
            return true;
        }
    }

    public static SharedPreferences obtenirPreferencesPourPopupAnnonce(final Context pContext) {
        return pContext.getSharedPreferences(pContext.getString(R.string.name_preferences), Context.MODE_PRIVATE);
    }

    public static void miseAJourDateDernierAffichage(final Context pContext, final String pIdAfficher) {
        // apply saves in the background, so a read straight afterwards in the same process already
        // sees the new value.
        obtenirPreferencesPourPopupAnnonce(pContext).edit().putLong(pIdAfficher, System.currentTimeMillis()).apply();
    }

    /**
     * Permet de savoir si on doit afficher la page promotion une fois par jour.
     *
     * @param _pContext               Le context pour récupèrer les préférences
     * @param pIdentifiantPopupAfficher au cas où il y ait plusieurs popup à afficher on a un identifiant
     *                                unique pour l'enregistrement en préférence
     *
     * @return : true si on doit afficher la page promotion
     */
    public static boolean afficherPagePromotion(final Context _pContext, final String pIdentifiantPopupAfficher) {
        // Pour enregistrement en sharepreference
        SharedPreferences sharedPreferences = _pContext.getSharedPreferences(_pContext.getString(R.string.name_preferences), Context.MODE_PRIVATE);
        // Si la clef existe dans les préférences
        if (sharedPreferences.contains(pIdentifiantPopupAfficher)) {


            //Récupération de la date du jour
            Calendar dateDuJour = (Calendar) UtilsDate.mCalendar.clone();
            dateDuJour.setTimeZone(TimeZone.getDefault());

            //Récupération de la dernière date de tracking dans les préférences
            Calendar dateDernierTrackEnregistree = (Calendar) UtilsDate.mCalendar.clone();
            dateDernierTrackEnregistree.setTimeZone(TimeZone.getDefault());
            dateDernierTrackEnregistree.setTimeInMillis(sharedPreferences.getLong(pIdentifiantPopupAfficher, 0));

            // Alors il faut vérifier que le temps n'est pas encore passer
            if (dateDernierTrackEnregistree.get(Calendar.DAY_OF_MONTH) == dateDuJour.get(Calendar.DAY_OF_MONTH)
                    && dateDernierTrackEnregistree.get(Calendar.MONTH) == dateDuJour.get(Calendar.MONTH)
                    && dateDernierTrackEnregistree.get(Calendar.YEAR) == dateDuJour.get(Calendar.YEAR)) {
                return false;
                // Alors la dernière entrée en préférence date d'un autre jour, et donc on réinitialise la valeur en préférence au temps actuel
            } else {
                    // commit writes synchronously here, whereas miseAJourDateDernierAffichage uses
                    // the asynchronous apply.
                    sharedPreferences.edit().putLong(pIdentifiantPopupAfficher, System.currentTimeMillis()).commit();
                    return true;

            }
            // Sinon on initialise la valeur dans les préférences
        } else {
            sharedPreferences.edit().putLong(pIdentifiantPopupAfficher, System.currentTimeMillis()).commit();
                return true;

        }
    }

    /**
     * Encapsule la méthode pour ajouter un drawable background à une vue
     *
     * @param pView         la vue
     * @param pBgDrawables le(s) drawable(s) de fond à ajouter à la vue
     */
    public static void ajouterBgDrawable(final View pView, final Drawable pBgDrawables) {
        pView.setBackground(pBgDrawables);
    }

    /**
     * Modifie l'état d'activation de la vue
     *
     * @param pView  La vue dont on modifie l'état
     * @param pState le nouveau statut
     */
    public static void modifEtatVue(final View pView, final boolean pState) {
        pView.setEnabled(pState);
    }

    /**
     * Convertit une valeur en dp en pixel pour avoir une bonne résolution
     *
     * @param pContext un contexte
     * @param pData    la valeur en dp
     *
     * @return un entier contenant la donnée en pixel
     */
    public static int dpToPx(final Context pContext, final int pData) {
        final float scale = pContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.625 gives 26.25
        // + 0.5, truncated to 26.
        return (int) (pData * scale + 0.5f);
    }

    /**
     * Affiche une boite de dialogue avec les deux choix (Ok / Annuler ) le Ok déclenche un intent vers Google Maps
     *
     * @param message        permet d'afficher un message differents en fonction d'un lieu
     * @param pAdresse       dont l'utilisateur souhaite créer un itinéraire
     * @param pActivity      l'activité qui affiche la boite de dialogue
     */
    public static void itineraireGoogleMapsAdresse(final String message, final String pAdresse, final Activity pActivity) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(pActivity);
        final Resources resources = pActivity.getResources();
        builder.setMessage(message).setCancelable(false).setPositiveButton(resources.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {


                Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + pAdresse);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                pActivity.startActivity(mapIntent);

            }
        }).setNegativeButton(resources.getString(R.string.annuler), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Permet de convertir une liste contenant une classe typeU en une liste contenant une classe typeT via l'utilisation des génériques et de la réflaction
     *
     * @param pListeAConvertir liste à convertir
     * @param pClsSource      classe source
     * @param pClsCible      classe cible
     * @return une liste contenant le typeT  ou null si on arrive pas à convertir
     */
    public static <T, U> List<T> castListTypeUToTypeT(final List<U> pListeAConvertir, final Class<U> pClsSource,
                                                      final Class<T> pClsCible, Class<?> pArrayObj) {

        List<T> listObj = null;
        // Si on récupère bien les valeurs du constructeur on instancie les objets
        if (pListeAConvertir != null && (!pListeAConvertir.isEmpty()) && pClsSource != null && pClsCible != null) {
            try {
                // Recherche du constructeur de la classe cible
                Constructor<T> constructor = null;
                boolean avecTableau = (pArrayObj != null);
                // When pArrayObj is given, the target needs a (source, Class) constructor.
                // Otherwise it needs a single-argument constructor.
                if (avecTableau) {
                    constructor = pClsCible.getConstructor(pClsSource, Class.class);
                } else {
                    constructor = pClsCible.getConstructor(pClsSource);
                }
                listObj = new ArrayList<T>();
                for (U unieme : pListeAConvertir) {
                    listObj.add(avecTableau ? constructor.newInstance(unieme, pArrayObj) : constructor.newInstance(unieme));
                }
            } catch (NoSuchMethodException pE) { // Erreur sur la lecture d'un constructeur
                Log.e(TAG, pE.getMessage());
            } catch (InstantiationException pE) { // Erreur sur la tentative d'instanciation d'un objet abstrait
                Log.e(TAG, pE.getMessage());
            } catch (IllegalAccessException pE) { // Erreur sur l'accessibilité de la méthode
                Log.e(TAG, pE.getMessage());
            } catch (IllegalArgumentException pE) { // Si les paramètres sont invalides
                Log.e(TAG, pE.getMessage());
            } catch (InvocationTargetException pE) {
                Log.e(TAG, pE.getMessage());
            }
        }
        return listObj;
    }

    /**
     * Tourne une image selon un angle
     *
     * @param source l'image à tourner
     * @param angle l'angle
     *
     * @return l'image tournée
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering is on because rotation by non-right angles resamples pixels. The result is a
        // new bitmap and the source is left as is.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * permet de fermer le clavier depuis n'importe quelle view
     *
     * @param pContext contexte de l'activité mère
     * @param aView    la vue sur lequel sera appliqué la fermeture du clavier ?
     */
    public static void fermerClavier(final Context pContext, final View aView) {
        if (aView != null) {
            final InputMethodManager imm = (InputMethodManager) pContext
                                                                  .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(aView.getWindowToken(), NUM0);
        }
    }

    /**
     * permet d'ouvrir le clavier depuis n'importe quelle view
     *
     * @param pContext contexte de l'activité mère
     * @param aView    la vue sur lequel sera appliqué l'ouverture du clavier ?
     */
    public static void ouvrirClavierAvecView(final Context pContext, final View aView) {
        if (aView != null) {
            final InputMethodManager imm = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            imm.toggleSoftInputFromWindow(aView.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }
    /**
     * These statics are shared by every listener installed through setKeyboardVisibilityListener.
     * Two watched views therefore update one reference height.
     */
    static int mAppHeight;

    static int currentOrientation=-1;

    public static void setKeyboardVisibilityListener(final View view,final KeyboardVisibilityListener keyboardVisibilityListener) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    private int mPreviousHeight;

                    @Override
                    public void onGlobalLayout() {
                        int newHeight = view.getHeight();
                        // Layout passes that leave the height unchanged are ignored, so the
                        // listener fires only on real resizes.
                        if (newHeight == mPreviousHeight) {
                            return;
                        }

                        mPreviousHeight = newHeight;
                        // La hauteur de référence est réinitialisée à chaque changement d'orientation
                        int orientation= view.getResources().getConfiguration().orientation;
                        // An orientation change resets the reference height. Otherwise the
                        // portrait height would make every landscape layout look like an open
                        // keyboard.
                        if(orientation!=currentOrientation){
                            currentOrientation= view.getResources().getConfiguration().orientation;
                            mAppHeight = 0;

                        }

                        // The reference is the tallest height seen since the last reset. A shorter
                        // view means something, taken as the keyboard, is covering the screen.
                        if (newHeight >= mAppHeight)
                            mAppHeight = newHeight;

                        // A zero height comes from a view not yet laid out and is not reported.
                        if (newHeight != 0) {
                            if (mAppHeight > newHeight) {
                                keyboardVisibilityListener.onKeyboardVisibilityChanged(true);
                            } else {
                                keyboardVisibilityListener.onKeyboardVisibilityChanged(false);
                            }
                        }
                    }
                });
    }

    /**
     * Met en majuscule la préemière lettre du nom est le reste en minuscule
     * @param prenom
     * @return le prénom formaté
     */
    public static String formatterPrenom(final String prenom) {
        String prenomFormate = "";
        if (prenom != null && prenom.length() > 1) {
            // The first letter is upper-cased and the rest lower-cased, so "jEAN" gives "Jean". A
            // single character is simply upper-cased.
            prenomFormate = Character.toUpperCase(prenom.charAt(0)) +
                    prenom.substring(1).toLowerCase();
        } else if (prenom != null) {
            prenomFormate = prenom.toUpperCase();
        }
        return prenomFormate;
    }

    /**
     * @return le nom du fichier en clair (NIR + DateNaissance + rang)
     */
    public static String getIdentificationNameFile() {
        final InfoAssureTO infoAssureTO = DataManager.getInstance().getEtatCivilTO();
        StringBuilder stringFilename = new StringBuilder();
        stringFilename.append(infoAssureTO.getNirOD());
        stringFilename.append(infoAssureTO.getDateNaissance().getDateNaissance());
        stringFilename.append(infoAssureTO.getRang());

        return stringFilename.toString();
    }

    /**
     * retourne le nom du fichier encrypté
     *
     * @return le nom du fichier encrypté
     */
    public static String getCryptIdentificationNameFile() {
        String nomFichier = Utils.getIdentificationNameFile();
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            // getBytes uses the platform default charset, so the hash is tied to that charset for
            // non-ASCII names.
            digest.update(nomFichier.getBytes());
            final byte[] hash = digest.digest();
            final int len = hash.length;
            // Each SHA-1 byte becomes two lowercase hex digits, giving 40 characters.
            final StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((hash[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            nomFichier = sb.toString();
            return nomFichier;
        } catch (final NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        // Reached only when SHA-1 is unavailable, and the caller then gets null.
        return null;
    }

    /**
     * @param  num : numéro recherché
     * @param  listInt : listes des entiers dans lesquelles on souhaite
     *                 rechercher la valeur de <code>num</code>
     * @return true si la valeur est contenu dans la liste, false sinon
     */
    public static boolean contains(final int num,  final int ... listInt ) {
        // The varargs array is sorted in place so binarySearch can be used. An array passed
        // directly by the caller is reordered.
        Arrays.sort(listInt);
        return Arrays.binarySearch(listInt, num) >= 0;
    }

    /**
     * Formate un nir
     *
     * @param pNir
     * @return le nir formaté
     */
    public static String createFormattedSecureNir(final Context pContext, final String pNir) {
        StringBuilder sb = new StringBuilder();
        // The short visible part is followed by the masked part built from the DOT string
        // resource.
        sb.append(formatNumSecuCourt(pNir)).append(formatNumSecuPassword(pContext.getString(R.string.DOT)));
        return sb.toString();
    }

    /**
     * Choisit aléatoirement une image de fond pour l'écran de login
     * @param context
     * @return le Drawable ( celui choisi aléatoirement)
     */

    public static Drawable randomBackgroundPictureLogin(final Context context) {

        final TypedArray array = context.getResources().obtainTypedArray(R.array.backgroundPictureLogin);
        // The drawable is fetched before recycle, since the TypedArray must not be read after
        // being recycled.
        final Drawable drawable = array.getDrawable(new Random().nextInt(array.length()));
        array.recycle();

        return drawable;
    }

    /**
     * Permet de souligner une chaine de caractere
     * @param texteASouligner
     * @return chaine soulignée
     */
    public static SpannableString soulignerTxt(final CharSequence texteASouligner) {

        final SpannableString spannableString = new SpannableString(texteASouligner);
        spannableString.setSpan(new UnderlineSpan(), 0, texteASouligner.length(), 0);

        return spannableString;
    }

    public static Activity scanForActivity(Context cont) {
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity)cont;
        } else if (cont instanceof ContextWrapper) {
            // The chain of ContextWrapper base contexts is followed until an Activity is found. It
            // ends with null when none is found.
            return scanForActivity(((ContextWrapper)cont).getBaseContext());
        }
        return null;
    }

    /**
     * Permet de mettre le focus sur un EditTExt et d'ouvrir le clavier
     * @param pActivity l'activity
     * @param pText le champ EditText sur lequel déclenché l'action
     */
    public static void  setFocus(final Activity pActivity, final EditText pText) {
        // The keyboard is asked for only if the field actually took focus.
        if(pText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(pText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Permet de savoir si le droit au Notification est vrai et si les informations recu sont bonne
     *
     * @return boolean
     */
    public static boolean isNotifPmntOK() {
        // All conditions must hold: the feature flag is on, MNPR payments are used, notifications
        // are loaded, and the service returned "OK".
        return Constante.FonctionnaliteEnum.accesOK(Constante.FonctionnaliteEnum.NOTIFICATIONS) && (DataManager.getInstance().isPaiementsWithMNPR() &&
                (DataManager.getInstance().getNotifications() != null) && ("OK".equals(DataManager.getInstance()
                .getNotifications().getCodeRetourWS())));
    }

    /**
     * Vérifie si les notifications paiements MNPR sont nulles ou vides
     *
     * @return boolean
     */
    public static boolean isPaiementsMNPRNullOrEmpty() {
        return (DataManager.getInstance().getNotifications() == null || DataManager.getInstance().getNotifications().getNotificationsPaiement() == null)
                || (DataManager.getInstance().getNotifications().getNotificationsPaiement().getListePaiements() == null || DataManager.getInstance()
                .getNotifications().getNotificationsPaiement().getListePaiements().isEmpty());
    }

    /**
     * Permet de savoir si le service renvoie le code KO AUCUN_SERVICE_EXCEPTION
     *
     * @return boolean
     */
    public static boolean isDetailPmntKO() {
        // A missing return code counts as KO, just like AUCUN_SERVICE_EXCEPTION.
        return DataManager.getInstance().getCodeRetourDetailPmnt() == null || "AUCUN_SERVICE_EXCEPTION"
                .equals(DataManager.getInstance().getCodeRetourDetailPmnt());
    }

    /**
     * Vérifie la version de l'API Android
     *
     * @return Retourne la version de l'API
     */
    public static int getApi() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Vérifie si l'accès au stockage externe en écriture est possible
     *
     * @return Retourne vrai si l'accès au stockage externe en écriture est possible
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Vérifie si l'accès au stockage externe en lecture est possible
     *
     * @return Retourne vrai si l'accès au stockage externe en lecture est possible
     */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Read-only media counts as readable but not as writable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * Permet d'enregistrer un fichier dans le répertoire Download du téléphone de l'utilisateur
     *
     * @param pContext un contexte
     * @param nomFichier le nom du fichier à télécharger
     */
    public static void saveFileInDownloadDirectory(Context pContext, String nomFichier) {

        // On vérifie que l'on puisse écrire sur le stockage externe (carte SD carte microSD)
        if (isExternalStorageWritable()) {
            FileManager fileManager = new FileManager(pContext);
            final File file = fileManager.getExternalStorageFile(nomFichier);
            File dirDownload;
            dirDownload = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String nameWithoutExtension = null;
            String extension = null;
            //On récupère l'extension et le nom du fichier
            if (nomFichier.indexOf(".") > 0) {
                nameWithoutExtension = nomFichier.substring(0, nomFichier.lastIndexOf("."));
                extension = nomFichier.substring(nomFichier.lastIndexOf("."));
            }

            if (nameWithoutExtension != null && extension != null) {
                Date date = new Date();
                nomFichier = nameWithoutExtension + extension;
            }

            File outputFile = new File(dirDownload, nomFichier);
            Uri uri = Uri.fromFile(outputFile);

            //On déclare un Buffer de lecture et d'écriture
            BufferedInputStream in = null;
            BufferedOutputStream out = null;

            try {
                //On ouvre un fluxe sur le fichier passé en paramètre.
                in = new BufferedInputStream(new FileInputStream(file));
                //On déclare un nouveau flux
                out = new BufferedOutputStream(new FileOutputStream(uri.getPath(), false));

                byte[] buffer = new byte[1024];
                int nbOctetsLus;

                // On lit le fichier et on écrit son contenu dans le flux
                while ((nbOctetsLus = in.read(buffer)) != -1) {
                    out.write(buffer, 0, nbOctetsLus);
                }

                Toast.makeText(pContext, pContext.getString(R.string.notification_download, outputFile.getName()),
                        Toast.LENGTH_SHORT).show();

                final DownloadManager downloadManager = (DownloadManager) pContext.getSystemService(Context.DOWNLOAD_SERVICE);
                //Ajout du téléchargement dans la liste des téléchargement
                downloadManager.addCompletedDownload(outputFile.getName(), " ", true, AppUtils2.getMimeType(pContext, Uri.fromFile(file)), uri.getPath(),
                        file.length(), true);

            } catch (IOException pE) {
                Log.e(TAG, pE.getMessage());
            } finally {
                // Flush comes before close so buffered bytes reach the file. Each stream is
                // checked for null because either one may not have been opened when the try block
                // failed.
                try {
                    if (out != null) {
                        out.flush();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException pE) {
                    Log.e(TAG, pE.getMessage());
                }
            }
        }
    }

    public static String breakLines(String originalText, int maxLineWidth) {
        String[] words = originalText.split(SPLIT_REGEXP);
        StringBuilder paragraph = new StringBuilder(originalText.length());
        int nbCaractere = 0;

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // When the next word would overflow the line, a newline starts a fresh line, except
            // before the first word.
            if ((" " + word).length() + nbCaractere > maxLineWidth) {
                if (i > 0) {
                    paragraph.append('\n');
                }
                nbCaractere = 0;
            }

            // Ajout d'un espace si le mot suivant rentre sur la ligne
            if ((i < words.length - 1) && (word + " ").length() + nbCaractere + words[i + 1].length() <= maxLineWidth) {
                word = word + " ";
            }
            paragraph.append(word);
            nbCaractere += word.length();
        }
        return paragraph.toString();
    }

    public static String supprimerSautsLignes(String pTexte) {
        return pTexte.replaceAll("\n", "");
    }

    /**
     * Désactive ou active un Layout et ses vues
     *
     * @param group   le layout
     * @param enabled activation ou désactivation
     */
    public static void disableEnableControls(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Only focusability is changed here, recursively. The enabled state of the views is
            // not touched.
            view.setFocusable(enabled);
            if (view instanceof ViewGroup) {
                disableEnableControls((ViewGroup) view, enabled);
            }
        }
    }

    /**
     * Désactive ou active une vue
     *
     * @param view    la vue
     * @param enabled activation ou désactivation
     */
    public static void disableEnableView(View view, boolean enabled) {
        // A ChampSaisie only loses focusability. Every other view is disabled, and children are
        // handled recursively.
        if (view instanceof ChampSaisie) {
            view.setFocusable(enabled);
        } else {
            view.setEnabled(enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                disableEnableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Fonction permettant d'afficher des messages de plus de 4K dans logCat
     *
     * @param s message à afficher
     */
    public static void logDebugMessageLong(String TAG, String prefixe, String s) {
        if (Utils.isStringNotNullOrEmpty(s)) {
            // Chunks of 3900 characters stay under the logcat per-entry limit.
            int maxLogSize = 3900;

            int longueur = s.length();
            // This is ceiling division: 8000 characters give 3 chunks, tagged "(01/03) " to
            // "(03/03) ". A single chunk gets no tag.
            longueur = (((longueur / maxLogSize) * maxLogSize) < s.length()) ? longueur / maxLogSize + 1 : longueur / maxLogSize;

            int i = 1;
            for (String s1 : Splitter.fixedLength(maxLogSize).split(s)) {
                String message = (longueur > 1) ? String.format(Locale.FRANCE, "(%02d/%02d) ", i++, longueur) : "";
                Log.i(TAG, prefixe + message + ": " + s1);
            }
        } else {
            Log.i(TAG, prefixe + ": " + s);
        }
    }

    /**
     * Indique si la démarche est autorisée
     *
     * @param ecran la démarche à controler
     * @return vrai si accés restreint
     */
    public static boolean isdebrayer(Ecran ecran) {
        // True means the screen is restricted. Screens not listed are never restricted.
        switch (ecran) {
            case ECR_DOCUMENT_HISTORIQUE_DSH:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.DOCUMENT_HISTORIQUE_DSH);
            case ECR_DEMANDE_SUIVI_AAT:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_AAT);
            case ECR_DEMANDE_RECOURS_CONTRE_TIERS:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RECOURS_CONTRE_TIERS);
            case ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.PROFIL_CHOIX_OC);

            case ECR_PAIEMENT:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.PAIEMENTS);

            case ECR_DEMANDE_ATTESTATION_DROIT:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_ATTESTATION_DROITS);

            case ECR_DEMANDE_CEAM:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CEAM);

            case ECR_DEMANDE_CMUC:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CMUC);

            case ECR_DEMANDE_MES_AIDES:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_MES_AIDES);

            case ECR_DEMANDE_CSS:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CSS);

            case ECR_DEMANDE_COMMANDE_CARTE_VITALE:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_CCV);

            case ECR_DEMANDE_PVD_CARTE_VITALE:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_PVD);

            case ECR_DEMANDE_INDEMNITE_JOURNALIERE:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_ATTESTATION_IJ);

            case ECR_DEMANDE_NOUVEAU_NE:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DNN);

            case ECR_DOUBLERATTACHEMENT:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DOUBLERATTACHEMENT);

            case ECR_DEPOT_CERT_MED:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP);

            case ECR_DEPOT_FEUILLE_SOIN:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_DEPOT_FEUILLE_SOINS);

            case ECR_MESSAGERIE_RECUS:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.MESSAGERIE_MESSAGES_RECUS);

            case ECR_MESSAGERIE_ENVOYES:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES);

            case ECR_MESSAGERIE_ECRIRE:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.MESSAGERIE_ENVOYER_MESSAGE);

            case BRIRITRA:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.BRIRITRA);
            case ECR_DEM_MAL_COEL:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE);
            case ECR_DEMANDE_DECLARER_RESSOURCES:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.DEMARCHES_DSH);

            case ECR_DEMANDE_RELEVE_FISCAL:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RELEVE_FISCAL);

            case ECR_DEMANDE_RELEVE_MENSUELS:
                return !FonctionnaliteEnum.accesOK(FonctionnaliteEnum.EVVOVEX_RELEVES_MENSUELS);

            case ECR_DEMANDE_CHANGEMENT_NOM_USAGE:
                return !DataManager.getInstance().isOperationDisponible(OperationIdEnum.EVVOVEX_CHANGEMENT_NOM_USAGE);

            default:
                return false;
        }


    }

    /**
     * Formatage de l'IBAN actuel
     * @return iban formaté
     */

    public static String getIbanMasque() {
        final InfosReglementTO infosReglementTO = DataManager.getInstance().getEtatCivilTO().getInfosReglement();
        String ibanActual = null;
        if (infosReglementTO != null) {
            // Parts 1 to 7 must all be present to start the masked IBAN. Parts 8 and 9 are
            // appended only when present.
            if (Utils.isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine1()) && Utils.isStringNotNullOrEmpty(
                    infosReglementTO.getIbanMasqueChaine2()) && Utils.isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine3()) && Utils
                    .isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine4()) && Utils.isStringNotNullOrEmpty(
                    infosReglementTO.getIbanMasqueChaine5()) && Utils.isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine6()) && Utils
                    .isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine7())) {
                ibanActual = String.format("%s %s %s %s %s %s %s", infosReglementTO.getIbanMasqueChaine1(), infosReglementTO.getIbanMasqueChaine2(),
                                           infosReglementTO.getIbanMasqueChaine3(), infosReglementTO.getIbanMasqueChaine4(),
                                           infosReglementTO.getIbanMasqueChaine5(), infosReglementTO.getIbanMasqueChaine6(),
                                           infosReglementTO.getIbanMasqueChaine7());
            }

            if (Utils.isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine8())) {
                if (Utils.isStringNotNullOrEmpty(infosReglementTO.getIbanMasqueChaine9())) {
                    ibanActual = String.format("%s %s %s", ibanActual, infosReglementTO.getIbanMasqueChaine8(),
                                               infosReglementTO.getIbanMasqueChaine9());
                } else {
                    ibanActual = String.format("%s %s", ibanActual, infosReglementTO.getIbanMasqueChaine8());
                }
            }
        }

        return ibanActual;
    }

    /**
     * rentra la civilité, le nom et le prénom du titulaire du compte bancaire
     * @return le titulaire de compte bancaire
     */
    public static String getTitulaireIban() {
        final InfosReglementTO infosReglementTO = DataManager.getInstance().getEtatCivilTO().getInfosReglement();
        String titulaireCompte = null;
        if (infosReglementTO != null) {
            // The civility, name and first name are joined with spaces, skipping empty parts.
            if (Utils.isStringNotNullOrEmpty(infosReglementTO.getTitulaireCivilite())) {
                titulaireCompte = infosReglementTO.getTitulaireCivilite();
            }

            if (Utils.isStringNotNullOrEmpty(infosReglementTO.getTitulaireNom())) {
                if (Utils.isStringNotNullOrEmpty(infosReglementTO.getTitulaireCivilite())) {
                    titulaireCompte = String.format("%s %s", titulaireCompte, infosReglementTO.getTitulaireNom());
                } else {
                    titulaireCompte = infosReglementTO.getTitulaireNom();
                }
            }

            if (Utils.isStringNotNullOrEmpty(infosReglementTO.getTitulairePrenom())) {
                if (titulaireCompte != null) {
                    titulaireCompte = String.format("%s %s", titulaireCompte, infosReglementTO.getTitulairePrenom());
                } else {
                    titulaireCompte = infosReglementTO.getTitulairePrenom();
                }
            }
        }
        return titulaireCompte;
    }

    /**
     * Vérifie si l'iban enregistré et l'iban saisi sont égaux
     * @param ibanInChaine1 chaine 1 à comparer
     * @param ibanInChaine2 chaine 2 à comparer
     * @return true si égal
     */
    public static Boolean isIbanChaineActuelisEqualToChaineSaisie(final String ibanInChaine1, final String ibanInChaine2) {
        Boolean checkEgaliteIban = true;
        // On vérifie que les chaines sont non null
        if ((ibanInChaine1 != null) && (ibanInChaine2 != null)) {
            //On va comparer la chaine iban enregistré et l'iban saisi
            if (ibanInChaine1.equals(ibanInChaine2)) {
                checkEgaliteIban = true; //si vrai
            } else {
                checkEgaliteIban = false; //si faux
            }
        }
        return checkEgaliteIban;
    }

    /**
     * Vérifie si l'addresse postale enregistré n'est pas NPAI sinon retour à l'ecran home
     *
     * @param pContext
     *
     * @return true si addresse valide
     * false si addresse non valide
     */
    public static boolean accesAddressPostaleValidate(Context pContext) {
        InfoAssureTO mInfoAssurTO = DataManager.getInstance().getEtatCivilTO();
        boolean badAddress = TextUtils.isEmpty(mInfoAssurTO.getAdressePostale()) || mInfoAssurTO.isAdresseNPAI();
        // An empty or NPAI address returns to home and shows an alert banner before returning
        // false.
        if (badAddress) {
            FactoryFragmentSwitcher.getInstance().retourHome();
            BandeauManager.getInstance().afficherBandeau(TYPE_BANDEAU.ALERTE, pContext.getString(R.string.msg_bandeau_adresse_postale));
            return false;
        }
        return true;
    }

    /**
     * retourne la valeur numerique du jour
     *
     * @param _pJour
     *            le jour de la semaine
     * @return une chaine contenant la valeur numerique du jour
     */
    public static String getNumberOfDay(final int _pJour) {
        String jourNumerique = null;
        // Calendar counts Sunday as 1. This maps Monday to "1" through Sunday to "7". Values
        // outside 1 to 7 give null.
        switch (_pJour) {
            case 1:
                jourNumerique = "7";
                break;
            case 2:
                jourNumerique = "1";
                break;
            case 3:
                jourNumerique = "2";
                break;
            case 4:
                jourNumerique = "3";
                break;
            case 5:
                jourNumerique = "4";
                break;
            case 6:
                jourNumerique = "5";
                break;
            case 7:
                jourNumerique = "6";
                break;
            default:
                break;
        }
        return jourNumerique;
    }

    /**
     * Retourne la version de l'application.
     * @param pContext
     *
     * @return code Build
     */
    public static int getVersionApp(Context pContext) {
        // This returns a fixed build code rather than reading the package information.
        int code = 2110;
        return code;
    }
}
