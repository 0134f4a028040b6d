/*
 * Queues pop-up banners and shows one at a time in the current activity's banner container, with
 * an optional dimmed backdrop. Banners go into one of two LIFO lists, modal or non-modal.
 * verifierAffichageBandeaux always picks the newest modal entry first, falling back to the newest
 * non-modal one. Showing goes afficherLayout, then a fragment transaction, then a slide-in.
 * Consuming removes the entry, slides the panel out, then calls verifierAffichageBandeaux again
 * from the end-of-animation callback. All view and fragment work goes through the activity
 * returned by DataManager, so the shared instance from getInstance must only be driven while a
 * current activity exists.
 */
package fr.ixneria.it.data;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.SujetContenuTO;
import app.base.MessageFragment;
import app.base.ButtonPanelFragment;
import app.base.ExtraButtonFragment;
import fr.ixneria.it.tools.Constante;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

public class BandeauManager {

    private static final String TAG = "BandeauManager";

    /**
     * Liste des bandeaux non modaux
     */
    private final LinkedList<BandeauTO> listeBandeaux;

    /**
     * Liste avec les éléments qui demande une isolation
     */
    private final LinkedList<BandeauTO> listeBandeauxModaux;
    /**
     * Fragment now in the container, or null when none is shown.
     * ajouterFragmentDansFragmentManager sets it, and every hide or consume path clears it.
     * verifierAffichageBandeaux reads it to decide between a plain show and a hide-then-show.
     */
    private ButtonPanelFragment mBandeauAffiche;

    public BandeauManager() {
        listeBandeaux = new LinkedList<>();
        listeBandeauxModaux = new LinkedList<>();
        mBandeauAffiche = null;
    }

    public ButtonPanelFragment getBandeauAffiche() {
        return mBandeauAffiche;
    }

    /**
     * Fonction servant à afficher des message dans un bandeau pop up sur le volet
     *
     * @param bandeauTO contenu du bandeau
     */
    public void afficherBandeau(BandeauTO bandeauTO) {
        // A null argument is only ignored by ajouterBandeauDansLaListe, so the display check and
        // the focus flag still run for it.
        Log.i(TAG, "afficherBandeau " + bandeauTO);
        ajouterBandeauDansLaListe(bandeauTO);
        verifierAffichageBandeaux();

        // The focus flag is set right after queuing, even if the new banner is queued behind a
        // modal one and is not the one displayed.
        getActivite().setFocusBandeau(true);
    }

    /**
     * Cette méthode permet d'appeller la méthode {@link BandeauManager#afficherBandeau(BandeauTO)}
     * à partir d'un embranchement de menu grace à la bundle.
     *
     * @param classFragment contient le fragment à l'origin du bandeau.
     * @param bundle        contient les informations nécessaire à représenter le bandeau.
     */

    public void afficherBandeau(Class classFragment, Bundle bundle) {
        this.afficherBandeau(new BandeauTO(classFragment, bundle));
    }

    /**
     * Fonction servant à afficher des message dans un bandeau pop up sur le volet
     *
     * @param typeBandeau contient le type de bandeau à afficher
     * @param contenu     contient le contenu du bandeau
     */
    public void afficherBandeau(Constante.TYPE_BANDEAU typeBandeau, String contenu) {
        this.afficherBandeau(typeBandeau, contenu, null, null);
    }

    /**
     * Fonction servant à afficher des message dans un bandeau pop up sur le volet
     *
     * @param typeBandeau contient le type de bandeau à afficher
     * @param contenu     contient le contenu du bandeau
     * @param actions     contient la liste des éléments interractif du bandeau
     * @param optData     contient l'objet de donnée optionnelle du bandeau
     */
    public void afficherBandeau(Constante.TYPE_BANDEAU typeBandeau, String contenu, ArrayList<String> actions, SujetContenuTO optData) {
        // This overload and the spannable one forward to the shared instance from getInstance, not
        // to this object.
        BandeauManager.getInstance().afficherBandeau(new BandeauTO(typeBandeau, contenu, actions, optData));
    }

    /**
     * Fonction servant à afficher des message avec spannable dans un bandeau pop up sur le volet
     *
     * @param typeBandeau contient le type de bandeau à afficher
     * @param contenu     contient le contenu du bandeau
     * @param actions     contient la liste des éléments interractif du bandeau
     * @param optData     contient l'objet de donnée optionnelle du bandeau
     */
    public void afficherBandeauSpannable(Constante.TYPE_BANDEAU typeBandeau, ParcelableSpannableString contenu, ArrayList<String> actions, SujetContenuTO optData) {
        BandeauManager.getInstance().afficherBandeau(new BandeauTO(typeBandeau, contenu, actions, optData));
    }

    /**
     * Fonction pour bien gérer l'affichage des bandeaux dans la Liste
     */
    public void verifierAffichageBandeaux() {
        Log.i(TAG, "verifierAffichageBandeaux");
        BandeauTO lBandeauModalAAfficher = null;
        BandeauTO lBandeauNonModalAAfficher = null;

        // getLast makes each list last-in-first-out: the banner added most recently is the one
        // shown, and older ones reappear as newer ones are consumed.
        if (listeBandeauxModaux.size() > 0) {
            lBandeauModalAAfficher = listeBandeauxModaux.getLast();
        }
        if (listeBandeaux.size() > 0) {
            lBandeauNonModalAAfficher = listeBandeaux.getLast();
        }

        // A modal banner wins whenever one is queued. For example, with modal [M1] and non-modal
        // [N1, N2], M1 is shown, and N2 only after M1 is consumed.
        BandeauTO lBandeauAAfficher = lBandeauModalAAfficher != null ? lBandeauModalAAfficher : lBandeauNonModalAAfficher;

        // With both lists empty nothing happens, and a banner already on screen stays there.
        if (lBandeauAAfficher != null) {
            if (mBandeauAffiche == null) {
                afficherLayout(lBandeauAAfficher.getNewInstanceFragment(), true);
            } else {
                // The current banner is hidden without animation and kept in the FragmentManager
                // (pConsommerFragment false). Its entry stays in its list, so it can be shown
                // again later. Because the non-animated hide runs the callback synchronously, the
                // new fragment is added in this same call.
                final ButtonPanelFragment finalLBandeauAAfficher = lBandeauAAfficher.getNewInstanceFragment();
                masquerLayout(false, mBandeauAffiche, false, new AnimationCallback() {
                    @Override
                    public void animationEndCallback() {
                        afficherLayout(finalLBandeauAAfficher, true);
                    }
                });
            }
        }
    }

    /**
     * Lazy and thread-safe through the holder class below: the instance is built on the first
     * call.
     */
    public static BandeauManager getInstance() {
        return BandeauManagerHolder.instance;
    }

    /**
     * Only the queues are emptied; a banner already on screen keeps its fragment and
     * mBandeauAffiche.
     */
    public void vider() {
        listeBandeaux.clear();
        listeBandeauxModaux.clear();
    }

    public void masquerBandeauAffiche() {
        if (mBandeauAffiche != null) {
            // Removes the fragment without animation but leaves its entry queued, so the next
            // verifierAffichageBandeaux shows that banner again.
            masquerLayout(false, mBandeauAffiche, true, null);
            mBandeauAffiche = null;
        }
    }

    public void consommerBandeauAffiche() {
        if (mBandeauAffiche != null) {
            consommerBandeau(mBandeauAffiche);
        }
    }

    public void consommerBandeau(ButtonPanelFragment bandeauFragment) {
        Log.i(TAG, "consommerBandeau " + bandeauFragment.toString());
        // Iterates over a copy so entries can be removed from the live list without a
        // ConcurrentModificationException. A fragment is matched to its entry with equals on the
        // entry's instance fragment.
        for (BandeauTO lBandeauTO : new ArrayList<>(listeBandeauxModaux)) {
            if (bandeauFragment.equals(lBandeauTO.getInstanceFragment())) {
                listeBandeauxModaux.removeLastOccurrence(lBandeauTO);
            }
        }
        for (BandeauTO lBandeauTO : new ArrayList<>(listeBandeaux)) {
            if (bandeauFragment.equals(lBandeauTO.getInstanceFragment())) {
                listeBandeaux.removeLastOccurrence(lBandeauTO);
            }
        }
        // Cleared before the slide-out so that the verifierAffichageBandeaux run by the callback
        // takes the "nothing shown" branch and animates the next banner in.
        mBandeauAffiche = null;
        // The fragment removal and the callback both run in the slide's end listener, so they
        // happen only when the container exists, about 300 ms later.
        masquerLayout(true, bandeauFragment, true, new AnimationCallback() {
            @Override
            public void animationEndCallback() {
                verifierAffichageBandeaux();
            }
        });

        // Focus is released at once, before the slide-out and before the next banner appears.
        getActivite().setFocusBandeau(false);
    }

    public void consommerBandeau(BandeauTO pBandeauTO) {
        // A banner that never got a fragment was never displayed, so it is only dropped from
        // whichever list holds it, with no view or animation work.
        if (pBandeauTO.getInstanceFragment() != null) {
            consommerBandeau(pBandeauTO.getInstanceFragment());
        } else {
            listeBandeauxModaux.removeLastOccurrence(pBandeauTO);
            listeBandeaux.removeLastOccurrence(pBandeauTO);
        }
    }

    /**
     * Fonction servant à ajouter un bandeau dans la liste
     *
     * @param pBandeauTO bandeau à ajouter
     */
    private void ajouterBandeauDansLaListe(BandeauTO pBandeauTO) {
        Log.i(TAG, "ajouterBandeau " + pBandeauTO);
        if (pBandeauTO != null) {
            // Each queued banner gets a new tag built from the tag_bandeau string plus a random
            // UUID. Queuing the same BandeauTO again replaces its tag.
            pBandeauTO.setTagUnique(getActivite().getString(R.string.tag_bandeau) + UUID.randomUUID());
            if (pBandeauTO.isModal()) {
                listeBandeauxModaux.addLast(pBandeauTO);
            } else {
                listeBandeaux.addLast(pBandeauTO);
            }
        }
    }

    private ActionBarFragmentActivity getActivite() {
        // Every fragment transaction and layout lookup in this class depends on this returning the
        // activity in front.
        return DataManager.getInstance().getActiviteCourante();
    }

    private void ajouterFragmentDansFragmentManager(RelativeLayout pConteneurBandeau, ButtonPanelFragment pBandeauContentFragment) {
        Log.i(TAG, "ajouterFragmentDansFragmentManager " + pBandeauContentFragment + " ");

        FragmentManager fm = getActivite().getSupportFragmentManager();
        // Looks up by the fragment's current tag: a fragment that is already attached is shown
        // again instead of being added a second time.
        Fragment fragmentDejaPresent = fm.findFragmentByTag(pBandeauContentFragment.getTag());
        FragmentTransaction ft = fm.beginTransaction();

        if (fragmentDejaPresent == null) {
            // A new fragment is registered under tagUnique, which is the key the lookup above uses
            // on later calls.
            ft.add(pConteneurBandeau.getId(), pBandeauContentFragment, pBandeauContentFragment.tagUnique);
        } else {
            ft.show(fragmentDejaPresent);
        }
        // Detaching and re-attaching in the same transaction rebuilds the fragment's view, so a
        // fragment that was hidden earlier comes back with fresh content.
        ft.detach(pBandeauContentFragment).attach(pBandeauContentFragment);
        // Set before commit, so the accessibility request below and any caller of
        // getBandeauAffiche already see the new banner.
        mBandeauAffiche = pBandeauContentFragment;

        vocaliserContenuBandeau();

        // commitAllowingStateLoss does not throw after the activity has saved its state; the
        // transaction may be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    private void vocaliserContenuBandeau() {
        // Only MessageFragment banners request accessibility focus; other panel types are shown
        // silently.
        if (mBandeauAffiche != null && mBandeauAffiche instanceof MessageFragment) {
            // Demande le focus d'accessibilité sur le bandeau affiché
            MessageFragment fragBandeau = (MessageFragment) mBandeauAffiche;
            fragBandeau.requestAccessibilityFocus();

        }
    }

    private void supprimerFragmentDansFragmentManager(ButtonPanelFragment pBandeauContentFragment) {
        Log.i(TAG, "supprimerFragmentDansFragmentManager " + pBandeauContentFragment.toString());

        //Supprime le contenu fragment
        FragmentTransaction fTransaction = getActivite().getSupportFragmentManager().beginTransaction();
        // Removal is used when a banner is consumed, so the fragment is destroyed rather than kept
        // hidden.
        fTransaction.remove(pBandeauContentFragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Fonction Cacher le Fragment du bandeau
     */
    private void cacherFragmentDansFragmentManager(ButtonPanelFragment pBandeauFragment) {
        Log.i(TAG, "cacherFragmentDansFragmentManager " + pBandeauFragment.toString());

        //Masque le contenu fragment
        FragmentTransaction fTransaction = getActivite().getSupportFragmentManager().beginTransaction();
        fTransaction.hide(pBandeauFragment);
        // Unlike removal, this uses commit, which throws IllegalStateException if the activity has
        // already saved its state.
        fTransaction.commit();
    }

    /**
     * Fonction affichage de l'Overlay pour bloquer le reste de l'écran
     * @param pBandeauFragment fragment du bandeau à afficher
     * @param pAvecAnimation   indique si l'affichage est animé
     */
    private void afficherLayout(ButtonPanelFragment pBandeauFragment, boolean pAvecAnimation) {
        Log.i(TAG, "afficherLayout");

        // On recupere les layout
        final RelativeLayout lConteneurBandeau = getActivite().getMConteneurBandeau();
        final View lFondModalBandeau = getActivite().getMFondModalBandeau();

        // On ajoute le fragment content dans le conteneur
        if (lConteneurBandeau != null) {
            // Without a container nothing is added and mBandeauAffiche is left unchanged.
            ajouterFragmentDansFragmentManager(lConteneurBandeau, pBandeauFragment);

            //Animation d'apparition du volet
            if (pAvecAnimation) {
                if (lConteneurBandeau != null) {
                    // Starts twice the container's height below its final place, for example 240
                    // px down for a 120 px container, and slides to 0 over 500 ms.
                    TranslateAnimation slideUp = new TranslateAnimation(0, 0, lConteneurBandeau.getHeight() * 2, 0);
                    slideUp.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation anim) {
                            // The container is made visible only when the slide starts, so the
                            // panel never flashes in its final position first.
                            if (lConteneurBandeau.getVisibility() != View.VISIBLE) {
                                lConteneurBandeau.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    slideUp.setDuration(500);
                    // Appliquer l'animation
                    Log.i(TAG, "ouvrir volet avec animation");
                    lConteneurBandeau.startAnimation(slideUp);
                    // Raises the container above its siblings so the backdrop and other views do
                    // not cover it.
                    lConteneurBandeau.bringToFront();
                }

                // Only ExtraButtonFragment banners dim the screen. The fade runs from alpha 0 to
                // 0.4 in 150 ms, and setFillAfter keeps it at 0.4 after the animation ends.
                if (lFondModalBandeau != null && pBandeauFragment instanceof ExtraButtonFragment) {

                    // Pour le fond du volet
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 0.4f);
                    animation.setDuration(150);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            lFondModalBandeau.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    Log.i(TAG, "ouvrir fond modal avec animation");
                    lFondModalBandeau.startAnimation(animation);
                }
            } else {

                // Same end state as the animated branch, applied at once.
                if (lFondModalBandeau != null && pBandeauFragment instanceof ExtraButtonFragment) {
                    Log.i(TAG, "ouvrir fond modal");
                    lFondModalBandeau.setVisibility(View.VISIBLE);
                }
                if (lConteneurBandeau != null) {
                    Log.i(TAG, "ouvrir volet");
                    lConteneurBandeau.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fonction suppression de l'Overlay pour bloquer le reste de l'écran
     */
    private void masquerLayout(boolean pAvecAnimation, final ButtonPanelFragment pBandeauFragment, final boolean pConsommerFragment, final AnimationCallback pAnimationCallback) {
        Log.i(TAG, "masquerLayout");
        final RelativeLayout lConteneurBandeau = getActivite().getMConteneurBandeau();
        final View lFondModalBandeau = getActivite().getMFondModalBandeau();

        if (pAvecAnimation) {
            if (lConteneurBandeau != null) {
                // Slides from the resting position down by exactly one container height in 300 ms,
                // which is shorter than the 500 ms slide-in.
                TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, lConteneurBandeau.getHeight());
                // Config du temps de l'animation
                slideDown.setDuration(300);
                slideDown.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        // INVISIBLE rather than GONE, so the container keeps its size and
                        // getHeight still gives a real offset for the next slide-in.
                        lConteneurBandeau.setVisibility(View.INVISIBLE);
                        // The fragment is removed or hidden only after the slide, so its content
                        // stays visible while it moves out. The callback runs last, after that
                        // transaction is committed.
                        if (pConsommerFragment) {
                            supprimerFragmentDansFragmentManager(pBandeauFragment);
                        } else {
                            cacherFragmentDansFragmentManager(pBandeauFragment);
                        }
                        if (pAnimationCallback != null) {
                            pAnimationCallback.animationEndCallback();
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Appliquer l'animation
                Log.i(TAG, "fermer volet avec animation");
                lConteneurBandeau.startAnimation(slideDown);

            }


            if (lFondModalBandeau != null && pBandeauFragment instanceof ExtraButtonFragment) {

                // The backdrop fades from 0.4 to 0 over 500 ms, in parallel with the 300 ms slide.
                // The callback, and so the next banner, can therefore start while this fade is
                // still running.
                AlphaAnimation animation = new AlphaAnimation(0.4f, 0.0f);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        // GONE, unlike the container, so the hidden backdrop takes no layout
                        // space.
                        lFondModalBandeau.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                Log.i(TAG, "fermer fond modal avec animation");
                lFondModalBandeau.startAnimation(animation);
            }


        } else {
            // In the non-animated branch every step, the callback included, runs synchronously
            // before this method returns.
            if (lFondModalBandeau != null && pBandeauFragment instanceof ExtraButtonFragment) {
                Log.i(TAG, "fermer fond modal");
                lFondModalBandeau.setVisibility(View.GONE);
            }
            Log.i(TAG, "fermer volet");
            if (lConteneurBandeau != null) {
                lConteneurBandeau.setVisibility(View.INVISIBLE);
            }
            if (pConsommerFragment) {
                supprimerFragmentDansFragmentManager(pBandeauFragment);
            } else {
                cacherFragmentDansFragmentManager(pBandeauFragment);
            }
            if (pAnimationCallback != null) {
                pAnimationCallback.animationEndCallback();
            }

        }
    }

    /**
     * Lets masquerLayout chain a follow-up step, either showing the next banner or re-checking the
     * queues, after the hide has finished.
     */
    private interface AnimationCallback {
        void animationEndCallback();
    }

    /**
     * Class initialization runs on the first getInstance, and the JVM makes that initialization
     * thread-safe without explicit locking.
     */
    private static class BandeauManagerHolder {
        private static final BandeauManager instance = new BandeauManager();
    }

    /**
     * Builds an ALERTE banner with one action, the name of the messagerie button constant. The
     * SujetContenuTO carries the remote terminal code and the subject reference for whatever
     * handles that action.
     */
    public void afficherBandeauMessagerie(String contenuMessage, String pSujetRef, String pCodeTerminalDistant) {
        ArrayList<String> actions = new ArrayList<>();
        actions.add(Constante.BOUTON_BANDEAU.BOUTON_MESSAGERIE.name());

        SujetContenuTO sujetContenuTO = new SujetContenuTO();
        sujetContenuTO.setCode(pCodeTerminalDistant);
        sujetContenuTO.setSujet(pSujetRef);

        afficherBandeau(new BandeauTO(Constante.TYPE_BANDEAU.ALERTE, contenuMessage, actions, sujetContenuTO));
    }


}
