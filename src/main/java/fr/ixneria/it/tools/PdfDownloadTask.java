/*
 * Downloads a PDF from a URL into a given file on a background thread, then on the main thread
 * either shows an alert or copies the file into the app's files directory, opens it and shows a
 * help dialog. doInBackground handles one 301 or 302 by hand, streams the body to destinationFile
 * and deletes that file on IOException; it returns null on every path. onPostExecute judges
 * success only by the destination file's length, treats the callback's delegate as a
 * CmucDemandeFragment for string lookups, and uses DataManager.instance.currentActivity for the
 * progress indicator and the files directory.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.di.factory.AlertHolder;
import app.capture.DialogHelper;
import app.enummap.Navigator;
import app.shared.CallbackHost;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.fragment.demandes.cmuc.CmucDemandeFragment;
import fr.ixneria.it.metier.ServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class PdfDownloadTask extends AsyncTask<String, Integer, String> {
    public final CallbackHost callback;
    public final File destinationFile;
    public final String url;

    public PdfDownloadTask(String url, File destinationFile, CallbackHost callbackHost) {
        this.url = url;
        this.destinationFile = destinationFile;
        this.callback = callbackHost;
    }

    @Override
    public final String doInBackground(String[] strArr) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            // Automatic following is turned off so a 301 or 302 can be read here and re-requested;
            // the second connection keeps its default redirect setting.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 301 || responseCode == 302) {
                String headerField = httpURLConnection.getHeaderField("Location");
                URL url = new URL(this.url);
                // The two-argument URL constructor resolves a relative Location, such as
                // "/doc.pdf", against the original URL's host and scheme.
                String externalForm = new URL(url, headerField).toExternalForm();
                httpURLConnection = (HttpURLConnection) new URL(externalForm).openConnection();
                httpURLConnection.connect();
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(this.destinationFile);
            // One mebibyte buffer; read returns -1 at end of stream, and the loop also stops on a
            // zero-length read.
            byte[] bArr = new byte[1048576];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.close();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // Removing the partial file makes File.length report 0 in onPostExecute, which then
            // takes the alert path.
            if (this.destinationFile != null) {
                this.destinationFile.delete();
            }
            return null;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        super.onPostExecute(str);
        CallbackHost callbackHost = this.callback;
        // getClass() throws NullPointerException here if the callback is null, before any UI work
        // is done.
        callbackHost.getClass();
        // The progress indicator is dismissed first so it closes on both the alert and the success
        // path.
        DataManager.instance.currentActivity.dismissProgress();
        File file = this.destinationFile;

        // The cast throws ClassCastException if the delegate is another type; the fragment is only
        // used to resolve strings.
        CmucDemandeFragment cmucDemandeFragment = (CmucDemandeFragment) callbackHost.delegate;
        // A null file or a length of 0 counts as a failed download; the alert text is a resource
        // string formatted with the configured url_cmuc_probleme_pdf value.
        if (file == null || file.length() <= 0) {
            DialogHelper dialogHelper = AlertHolder.dialogHelper;
            int res = 2131952909;
            String _bodyAction = cmucDemandeFragment.getString(res, DataManager.instance.getConfig(ConfigKey.url_cmuc_probleme_pdf));
            dialogHelper.getClass();
            DialogHelper.show(DialogType.ALERTE, _bodyAction, null, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_RETOUR_HOME", true);
        Navigator navigator = Navigator.getInstance();
        String title = cmucDemandeFragment.getString(2131952141);
        int res2 = 2131953495;
        String subtitle = cmucDemandeFragment.getString(res2);
        navigator.getClass();
        Context context = DataManager.instance.currentActivity;
        File file2 = null;
        try {
            // The copy target has a fixed name in the app's files directory, so each success
            // overwrites the previous copy, and the same name is passed to openPdf below.
            file2 = new File(context.getFilesDir(), "FormulaireCerfa.pdf");
        } catch (Exception e) {
            Log.e("Erreur", e.getMessage(), e);
            ServiceUtils.handleError(DataManager.instance.currentActivity);
        }
        // Copies the downloaded form into the app's private files
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // openPdf runs even if the copy above failed, since that IOException is only printed.
        navigator.openPdf("FormulaireCerfa.pdf", title, subtitle, bundle);
        // The help dialog offers the two CMUC buttons by their enum names and is shown after the
        // PDF is opened.
        ArrayList arrayList = new ArrayList();
        arrayList.add(ButtonId.BOUTON_CMUC_APPELER.name());
        arrayList.add(ButtonId.BOUTON_CMUC_PRENDRE_RDV.name());
        DialogHelper dialogHelper2 = AlertHolder.dialogHelper;
        DialogType dialogType = DialogType.AIDE;
        String bodyAction2 = "Si vous souhaitez une aide de votre Caisse d'Assurance Maladie :";
        dialogHelper2.getClass();
        DialogHelper.show(dialogType, bodyAction2, arrayList, null);
    }
}
