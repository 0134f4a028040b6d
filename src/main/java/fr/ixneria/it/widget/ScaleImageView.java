/*
 * Lets the image view measure normally, then replaces the height with one that keeps the picture's
 * ratio at the measured width.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps the ratio of its picture: its height follows its width.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            int width = getMeasuredWidth();
            // Integer math truncates: width 600 with a 400 by 300 picture gives 600 * 300 / 400 =
            // 450; the width check above avoids dividing by zero or by the -1 some drawables
            // report.
            setMeasuredDimension(width, width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
        }
    }
}
