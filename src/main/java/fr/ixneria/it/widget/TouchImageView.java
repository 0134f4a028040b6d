/*
 * Draws the image through matrix: onMeasure fits and centers it while the zoom is 1, the scale
 * detector multiplies the zoom around the fingers, and fixTranslation pulls the image back into
 * its allowed band after each change. saveScale holds the total zoom and origWidth and origHeight
 * the fitted size, so their product is the size on screen.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import messagerie.ui.ViewTouchHandler;

/**
 * Image that can be zoomed with two fingers (1 to 4 times) and dragged while zoomed; the drag
 * itself is handled by the view's touch listener.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 4f;
    public Matrix matrix = new Matrix();
    public int mode;
    public PointF last = new PointF();
    public PointF start = new PointF();
    public float saveScale = 1f;
    public float origWidth;
    public float origHeight;
    public int viewWidth;
    public int viewHeight;
    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float previous = saveScale;
                // The zoom is clamped first and the applied factor derived from it, so the matrix
                // never leaves 1 to 4: at 3.5 with a pinch of 1.5 the zoom stops at 4 and the
                // matrix is scaled by 4 / 3.5, about 1.14.
                saveScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * factor));
                factor = saveScale / previous;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        setOnTouchListener(new ViewTouchHandler(2, this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Refits only while not zoomed, so a new measure does not undo a pinch.
        if (saveScale == 1f && getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            // Fit inside: a 2000 by 1000 picture in a 1000 by 800 view gives min(0.5, 0.8) = 0.5,
            // a 1000 by 500 image moved down by 150 to be centered.
            float scale = Math.min((float) viewWidth / getDrawable().getIntrinsicWidth(),
                    (float) viewHeight / getDrawable().getIntrinsicHeight());
            matrix.setScale(scale, scale);
            origWidth = scale * getDrawable().getIntrinsicWidth();
            origHeight = scale * getDrawable().getIntrinsicHeight();
            matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
            setImageMatrix(matrix);
        }
    }

    /** Keeps the zoomed image over the view: no empty band while it is larger than the view. */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float dx = fix(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
        float dy = fix(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
    }

    /**
     * Returns the shift that brings trans into its range: smaller content may move only inside the
     * view, larger content must cover it. With view 1000 and content 1500 the range is -500 to 0,
     * so -600 gets +100; with content 800 it is 0 to 200, and 250 gets -50.
     */
    private static float fix(float trans, float viewSize, float contentSize) {
        float min;
        float max;
        if (contentSize <= viewSize) {
            min = 0;
            max = viewSize - contentSize;
        } else {
            min = viewSize - contentSize;
            max = 0;
        }
        if (trans < min) {
            return min - trans;
        }
        return trans > max ? max - trans : 0;
    }
}
