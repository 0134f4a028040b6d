/*
 * run ignores kind and always treats owner as a HideMessageTask: it hides that task's view, then
 * animates the fragment's swipingView back to a translationX of 0 over animDuration, with an
 * AnimationEndHandler holding this task as the animation listener.
 */
package app.task;

import android.view.View;

import messagerie.ui.AnimationEndHandler;
import messagerie.ui.HideMessageTask;

/**
 * Travail posté sur le fil de l'interface. Kind 6: owner is a HideMessageTask; its view is hidden
 * and the swiped row slides back, then AnimationEndHandler kind 0 gives touch back to the list.
 */
public final class DisconnectTask implements Runnable {
    public final int kind;
    public final Object owner;

    public DisconnectTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        HideMessageTask task = (HideMessageTask) owner;
        task.view.setVisibility(View.GONE);
        task.fragment.swipingView.animate().translationX(0.0F).setDuration(task.fragment.animDuration)
                .setListener(new AnimationEndHandler(0, this));
    }
}
