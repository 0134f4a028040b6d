/*
 * Resolves a file name against the app's internal files directory. The File object is only built,
 * never created or checked, so callers must test whether it exists themselves.
 */
package fr.ixneria.it.tools;

import android.content.Context;

import java.io.File;

/**
 * Finds the files that the application saved for the user (attachments, PDF documents): they are
 * kept in the application's files directory (see AttachmentUtils.saveAttachmentToFile).
 */
public final class FileManager {

    private final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    public File getExternalStorageFile(String fileName) {
        return new File(context.getFilesDir(), fileName);
    }
}
