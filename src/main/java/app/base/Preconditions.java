/*
 * Static index checks that throw IndexOutOfBoundsException with a message naming the first bound
 * that fails.
 */
package app.base;

/**
 * Index checks of the immutable lists (app.core), with the messages of their exceptions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkIndex(int index, int size) {
        // Valid indexes run from 0 to size minus 1; for example, index 3 with size 3 fails with
        // "must be less than size (3)".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
    }

    public static void checkRange(int start, int end, int size) {
        // A range is half-open, with the start inclusive and the end exclusive, and it is empty
        // but valid when start equals end.
        if (start < 0 || end < start || end > size) {
            String message;
            // The start is blamed first; the last branch is reached only when both ends lie within
            // 0..size, for example start 4, end 2, size 5.
            if (start < 0 || start > size) {
                message = indexMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                message = indexMessage("end index", end, size);
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /** Message for a position outside 0..size. */
    public static String indexMessage(String desc, int index, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
