/*
 * Handles the replies to two network requests, with kind choosing which one; message.what holds
 * the HTTP status and message.obj the body string. Kind 0 treats owner as a BaseActivity and
 * parses the message subjects from JSON. On success it stores the subjects and the complementary
 * choices in DataManager and then calls callback as a no-argument function; otherwise it shows a
 * generic error. Any other kind decodes a Base64 image attachment, writes it as a PNG to the home
 * activity's private files, and asks the AttachmentUtils listener to open it, with owner and
 * callback as the beneficiary and the CEAM situation.
 */
package messagerie.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.util.Base64
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityeo.SujetsMessageEO
import fr.ixneria.it.entityro.response.FichierAttacheResponse
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AttachmentUtils
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection

/**
 * Because it is built with Handler(), messages are handled on the looper of the thread that
 * creates it.
 */
class MessageHandler2(val kind: Int, val owner: Any?, val callback: Any?) : Handler() {

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                val activity = owner as BaseActivity

                // Progress is dismissed first, on both the success path and the failure paths.
                activity.dismissProgress()
                // Only HTTP 200 is parsed; any other status goes straight to the generic error.
                if (message.what == HttpsURLConnection.HTTP_OK) {
                    val response = message.obj as String
                    val objetsMessageEO = ServiceUtils.parseJson(SujetsMessageEO::class.java, response) as SujetsMessageEO?

                    if (objetsMessageEO != null && objetsMessageEO.getSujetsMessage() != null
                        && objetsMessageEO.getSujetsMessage()!!.getCodeRetour() != null
                        && (objetsMessageEO.getSujetsMessage()!!.getCodeRetour() == null
                                || "00" == objetsMessageEO.getSujetsMessage()!!.getCodeRetour()!!.getCode())
                    ) {
                        val informationsVolet2TO = DataManager.INSTANCE
                        // Arrays.asList wraps the subject array as a fixed-size list backed by
                        // that array.
                        val list = Arrays.asList(*objetsMessageEO.getSujetsMessage()!!.getListObjetsMessage())
                        informationsVolet2TO.informationsVolet2.listObjetsMessage = list

                        val informationsVolet2TO2 = DataManager.INSTANCE
                        val objetsMessage = objetsMessageEO.getSujetsMessage()!!.getListesChoixComplementaires()
                        informationsVolet2TO2.informationsVolet2.sousChoixMessages = objetsMessage

                        (callback as () -> Unit).invoke()
                    } else {
                        // This error is also shown when parsing gives null or the return code is
                        // not "00".
                        ServiceUtils.showError(activity, null, activity.getString(R.string.generic_nonvalidated_service))
                    }
                } else {
                    ServiceUtils.showError(activity, null, (activity.getString(R.string.generic_nonvalidated_service)))
                }
                // Only kind 0 passes the message on to the base Handler.
                super.handleMessage(message)
            }
            else -> {
                // Other kinds dismiss progress on the home activity held by DataManager.
                DataManager.INSTANCE.accueilActivity.dismissProgress()
                if (message.what == HttpsURLConnection.HTTP_OK) {
                    val resultString = message.obj as String?
                    val fichierAttacheResponse = ServiceUtils.parseResponse(resultString, FichierAttacheResponse()) as FichierAttacheResponse?
                    if (fichierAttacheResponse != null) {
                        val fichierAttache = fichierAttacheResponse.getFichierAttache()
                        // The file is written only when both the Base64 content and the name are
                        // non-empty; in every case the listener is still called below with owner
                        // and callback.
                        if (fichierAttache != null && fichierAttache.getContenuBase64Str() != null
                            && !fichierAttache.getContenuBase64Str().isEmpty()
                            && fichierAttache.getNom() != null && !fichierAttache.getNom().isEmpty()
                        ) {
                            val imageByteArray = Base64.decode(fichierAttache.getContenuBase64Str(), Base64.DEFAULT)
                            val bm = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
                            var output: FileOutputStream? = null

                            try {
                                // For example, an attachment named carte is saved as carte.png.
                                val fileName = fichierAttache.getNom() + ".png"
                                output = DataManager.INSTANCE.accueilActivity.openFileOutput(fileName,
                                    Context.MODE_PRIVATE)
                                // PNG is lossless, so the quality value of 100 does not change the
                                // output.
                                bm.compress(Bitmap.CompressFormat.PNG, 100, output)
                            } catch (ete: Exception) {
                                // Failures while opening or writing the file are only logged, and
                                // the listener call below still happens.
                                ete.printStackTrace()
                            } finally {
                                // The stream is closed in finally, so it is released even when
                                // compress throws; errors from close are only logged.
                                try {
                                    if (output != null) {
                                        output.close()
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        AttachmentUtils.listener?.openImageCeam(owner as InfosBeneficiaireTO, callback as SituationCEAMTO)
                    } else {
                        // When the response cannot be parsed, the listener is told to open with
                        // null beneficiary and situation.
                        AttachmentUtils.listener?.openImageCeam(null, null)
                    }
                } else {
                    // A non-200 status is reported to the listener with nulls in the same way.
                    AttachmentUtils.listener?.openImageCeam(null, null)
                }
            }
        }
    }
}
