/*
 * Gesture listener that accepts every single tap, so a GestureDetector built with it returns true
 * from onTouchEvent for the up event of that tap.
 */
package app.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Detecteur consommant les touches simples
 */
public final class SingleTapConsumer extends GestureDetector.SimpleOnGestureListener
{
    public final int mode;

    /**
     * Constructeur
     *
     * @param mode
     *     the mode
     */
    public SingleTapConsumer( int mode )
    {
        super();
        this.mode = mode;
    }

    @Override
    public boolean onSingleTapUp( MotionEvent e )
    {
        boolean result;

        // Both branches yield true, so the mode given to the constructor never changes the result.
        switch ( mode )
        {
            case 0:
                result = true;
                break;

            default:
                result = true;
                return result;
        }

        return result;
    }
}
