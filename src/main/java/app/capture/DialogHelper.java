/*
 * The static show methods wrap their arguments in a BandeauTO and pass it to the shared instance.
 * addBandeau files it by modality, and showPendingBandeaux picks the banner to show and opens its
 * fragment, hiding any banner already there. A banner stays in its list while it is on screen;
 * only dismiss removes it, slides it out and shows whatever comes next. openBandeau and
 * closeBandeau look up the container and backdrop in DataManager's current activity on every call,
 * so they act on whichever screen is in front.
 */
package app.capture;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.base.ButtonPanelFragment;
import app.di.factory.AlertHolder;
import app.di.factory.AnimationCallback;
import app.di.factory.AnimationEndHandler;
import app.di.factory.ViewAnimationListener;
import app.ui.BaseActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.tools.DialogType;

/**
 * Queues the banners (bandeaux) and shows them one at a time in the current activity's banner
 * container: a queued modal banner wins over a non-modal one, the newest of each list first.
 * The shared instance is {@link AlertHolder#dialogHelper}.
 */
public final class DialogHelper {
    public final int kind;
    /** Non-modal banners waiting or shown. */
    public final LinkedList<BandeauTO> pendingBandeaux = new LinkedList<>();
    /** Modal banners waiting or shown. */
    public final LinkedList<BandeauTO> displayedBandeaux = new LinkedList<>();
    /** The banner fragment on screen, or null. */
    public ButtonPanelFragment currentBandeau;

    /** Kind 25 (MessageFragment's view holder): the message text, the close button and the icon. */
    public Object messageText;
    public Object closeButton;
    public Object messageIcon;
    public boolean flag;
    // Registry role (view capture): pre-draw listeners by view id, the screenshot cache, the
    // location buffer reused by ViewNode, and the masking visualizer's view and blocks.
    public final ConcurrentHashMap<Long, ViewTreeObserver.OnPreDrawListener> preDrawListeners = new ConcurrentHashMap<>();
    public Object logger;
    public Object entryCache;
    public final int[] boundsBuffer = new int[2];
    public View maskingView;
    public final ArrayList<Rect> maskedBlocks = new ArrayList<>();
    public final app.viewtree.ViewTreeHelper viewTreeHelper = new app.viewtree.ViewTreeHelper();

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    public DialogHelper(int kind, boolean flag) {
        this(kind);
        this.flag = flag;
    }

    /**
     * Every show variant queues on the shared instance, whichever DialogHelper the caller holds.
     */
    public static void show(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        AlertHolder.dialogHelper.addBandeau(new BandeauTO(type, message, actions, data));
    }

    public static void show(DialogType type, ParcelableSpannableString message, ArrayList<String> actions) {
        AlertHolder.dialogHelper.addBandeau(new BandeauTO(type, message, actions, null));
    }

    public static void showDialog(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        show(type, message, actions, data);
    }

    public static void showDialog(DialogType type, ParcelableSpannableString message, ArrayList<String> actions) {
        show(type, message, actions);
    }

    public static void showAlert(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        show(type, message, actions, data);
    }

    /** Queues the banner and shows the one that now comes first. A null banner is ignored. */
    public void addBandeau(BandeauTO bandeau) {
        // A null banner still reaches showPendingBandeaux, so addBandeau(null) just re-shows the
        // banner that comes first.
        if (bandeau != null) {
            (bandeau.isModal() ? displayedBandeaux : pendingBandeaux).addLast(bandeau);
        }
        showPendingBandeaux();
    }

    /** Shows the banner that comes first; the one on screen is hidden (not removed) meanwhile. */
    public void showPendingBandeaux() {
        // Example: a modal list [A] and a non-modal list [B, C] give A; with no modal banner, they
        // give C, the last one added. Shown banners stay queued, so the same one is picked again
        // until dismiss removes it.
        BandeauTO next = !displayedBandeaux.isEmpty() ? displayedBandeaux.getLast()
                : !pendingBandeaux.isEmpty() ? pendingBandeaux.getLast() : null;
        if (next == null) {
            return;
        }
        // dismiss later finds this banner by comparing getInstanceFragment with the fragment it is
        // given.
        final ButtonPanelFragment fragment = next.getNewInstanceFragment();
        final boolean modal = next.isModal();
        // A banner left on a previous screen stays with it; this screen shows its own copy.
        if (currentBandeau == null || currentBandeau.getActivity() != DataManager.instance.currentActivity) {
            openBandeau(fragment, modal);
        } else {
            // Not animated and not consumed: the current fragment is hidden at once, then the
            // callback opens the next one, while the hidden banner stays in its list.
            closeBandeau(false, currentBandeau, false, () -> openBandeau(fragment, modal));
        }
    }

    /** The banner was answered: it leaves its list and slides out, then the next one is shown. */
    public void dismiss(ButtonPanelFragment fragment) {
        // The fragment's banner may sit in either list, so both lists are searched, and every
        // entry holding this fragment is dropped.
        displayedBandeaux.removeIf(b -> fragment.equals(b.getInstanceFragment()));
        pendingBandeaux.removeIf(b -> fragment.equals(b.getInstanceFragment()));
        // Cleared before the close so that showPendingBandeaux, run afterwards, opens the next
        // banner directly instead of closing this one again.
        currentBandeau = null;
        // Animated and consumed: removing the fragment and showing the next banner are left to
        // AnimationEndHandler, which receives the fragment, the flag and this callback.
        closeBandeau(true, fragment, true, this::showPendingBandeaux);
    }

    public void removeBandeau(ButtonPanelFragment fragment) {
        dismiss(fragment);
    }

    private void openBandeau(ButtonPanelFragment fragment, boolean modal) {
        BaseActivity activity = DataManager.instance.currentActivity;
        RelativeLayout container = activity.findViewById(R.id.conteneur_bandeaux);
        View backdrop = activity.findViewById(R.id.fondModalBandeau);
        // Without a container no transaction runs and currentBandeau keeps its old value, while
        // the banner stays queued.
        if (container == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // A fragment added earlier is found by its own tag and shown again rather than added
        // twice.
        Fragment present = fm.findFragmentByTag(fragment.getTag());
        FragmentTransaction ft = fm.beginTransaction();
        if (present == null) {
            // The random UUID suffix gives each added banner a tag of its own among the activity's
            // fragments.
            ft.add(container.getId(), fragment, activity.getString(R.string.tag_bandeau) + UUID.randomUUID());
        } else {
            ft.show(present);
        }
        ft.detach(fragment).attach(fragment);
        currentBandeau = fragment;
        // Allowing state loss lets the banner be committed even after the activity has saved its
        // state.
        ft.commitAllowingStateLoss();
        // The panel enters from twice its height below, over 500 ms.
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, container.getHeight() * 2, 0);
        slideUp.setAnimationListener(new ViewAnimationListener(container, 2));
        slideUp.setDuration(500);
        container.startAnimation(slideUp);
        container.bringToFront();
        // Only modal banners dim the screen; fillAfter keeps the backdrop at 0.4 alpha once the
        // 150 ms fade ends.
        if (backdrop != null && modal) {
            AlphaAnimation fade = new AlphaAnimation(0.0f, 0.4f);
            fade.setDuration(150);
            fade.setFillAfter(true);
            fade.setAnimationListener(new ViewAnimationListener(backdrop, 0));
            backdrop.startAnimation(fade);
        }
    }

    /**
     * Hides the panel (sliding down when animated); then the fragment is removed when consumed,
     * hidden otherwise, and the callback runs.
     */
    public void closeBandeau(boolean animated, ButtonPanelFragment fragment, boolean consume, AnimationCallback callback) {
        BaseActivity activity = DataManager.instance.currentActivity;
        RelativeLayout container = activity.findViewById(R.id.conteneur_bandeaux);
        View backdrop = activity.findViewById(R.id.fondModalBandeau);
        if (animated) {
            // On the animated path, the fragment work and the callback run only through
            // AnimationEndHandler, so without a container none of them happen.
            if (container != null) {
                TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, container.getHeight());
                slideDown.setDuration(300);
                slideDown.setAnimationListener(new AnimationEndHandler(this, container, consume, fragment, callback));
                container.startAnimation(slideDown);
            }
            if (backdrop != null && backdrop.getVisibility() == View.VISIBLE) {
                AlphaAnimation fade = new AlphaAnimation(0.4f, 0.0f);
                fade.setDuration(500);
                fade.setAnimationListener(new ViewAnimationListener(backdrop, 1));
                backdrop.startAnimation(fade);
            }
            return;
        }
        if (backdrop != null) {
            backdrop.setVisibility(View.GONE);
        }
        if (container != null) {
            container.setVisibility(View.INVISIBLE);
        }
        if (consume) {
            handleShown(fragment);
        } else {
            handleHidden(fragment);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    /** A consumed banner's fragment is removed. */
    public static void handleShown(ButtonPanelFragment fragment) {
        FragmentManager fm = DataManager.instance.currentActivity.getSupportFragmentManager();
        // A plain commit throws IllegalStateException once the activity has saved its state,
        // unlike the commitAllowingStateLoss in openBandeau.
        fm.beginTransaction().remove(fragment).commit();
    }

    /** A banner set aside for a newer one is only hidden; it comes back when that one is consumed. */
    public static void handleHidden(ButtonPanelFragment fragment) {
        FragmentManager fm = DataManager.instance.currentActivity.getSupportFragmentManager();
        // Hidden rather than removed, so if this fragment is opened again, openBandeau finds it by
        // its tag and shows it.
        fm.beginTransaction().hide(fragment).commit();
    }
}
