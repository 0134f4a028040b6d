/*
 * Geometry helpers for moving focus between rectangles in one of four directions, coded as the
 * ints 17, 33, 66 or 130; any other value throws IllegalArgumentException. The 17 and 33 branches
 * look toward smaller x and smaller y, and the 66 and 130 branches toward larger x and larger y.
 * isInBeam tests overlap on the cross axis and getGapDistance measures the clear space along the
 * direction. isBetterCandidate combines the beam test with edge checks and that gap to rank one
 * destination against another.
 */
package app.core;

import android.graphics.Rect;

public abstract class FocusFinderUtil {

    /**
     * True when dest lies past the source in the direction. For example, with 17, source left=100
     * right=200 and dest left=0 right=50: source.left >= dest.right holds and 100 > 0, so the
     * result is true.
     */
    public static boolean isBeyond(int direction, Rect source, Rect dest) {
        boolean result = false;

        switch(direction) {
            case 17:
                if (source.right > dest.right || source.left >= dest.right) {
                    result = source.left > dest.left;
                }

                return result;
            case 33:
                if (source.bottom > dest.bottom || source.top >= dest.bottom) {
                    result = source.top > dest.top;
                }

                return result;
            case 66:
                if (source.left < dest.left || source.right <= dest.left) {
                    result = source.right < dest.right;
                }

                return result;
            case 130:
                if (source.top < dest.top || source.bottom <= dest.top) {
                    result = source.bottom < dest.bottom;
                }

                return result;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Measures from the source's leading edge to dest's facing edge; overlap gives a negative raw
     * value, which is clamped to 0. For example, 130 with source.bottom=300 and dest.top=250 gives
     * -50, returned as 0.
     */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        int gap;
        switch(direction) {
            case 17:
                gap = source.left - dest.right;
                break;
            case 33:
                gap = source.top - dest.bottom;
                break;
            case 66:
                gap = dest.left - source.right;
                break;
            case 130:
                gap = dest.top - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, gap);
    }

    /**
     * Checks only the axis across the direction: for 17 and 66 the vertical spans, for 33 and 130
     * the horizontal spans. Because the tests are strict, spans that merely touch (dest.bottom ==
     * source.top) still count as in the beam.
     */
    public static boolean isInBeam(int direction, Rect source, Rect dest) {
        boolean result = false;
        switch(direction) {
            case 17:
            case 66:
                if (dest.bottom < source.top || dest.top > source.bottom) {
                    return result;
                }

                return true;
            case 33:
            case 130:
                if (dest.right < source.left || dest.left > source.right) {
                    return result;
                }

                return true;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Half sizes use integer division, so odd sizes round the center toward top or left; for
     * example, top 0 with height 5 gives center 2.
     */
    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        int sourceCenter;
        int destCenter;
        switch(direction) {
            case 17:
            case 66:
                sourceCenter = source.top + source.height() / 2;
                destCenter = dest.top + dest.height() / 2;
                return Math.abs(sourceCenter - destCenter);
            case 33:
            case 130:
                sourceCenter = source.left + source.width() / 2;
                destCenter = dest.left + dest.width() / 2;
                return Math.abs(sourceCenter - destCenter);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    // Only dest1 being in the beam can make it better than dest2
    public static boolean isBetterCandidate(int direction, Rect source, Rect dest1, Rect dest2) {
        boolean dest1InBeam = isInBeam(direction, source, dest1);
        boolean dest2InBeam = isInBeam(direction, source, dest2);
        // Both rectangles being in the beam also yields false here.
        if (dest2InBeam || !dest1InBeam) {
            return false;
        }
        // Each case returns true when dest2 does not lie wholly past the source's leading edge.
        // For example, with 17, source.left=100 and dest2.right=120 returns true.
        switch(direction) {
            case 17:
                if (source.left < dest2.right) {
                    return true;
                }
                break;
            case 33:
                if (source.top < dest2.bottom) {
                    return true;
                }
                break;
            case 66:
                if (source.right > dest2.left) {
                    return true;
                }
                break;
            case 130:
                if (source.bottom > dest2.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        // Only 33 and 130 reach this test; 17 and 66 fall through to true.
        if (direction != 17 && direction != 66) {
            int fudge;
            switch(direction) {
                case 17:
                    fudge = source.left - dest2.left;
                    break;
                case 33:
                    fudge = source.top - dest2.top;
                    break;
                case 66:
                    fudge = dest2.right - source.right;
                    break;
                case 130:
                    fudge = dest2.bottom - source.bottom;
                    break;
                default:
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }

            // dest1 wins when its gap is smaller than the distance to dest2's far edge, floored at
            // 1. For example, with 33, source.top=500 and dest2.top=300 give 200: a dest1 gap of
            // 150 wins and one of 250 loses.
            return getGapDistance(direction, source, dest1) < Math.max(1, fudge);
        }
        return true;
    }
}
