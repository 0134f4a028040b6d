/*
 * Runs on the Timer thread started by MessageListFragment.scheduleHide and only posts a
 * DisconnectTask of type 6, carrying this task, to the UI thread.
 */
package messagerie.ui;

import android.view.View;

import app.task.DisconnectTask;

import java.util.TimerTask;

public final class HideMessageTask extends TimerTask
{
    public final MessageListFragment fragment;
    public final View view;

    public HideMessageTask(MessageListFragment messageListFragment, View view)
    {
        this.fragment = messageListFragment;
        this.view = view;
    }

    @Override
    public final void run()
    {
        fragment.requireActivity().runOnUiThread(new DisconnectTask(6, this));
    }
}
