/*
 * Static helpers for an Android app's screens, grouped under one abstract class. They cover text
 * formatting (nir, IBAN, names, dates and wrapped text), building and selecting beneficiary list
 * rows, copying or sharing a file from app storage, keyboard and view handling, and access checks
 * per screen. Most helpers read the logged-in insured person, the session and notifications from
 * DataManager's static state. getSortedBeneficiaires stores its sorted list in the session, and
 * both buildBeneficiaireItems and selectBeneficiaires rely on that shared order.
 */
package fr.ixneria.it.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import comparators.BeneficiaireComparator;
import app.date.DateUtils;
import app.di.factory.AlertHolder;
import app.form.BeneficiaireItem;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.InfosReglementTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.paiements.PaymentClickListener;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.widget.ChampSaisie;
import messagerie.ui.CancelClickListener;
import app.enummap.Navigator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract and holding only static members, so it is used through the class name rather
 * than through instances.
 */
public abstract class AppUtils {


    /**
     * ListView.INVALID_POSITION, which is -1, used as the "nothing selected" value; the field is
     * public and non-final, so any caller can reassign it.
     */
    public static int noSelection = ListView.INVALID_POSITION;
    /**
     * Public, mutable, static counters shared by every caller in the process; this class never
     * reads or changes them.
     */
    public static int pendingCount = 0;
    public static int flag = 0;
    public static int nbPendingRequests = 0;

    static {
        new DecimalFormat().setMaximumFractionDigits(4);
    }

    /**
     * Enleve la clé du nir
     *
     * @param uncutNir Le nir (15 caracteres)
     * @return Le nir 13 caracteres sans la clé
     */
    public static String stripNirKey(String uncutNir) {
        // Only a 15-character nir is cut; null or any other length is returned unchanged, unlike
        // splitNir, which throws.
        if (uncutNir == null || uncutNir.length() != 15)
            return uncutNir;

        // Keeps the first 13 characters and drops the 2-character key.
        return uncutNir.substring(0, uncutNir.length() - 2);
    }

    public static boolean containsItem(String items, String s) {
        // Exact match against comma-separated tokens with no trimming: "a,b,c" contains "b", but
        // "a, b" does not, because its token is " b"; items must not be null.
        return Arrays.asList(items.split(",")).contains(s);
    }

    /**
     * Construction de la liste des beneficiaires (y compris l'assure lui meme,
     * present dans la liste mais tout en premier)
     *
     * @param isBenefList     si la liste ne doit contenir que les beneficiaires de plus de 12 ans
     * @param withHeaderTitle s'il faut rajouter une ligne de titre avant les beneficiaires
     * @param page            la section pour laquelle les icones sont choisies
     */
    public static ArrayList<BeneficiaireItem> buildBeneficiaireItems(boolean isBenefList, boolean withHeaderTitle, AppSection page) {
        // Row 0 is always the insured person, or row 1 when a header row is added;
        // selectBeneficiaires relies on this order.
        ArrayList<BeneficiaireItem> listeBen = new ArrayList<>();

        // Each branch dereferences the insured person and their birth date, so this needs
        // DataManager to hold a loaded InfoAssureTO.
        InfoAssureTO infoAssureTO = DataManager.getInfoAssure();

        //Récupere la liste triée des bénéficiaires
        List<InfosBeneficiaireTO> listeFinale = getSortedBeneficiaires();

        //S'il n'y a pas de beneficiaire on ajoute juste l'assuré
        if (isNullOrEmpty(listeFinale)) {
            String titre = infoAssureTO.getPrenom();
            String dateNast = DateUtils.toSlashDate(infoAssureTO.getDateNaissance().getDateNaissance());

            // The first argument is fixed to true for the insured person; for beneficiaries it
            // becomes !isMoinsSeizeAns().
            int resRondFemme = AppUtils2.getIconResId(true, Gender.HOMME.equals(infoAssureTO.getSexe()), page, false, false);
            int resCarreFemme = AppUtils2.getIconResId(true, Gender.HOMME.equals(infoAssureTO.getSexe()), page, true, false);


            BeneficiaireItem beneficiairePanelTO = new BeneficiaireItem(titre, resRondFemme, dateNast, true);
            listeBen.add(beneficiairePanelTO);
        } else {
            //Construction de la liste des beneficiaires (y compris l'assure lui meme, mais tout en premier)
            if (!isBenefList && withHeaderTitle) {
                BeneficiaireItem beneficiairePanelTO = new BeneficiaireItem(null, R.drawable.entete_beneficiaires_back, null, false);
                listeBen.add(beneficiairePanelTO);
            }


            String titre = infoAssureTO.getPrenom();
            String dateNast = DateUtils.toSlashDate(infoAssureTO.getDateNaissance().getDateNaissance());

            int resRondFemme = AppUtils2.getIconResId(true, Gender.HOMME.equals(infoAssureTO.getSexe()), page, false, false);
            int resCarreFemme = AppUtils2.getIconResId(true, Gender.HOMME.equals(infoAssureTO.getSexe()), page, true, false);

            BeneficiaireItem beneficiairePanelTO = new BeneficiaireItem(titre, resRondFemme, dateNast, false);
            listeBen.add(beneficiairePanelTO);

            for (InfosBeneficiaireTO beneficiaire : listeFinale) {
                // When isBenefList is set, beneficiaries under twelve are skipped, so row
                // positions no longer match indexes in the sorted list.
                if (isBenefList && beneficiaire.isMoinsDouzeAns()) continue;

                //Récupere les noms et les dates de naissance des bénéficiaires
                titre = beneficiaire.getPrenom();
                dateNast = DateUtils.toSlashDate(beneficiaire.getDateNaissance().getDateNaissance());

                resRondFemme = AppUtils2.getIconResId(!beneficiaire.isMoinsSeizeAns(), Gender.HOMME.equals(beneficiaire.getSexe()), page, false, false);
                resCarreFemme = AppUtils2.getIconResId(!beneficiaire.isMoinsSeizeAns(), Gender.HOMME.equals(beneficiaire.getSexe()), page, true, false);

                beneficiairePanelTO = new BeneficiaireItem(titre, resRondFemme, dateNast, false);
                listeBen.add(beneficiairePanelTO);
            }
        }
        return listeBen;
    }

    /**
     * Récupère la liste des beneficiaires de l'assure, triée puis gardée en cache
     *
     * @return La liste triée des beneficiaires
     */
    public static List<InfosBeneficiaireTO> getSortedBeneficiaires() {
        // The sorted list is built once and stored in the session; later calls return the same
        // list until the session field is reset to null.
        if (DataManager.getSession().getMListeBeneficiairesTries() == null) {
            DataManager.getSession().setMListeBeneficiairesTries(new ArrayList<>());
            // Copies the beneficiaries into a new list so that sorting leaves the insured person's
            // own list order unchanged.
            for (InfosBeneficiaireTO infosBeneficiaireTO : DataManager.getInfoAssure().getBeneficiaires()) {
                DataManager.getSession().getMListeBeneficiairesTries().add(infosBeneficiaireTO);
            }
            // On tri la liste des beneficiaires
            Collections.sort(DataManager.getSession().getMListeBeneficiairesTries(), new BeneficiaireComparator(11));
        }

        return DataManager.getSession().getMListeBeneficiairesTries();
    }

    /**
     * Picks a message text from the code, with one variant for all beneficiaries and another for a
     * single one; codes not listed in the switch give null.
     */
    public static String buildMessage(AppCompatActivity host, MessageCode messageCode, String lastDigits, boolean forAllBeneificiary) {
        String message = null;
        switch (messageCode) {
            case MSG23:
                message = forAllBeneificiary ? host.getString(R.string.msg23_1) : host.getString((R.string.msg23_2));
                break;
            case MSG26:
                message = forAllBeneificiary ? host.getString(R.string.msg26_1) : host.getString((R.string.msg26_2));
                break;
            case MSG29:
                message = forAllBeneificiary ? host.getString(R.string.msg29_1) : host.getString((R.string.msg29_2));
                break;
            case MSG24:
                // MSG24, MSG27 and MSG30 pass lastDigits as a format argument to the string
                // resource; the other codes ignore it.
                message = forAllBeneificiary ? host.getString(R.string.msg24_1, lastDigits) : host.getString(R.string.msg24_2, lastDigits);
                break;
            case MSG27:
                message = forAllBeneificiary ? host.getString(R.string.msg27_1, lastDigits) : host.getString(R.string.msg27_2, lastDigits);
                break;
            case MSG30:
                message = forAllBeneificiary ? host.getString(R.string.msg30_1, lastDigits) : host.getString(R.string.msg30_2, lastDigits);
                break;
            // MSG25, MSG28 and MSG31 use the same texts as MSG23, MSG26 and MSG29.
            case MSG25:
                message = forAllBeneificiary ? host.getString(R.string.msg23_1) : host.getString((R.string.msg23_2));
                break;
            case MSG28:
                message = forAllBeneificiary ? host.getString(R.string.msg26_1) : host.getString((R.string.msg26_2));
                break;
            case MSG31:
                message = forAllBeneificiary ? host.getString(R.string.msg29_1) : host.getString((R.string.msg29_2));
                break;

            default:
                break;
        }

        return message;
    }

    /**
     * Copie un fichier de l'application dans le dossier des téléchargements et l'ajoute au gestionnaire de téléchargements d'Android
     *
     * @param context  Context de l'application
     * @param fileName Nom du fichier à sauvegarder
     */
    public static void copyFileToDownloads(Context context, String fileName) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so the copy runs only when shared
        // external storage is writable; otherwise the method does nothing.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            File file;
            try {
                // The source is read from the app's private files directory, under the same name.
                file = new File(context.getFilesDir(), fileName);
            } catch (Exception e) {
                Log.e("Erreur", e.getMessage(), e);
                ServiceUtils.reportError(DataManager.INSTANCE.context);
                file = null;
            }
            File downloadedFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            FileInputStream fis = null;
            String before = null;
            String after = null;
            if (fileName.indexOf(".") > 0) {
                before = fileName.substring(0, fileName.lastIndexOf("."));
                after = fileName.substring(fileName.lastIndexOf("."));
            }
            if (before != null && after != null) {
                Date now = new Date();
                fileName = before + after;
            }
            // The copy keeps the source file name in the public Downloads folder, and an existing
            // file of that name is overwritten, because append is false.
            downloadedFile = new File(downloadedFile, fileName);
            Uri uriFic = Uri.fromFile(downloadedFile);
            String uriString = uriFic.getPath();
            try {

                fis = new FileInputStream(file);
                bis = new BufferedInputStream(fis);

                bos = new BufferedOutputStream(new FileOutputStream(uriString, false));
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buf = new byte[1024];
                int len = bis.read(buf);
                while (len != -1) {
                    bos.write(buf, 0, len);
                    len = bis.read(buf);
                }
                // The toast and the DownloadManager entry are reached only when the whole copy
                // finished without an IOException.
                Toast.makeText(context, context.getString(R.string.demo_telecharge, downloadedFile.getName()), Toast.LENGTH_SHORT).show();
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                String mimeType = AppUtils2.getMimeType(context, Uri.fromFile(file));

                // Ajout au gestionnaire de téléchargements
                downloadManager.addCompletedDownload(downloadedFile.getName(), " ", true, mimeType, uriFic.getPath(), file.length(), true);

            } catch (IOException e) {
                // Read and write failures are only logged; the caller gets no error and no toast
                // is shown.
                Log.e("u1", e.getMessage());
            } finally {
                try {
                    // Closing bis also closes the wrapped fis, and close runs even when the copy
                    // failed part way.
                    if (bos != null)
                        bos.flush();
                    if (bos != null)
                        bos.close();
                    if (bis != null)
                        bis.close();
                } catch (IOException e) {
                    Log.e("u1", e.getMessage());
                }
            }
        }
    }

    /**
     * Walks the chain of ContextWrapper base contexts until an Activity is found; an application
     * or service context ends at a non-wrapper and gives null.
     */
    public static Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void shareFile(Context context, String fileName, String subject) {
        File file;
        try {
            file = new File(context.getFilesDir(), fileName);
        } catch (Exception e) {
            Log.e("Erreur", e.getMessage(), e);
            ServiceUtils.reportError(DataManager.INSTANCE.context);
            file = null;
        }
        // Nothing is shared when the file is not in the files directory.
        if (file.exists()) {
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                emailIntent.setType("message/rfc822");
            } else {
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared in the manifest, and the files directory must be among its
                // shared paths.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                emailIntent.setType("application/pdf");
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //On mets un objet au mail
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The chooser title is read from DataManager's context, not from the context passed
            // in.
            context.startActivity(Intent.createChooser(emailIntent, DataManager.INSTANCE.context.getString(R.string.propose_acces_mail)));

        }
    }

    /**
     * Affiche le clavier pour un EditText donné
     *
     * @param activity l'activité courante
     * @param editText {@link EditText} cible pour la saisie de texte, qui va donner le focus au clavier
     */
    public static void focusAndShowKeyboard(AppCompatActivity activity, EditText editText) {
        // The soft keyboard is requested only if the view actually took focus.
        if (editText.requestFocus()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * @param text Le texte d'entrée
     * @return Le texte sans retours à la ligne.
     */
    public static String removeNewlines(String text) {
        // Removes only "\n"; a "\r" in Windows-style line endings stays in the text.
        return text.replaceAll("\n", "");
    }


    /**
     * Contrôle l'adresse postale de l'assuré
     * Si elle est vide ou NPAI, une alerte est affichée
     *
     * @return true si elle est renseignée et valide
     */
    public static boolean checkPostalAddress(Context ctx) {
        InfoAssureTO infosAssure = DataManager.getInfoAssure();
        // An empty address and an address flagged NPAI are treated the same way.
        if (TextUtils.isEmpty(infosAssure.getAdressePostale()) || infosAssure.isAdresseNPAI()) {
            // Navigates back first and then shows the alert, so the caller only has to stop its
            // own flow when false is returned.
            Navigator.getInstance().goBack();
            AlertHolder.alertManager.showAlert(DialogType.ALERTE, ctx.getString(R.string.msg_warning_piece_jointe_renseigner_adresse), null, null);
            return false;
        }
        return true;
    }

    /**
     * Enveloppe le texte dans un nombre max de caractères par lignes.
     *
     * @param lineLength le nombre max de caractères par ligne
     * @param text       le texte à enveloper
     * @return Le texte enveloppé
     */
    public static String wrapText(int lineLength, String text) {
        // Splits on runs of whitespace, so existing line breaks and repeated spaces are lost;
        // leading whitespace gives an empty first word.
        String[] words = text.split("\\s+");
        StringBuilder sb = new StringBuilder(text.length());

        int currentLength = 0;
        String space = " ";
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            String wordWithSpace = space + word;
            // The check counts one space before the word; a word that would pass the limit starts
            // a new line, except the first word, which never gets a break even if it is longer
            // than lineLength.
            if (wordWithSpace.length() + currentLength > lineLength) {
                if (i > 0) {
                    sb.append('\n');
                }
                currentLength = 0;
            }
            if (i < words.length - 1) {
                int nextWordLength = words[i + 1].length();
                // A trailing space is added to a word only when the next word also fits on the
                // line; for lineLength 10 and "aa bb cc dd" this gives "aa bb cc\ndd".
                if (currentLength + word.length() + space.length() + nextWordLength <= lineLength) {
                    word = word + space;
                }
            }
            sb.append(word);
            currentLength += word.length();
        }
        return sb.toString();
    }

    /**
     * Calcule la clé de contrôle du nir
     *
     * @param nir Le nir (13 caractères normalement)
     * @return La clé sur deux caractères, ou null si le nir n'est pas numérique
     */
    public static String computeKeyChecksum(String nir) {

        try {
            long lKey,
                    lValue = Long.parseLong(nir.replaceFirst("2A", "19").replaceFirst("2B", "18"));
            // value % 97 is 0 to 96 for a non-negative value, so the key is 1 to 97: a value of
            // 100 gives 3 and key "94", and a value of 95 gives key 2.
            lKey = 97 - lValue % 97;
            // One-digit keys are padded with a leading '0', so key 2 becomes "02".
            if (lKey >= 10) return String.valueOf(lKey);
            else return '0' + String.valueOf(lKey);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Permet de formater une date de iso vers format français
     *
     * @param date la date en format ISO
     * @return la date en format fr
     */
    public static String formatBirthDate(String date) {
        String formattedDate = "";
        // Expects 8 characters ordered year (0-3), month (4-5), day (6-7) and outputs
        // day/month/year; any other length, null or empty gives "".
        if (isNotEmpty(date) && date.length() == 8) {
            formattedDate = new StringBuilder(date.substring(6, 8) + "/").append(date.substring(4, 6)).append("/").toString();
            formattedDate = new StringBuilder(formattedDate).append(date.substring(0, 4)).toString();
        }
        return formattedDate;
    }

    /**
     * Permet de désactiver les ChampSaisie ou les autres composants, ainsi que leurs enfants
     *
     * @param view la vue à désactiver
     */

    public static void disableView(View view) {
        // A ChampSaisie is made non-focusable instead of disabled; other views are disabled.
        if (view instanceof ChampSaisie) {
            view.setFocusable(false);
        } else {
            view.setEnabled(false);
        }

        // Independent of the check above, so children of a ChampSaisie that is a ViewGroup are
        // still visited and disabled.
        if (view instanceof ViewGroup) {

            for (int childIndex = 0; childIndex < ((ViewGroup) view)
                    .getChildCount(); childIndex++) {
                View innerView = ((ViewGroup) view).getChildAt(childIndex);
                disableView(innerView);
            }

        }


    }

    /**
     * Retourne le nombre de pixels à partir d'un nombre de Dp
     *
     * @param context le context
     * @param dp      un nombre de dp
     * @return le nombre de pixels sous forme d'un entier (int)
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives (int)
        // 5.0 = 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Permet de cacher le clavier
     *
     * @param ctxt le context
     * @param view la vue qui porte le focus
     */

    public static void hideKeyboard(Context ctxt, View view) {
        // A null view means there is no window token to target, so the call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ctxt.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Formate une chaine de 10 caractères en groupes de 2 séparés par des espaces
     *
     * @param nirValue La chaine à formater
     * @return La chaine formatée ou une chaine vide si elle ne fait pas 10 caractères
     */
    public static String formatNir(String nirValue) {
        // Only an exact 10-character value is grouped, for example "0123456789" becomes "01 23 45
        // 67 89"; anything else gives "".
        if (!TextUtils.isEmpty(nirValue) && nirValue.length() == 10) {
            MessageFormat messageFormat = new MessageFormat("{0} {1} {2} {3} {4}");
            String[] strValues = new String[]{nirValue.substring(0, 2), nirValue.substring(2, 4), nirValue.substring(4, 6), nirValue.substring(6, 8), nirValue.substring(8)};
            return messageFormat.format(strValues);
        }
        return "";
    }

    /**
     * Permet de formater une chaine de 13 caractères avec des espaces,
     * par exemple "1234567890123" -> "1 23 45 67 890 123"
     *
     * @param text La chaine à séparer par des espaces
     * @return La chaine en entrée espacée
     */
    public static String formatSpacedNumber(String text) {

        String parsedString = "";

        if (isNotEmpty(text) && text.length() >= 13) {
            parsedString = "%s %s%s %s%s %s%s %s%s%s %s%s%s";
            // The lookahead split yields one string per character, and the pattern has 13 slots,
            // so characters after the 13th are dropped from the output.
            String[] matches = text.split("(?!^)");
            parsedString = String.format(parsedString, (Object[]) matches);
        }
        return parsedString;
    }

    /**
     * Permet de passer un mot pour avoir seulement la première lettre en majuscule
     *
     * @param text mot à modifier
     * @return text capitalisé
     */
    public static String capitalize(String text) {
        // Null gives "", and a one-character string is just upper-cased.
        if (text == null || text.length() <= 1) {
            if (text != null)
                return text.toUpperCase();
            return "";
        }
        // Everything after the first character is lower-cased, so "dUPONT" becomes "Dupont".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
    }

    /**
     * Permet de construire le libellé de version de l'application
     *
     * @param hostActivity l'activité courante
     * @return le libellé contenant la version de l'application
     */
    public static String getAppVersionLabel(AppCompatActivity hostActivity) {
        String version;
        //récupérer la version de l'application
        try {
            // A missing package falls back to an empty version in the label instead of failing.
            PackageInfo packageInfo = hostActivity.getPackageManager().getPackageInfo(hostActivity.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("u1", "Cannot load Version Name!", e);
            version = "";
        }
        // The label is filled with the version name and a fixed second argument.
        return hostActivity.getString(R.string.version_app, version, "fa0d0036");
    }

    public static ArrayList<InfosBeneficiaireTO> selectBeneficiaires(List<BeneficiaireItem> listeItems) {
        ArrayList<InfosBeneficiaireTO> beneficiaires = new ArrayList<>();
        // Indexes in listeItems must line up with the insured person at 0 and the sorted
        // beneficiaries from 1, which holds only for a list built with no header row and no
        // skipped beneficiaries.
        int taille = listeItems.size();

        //Si c'est un assuré seulement (la liste des bénéficiaires ne contient que soi meme)
        if (taille == 1) {
            InfoAssureTO infoAssureTO = DataManager.getInfoAssure();
            // A new InfosBeneficiaireTO is built from the insured person's data each time, not
            // taken from the cached list.
            InfosBeneficiaireTO assure = new InfosBeneficiaireTO(infoAssureTO);
            //On ajoute l'assuré lui meme
            beneficiaires.add(assure);
            return beneficiaires;
        }

        for (int i = 0; i < taille; i++) {

            if (listeItems.get(i).selected) {

                //On ajoute l'assuré lui meme si son nom est sélectionné
                if (i == 0) {
                    InfoAssureTO infoAssureTO = DataManager.getInfoAssure();
                    InfosBeneficiaireTO assure = new InfosBeneficiaireTO(infoAssureTO);
                    beneficiaires.add(assure);
                } else {
                    // Row i maps to sorted beneficiary i - 1, because row 0 is the insured person.
                    beneficiaires.add(getSortedBeneficiaires().get(i - 1));
                }
            }
        }
        return beneficiaires;
    }

    /**
     * Retourne l'IBAN masqué de l'assuré
     *
     * @return les morceaux de l'IBAN masqué séparés par des espaces
     */
    public static String getMaskedIban() {

        String result = null;
        InfosReglementTO infoReglement =
                DataManager.getInfoAssure().getInfosReglement();

        if (infoReglement != null) {

            // The first seven masked parts are joined only when all are present; parts 8 and 9 are
            // optional, and part 9 is added only after part 8.
            if (isNotEmpty(infoReglement.getIbanMasqueChaine1())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine2())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine3())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine4())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine5())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine6())
                    && isNotEmpty(infoReglement.getIbanMasqueChaine7())) {
                result = infoReglement.getIbanMasqueChaine1() + " "
                        + infoReglement.getIbanMasqueChaine2() + " "
                        + infoReglement.getIbanMasqueChaine3() + " "
                        + infoReglement.getIbanMasqueChaine4() + " "
                        + infoReglement.getIbanMasqueChaine5() + " "
                        + infoReglement.getIbanMasqueChaine6() + " "
                        + infoReglement.getIbanMasqueChaine7();
            }

            if (isNotEmpty(infoReglement.getIbanMasqueChaine8())) {

                if (isNotEmpty(infoReglement.getIbanMasqueChaine9())) {
                    result = result + " " + infoReglement.getIbanMasqueChaine8() + " " + infoReglement.getIbanMasqueChaine9();
                } else {
                    result = result + " " + infoReglement.getIbanMasqueChaine8();
                }
            }
        }
        return result;
    }


    public static String getFullNirKey() {
        // InfoAssureTO can be assigned to IdentificationTO here, so this reads the identifiers of
        // the insured person loaded in DataManager.
        IdentificationTO assureTO = DataManager.getInfoAssure();

        String nir = assureTO.getNirOD();

        // Concatenates the nir from getNirOD, the birth date string and the rang, with no
        // separators.
        return nir + assureTO.getDateNaissance().getDateNaissance() + assureTO.getRang();
    }

    /**
     * Methode qui va permettre d'extraire la cle et le nir d'un nir complet
     *
     * @param nir Le nir
     * @return un String[] { nir, clef }
     */
    public static String[] splitNir(String nir) {
        // Unlike stripNirKey, any length other than 15 is rejected with an exception; null gives a
        // NullPointerException.
        if (nir.length() != 15)
            throw new IllegalArgumentException("Nir is not 15 characters long");
        return new String[]{
                nir.substring(0, nir.length() - 2),
                nir.substring(nir.length() - 2)
        };
    }

    /**
     * Retourne le nom usuel si il existe sinon le nom patronymique de l'InfosBeneficiaireTO
     *
     * @param beneficiaireTO le bénéficiaire
     * @return le nom à afficher pour un bénéficicaire donné
     */
    public static String getDisplayName(InfosBeneficiaireTO beneficiaireTO) {

        String nomUsuel = beneficiaireTO.getNomUsage();
        String nomPatrono = beneficiaireTO.getNomPatronymique();

        //SI NOM USUEL
        if (isNotEmpty(nomUsuel)) {
            //on verrifie le nom usuel
            Log.i("usuel", nomUsuel);
            return nomUsuel;
        }
        //SI NOM PATRONYMIQUE
        else if (isNotEmpty(nomPatrono)) {
            //on verrifie le nom Patro
            Log.i("patro", nomPatrono);
            return nomPatrono;
        }
        return "";
    }

    /**
     * Retourne le nom de l'assuré connecté à afficher Si il existe un nom d'usage il sera afficher en premier
     *
     * @return le nom à afficher
     */
    public static String getCurrentDisplayName() {

        String nomUsuel;
        String nomPatrono;

        // Safe when no insured person is loaded, in which case it returns ""; DataManager is read
        // again for each field.
        if (DataManager.getInfoAssure() != null) {

            nomUsuel = DataManager.getInfoAssure().getNomUsage();
            nomPatrono = DataManager.getInfoAssure().getNomPatronymique();

            //SI NOM USUEL
            if (isNotEmpty(nomUsuel)) {
                return nomUsuel;
            }
            //SI NOM PATRONYMIQUE
            else if (isNotEmpty(nomPatrono)) {
                return nomPatrono;
            }
        }


        return "";
    }

    /**
     * @param context le context
     * @return la taille de la barre de statue du téléphone
     */
    public static int getStatusBarHeight(Context context) {

        int result = 0;
        // Looks up the platform's "status_bar_height" dimension by name; 0 means the resource was
        // not found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }


    /**
     * @param assureTO l'assuré
     * @return le numéro de téléphone de l'assuré (mobile si existe sinon fixe)
     */
    public static String getPhoneNumber(InfoAssureTO assureTO) {

        String phoneNumber = "";
        String tel = "";
        try {
            // A missing mobile phone object raises a NullPointerException that is caught, leaving
            // tel empty so the landline is tried.
            tel = assureTO.getTelephonePortable().getNumero();
        } catch (NullPointerException e) {
            //Do nothing
        }

        // The mobile number is preferred; the landline is used only when the mobile number is
        // empty, and "" stays when neither exists.
        if (TextUtils.isEmpty(tel)) {
            //on recupere le téléphone fixe.
            try {
                phoneNumber = assureTO.getTelephoneFixe().getNumero();
            } catch (NullPointerException e) {
                // nothing
            }
        } else {
            try {
                phoneNumber = assureTO.getTelephonePortable().getNumero();
            } catch (NullPointerException e) {
                // nothing
            }
        }

        return phoneNumber;
    }

    /**
     * Retourne vrai si les caracteres de la chaine de caracteres chaine correspondent aux caracteres du masque,
     * le caractere '*' de la chaine correspondant a tout caractere
     *
     * @param chaine la chaine a verifier
     * @param masque le masque
     * @return true si la chaine correspond, ou si l'une des deux est null
     */
    public static Boolean matchesPattern(String chaine, String masque) {
        boolean resultat = true;
        // Null on either side returns true, and an empty chaine also returns true because the loop
        // never runs.
        if (chaine != null && masque != null) {
            for (int i = 0; i < chaine.length(); i++) {
                char carChaine = chaine.charAt(i);
                char carMasque = masque.charAt(i);
                // '*' is a wildcard only in chaine; the loop runs over chaine's length and keeps
                // going after the first mismatch, but the result stays false.
                resultat = resultat
                        && (carChaine == '*' || carChaine == carMasque);
            }
        }
        return resultat;
    }

    public static boolean isNullOrEmpty(Collection collec) {
        return collec == null || collec.isEmpty();
    }

    /**
     * Indique si la page notifications est disponible.
     * La page est accessible si on n'entre ni un cas de cas d'erreur ni un cas d'indispo et
     * que le service getNotifications a été effectué
     *
     * @return {@code boolean} Existance de la page.
     */
    public static boolean isNotificationsAvailable() {
        // && short-circuits, so the notifications object is dereferenced only after the null check
        // before it; all four conditions must hold.
        return AccessRight.accesOK(AccessRight.NOTIFICATIONS) && DataManager.getSession().isNotificationsLoaded() &&
                DataManager.getNotifications() != null && "OK".equals(DataManager.getNotifications().getCodeRetourWS());
    }

    public static boolean hasNoPayments() {
        // True when any level from the notifications down to the payment list is missing, or when
        // the list is empty.
        return DataManager.getNotifications() == null ||
                DataManager.getNotifications().getNotificationsPaiement() == null ||
                DataManager.getNotifications().getNotificationsPaiement().getListePaiements() == null ||
                DataManager.getNotifications().getNotificationsPaiement().getListePaiements().isEmpty();
    }

    /** @return vrai si le texte contient autre chose que des blancs */
    public static boolean isNotBlank(String text) {
        // Whitespace-only text counts as blank, unlike isNotEmpty, which accepts "   ".
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasText(String text) {
        return isNotBlank(text);
    }

    /** @return le nom (d'usage, sinon patronymique) du bénéficiaire */
    public static String getNomBenef(InfosBeneficiaireTO beneficiaire) {
        return Utils.getNomBenef(beneficiaire);
    }

    /** @return le numéro de téléphone groupé par paires */
    public static String formatNumero(String numero) {
        return Utils.formatNumero(numero);
    }

    /** @return vrai si l'écran est désactivé (droit ou service absent) */
    public static boolean isDisabled(Screen screen) {
        // True means the screen is disabled, not that it is accessible.
        return checkScreenAccess(screen);
    }

    /**
     * @return le nom de l'assuré connecté, le nom d'usage en priorité sur le nom patronymique
     * (vide sans nom)
     */
    public static String getNom() {
        // Reads DataManager.getIdentite, not getInfoAssure as getCurrentDisplayName does, with the
        // same rule of the usage name first.
        InfoAssureTO identite = DataManager.getIdentite();
        if (identite != null && isNotEmpty(identite.getNomUsage())) {
            return identite.getNomUsage();
        }
        return identite != null && isNotEmpty(identite.getNomPatronymique()) ? identite.getNomPatronymique() : "";
    }

    public static Boolean isNotEmpty(String text) {
        // Returns a boxed Boolean and does not trim, so a string of spaces counts as not empty.
        return text != null && text.length() > 0;
    }

    /**
     * @return les bénéficiaires de l'assuré connecté, dans l'ordre reçu (liste vide sans assuré)
     */
    public static List<InfosBeneficiaireTO> getBeneficiaires() {
        InfoAssureTO assure = DataManager.getInfoAssure();
        // Gives the beneficiaries in received order, unlike getSortedBeneficiaires; a new empty
        // list is returned each time no data is available.
        return assure == null || assure.getBeneficiaires() == null
                ? new ArrayList<InfosBeneficiaireTO>() : assure.getBeneficiaires();
    }

    /**
     * @param text la saisie
     * @return vrai si la saisie est une date existante au format jj/mm/aaaa
     */
    public static boolean isValidDate(String text) {
        // The length check rejects values such as "1/2/2000" before parsing.
        if (text == null || text.length() != 10) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        // With strict parsing, impossible dates such as day 30 of February throw ParseException
        // instead of rolling over into the next month.
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean checkScreenAccess(Screen screen) {
        // Returns true when access is denied: some screens depend on an AccessRight, others on
        // whether DataManager reports the API operation as available.
        switch (screen) {
            case ECR_PAIEMENT:
                return !AccessRight.accesOK(AccessRight.PAIEMENTS);
            case ECR_MESSAGERIE_RECUS:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.MESSAGERIE_MESSAGES_RECUS);
            case ECR_MESSAGERIE_ECRIRE:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.MESSAGERIE_ENVOYER_MESSAGE);
            case ECR_MESSAGERIE_ENVOYES:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.MESSAGERIE_MESSAGES_ENVOYES);
            case ECR_DEMANDE_RELEVE_MENSUELS:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_RELEVES_MENSUELS);
            case ECR_DEMANDE_INDEMNITE_JOURNALIERE:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_ATTESTATION_IJ);
            case ECR_DEMANDE_ATTESTATION_DROIT:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_ATTESTATION_DROITS);
            case ECR_DEMANDE_RELEVE_FISCAL:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_RELEVE_FISCAL);
            case ECR_DEPOT_CERT_MED:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP);
            case ECR_DEPOT_FEUILLE_SOIN:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_DEPOT_FEUILLE_SOINS);
            case ECR_DEMANDE_CHANGEMENT_NOM_USAGE:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.EVVOVEX_CHANGEMENT_NOM_USAGE);
            case ECR_DEMANDE_COMMANDE_CARTE_VITALE:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_CCV);
            case ECR_DEMANDE_PVD_CARTE_VITALE:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_PVD);
            case ECR_DEMANDE_CEAM:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_CEAM);
            case ECR_DEMANDE_CSS:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_CSS);
            case ECR_DEMANDE_RECOURS_CONTRE_TIERS:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_RECOURS_CONTRE_TIERS);
            case ECR_DEM_MAL_COEL:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE);
            case ECR_DEMANDE_CMUC:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_CMUC);
            case ECR_DOCUMENT_HISTORIQUE_DSH:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.DOCUMENT_HISTORIQUE_DSH);
            case ECR_DEMANDE_DECLARER_RESSOURCES:
                return !AccessRight.accesOK(AccessRight.DEMARCHES_DSH);
            case ECR_DOUBLERATTACHEMENT:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_DOUBLERATTACHEMENT);
            case ECR_DEMANDE_NOUVEAU_NE:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_DNN);
            case ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME:
                return !DataManager.INSTANCE.isOperationAvailable(ApiOperation.PROFIL_CHOIX_OC);
            case ECR_DEMANDE_SUIVI_AAT:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_AAT);
            case BRIRITRA:
                return !AccessRight.accesOK(AccessRight.BRIRITRA);
            case ECR_DEMANDE_MES_AIDES:
                return !AccessRight.accesOK(AccessRight.EVVOVEX_MES_AIDES);
        }
        // Screens not in the switch are treated as accessible.
        return false;
    }

    public static void showConfirmDialog(String messageRecap, String dest, AppCompatActivity hostActivity) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity);
        Resources res = hostActivity.getResources();

        dialogBuilder.setMessage(messageRecap);
        // The dialog cannot be dismissed by back or an outside tap, so the user must confirm or
        // cancel.
        dialogBuilder.setCancelable(false);
        // Confirmation is handed to PaymentClickListener with the host activity and the
        // destination dest.
        dialogBuilder.setPositiveButton(res.getString(R.string.shared_btn_confirm), new PaymentClickListener(hostActivity, dest));
        dialogBuilder.setNegativeButton(res.getString(R.string.shared_btn_cancel), new CancelClickListener(9));
        dialogBuilder.create().show();
    }
  }
