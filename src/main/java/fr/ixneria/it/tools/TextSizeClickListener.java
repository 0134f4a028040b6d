/*
 * Steps the current field's text size up or down by 1sp per click, clamped to a dimension resource
 * limit. Mode 0 enlarges and any other mode shrinks.
 */
package fr.ixneria.it.tools;

import android.util.TypedValue;
import android.view.View;

public final class TextSizeClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final RowViewBuilder screen;

    public TextSizeClickListener(RowViewBuilder screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // getTextSize is in pixels, so it is divided by scaledDensity to get sp before stepping.
        float textSize = screen.currentField.getTextSize();
        float scaledDensity = screen.context.getResources().getDisplayMetrics().scaledDensity;

        switch (mode) {
            case 0:
                // For example, 48px at scaledDensity 3 is 16sp, which becomes 17sp unless the
                // upper limit is lower.
                float zoomSize = textSize / scaledDensity;
                float zoomSizeLimit = screen.context.getResources().getDimension(2131165951) / screen.context.getResources().getDisplayMetrics().scaledDensity;

                zoomSize += 1;
                // Going above the limit snaps to the limit, so repeated clicks stay at the
                // maximum.
                boolean stepUpLimitReached = zoomSize > zoomSizeLimit;
                zoomSize = stepUpLimitReached ? zoomSizeLimit : zoomSize;

                screen.currentField.setTextSize(TypedValue.COMPLEX_UNIT_SP, zoomSize);
                break;
            default:
                // The shrink path mirrors the other one, with a lower limit from another dimension
                // resource.
                float zoomOutSize = textSize / scaledDensity;
                float zoomOutSizeLimit = screen.context.getResources().getDimension(2131165955) / screen.context.getResources().getDisplayMetrics().scaledDensity;

                zoomOutSize -= 1;
                boolean stepDownLimitReached = zoomOutSize < zoomOutSizeLimit;
                zoomOutSize = stepDownLimitReached ? zoomOutSizeLimit : zoomOutSize;

                screen.currentField.setTextSize(TypedValue.COMPLEX_UNIT_SP, zoomOutSize);
                break;
        }
    }
}
