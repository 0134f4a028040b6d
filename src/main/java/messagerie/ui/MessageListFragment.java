/*
 * Shows one message box, received or sent, in a list whose rows open on tap through
 * ItemClickHandler type 0 and move sideways under ViewTouchHandler type 0. onCreateView builds the
 * view holder once, reads the box from the arguments and calls loadMessages, which fills the list
 * from DataManager; onResume calls loadMessages again, so the first display loads twice. Swipe,
 * touch-lock and selection state sit in public fields that ViewTouchHandler, PreDrawLayoutListener
 * and AnimationEndHandler read and reset. showActionResult is followed by a HideMessageTask from
 * scheduleHide, which loadMessages, onPause and onDestroy cancel.
 */
package messagerie.ui;

import app.adapter.MessageAdapter;
import app.adapter.MessageViewHolder;
import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.holder.ButtonHolder;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.tools.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Fragment utilisé pour afficher la liste des messages
 *
 */
public class MessageListFragment extends BaseScreenFragment
{

    /**
     * These four are set once in onCreateView for ViewTouchHandler, which uses touchSlop to start
     * a swipe, the two velocities to accept a fling and animDuration for row animations.
     */
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animDuration;

    /**
     * Raw screen coordinates of the last ACTION_DOWN that hit a row, reset to 0 after UP or
     * CANCEL.
     */
    public float   downX;
    public float   downY;
    public boolean swiping;
    /**
     * Plus or minus touchSlop, subtracted from the row's translation so the row does not jump by
     * the slop distance when a swipe begins.
     */
    public int           swipeOffset;
    /**
     * Non-null only between a DOWN that hit a row and the next UP or CANCEL; ViewTouchHandler
     * skips its MOVE, UP and CANCEL handling while it is null.
     */
    public VelocityTracker velocityTracker;
    /**
     * position du message sélectionné
     */
    public int      selectedPosition;
    /**
     * Adapter position of the touched row; -1 after a gesture ends, and a dismissal requires it
     * not to be -1.
     */
    public int downPosition;
    public int      lastSelectedPosition;
    /**
     * Row being dismissed: showActionResult reads its tag as a MessageViewHolder and
     * AnimationEndHandler type 0 resets its translation.
     */
    public View     swipingView;
    public View       downView;
    public ButtonHolder viewHolder;
    public MessageAdapter messageAdapter;
    /**
     * Starts at 1 so ViewTouchHandler reads the list width on the first touch, repeating while the
     * width is under 2; it sets the half-width dismissal point and the alpha fade.
     */
    public int       viewWidth = 1;
    public View rootView;
    /**
     * Keyed by Long item id with Integer row tops; PreDrawLayoutListener animates each row from
     * its stored top and then clears the map.
     */
    public final HashMap previousTops = new HashMap();
    /**
     * While false, ViewTouchHandler type 0 returns false at once and does no swipe tracking;
     * loadMessages, PreDrawLayoutListener and AnimationEndHandler set it back to true.
     */
    public boolean touchEnabled = true;
    public HideMessageTask hideTask;
    public final Navigator navigator = Navigator.create();
    /** True while the received box is shown (the flag the other screens read as "inbox"). */
    public boolean sentBox = true;

    public final MessageItemClickListener actionListener = new MessageItemClickListener(this, 0);
    /**
     * Le listener de gestion du déplacement latéral d'un message
     */
    public final ViewTouchHandler touchListener = new ViewTouchHandler(0, this);

    /**
     * Affiche sur la ligne balayée le texte de résultat, puis planifie la tâche associée
     */
    public static void showActionResult(MessageListFragment fragment, boolean success)
    {
        // The row's tag must be a MessageViewHolder; the status text gets at least the row's
        // height so it fills the row, and the hide task follows after 2000 ms.
        MessageViewHolder holder = (MessageViewHolder) fragment.swipingView.getTag();
        holder.statusText.setMinimumHeight(fragment.swipingView.getHeight());
        holder.statusText.setText(success ? 2131953710 : 2131953708);
        holder.statusText.setVisibility(View.VISIBLE);
        fragment.scheduleHide(holder.statusText, 2000L);
    }

    /**
     * Charger les messages
     */
    public final void loadMessages()
    {
        // Annule la tâche planifiée en attente
        if (hideTask != null)
        {
            // Cancelling first keeps a hide scheduled for the old contents from running after the
            // reload.
            hideTask.cancel();
        }

        String libelle = "";
        // Starts empty so a missing box or a null message list ends in the empty-state branch
        // below.
        List<MessageTO> messages = new ArrayList<MessageTO>();

        if (sentBox)
        {
            libelle = getString(R.string.messRecus);
            ((BaseActivity) requireActivity()).setToolbarTitle(libelle);
            if (DataManager.getInbox() != null)
            {
                if (DataManager.getInbox().getMessages() != null)
                {
                    messages = DataManager.getInbox().getMessages();
                }
            }

            ((TextView) viewHolder.emptyText).setText(getString(R.string.emailsRecus));
            // In the received box the first action button, to the sent box, is hidden when the
            // sent-messages operation is disabled.
            if (!DataManager.Companion.isOperationEnabled(ApiOperation.MESSAGERIE_MESSAGES_ENVOYES))
            {
                if (((BaseActivity) requireActivity()).firstActionButton != null)
                {
                    ((BaseActivity) requireActivity()).firstActionButton.setVisibility(View.GONE);
                }
            } else
            {
                ((BaseActivity) requireActivity()).setFirstAction("", R.drawable.ic_read_msg, actionListener,
                        R.string.ac_read_msg);
            }
            ((TextView) viewHolder.titleText).setVisibility(View.GONE);
        } else
        {
            libelle = getString(R.string.messEnvoyes);
            ((BaseActivity) requireActivity()).setToolbarTitle(libelle);
            if (DataManager.getSentBox() != null)
            {
                if (DataManager.getSentBox().getMessages() != null)
                {
                    messages = DataManager.getSentBox().getMessages();
                }
            }

            ((BaseActivity) requireActivity()).setFirstAction("", R.drawable.ic_send_msg, actionListener,
                    R.string.ac_send_msg);
            ((TextView) viewHolder.titleText).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.titleText).setText(getString(R.string.msg_inst_receive));
            ((TextView) viewHolder.emptyText).setText(getString(R.string.EmailsInstructions));
        }

        // This branch sets no adapter or listeners, so the hidden list keeps whatever an earlier
        // load installed.
        if (messages.size() == 0)
        {
            // On affiche le message "Absence de messages"
            ((TextView) viewHolder.emptyText).setVisibility(View.VISIBLE);
            ((ListView) viewHolder.listView).setVisibility(View.GONE);
        } else
        {
            // Liste des messages
            ((TextView) viewHolder.emptyText).setVisibility(View.GONE);
            ((ListView) viewHolder.listView).setVisibility(View.VISIBLE);
            ((ListView) viewHolder.listView).setOnTouchListener(touchListener);
            ((ListView) viewHolder.listView).setOnItemClickListener(new ItemClickHandler(0,this));
            messageAdapter = new MessageAdapter(requireActivity(), messages, sentBox);
            ((ListView) viewHolder.listView).setAdapter(messageAdapter);
            touchEnabled = true;
            ((ListView) viewHolder.listView).setEnabled(true);
        }
    }

    /**
     * Planifie la tâche sur une vue après un délai
     *
     * @param view la vue concernée
     * @param delay délai en millisecondes
     */
    public final void scheduleHide(View view, long delay)
    {
        hideTask = new HideMessageTask(this, view);
        Timer timer = new Timer();
        timer.schedule(hideTask, delay);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // viewHolder is null only the first time, so later view creations return the same rootView
        // and the arguments are read once.
        if (viewHolder == null)
        {
            rootView = inflater.inflate(R.layout.fragment_base_liste_messages_envoyes, container, false);

            if (getArguments() != null)
            {
                // When the argument is absent the flag defaults to true, which shows the received
                // box.
                sentBox = getArguments().getBoolean(getString(R.string.param_is_msg_recus), true);
            }

            viewHolder = new ButtonHolder();
            viewHolder.listView = ((ListView) rootView.findViewById(R.id.listViewMessages));
            viewHolder.newMessageButton = ((MaterialButton) rootView.findViewById(R.id.boutonNouveauMessage));
            viewHolder.emptyText = ((TextView) rootView.findViewById(R.id.empty_messages_text));
            viewHolder.titleText = ((TextView) rootView.findViewById(R.id.messagesTitleTextView));

            // La vue d'en-tête est inflatée sans être attachée
            RelativeLayout headerView = (RelativeLayout) inflater.inflate(R.layout.action_header_view, container, false);

            // On affiche le bouton Nouveau message de la liste des messages
            // uniquement si l'opération 'MESSAGERIE_ENVOYER_MESSAGE' est active
            if (DataManager.Companion.isOperationEnabled(ApiOperation.MESSAGERIE_ENVOYER_MESSAGE))
            {
                ((MaterialButton) viewHolder.newMessageButton).setOnClickListener(new MessageItemClickListener(this, 1));
            } else
            {
                ((MaterialButton) viewHolder.newMessageButton).setVisibility(View.GONE);
            }

            loadMessages();

            final ViewConfiguration vc = ViewConfiguration.get(((ListView) viewHolder.listView)
                    .getContext());
            touchSlop = vc.getScaledTouchSlop();
            // The system minimum is multiplied by 16, so with a system minimum of 50 px/s a fling
            // must reach 800 px/s to dismiss a row.
            minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
            maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
            animDuration = ((ListView) viewHolder.listView).getContext().getResources()
                    .getInteger(android.R.integer.config_shortAnimTime);
        }

        // Reset on every view creation, including when the cached view is reused.
        selectedPosition = 0;

        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        // Cancelled here and in onPause so a delayed task does not run once the screen is gone;
        // its run calls requireActivity, which throws when the fragment has no activity.
        if (hideTask != null)
        {
            hideTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        // The box is reloaded each time the screen comes back.
        super.onResume();
        loadMessages();
    }

    @Override
    public final void onPause()
    {
        if (hideTask != null)
        {
            hideTask.cancel();
        }
        super.onPause();
    }

}
