/*
 * Link span that keeps ClickableSpan's link color but clears the underline that
 * super.updateDrawState sets.
 */
package fr.ixneria.it.widget.style;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn without an underline.
 */
public abstract class NonUnderlinedClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
