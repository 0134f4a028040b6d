package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorTools;

public final class ShadowDrawer {
    /**
     * Color arrays with three and four entries, matching the stop positions below.
     */
    public static final int[] threeStopColors = new int[3], fourStopColors = new int[4];

    /**
     * The stop positions, normalized to 1, for three-color and four-color gradients.
     */
    public static final float[] threeStopPositions = new float[]{0f, .5f, 1f}, fourStopPositions = new float[]{0f, 0f, .5f, 1f};

    /**
     * The shadow color with alpha 68.
     */
    public int shadowStartColor;

    /**
     * The shadow color with alpha 20.
     */
    public int shadowMiddleColor;

    /**
     * The shadow color with alpha 0.
     */
    public int shadowEndColor;

    /**
     * A reusable path.
     */
    public final Path path = new Path();

    /**
     * A paint set to a fully transparent color.
     */
    public final Paint transparentPaint;

    /**
     * A paint set to the shadow color with alpha 68.
     */
    public final Paint colorPaint;

    /**
     * A dithered fill paint.
     */
    public final Paint blurPaint;

    /**
     * A copy of {@link #blurPaint}.
     */
    public final Paint outlinePaint;

    /**
     * Construct with black as the shadow color.
     */
    public ShadowDrawer() {
        // colorPaint must exist before setShadowColor, which writes to it.
        transparentPaint = new Paint();
        colorPaint = new Paint();
        setShadowColor(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);
        // Dithering smooths banding in the soft gradient fill.
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // Created after blurPaint is fully configured so the copy gets the fill style and dither
        // flag.
        outlinePaint = new Paint(blurPaint);
    }

    /**
     * This is invoked by the constructor and should also be invoked any time the shadow color changes.
     *
     * @param shadowColor color to draw the shadow
     */
    public void setShadowColor(final int shadowColor) {
        // Alpha steps from 68 down through 20 to 0, giving a fade from a faint shadow to fully
        // clear.
        shadowStartColor = ColorTools.withAlpha(shadowColor, 68);
        shadowMiddleColor = ColorTools.withAlpha(shadowColor, 20);
        shadowEndColor = ColorTools.withAlpha(shadowColor, 0);
        // Only colorPaint follows the color; the gradient paints take the stored colors when they
        // are drawn.
        colorPaint.setColor(shadowStartColor);
    }
}
