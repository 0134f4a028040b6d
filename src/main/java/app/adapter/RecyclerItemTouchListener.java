package app.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.ParentActivity;

/**
 * Listener de clique
 */
public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener
{
    public final Object listener;

    public final GestureDetector gestureDetector;

    public final int mode;

    /**
     * Constructeur
     *
     * @param context
     *     the context
     * @param listener
     *     the listener
     */
    public RecyclerItemTouchListener( Context context, final OnItemClickListener listener )
    {
        // Mode 0 reports item taps to an OnItemClickListener; mode 1 is set only by the
        // constructor that takes a ParentActivity.
        this.mode = 0;
        this.listener = listener;
        // Its own detector is built here, so a single tap makes onTouchEvent return true in this
        // mode.
        this.gestureDetector = new GestureDetector( context, new SingleTapConsumer( 0 ) );
    }

    private void onTapEvent( MotionEvent e )
    {
    }

    private void onLongPressEvent( MotionEvent e )
    {
    }

    @Override
    public boolean onInterceptTouchEvent( RecyclerView view, MotionEvent motionEvent )
    {
        boolean handled;

        // The mode picks how listener is cast, so it must always match the constructor used: 0
        // expects an OnItemClickListener, anything else a ParentActivity.
        switch ( mode )
        {
            case 0:
                handled = false;

                // findChildViewUnder() is called with the touch coordinates; a null child means the touch fell
                // outside every item, and the event is left to the list.
                View childView = view.findChildViewUnder( motionEvent.getX(), motionEvent.getY() );

                /* Si l'on a touche un element, et qu'il n'est pas null et
                 * que la touche est simple on applique l'action le l'listener */
                if ( childView != null && listener != null && gestureDetector.onTouchEvent( motionEvent ) )
                {
                    ( (OnItemClickListener) listener ).onItemClick( childView, view.getChildAdapterPosition( childView ) );
                    handled = true;
                }
                break;

            default:

                /* Si l'on a touche un element, et que la touche est simple */
                childView = view.findChildViewUnder( motionEvent.getX(), motionEvent.getY() );
                // The detector runs only when a child was hit, so touches outside the items are
                // never handled here.
                handled = childView != null && gestureDetector.onTouchEvent( motionEvent );
                if ( handled )
                {
                    /* On recupere la position de l'element clique */
                    final int index = view.getChildAdapterPosition( childView ) - 1;
                    final ParentActivity activity = (ParentActivity) listener;
                    if ( index >= 0 )
                    {
                        /* On recupere l'onClickListener de l'element */
                        View.OnClickListener clickListener = activity.getListeMenu().get( index ).listener;

                        /* S'il est non null, l'item est bien clickable et l'on l'applique */
                        if ( clickListener != null && activity.getListeMenu().get( index ).accessible )
                        {
                            clickListener.onClick( childView );
                        }
                    }

                    /* On ferme le menu dans tous les cas */
                    activity.getDrawerLayout().closeDrawers();
                }
        }

        return handled;
    }

    @Override
    public void onTouchEvent( RecyclerView view, MotionEvent motionEvent )
    {
        switch ( mode )
        {
            case 0:
                break;
            default:
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent( boolean disallowIntercept )
    {
    }

    /**
     * Constructeur RecyclerItemTouchListener
     *
     * @param activity
     *     l'activite parente
     * @param gestureDetector
     *     le detecteur de clique
     */
    public RecyclerItemTouchListener( ParentActivity activity, GestureDetector gestureDetector )
    {
        this.mode = 1;
        this.listener = activity;
        this.gestureDetector = gestureDetector;
    }
}
