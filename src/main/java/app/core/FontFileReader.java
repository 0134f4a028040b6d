/*
 * Copies font bytes from a stream or raw resource into a file, and claims a new uniquely named
 * file in the app cache directory to hold them. It also maps the file behind a content URI
 * read-only into memory. IOExceptions become false or null instead of propagating, and each stream
 * it opens is closed before returning.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Utility class for handling font file operations: copying font resources to temp files
 * and memory-mapping font files.
 */
public abstract class FontFileReader {

    /**
     * Swallows only IOException from close; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
            // ignored
        }
    }

    /**
     * Copies a raw font resource to a temporary file.
     *
     * @param out File to write the font data into
     * @param resources Resource reference
     * @param resId Resource id
     * @return true if the resource was written into a temporary file
     */
    public static boolean writeRawResourceToFile(File out, Resources resources, int resId) {
        InputStream is = null;
        try {
            is = resources.openRawResource(resId);
            return copyToFile(out, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyToFile(File file, InputStream is) {
        FileOutputStream os = null;

        // Lifts StrictMode's disk-write check for this thread during the copy; the finally block
        // restores the saved policy even when the copy fails.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        try {
            // false means truncate, so an existing file is overwritten rather than appended to.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;

        // Pid and tid in the prefix keep processes and threads apart. createNewFile then claims
        // the first free name among suffixes 0 to 99, returning null if every attempt fails.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i=0;i<100;i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException ignored) {
                // try again
            }
        }
        return null;
    }

    /*
    * Maps a font file into virtual memory
    * */
    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the stream on return. The mapping stays
        // usable, because a mapped buffer remains valid after its channel closes.
        try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r", null)) {
            // A null descriptor from the resolver is passed on as null.
            if(parcelFileDescriptor == null) {
                return null;
            }

            try (FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long size = fileChannel.size();
                MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                return buffer;
            }
        } catch (IOException e) {
            return null;
        }
    }
}
