/*
 * Finishes row and flash animations: only onAnimationEnd acts, and onAnimationCancel,
 * onAnimationRepeat and onAnimationStart do nothing for any type. The type given at construction
 * picks the branch and fixes what owner must be: for 0 a DisconnectTask whose owner is a
 * HideMessageTask, for 1 a MessageListFragment, and for any other value a Runnable or null.
 */
package messagerie.ui;

import android.animation.Animator;
import android.widget.ListView;

import androidx.camera.core.Logger;
import app.task.DisconnectTask;

/**
 * Listener de fin d'animation partagé : réactive la liste des messages après une animation,
 * ou exécute une action à la fin du flash d'écran.
 */
public final class AnimationEndHandler implements Animator.AnimatorListener
{
    public final int type;
    public final Object owner;

    public AnimationEndHandler(int i, Object owner)
    {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        switch (type) {
             default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
        switch (type) {
           default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        switch (type) {
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (type) {
            // Reaches the fragment through both owner links, moves the swiped row back to zero
            // translation and unlocks the list, since ViewTouchHandler type 0 ignores every touch
            // while touchEnabled is false.
            case 0:
                ((HideMessageTask) ((DisconnectTask) this.owner).owner).fragment.swipingView.setTranslationX(0.0F);
                ((HideMessageTask) ((DisconnectTask) this.owner).owner).fragment.touchEnabled = true;
                ((ListView)((HideMessageTask) ((DisconnectTask) this.owner).owner).fragment.viewHolder.listView).setEnabled(true);
                break;

           case 1:
                ((MessageListFragment) this.owner).lastSelectedPosition = ((MessageListFragment) this.owner).selectedPosition;
                ((MessageListFragment) this.owner).swiping = false;
                ((MessageListFragment) this.owner).touchEnabled = true;
                ((ListView)((MessageListFragment) this.owner).viewHolder.listView).setEnabled(true);
                break;

            // A null owner is allowed here: the log line still runs and nothing else happens.
            default:
                Logger.d("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
                if((Runnable) this.owner != null)
                    ((Runnable) this.owner).run();
                break;
        }
    }
}
