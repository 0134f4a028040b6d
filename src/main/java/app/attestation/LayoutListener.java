/*
 * A one-shot global layout callback: on the first pass where its target has a view, it unregisters
 * itself and then runs the per-screen work. Kind 2 consults the message currently shown in the
 * pager, and any target that is a floating-footer fragment gets a bottom padding equal to the
 * footer's height.
 */
package app.attestation;

import android.view.View;
import android.view.ViewTreeObserver;

import messagerie.ui.MessagePagerFragment;

import androidx.fragment.app.Fragment;

import app.base.FloatingFooterFragment;
import fr.ixneria.it.fragment.demandes.cmuc.BeneficiaireRow;

/**
 * Global layout listener shared by many screens; kind tells the screen (0 attestation IJ,
 * 2-4 messages, 5-6 contact details, 7 accounts, 8 reassurance, 10-12 CEAM, 13 marriage
 * document, 15 DSH, 16-17 CMUC, 18-20 double attachment, 21 attestation) and target is that
 * screen, or the CMUC beneficiary row for kind 16.
 * Screens add a new one each time their view is created, so each one runs on one layout pass
 * only and unregisters itself. A screen with a floating footer then keeps its content clear of
 * the footer with a bottom padding of the footer's height.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        View view;
        // A beneficiary row is not a fragment, so its view comes from its own field; every other
        // target must be a Fragment, or the cast fails.
        if (target instanceof BeneficiaireRow) {
            view = ((BeneficiaireRow) target).view;
        } else {
            view = ((Fragment) target).getView();
        }
        // A fragment whose view is gone returns null; the listener is then left registered and
        // does nothing on this pass.
        if (view == null) {
            return;
        }
        // Removed before any work, because the padding change below triggers another layout pass
        // that would otherwise call this listener again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (kind == 2) {
            // The message pager once laid out: the message shown first is consulted (a page change
            // consults the others).
            MessagePagerFragment pager = (MessagePagerFragment) target;
            MessagePagerFragment.consultMessageAt(pager, pager.currentPosition);
        }
        if (target instanceof FloatingFooterFragment) {
            FloatingFooterFragment fragment = (FloatingFooterFragment) target;
            // The footer button's observer may hold this listener too, so it is removed there as
            // well.
            fragment.footerButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The fragment's reference is cleared only while it still points to this listener, so
            // a newer listener from a later view creation is kept.
            if (fragment.globalLayoutListener == this) {
                fragment.globalLayoutListener = null;
            }
            // Example: with a footer height of 120 px the bottom padding becomes 120, while the
            // left, top and right padding stay as they were.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    fragment.getFooterHeight());
        }
    }
}
