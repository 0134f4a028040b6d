package app.core;

import E6.c7_2;

import java.io.Closeable;

/**
 * Utility class to close a [Closeable] safely while preserving any root cause.
 *
 * <p>If closing throws while an exception is already present, the closing
 * exception is attached to the original one as suppressed.</p>
 *
 * <p>If closing throws and there is no existing exception, the close
 * exception is rethrown.</p>
 *
 * @param closeable Resource to close.
 * @param exception Exception already thrown, or `null` if none.
 */
public abstract class CloseableUtil {

    public static final void closeWithSuppressed(Closeable closeable, Throwable exception) {
        try {
            if (closeable != null) {
                if (exception == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // The original exception is not thrown here; the caller must still throw
                        // it.
                        c7_2.a(exception, closeException);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from close escape without a throws clause; the return is
            // never reached.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the same object is thrown.
        throw (T) thrown;
    }
}
