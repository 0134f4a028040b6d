package fr.ixneria.it.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.SpannableString
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.annotation.StringRes
import androidx.core.content.FileProvider

import callback.CeamListener
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.request.ImageCEAMRequest
import fr.ixneria.it.entityto.FichierAttacheTO
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.widget.SwitchButton
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.MetierService
import fr.ixneria.it.metier.ResponseCallback
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.metier.ServiceUtils
import messagerie.ui.MessageHandler2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

/**
 * Méthodes utilitaires.
 */
object AttachmentUtils {

    /**
     * Ajoute la marque de champ obligatoire " *" au libellé s'il ne l'a pas déjà.
     */
    @JvmStatic
    fun SwitchButton.addRequiredMark() {
        val labelText = this.labelText
        if (!labelText.endsWith(" *")) {
            setLabelTextWithVocalisation("$labelText *")
        }
    }

    // écouteur de la dernière demande d'image CEAM
    @JvmField
    var listener: CeamListener? = null

    /**
     * Remplace l'astérisque finale par la description du champ obligatoire,
     * avec le format attendu si le libellé le mentionne.
     */
    @JvmStatic
    fun SpannableString.describeRequiredField(): String = toString().let { tmp ->
        val mandatoryDate = getStringResource(R.string.regex_mandatory_date)
        when {
            // The date check comes first, because the plain case would also match a mandatory date
            // label. Only one trailing "*" is removed.
            tmp.contains(mandatoryDate) && tmp.endsWith("*") -> tmp.removeSuffix("*") + ", Champ obligatoire au format" + getStringResource(R.string.dateFormatLabel)
            tmp.endsWith("*") -> tmp.removeSuffix("*") + ", Champ obligatoire"
            else -> tmp
        }
    }

    /**
     * Insère un espace après chaque caractère, sauf le dernier.
     */
    @JvmStatic
    fun spaceOutCharacters(text: String): String = text.replace(".(?!$)".toRegex(), "$0 ")

    /** Le texte caractère par caractère (lecture d'un NIR par l'accessibilité); null reste null. */
    @JvmStatic
    fun spellOut(text: String?): String? = text?.let { spaceOutCharacters(it) }

    /**
     * Met la première lettre de chaque mot en capitale.
     */
    @JvmStatic
    fun capitalizeWords(text: String?): String? {
        // Lowercasing first makes all letters except word starts lowercase. "JEAN-PAUL" becomes
        // "Jean-Paul", and a letter after an apostrophe is capitalised too.
        val string = text?.lowercase(Locale.getDefault())
        // Null and empty input are returned as they are.
        if (string == null || string.isEmpty()) {
            return string
        }
        val delimiters = charArrayOf(' ', '-', '—', '\'', '`')
        val len = string.length
        val buffer = StringBuffer(len)
        var capitalizeNext = true
        for (i in 0 until len) {
            val ch = string[i]
            if (delimiters.contains(ch)) {
                buffer.append(ch)
                capitalizeNext = true
            } else if (capitalizeNext) {
                buffer.append(Character.toTitleCase(ch))
                capitalizeNext = false
            } else {
                buffer.append(ch)
            }
        }
        return buffer.toString()
    }

    /**
     * Construire une pièce jointe "image"
     * en réduisant la taille de l'image.
     *
     * @param fileContext   le contexte
     * @param imageFile     l'image à charger.
     * @param screenSize    la résolution à laquelle réduire l'image
     * @param maxSize       la taille max (journalisée)
     * @param bytesLimit    la taille limite du service, au-dessus de laquelle la qualité de l'image diminue
     * @param defaultFormat la qualité (compression Jpeg) de départ
     * @return la pièce jointe qui contient l'image
     */
    @JvmStatic
    fun buildImageAttachment(
        fileContext: Context,
        imageFile: File?,
        screenSize: Int,
        maxSize: Long,
        bytesLimit: Long,
        defaultFormat: Int
    ): FichierAttacheTO {
        val pieceJointeImage = FichierAttacheTO()

        // variable qui indique si l'image est au format pdf (on la resize pas dans ce cas, on la compresse pas)
        var pdfFormat = false

        // formatage de l'image à envoyer au serveur
        if (imageFile != null) {
            // taille du fichier
            val size = imageFile.length()

            Log.d(AppUtils2::class.java.name, "construirePieceJointeImage($imageFile,$screenSize,$maxSize,$defaultFormat), taille fichier : $size")

            // vérifier si l'image est au format pdf : si c'est pas le cas la mettre à l'échelle
            if ("application/pdf" == AppUtils2.getMimeType(fileContext, Uri.fromFile(imageFile))) {
                pdfFormat = true
            }
            var scaledBitmap: Bitmap
            var rotation = 0

            // sinon la mettre à l'échelle du device et éventuellement minimiser la qualité
            if (!pdfFormat) {
                // mettre l'image à l'échelle
                if (screenSize > 0) {
                    scaledBitmap = loadScaledBitmap(screenSize, imageFile.path)
                } else {
                    scaledBitmap = BitmapFactory.decodeFile(imageFile.path)
                }

                //pivoter l'image suivant l'orientation reçue par l'appareil photo
                rotation = getExifRotation(imageFile)
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
                }

                Log.d(AppUtils2::class.java.name, "l'image sera compressée")
                // encoder l'image en baissant la qualité jusqu'à passer sous la limite du service
                var byteOutputStream: ByteArrayOutputStream
                var sizeToSend: Long
                var currentqualite = defaultFormat
                // Each pass re-encodes the full bitmap, starting at defaultFormat and lowering the
                // quality by 10. With a start of 90 the tries are 90, 80, and so on down to 10.
                // The loop stops as soon as the size is within bytesLimit or the next quality
                // would be 0 or less, so the last encoding is kept even if it is still over the
                // limit.
                do {
                    // A new stream is needed on every pass; reusing one would append each encoding
                    // to the previous one.
                    byteOutputStream = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, currentqualite, byteOutputStream)

                    sizeToSend = byteOutputStream.size().toLong()
                    Log.d(AppUtils2::class.java.name, "la compression jpeg en qualite $currentqualite donne un fichier de " + sizeToSend / 1024 + "ko, la limite du service etant " + bytesLimit / 1024 + " ko")
                    currentqualite -= 10
                } while (currentqualite > 0 && sizeToSend > bytesLimit)
                pieceJointeImage.contenuBase64Str = Base64.encodeToString(byteOutputStream.toByteArray(), Base64.DEFAULT)
            }// si l'image est format pdf, envoi l'image telle que (sans la modifier)
            else {
                // le contenu du fichier
                var buffer: ByteArray

                try {
                    val inputStream = FileInputStream(imageFile)
                    // The buffer is sized from the file length as an Int, and a single read fills
                    // it. The PDF bytes are sent unchanged, with no scaling or recompression.
                    buffer = ByteArray(imageFile.length().toInt())
                    inputStream.read(buffer)
                    pieceJointeImage.contenuBase64Str = Base64.encodeToString(buffer, Base64.DEFAULT)
                } catch (e: FileNotFoundException) {
                    Log.e(AttachmentUtils::class.java.name, "erreur lors de l'encodage d'un fichier vers un base64 en String", e)
                    pieceJointeImage.contenuBase64Str = null
                } catch (e: IOException) {
                    Log.e(AttachmentUtils::class.java.name, "erreur lors de l'encodage d'un fichier vers un base64 en String", e)
                    pieceJointeImage.contenuBase64Str = null
                }

            }

            pieceJointeImage.typeMime = AppUtils2.getMimeType(fileContext, Uri.fromFile(imageFile))

            // taille holds the length of the Base64 text, not the byte size of the file. Base64
            // makes it about a third larger, with line breaks in DEFAULT mode.
            val contenuBase64StrLength = pieceJointeImage.contenuBase64Str?.length ?: 0
            pieceJointeImage.taille = contenuBase64StrLength.toLong()
            pieceJointeImage.nom = imageFile.name
            pieceJointeImage.nomAffichage = imageFile.name
        }
        return pieceJointeImage
    }

    /**
     * Charger une image en la réduisant pour qu'elle tienne dans un carré de la taille donnée.
     *
     * @param dstSize la taille du carré cible
     * @param path    le chemin de l'image
     * @return l'image réduite
     */
    @JvmStatic
    fun loadScaledBitmap(dstSize: Int, path: String): Bitmap {
        val scaleMode = ScaleMode.FIT
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        val srcWidth = options.outWidth
        val srcHeight = options.outHeight
        val dstSizeF = dstSize.toFloat()
        // The sample factor is the integer quotient of the longer side by dstSize, since the
        // target is a square. For a 4000x3000 image and dstSize 1000 it is 4, giving 1000x750. A
        // source smaller than dstSize gives 0, which BitmapFactory treats as 1.
        options.inSampleSize = if (srcWidth.toFloat() / srcHeight > dstSizeF / dstSizeF) srcWidth / dstSize else srcHeight / dstSize
        val unscaledBitmap = BitmapFactory.decodeFile(path, options)
        val width = unscaledBitmap.width
        val height = unscaledBitmap.height

        // zone source : toute l'image, ou sa partie centrale en mode recadrage
        val srcRect: Rect
        // scaleMode is fixed to FIT just above, so this cropping branch never runs and srcRect is
        // always the whole decoded image.
        if (scaleMode == ScaleMode.CROP) {
            val widthF = width.toFloat()
            val heightF = height.toFloat()
            val sizeF = dstSize.toFloat()
            val dstAspect = sizeF / sizeF
            if (widthF / heightF > dstAspect) {
                val srcRectWidth = (heightF * dstAspect).toInt()
                val srcRectLeft = (width - srcRectWidth) / 2
                srcRect = Rect(srcRectLeft, 0, srcRectWidth + srcRectLeft, height)
            } else {
                val srcRectHeight = (widthF / dstAspect).toInt()
                val srcRectTop = (height - srcRectHeight) / 2
                srcRect = Rect(0, srcRectTop, width, srcRectHeight + srcRectTop)
            }
        } else {
            srcRect = Rect(0, 0, width, height)
        }

        // zone cible : conserver les proportions de l'image
        val srcAspect = unscaledBitmap.width.toFloat() / unscaledBitmap.height
        val targetSize = dstSize.toFloat()
        // The longer side is set to dstSize and the other follows the aspect ratio. For 1000x750
        // and dstSize 800, srcAspect is 1.333 and dstRect is 800x600.
        val dstRect = if (srcAspect > targetSize / targetSize) {
            Rect(0, 0, dstSize, (targetSize / srcAspect).toInt())
        } else {
            Rect(0, 0, (targetSize * srcAspect).toInt(), dstSize)
        }

        val scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
        Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect, Paint(Paint.FILTER_BITMAP_FLAG))
        // The intermediate bitmap is released only after drawing, because drawBitmap reads from
        // it.
        unscaledBitmap.recycle()
        return scaledBitmap
    }

    /**
     * Vider puis supprimer un fichier de préférences partagées.
     *
     * @param preferenceName le nom du fichier de préférences
     * @return true si le fichier a bien été supprimé, false sinon
     */
    @JvmStatic
    fun clearPreferences(context: Context, preferenceName: String): Boolean {
        AppUtils2.saveBooleanPreference(context, false)
        // supprimer d'abord les entrées connues
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().clear().commit()
        // puis supprimer le fichier
        val sharedPreferenceFile = File(context.applicationInfo.dataDir, "shared_prefs/$preferenceName.xml")
        return if (sharedPreferenceFile.exists() && sharedPreferenceFile.isFile) {
            sharedPreferenceFile.delete()
        } else {
            false
        }
    }

    /**
     * Supprimer un fichier des préférences partagées.
     *
     * @param fileName le nom du fichier de préférences partagées à supprimer
     * @return true si le fichier à bien été supprimé, false sinon
     */
    @JvmStatic
    fun deleteSharedPreferencesFile(context: Context, fileName: String): Boolean {
        // Context.deleteSharedPreferences exists only from API 24. Before that, the XML file is
        // deleted directly by path.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val dir = File(context.applicationInfo.dataDir, "shared_prefs")
            File(dir, "$fileName.xml").delete()
        } else {
            context.deleteSharedPreferences(fileName)
        }
    }

    @JvmStatic
    fun formatDecimal(value: Double): String {
        val formatedDouble: String
        val symbols = DecimalFormatSymbols.getInstance()
        // The decimal point is forced to '.', whatever the locale, with two fixed decimals: 3.5
        // gives "3.50".
        symbols.decimalSeparator = '.'
        val decimalFormat = DecimalFormat("0.00", symbols)
        formatedDouble = decimalFormat.format(value)
        return formatedDouble
    }

    /**
     * Appliquer un format caractère par caractère, la valeur étant complétée par des espaces
     * jusqu'à la longueur du format.
     */
    @JvmStatic
    fun formatPadded(initialValue: String?, newPattern: String?): String {
        val formated = if (TextUtils.isEmpty(initialValue)) {
            ""
        } else {
            val args = if (initialValue != null) {
                StringBuffer(removeSpaces(initialValue))
            } else {
                StringBuffer(initialValue)
            }
            val finalValue = StringBuffer(removeSpaces(newPattern))
            // The value is padded with spaces to the pattern length, with spaces removed. This
            // gives one format argument per pattern placeholder.
            for (i in args.length until finalValue.length) {
                args.append(" ")
            }
            // The regex splits before every character except the first, so each character becomes
            // its own format argument.
            val newArgs = args.toString().split("(?!^)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            String.format(newPattern!!, *newArgs)
        }
        // Trimming drops the trailing padding that was added for short values.
        return formated.trim()
    }

    @JvmStatic
    fun removeSpaces(toFormat: String?): String {
        return if (TextUtils.isEmpty(toFormat)) {
            ""
        } else toFormat!!.replace(" ", "").trim()
    }

    /**
     * Transformer une heure "HHhMM" ou "HH:MM" en "H heures M", sans les zéros de tête.
     */
    @JvmStatic
    fun formatTimeAsHeures(timeWithSeparator: String): String {
        // Leading zeros are removed from each part, so "08h05" gives "8 heures 5". A part made
        // only of zeros becomes empty, so "10h00" gives "10 heures ". Any input not split into
        // exactly two parts returns "".
        val list = timeWithSeparator.split("h", "H", ":").map { hour ->
            hour.trimStart('0')
        }

        if (list.size == 2) {
            return list[0] + " heures " + list[1]
        }
        return ""
    }

    @JvmStatic
    fun Context.convertPdfToJpeg(data: Uri): File {
        var bitmap: Bitmap

        // créer un filerenderer à partir du flux du fichier pdf
        val filedescriptor = contentResolver.openFileDescriptor(data, "r")
        val renderer = PdfRenderer(filedescriptor!!)

        // créer un bitmap de la première page du fichier pdf
        val renderedPage = renderer.openPage(0)
        bitmap = Bitmap.createBitmap(renderedPage.width, renderedPage.height, Bitmap.Config.ARGB_8888)

        // créer une instance de canvas pour dessiner le bitmap
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        renderedPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        // The page must be closed before the renderer, and the renderer before its descriptor.
        renderedPage.close()
        renderer.close()
        filedescriptor.close()

        // create a temp jpeg file
        val tempFile = AppUtils2.createTimestampedFile(".jpg")!!

        // record the bitmap in the jpeg file
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(tempFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: Exception) {
            Log.e(AttachmentUtils::class.java.name, "erreur lors de la sauvegarde d'un fichier pdf converti en png", e)
        } finally {
            try {
                out?.close()
            } catch (e: Exception) {
                Log.e(AttachmentUtils::class.java.name, "erreur lors de la fermeture du fichier pdf sauvegardé", e)
            }

        }

        return tempFile
    }

    /**
     * Remplacer les sigles par leur forme développée.
     */
    @JvmStatic
    fun expandAcronyms(context: Context, stringWithAcronyme: String): String {
        // prendre les sigles qui doivent être remplacés
        val formats = context.resources.getStringArray(R.array.acronymesList)
        // pour chaque sigle à remplacer
        var finalValue = stringWithAcronyme
        for (format in formats) {
            // Each array entry is "acronym|expansion". Replacement is case-sensitive, and an entry
            // without "|" would fail on splitted[1].
            val splitted = format.split("|")
            if (finalValue.contains(splitted[0])) {
                finalValue = finalValue.replace(splitted[0], splitted[1], false)
            }
        }

        return finalValue
    }

    /**
     * Cacher l'écran de progression.
     */
    @JvmStatic
    fun clearCurrentState() {
        DataManager.instance.currentActivity?.dismissProgress()
    }

    /**
     * Afficher l'écran de progression.
     */
    @JvmStatic
    fun showCurrentState() {
        DataManager.instance.currentActivity?.showProgress()
    }

    /**
     * Sauvegarder un fichier attache dans le stockage interne de l'appli,
     * et le décoder depuis la base64
     *
     * @param context  le contexte
     * @param att      la pièce jointe PJC
     * @param fileName le nom du fichier créé
     */
    @JvmStatic
    fun saveAttachmentToFile(context: Context,
                             att: FichierAttacheTO,
                             fileName: String) {
        val filedata = att.contenu

        val f: File? = try {
            File(context.filesDir, fileName)
        } catch (e: Exception) {
            Log.e("Erreur", e.message, e)
            ServiceUtils.showErrorMessage(DataManager.instance.activiteCourante)
            null
        }

        try {
            val w: OutputStream = FileOutputStream(f)
            w.write(Base64.decode(filedata, Base64.DEFAULT))
            w.close()
        } catch (e: IOException) {
            Log.e("Erreur", e.message, e)
            ServiceUtils.showErrorMessage(DataManager.instance.activiteCourante)
        }

    }

    @JvmStatic
    fun decodeSampledBitmap(f: File): Bitmap? {
        try {
            var options = BitmapFactory.Options()
            var scale = 1
            options.inJustDecodeBounds = true
            // Bounds-only decode: this reads just the size, without allocating the pixels.
            BitmapFactory.decodeStream(FileInputStream(f), null, options)

            // The scale doubles while both halved dimensions stay at least 600, so neither side
            // drops below 600 pixels. A 4000x3000 image gives scale 4, decoded at 1000x750.
            while (options.outWidth / scale / 2 >= 600 && options.outHeight / scale / 2 >= 600) {
                scale *= 2
            }

            // Decoder avec une option de mise à l'échelle.
            options = BitmapFactory.Options()
            options.inSampleSize = scale
            return BitmapFactory.decodeStream(FileInputStream(f), null, options)
        } catch (e: FileNotFoundException) {
            // en cas d'exception (fichier non trouve) retourne null
            return null
        }

    }


    /**
     * Lister les fichiers de préférences partagées, sans leur extension.
     *
     * @param context le contexte, ou null pour utiliser l'activité courante
     * @return les noms des fichiers de préférences
     */
    @JvmStatic
    fun listPreferenceFiles(context: Context?): ArrayList<String> {
        // le dossier des preferences
        val dataDir: String?
        dataDir = if (context?.applicationInfo != null) {
            context.applicationInfo.dataDir
        } else {
            try {
                DataManager.instance.activiteCourante.applicationInfo.dataDir
            } catch (e: NullPointerException) {
                Log.e("UtilsPreference", "getPreferencesFiles: DataManager.getInstance().getActiviteCourante().getApplicationInfo().dataDir", e)
                null
            }

        }

        val sharedPreferenceFile = File(dataDir, "shared_prefs")
        // la collection des fichiers de préférences
        val preferenceList = ArrayList<String>()
        // si le dossier des preferences existe et que c'est un dossier
        if (sharedPreferenceFile.exists() && sharedPreferenceFile.isDirectory) {
            Collections.addAll(preferenceList, *sharedPreferenceFile.list())
        }
        // enlever l'extension de chaque nom de fichier de preferences
        for (i in preferenceList.indices) {
            // Every name is assumed to have an extension. A name with no '.' would give -1 and
            // make substring throw.
            val extensionIndex = preferenceList[i].lastIndexOf('.')
            preferenceList[i] = preferenceList[i].substring(0, extensionIndex)
        }
        // retourner la collection
        return preferenceList
    }

    /**
     * Lister les préférences partagées internes à l'appli.
     *
     * @param contextWrapper le contexte
     * @return les noms des fichiers de préférences de l'appli
     */
    @JvmStatic
    fun listAppPreferenceFiles(contextWrapper: ContextWrapper): ArrayList<String> {
        val preferenceList = listPreferenceFiles(contextWrapper)
        val tmps = ArrayList<String>()
        for (pref in preferenceList) {
            if (pref.startsWith(contextWrapper.getString(R.string.app_prefix))) {
                tmps.add(pref)
            }
        }
        return tmps
    }


    /**
     * Récupérer une chaîne de ressource depuis l'activité courante.
     *
     * @param idResource
     * @return le label
     */
    @JvmStatic
    fun getStringResource(@StringRes idResource: Int): String {
        return DataManager.instance.currentActivity.getString(idResource)
    }

    /**
     * Definir le degre de rotation de l'image selon son orientation EXIF.
     *
     * @param imageFile l'image
     * @return le degré de rotation
     */
    @JvmStatic
    fun getExifRotation(imageFile: File): Int {
        var rotationAngle = 0
        try {
            val exif = ExifInterface(imageFile.absolutePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270
            }
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        return rotationAngle
    }

    /**
     * Construire le libellé suivi de l'empreinte SHA-1 en hexadécimal.
     *
     * @param android le context de l'application
     * @return le libellé suivi de l'empreinte SHA-1
     */
    @JvmStatic
    fun computeSha1Label(android: Context): String {
        // label
        val sb = StringBuilder(android.getString(if (DataManager.instance.modeDemo) R.string.siteURLNewDemo else R.string.app_prefix))
        val fingerprint = SessionUtils.getUserIdentifier()

        var fingerprintHex: String? = null

        try {
            // do fingerprint in hexadecimal
            val md = MessageDigest.getInstance("SHA-1")
            md.reset()
            md.update(fingerprint.toByteArray())
            val sha1Data = md.digest()

            val sha1Length = sha1Data.size
            val buf = StringBuilder(sha1Length shl 1)

            for (i in 0 until sha1Length) {
                // Each byte becomes two lowercase hex digits, high nibble first. Masking with the
                // Int value avoids sign extension.
                buf.append(Character.forDigit(sha1Data[i].toInt() and 0xf0 shr 4, 16))
                buf.append(Character.forDigit(sha1Data[i].toInt() and 0x0f, 16))
            }

            fingerprintHex = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // If SHA-1 is unavailable, fingerprintHex stays null and "null" is appended.
        return sb.append(fingerprintHex).toString()
    }




    /**
     * Vérifier le cache d'affichage et lancer une demande.
     *
     * @param listener    l'écouteur à notifier
     * @param beneficiary le bénéficiaire pour lequel récupérer l'image
     * @param situation   niveau de la prise en charge pour recherche de l'image
     */
    @JvmStatic
    fun requestImageCeam(listener: CeamListener?, beneficiary: InfosBeneficiaireTO?, situation: SituationCEAMTO?) {
        // The listener is stored before any other work, so it is set even when the cache answers
        // at once.
        AttachmentUtils.listener = listener
        var situation = situation
        // The situation comes first from the argument, then from the beneficiary, and otherwise
        // from the selected contract.
        if (beneficiary == null && situation == null) {
            situation = DataManager.instance.session.situationCeam
        } else if (situation == null) {
            situation = beneficiary!!.situationCeam
        }
        // rechercher si l'image est dans le cache
        var estImageCEAMSauvegarde = false

        // pour chaque image CEAM
        for (nomControle in DataManager.instance.currentActivity.fileList()) {
            // si l'image est sauvegarde
            if (estImageCEAMSauvegarde) {
                break
            } else if (nomControle.startsWith(situation!!.nomImageCEAM)) {
                estImageCEAMSauvegarde = true
            }
        }

        // si l'image est disponible dans le cache et que aucun update n'a lieu
        if (estImageCEAMSauvegarde && !DataManager.instance.session.isImageCEAMCorrompu) {
            listener!!.openImageCeam(beneficiary, situation)
        } else {
            // récupérer l'identification beneficiaire
            val identification: IdentificationBeneficiaireTO
            // identification depuis l'entité en paramètre
            if (beneficiary != null) {
                identification = IdentificationBeneficiaireTO(beneficiary)
            } else {
                // identification depuis l'assuré
                identification = IdentificationBeneficiaireTO()
                val infoAssure: InfoAssureTO = DataManager.getAssure()
                identification.nirOD = infoAssure.nirOD
                identification.dateNaissance = infoAssure.dateNaissance
                identification.rang = infoAssure.rang
                identification.nomUsage = infoAssure.nomUsage
                identification.nomPatronymique = infoAssure.nomPatronymique
                identification.prenom = infoAssure.prenom
                identification.civilite = infoAssure.civilite
            }
            val numIdPersonnel = situation?.numIdPersonnel
            val numIdInstitution = situation?.numIdInstitution
            val numIdCarte = situation?.numIdCarte
            val dateExpiration = situation?.dateExpiration
            // afficher le progress
            DataManager.instance.currentActivity.showProgress()
            val messageHandler = MessageHandler2(1, beneficiary, situation)
            val activiteCourante = DataManager.instance.currentActivity

            ServiceCalls.sendRequestEncoded(true,
                    ImageCEAMRequest().apply {
                        this.identificationAssure = identification
                        this.numIdPersonnel = numIdPersonnel
                        this.numIdInstitution = numIdInstitution
                        this.numIdCarte = numIdCarte
                        this.dateExpiration = dateExpiration
                    },
                    ApiOperation.PROFIL_IMAGE_CEAM,
                    messageHandler, activiteCourante, Encoding.DEFAULT)
        }
    }

    /**
     * Récupérer le ResponseCallback de l'écran courant, ou une valeur par défaut.
     *
     * @return écran courant ou une valeur par défaut
     */
    @JvmStatic
    val metierOrDefault: ResponseCallback
        get() {
            val activiteCourante = DataManager.instance.currentActivity
            var metier: ResponseCallback? = null
            if (activiteCourante is ResponseCallback) {
                metier = activiteCourante
            }
            // When the current activity does not handle responses, a new MetierService is returned
            // as a fallback.
            if (metier == null) {
                // valeur par défaut
                metier = MetierService()
            }
            return metier
        }

    @JvmStatic
    fun getPdfPageCount(file: File): Int {
        // Returns 0 when the file cannot be opened or read as a PDF. Each close is in finally, so
        // the renderer and descriptor are closed even on failure.
        var result = 0
        try {
            val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                val renderer = PdfRenderer(parcelFileDescriptor)
                try {
                    result = renderer.pageCount
                } finally {
                    renderer.close()
                }
            } finally {
                parcelFileDescriptor.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Lancer l'appareil photo pour enregistrer une image dans le fichier donné.
     *
     * @param file        le fichier de destination
     * @param activity    l'activité qui recevra le résultat
     * @param requestCode le code de la demande
     */
    @JvmStatic
    fun startImageCapture(file: File?, activity: Activity, requestCode: Int) {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Nothing is launched when no camera app can handle the intent or the file is null.
        if (intent.resolveActivity(activity.packageManager) != null && file != null) {
            intent.putExtra("output",
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(file)
                    else FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file))
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
