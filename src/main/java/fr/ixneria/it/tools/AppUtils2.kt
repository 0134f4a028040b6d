package fr.ixneria.it.tools

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.widget.ImageView

import com.google.gson.reflect.TypeToken

import de.hdodenhof.circleimageview.CircleImageView

import app.date.DateUtils
import app.di.factory.AlertHolder
import androidx.fragment.app.Fragment
import app.base.WebPageFragment
import app.enummap.Navigator
import app.enummap.SimulIjState
import app.ui.BaseActivity
import app.base.BaseScreenFragment
import analytics.Analytics
import com.google.gson.Gson
import fr.ixneria.it.R
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.PopupMessagesTO
import fr.ixneria.it.entityto.ReponseWSTO
import fr.ixneria.it.entityto.adresseComplete
import fr.ixneria.it.entityto.merv.TypeRdvTO
import fr.ixneria.it.simulij.domain.model.Parcours

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Static helpers shared by screens: calendar export, file copies, preference-backed cache and
 * consent checks, web-service response handling and profile image loading.
 */
object AppUtils2 {

    /**
     * Ajoute les informations d'un rendez-vous PRDV dans le planning du téléphone
     * @param mDetailRendezVousTO <DetailRendezVousTO> rendez-vous stockées
     */
    @JvmStatic
    fun addRendezVousToCalendar(mDetailRendezVousTO: DetailRendezVousTO) {
        // Only ParseException from the date parsing is caught; a null creneau or a malformed hour
        // array makes other exceptions propagate to the caller.
        try {
            // récupération de l'objet Calendar renseigné avec la date de retour du ws (format yyyyMMdd)
            val calendar = (DateUtils.calendar.clone() as Calendar).apply {
                // The clone keeps the shared DateUtils calendar untouched; only its year, month
                // and day are read below, so any time-of-day left in it is ignored.
                timeInMillis = DateUtils.parseDate("yyyyMMdd", mDetailRendezVousTO.creneau?.date).time
            }
            // récupération d'un tableau d'entiers contenant l'heure et les minutes de début et de fin du rendez-vous
            val heuresDebutTab = DateUtils.parseTimeParts(mDetailRendezVousTO.creneau?.heureDebut)
            // Index 0 is read as the hour and index 1 as the minutes, so each array needs at least
            // two entries.
            val heuresFinTab = DateUtils.parseTimeParts(mDetailRendezVousTO.creneau?.heureFin)
            // création d'un objet Calendar contenant la date et l'heure de début du rendez-vous
            val debutRdv = Calendar.getInstance().apply {
                set(
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH],
                    heuresDebutTab[0], heuresDebutTab[1]
                )
            }
            // idem pour la fin
            val finRdv = Calendar.getInstance().apply {
                set(
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH],
                    heuresFinTab[0], heuresFinTab[1]
                )
            }

            // création d'un intent pour insérer un nouvel événement dans la base calendrier du téléphone
            val intent = Intent(Intent.ACTION_INSERT)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, debutRdv.timeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, finRdv.timeInMillis)
                .putExtra(CalendarContract.Events.DESCRIPTION, mDetailRendezVousTO.motif?.libelleMotif)
                .putExtra(
                    CalendarContract.Events.AVAILABILITY,
                    CalendarContract.Events.AVAILABILITY_BUSY
                )
            // selon le type de rdv
            if (mDetailRendezVousTO.typeRdv == TypeRdvTO.BOX) {
                // définition du lieu et du titre de l'événement
                intent.putExtra(
                    CalendarContract.Events.EVENT_LOCATION,
                    mDetailRendezVousTO.site?.adressePostale?.let { adresseComplete(it) }
                )
                    .putExtra(
                        CalendarContract.Events.TITLE,
                        DataManager.getAppContext().getString(R.string.title_ajoutcalendar_box)
                    )
            } else {
                // définition du titre de l'événement
                intent.putExtra(
                    CalendarContract.Events.TITLE,
                    DataManager.getAppContext().getString(R.string.title_ajoutcalendar_rdv)
                )
            }
            // The intent leaves the app to the calendar app; NEW_TASK is required because the
            // start happens from the application context rather than an activity.
            DataManager.getAppContext().startActivity(intent)
        } catch (e: ParseException) {
            // On a date that cannot be parsed, nothing is sent to the calendar and the user gets
            // an alert instead.
            e.printStackTrace()
            AlertHolder.showAlert(
                DialogType.ALERTE,
                DataManager.getAppContext().getString(R.string.alert_ajoutcalendar_rdvNonTrouve),
                null,
                null
            )
        }
    }

    /**
     * copie un inputStream dans un fichier binaire
     *
     * @param binaryFile fichier contenant les données binaires de la copie du stream de sortie
     * @param inputStream input stream
     * @return fichier contenant les données binaires de la copie du stream de sortie ou null en cas d'exception
     */
    @JvmStatic
    fun copyStreamToFile(binaryFile: File, inputStream: InputStream): File? {
        try {
            // Writable is granted to the owner only, because ownerOnly is true.
            binaryFile.setWritable(true, true)
            val output = FileOutputStream(binaryFile)

            // A 1024-byte buffer means a 5000-byte stream is copied in five reads: four full ones
            // and a last one of 904 bytes.
            val buffer = ByteArray(1024) // adjust if you want
            var bytesRead = 0
            bytesRead = inputStream.read(buffer)
            // The loop stops when read returns -1 at end of stream; a read returning 0 would also
            // end it early.
            while (bytesRead > 0) {
                output.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            // Both streams are closed only on success; when an IOException is thrown they stay
            // open and null is returned.
            output.close()
            inputStream.close()
            return binaryFile
        } catch (ex: IOException) {
            println("error in creating a file")
            ex.printStackTrace()
        }

        return null
    }

    /**
     * obtenir l'identifiant de la ressource drawable, ce drawable indique la disponibilité d'un service
     *
     * @param connexion             boolean déterminant si il y à des informations de connexion dans le cache
     * @param connexionOk           boolean déterminant si la connextion est valide
     * @param source                origine du service
     * @param vignette              boolean précisant si le drawable doit être une vignette
     * @param isEspacePerso         boolean précisant si le drawable doit indiquer une indisponibilité particulière liée à la source
     * @return s'il y à des informations de connexion dans le cache :
     * - la connexion est valide : le résultat sera l'identifiant d'un drawable représentant une pastille verte
     * - la connexion n'est pas valide : le résultat sera l'identifiant d'un drawable représentant une pastille rouge
     * sinon : le résultat sera l'identifiant d'un drawable représentant une pastille grise (disponibilité inconnue)
     */
    @JvmStatic
    fun getIconResId(
        connexion: Boolean,
        connexionOk: Boolean,
        source: AppSection,
        vignette: Boolean,
        isEspacePerso: Boolean
    ): Int {
        // Green means cached and valid, red means cached but failing, grey means nothing cached,
        // except where a branch below says otherwise.
        return when (source) {
            AppSection.DEMARCHES -> if (connexion) {
                if (connexionOk) {
                    R.drawable.status_calendar_demarches_vert
                } else {
                    R.drawable.status_calendar_demarches_rouge
                }
            } else {
                R.drawable.status_calendar_demarches_gris
            }

            AppSection.BENEF -> if (vignette) {
                if (connexion) {
                    if (connexionOk) {
                        R.drawable.status_calendar_rectangle_vert
                    } else {
                        R.drawable.status_calendar_rectangle_rouge
                    }
                } else {
                    R.drawable.status_calendar_rectangle_gris
                }
            } else {
                if (connexion) {
                    if (connexionOk) {
                        R.drawable.status_calendar_bleu_vert
                    } else {
                        R.drawable.status_calendar_bleu_rouge
                    }
                } else {
                    R.drawable.status_calendar_bleu_gris
                }
            }

            // PROFIL shows green even without cached connection data, unlike the other sections.
            AppSection.PROFIL -> if (connexion) {
                if (connexionOk) {
                    R.drawable.status_calendar_vert
                } else {
                    R.drawable.status_calendar_rouge
                }
            } else {
                R.drawable.status_calendar_vert
            }

            // AUTHENTIFICATION ignores every flag and always gets the same icon.
            AppSection.AUTHENTIFICATION -> R.drawable.connect_dark_yellow
            else -> return if (isEspacePerso) {
                if (connexion) {
                    if (connexionOk) {
                        R.drawable.espace_perso_connect_vert
                    } else {
                        R.drawable.espace_perso_connect_rouge
                    }
                } else {
                    R.drawable.espace_perso_connect_gris
                }
            } else {
                if (connexion) {
                    if (connexionOk) {
                        R.drawable.status_calendar_vert
                    } else {
                        R.drawable.status_calendar_rouge
                    }
                } else {
                    // Without a connection the non-espace-perso case falls back to the
                    // espace-perso grey icon.
                    R.drawable.espace_perso_connect_gris
                }
            }
        }
    }

    /**
     * Récupérer le mime type à partir d'un URI.
     *
     * @param context context
     * @param uri uri
     * @return mime type
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        val mimeType: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                Uri.fromFile(File(uri.path)).toString()
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
        return mimeType
    }

    /**
     * Convertir densité pixel en pixel
     * @param context contexte
     * @param dp densité pixel
     * @return pixel
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        // The float result is truncated, not rounded: 10 dp at density 2.625 gives 26.25 and
        // returns 26.
        val resources = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
            .toInt()
    }

    /**
     * Charger la liste des informations et documents
     * @param context contexte
     */
    @JvmStatic
    fun loadServicesMap(context: Context): HashMap<*, *>? {
        val myPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key gives an empty string; the parse result may then be null, and callers
        // treat null as "no services cached".
        val ret: String = myPrefs.getString("services", "")!!

        return Gson().fromJson(
            ret,
            TypeToken.get(object : TypeToken<HashMap<String, fr.ixneria.it.entityto.ServiceTO>>() {}.type)
        ) as HashMap<*, *>?
    }

    /**
     * Obtenir la taille du fichier
     * @param file fichier
     * @return taille du fichier
     */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        // A null or missing file counts as size 0 rather than failing.
        return if (file == null || !file.exists()) 0L else file.length()
    }

    /**
     * Obtenir le consentement de l'utilisateur pour la collecte et le traitement de ses données de navigation en provenance de l'app mobile.
     */
    @JvmStatic
    fun getNavigationConsent(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("consentement_donnees_navigation", false)
    }

    /**
     * Controller si la validité du consentement de suivi n'est pas expiré
     *
     * @return vrai si la validité est postive, faux si non valide
     */
    @JvmStatic
    fun isTrackingConsentValid(): Boolean {
        // A missing or non-numeric parameter leaves the duration at 0, which means consent is
        // never valid.
        var dureeValidite = 0
        try {
            dureeValidite =
                Integer.parseInt(DataManager.instance.getParam(ConfigKey.tracking_dureeValiditeConsentement))
        } catch (ignored: NumberFormatException) {
        }
        return dureeValidite > 0
    }

    /**
     * Contrôle la validité du cache : il est valide si et seulement si :
     *  - il y a des données en cache et
     *  - elles ont été mises en cache durant la dernière heure
     *
     * @param context  <Context> contexte
     * @return boolean déterminant si le cache est valide ou non
     */
    @JvmStatic
    fun isCacheValid(context: Context): Boolean {
        // récupération du code de version du fichier de préférences que l'on doit lire
        var lastCacheUpdate =
            PreferenceManager.getDefaultSharedPreferences(context)!!.getLong("version_appli", 0)!!
        // on compare le code de version du fichier de préférence à lire avec le code de version courant
        val currentTime = Date()
        // A stored version other than 2410 marks the cache as belonging to another app version:
        // its timestamp is reset and the current version is recorded.
        if (lastCacheUpdate != 2410L) { // cache obsolète -> on va vider le cache
            lastCacheUpdate = 0
            PreferenceManager.getDefaultSharedPreferences(context)!!
                .edit()
                .putLong("lastCacheUpdate", 0)
                .apply()
            PreferenceManager.getDefaultSharedPreferences(context)!!
                .edit()
                .putLong("version_appli", 2410L)
                .apply()
        } else {    // pas besoin de vider le cache, on lit sa date de dernière mise à jour
            // Only when the version matches is the real last update time used.
            lastCacheUpdate =
                PreferenceManager.getDefaultSharedPreferences(context)!!.getLong("lastCacheUpdate", 0)!!
        }

        // si le cache a été mis à jour durant la dernière heure, il est considéré comme valide
        return loadServicesMap(context) != null
                && currentTime.time - lastCacheUpdate < 3600000
    }

    /**
     * Permet de rediriger l'utilisateur vers le bon écran selon le cas d'usage.
     * @param pParamCasUSage le cas d'usage
     * @param isFromBanniere booléen pour les cas d'usage venant d'une bannière
     * @param fragment le fragment qui a lancé l'action
     */
    @JvmStatic
    fun handleCasUsage(
        pParamCasUSage: String?,
        isFromBanniere: Boolean,
        fragment: Fragment
    ) {
        // Each parameter lists the use-case codes handled by one branch; the first list containing
        // the code wins.
        val casUsageSansDepotAttendu = DataManager.instance.getParamValue(ConfigKey.simulij_aucun_depot_de_piece_attendu)
        val casUsageInfoAttendue = DataManager.instance.getParamValue(ConfigKey.simulij_informations_attendues)
        val casUsageInfoEtDocAttendus =
            DataManager.instance.getParamValue(ConfigKey.simulij_informations_attendues_et_depot_de_pieces)
        val casUsagePriseRDV =
            DataManager.instance.getParamValue(ConfigKey.simulij_prise_rendez_vous)
        if (AppUtils.containsItem(casUsageSansDepotAttendu, pParamCasUSage)) {
            // Rien à afficher
            if (fragment is WebPageFragment) {
                val simulIjBDDTO: SimulIjState? =
                    fragment.arguments?.getSerializable("simulij") as SimulIjState?
                if (simulIjBDDTO != null) {
                    // Going back happens only when the web page was opened from a SimulIJ flow.
                    Navigator.getInstance().goBack()
                }
            }
        } else if (AppUtils.containsItem(casUsageInfoAttendue, pParamCasUSage)
        ) {
            // Ouvrir le parcours Saisir les informations attendues du SimulIJ
            openSimulIjDepot(Parcours.INFO_ATTENDUES, pParamCasUSage, isFromBanniere, fragment)
        } else if (AppUtils.containsItem(casUsageInfoEtDocAttendus, pParamCasUSage)) {
            // Ouvrir le parcours Saisir les informations et les docs attendus du SimulIJ
            openSimulIjDepot(
                Parcours.INFO_ATTENDUES_DEPOTPIECES,
                pParamCasUSage,
                isFromBanniere,
                fragment
            )
        } else if (AppUtils.containsItem(casUsagePriseRDV, pParamCasUSage)
        ) {
            // Ouvrir l'écran de prise de RDV (mais Attention si d'accès)
            if (AccessRight.accesOK(AccessRight.RDV_CREATION)) {
                val argument = Bundle()
                // With RDV creation rights the appointment list opens; otherwise the same SimulIJ
                // go-back rule as above applies.
                argument.putBoolean("fromNotifications", true)
                Navigator.getInstance().openScreen(ScreenTag.RDV_LISTE_TAG, argument)
            } else if (fragment is WebPageFragment) {
                val simulIjBDDTO: SimulIjState? =
                    fragment.arguments?.getSerializable("simulij") as SimulIjState?
                if (simulIjBDDTO != null) {
                    Navigator.getInstance().goBack()
                }
            }
        }
    }

    /**
     * Permet d'ouvrir le parcours de saisie des informations attendus.
     * @param parcours il y a deux type de parcours possible
     * *  - Les informations attendus {@link Parcours#INFO_ATTENDUES}
     *  - Les informations attendus et dépôt des pièces {@link  Parcours#INFO_ATTENDUES_DEPOTPIECES}
     * @param casUsage le cas d'usage
     * @param isFromBanniere booléen pour les cas d'usage venant d'une bannière
     * @param currentFragment le fragment qui a lancé l'action
     */
    @JvmStatic
    fun openSimulIjDepot(
        parcours: Parcours,
        casUsage: String?,
        isFromBanniere: Boolean,
        currentFragment: Fragment
    ) {
        if (AccessRight.accesOK(AccessRight.SIMULIJ_DEPOT)) {
            val argument = Bundle()
            argument.putSerializable("ARG_NOM_SIMULIJ_HUB", parcours)
            argument.putSerializable("ARG_CAS_D_USAGE", casUsage)
            argument.putBoolean("ARG_FROM_BANDEAU", isFromBanniere)
            if (!isFromBanniere) {
                // Opened from a page rather than a banner, the current screen is popped first so
                // going back does not land on it.
                Navigator.getInstance().popBackStack(1)
            }

            Navigator.getInstance()
                .openScreen(ScreenTag.SIMUL_IJ_TAG, argument)
        } else {
            // Without SIMULIJ_DEPOT rights, only a WebPageFragment carrying SimulIJ data goes
            // back; any other fragment does nothing.
            if (currentFragment is WebPageFragment) {
                val simulIjBDDTO: SimulIjState? =
                    currentFragment.arguments?.getSerializable("simulij") as SimulIjState?
                if (simulIjBDDTO != null) {
                    Navigator.getInstance().goBack()
                }
            }
        }
    }

    /**
     * Retourner un fichier avec l'heure actuelle
     * @param suffix suffixe
     * @return fichier
     */
    @JvmStatic
    fun createTimestampedFile(suffix: String?): File? {
        val context: Context = DataManager.instance.context
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.FRANCE).format(Date())
        val fileName = timeStamp + suffix
        var file: File? = null

        try {
            // Only a File object is built here; nothing is created on disk.
            file = File(context.filesDir, fileName)
        } catch (e: Exception) {
            Log.e("Erreur", e.message, e)
            ServiceUtils.showErrorMessage(DataManager.instance.context)
        }

        return file
    }

    /**
     * Recharge le paramétrage
     * @param context contexte
     */
    @JvmStatic
    fun reloadParametrage(context: Context) {
        val dataManager = DataManager.instance
        // Services are cleared before being replaced; if loading returns null the field becomes
        // null.
        dataManager.services.clear()

        dataManager.popupMessages = null
        dataManager.services = loadServicesMap(context)
        dataManager.documents.clear()
        dataManager.informations.clear()
        dataManager.popupMessages =
            Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context)!!
                    .getString("popupAlerteVersion", ""),
                TypeToken.get(object : TypeToken<PopupMessagesTO?>() {}.type)
            ) as PopupMessagesTO?
        val parametrage =
            Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context)!!
                    .getString("parametrage", ""),
                TypeToken.get(object : TypeToken<List<CodeLibelleTO>?>() {}.type)
            ) as List<CodeLibelleTO>?
        synchronized(dataManager) {
            // The map is rebuilt under the data manager lock so readers never see a half-filled
            // map; codes without a ConfigKey are logged and dropped.
            dataManager.parametrageMap = HashMap()
            if (!AppUtils.isNullOrEmpty(parametrage)) {
                for (codeLibelle in parametrage!!) {
                    val key =
                        ConfigKey.fromCle(codeLibelle!!.code)
                    if (key != null) {
                        dataManager.parametrageMap
                            .put(key, codeLibelle.libelle)

                        Log.d(
                            dataManager.javaClass.name,
                            "Paramétrage accueil mobile : " + codeLibelle.code + " = " + codeLibelle.libelle
                        )
                    } else {
                        Log.d(
                            dataManager.javaClass.name,
                            "Paramétrage non supporté : " + codeLibelle.code + " = " + codeLibelle.libelle
                        )
                    }
                }
            }
        }
    }

    /**
     * Enregistrer un objet Json cumulable dans un objet de préférences Android
     * @param context contexte
     * @param prefKey clé d'enregistrement dans les Preferences
     * @param object objet à enregistrer
     */
    @JvmStatic
    fun saveJsonPreference(context: Context, prefKey: String?, `object`: Any?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context)!!.edit()
        val json = Gson().toJson(`object`)

        editor.putString(prefKey, json)
        editor.apply()
    }

    /**
     * Enregistrer un objet Boolean cumulable dans un objet de préférences Android
     * @param context contexte
     * @param object objet à enregistrer
     */
    @JvmStatic
    fun saveBooleanPreference(context: Context, `object`: Boolean) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context)!!.edit()

        // The preference key comes from a string resource, so the stored flag always lives under
        // the same key.
        editor.putBoolean(context.getString(R.string.connexion_parcoursSimple), `object`)
        editor.apply()
    }

    /**
     * Permet de savoir si la reponse WS est un succes
     * @param reponseWS l'objet reponseWS du webservice de login
     */
    @JvmStatic
    fun isSuccessResponse(reponseWS: ReponseWSTO?): Boolean {
        // Code 00 means plain success and 02 means success with a uniqueness confirmation; a null
        // response counts as failure.
        return reponseWS?.codeRetourMetier?.code == "00" || reponseWS?.codeRetourMetier?.code == "02"
    }


    /**
     * Sauver le consentement de l'utilisateur pour la collecte et le
     * traitement de ses données de navigation en provenance de
     * l'app mobile.
     */
    @JvmStatic
    fun saveNavigationConsent(context: Context, navigationConsentGranted: Boolean) {
        val currentTime = Date()

        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(
                "consentement_donnees_navigation", navigationConsentGranted
            )
            .putLong("date_consentement_donnees_navigation", currentTime.time)
            .apply()
    }

    /**
     * Envoi un tag de navigation si et seulement si l'utilisateur a donné son consentement pour le suivi
     *
     * @param pContext contexte
     * @param screenName le tag de navigation à envoyer
     */
    @JvmStatic
    fun trackScreen(pContext: Context, screenName: String) {
        if (isTrackingConsentValid() &&
            getNavigationConsent(pContext)
        ) {
            Analytics.trackScreen(screenName)
        }
    }

    /**
     * Envoi un tag de navigation si et
     * seulement si l'utilisateur a donné son consentement pour le suivi.
     */
    @JvmStatic
    fun trackTag(tag: BaseDocumentItem, pContext: Context) {
        val name = tag.getMetadata().screenName

        if (name != null) {
            val names = arrayOf(tag.getSource().prefixName, name)

            if (isTrackingConsentValid() &&
                getNavigationConsent(pContext)
            ) {
                Analytics.trackScreen(names.joinToString("_"))
            }
        }
    }

    /**
     * Traite la réponse WS
     * @param reponseWS l'objet reponseWS du webservice de login
     */
    @JvmStatic
    fun handleWsResponse(reponseWS: ReponseWSTO?, activity: BaseActivity): Boolean {
        // récupération du message à afficher dans la popup
        var message = activity.resources.getString(R.string.connexion_errorService)
        // on évalue si un message à afficher a été récupéré
        var isSucceeded = false
        // This is the technical code (codeRetourWS), unlike the business code used in
        // isSuccessResponse.
        val codeRetour = reponseWS?.codeRetourWS

        // si l'objet retourné comporte des informations sur le code de retour
        if (reponseWS != null && codeRetour != null) {
            // si c'est un code retour OK
            isSucceeded = "00" == codeRetour.code
            // si un libelle de message est renseigné
            if (!TextUtils.isEmpty(codeRetour.libelle)) { // le message est initialisé à la valeur du libellé
                message = codeRetour.libelle
            }
        }

        // si le service en cours n'a pas abouti, affichage du message d'erreur correspondant
        if (!isSucceeded && (reponseWS != null)) {
            // récupération de l'écran de redirection (défaut : écran courant)
            val ecranRedirection = reponseWS.ecranRedirection
            // An empty redirection falls back to the current screen; a name that is not a Screen
            // value makes valueOf throw.
            val screenTag =
                if (TextUtils.isEmpty(ecranRedirection)) Screen.ECR_COURANT.name else ecranRedirection!!
            Navigator.getInstance().navigateTo(Screen.valueOf(screenTag))
            // affichage de la popup
            AlertHolder.showAlert(DialogType.ALERTE, message, null, null)
        }
        // si le service en cours a abouti
        if (isSucceeded && reponseWS != null) {
            // A technical success can still be turned into a failure here if the business code is
            // neither 00 nor 02.
            var alertType = DialogType.ALERTE
            // si c'est un succès avec confirmation d'unicité
            if (isSuccessResponse(reponseWS)) {
                alertType =
                    if (reponseWS.codeRetourMetier?.code == "02") {
                        DialogType.CONFIRMATION_UNICITE_MAIL
                    } else {
                        DialogType.CONFIRMATION
                    }
                isSucceeded = true
            } else {
                isSucceeded = false
            }
            // The popup and tracking happen only with a redirection other than ECR_AUCUN; the
            // business label must then be present, or the !! throws.
            if (!TextUtils.isEmpty(reponseWS.ecranRedirection)
                && Screen.ECR_AUCUN.name != reponseWS.ecranRedirection
            ) {
                Navigator.getInstance()
                    .navigateTo(
                        /* screen = */ Screen.valueOf(reponseWS.ecranRedirection!!),
                        /* url = */ null,
                        /* clearTask = */ true,
                        /* args = */ null
                    )
                // récupération du message à afficher dans la popup
                message = reponseWS.codeRetourMetier!!.libelle
                // affichage de la popup
                AlertHolder.showAlert(
                    alertType,
                    message,
                    reponseWS.boutonsBandeau,
                    reponseWS.sujetContenu
                )

                val tagNavigation: String? = reponseWS.tagNavigation

                if ((tagNavigation != null) && !tagNavigation.isEmpty()) {
                    trackScreen(activity, tagNavigation)
                }
            }

            val message = reponseWS.notificationMessage
            if (message != null && !message.isEmpty()) {
                val not = Notification.Builder(activity)
                    .setContentTitle(activity.getString(R.string.app_name))
                    .setContentText(message)
                    .setStyle(
                        Notification.BigTextStyle()
                            .bigText(message)
                    )
                    .setSmallIcon(R.drawable.status_rdv_rouge)
                    .setColor(activity.resources.getColor(R.color.microsoft_drawing_guide))
                    .setAutoCancel(true)
                    .build()
                val notificationManager: NotificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Id 0 is fixed, so every new notification replaces the previous one.
                notificationManager.notify(0, not)
            }
        }
        return isSucceeded
    }

    /**
     * Gérer le chargement de la photo de l'utilisateur en fonction de l'image de profil par défaut
     * @param context contexte
     * @param imageProfilView vue de l'image de profil
     * @param imageProfil nom du fichier de l'image de profil
     * @param isConnected booléen si l'utilisateur est connecté
     * @param appSection section d'appel
     * @param nePasAfficherPhoto booléen de ne pas afficher la photo
     */
    @JvmStatic
    fun loadProfileImage(
        context: Context,
        imageProfilView: ImageView,
        imageProfil: String?,
        isConnected: Boolean,
        appSection: AppSection?,
        nePasAfficherPhoto: Boolean
    ) {
        // si un fichier de photo de profil existe déjà -> on le charge dans l'imageView ciblée
        if (imageProfil != null) {
            // When the file is missing the bitmap stays null and the view is cleared rather than
            // left showing an old image.
            var bMap: Bitmap? = null
            try {
                val f = File(context.filesDir, imageProfil)
                // On charge le fichier
                bMap = BitmapFactory.decodeStream(FileInputStream(f))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            imageProfilView.setImageBitmap(bMap)
            if (imageProfilView is CircleImageView) {
                // Sert à cadrer l'image
                imageProfilView.borderWidth = context.resources.getDimensionPixelSize(R.dimen.cropImage)
            }
            imageProfilView.contentDescription =
                context.getString(R.string.title_image_profil_2)
        } else {
            // Without a photo the icon uses connexion = true, so it is green or red, never grey;
            // appSection must not be null here.
            imageProfilView.setImageResource(
                getIconResId(
                    connexion = true,
                    connexionOk = isConnected,
                    source = appSection!!,
                    vignette = false,
                    isEspacePerso = nePasAfficherPhoto
                )
            )
            if (imageProfilView is CircleImageView) {
                // Sert à cadrer l'image
                imageProfilView.borderWidth = 0
            }
            imageProfilView.contentDescription =
                context.getString(R.string.title_image_profil)
        }
    }
}
