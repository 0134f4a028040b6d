package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.KeyboardLayoutListener;

import fr.ixneria.it.interfaces.KeyboardVisibilityListener;

public class FloatingFooterFragment extends BaseScreenFragment implements KeyboardVisibilityListener {
    public Button footerButton;
    public RelativeLayout footerLayout;
    public View footerView;
    public ParentActivity parentActivity;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    public KeyboardLayoutListener keyboardLayoutListener;

    /**
     * Retourne la hauteur du footer en pixels.
     *
     * @return la hauteur
     */
    public final int getFooterHeight() {
        // Footer height is the button height plus twice a dimension resource, e.g. a 48px button
        // with a 16px dimension gives 80.
        int h = (int) (getResources().getDimension(2131166218) * 2.0F);
        return footerButton.getHeight() + h;
    }

    /**
     * Active/Desactive le bouton.
     *
     * @param enable le flag d'activation/desactivation
     */
    public final void setButtonEnabled(final boolean enable) {
        footerButton.setEnabled(enable);
    }


    /**
     * Removes any previous listener before adding the new one, so at most one stays attached to
     * the button.
     */
    public final void setGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (globalLayoutListener != null) {
            footerButton.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        globalLayoutListener = listener;
        footerButton.getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Change le texte du bouton.
     *
     * @param textId l'id de la ressource du libelle
     */
    public final void setButtonText(final int textId) {
        footerButton.setText(textId);
    }

    /**
     * Récupère le footer flottant de l'activité.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved
     *
     * @return null
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentActivity = (ParentActivity) this.getActivity();
        footerView = parentActivity.inflateFloatingFooter();
        footerLayout = footerView.findViewById(2131362676);
        // This button from the activity is replaced whenever footerView is non-null, but
        // footerView was already dereferenced on the line above.
        footerButton = getActivity().findViewById(2131362024);
        if (footerView != null) {
            footerButton = footerView.findViewById(2131362033);
            footerButton.setVisibility(View.VISIBLE);
        }
        // Returns no view; the footer lives in the activity and is shown in onViewCreated.
        return null;
    }

    /**
     * On retire le footer
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is already detached; its keyboard listener was merged into the window's observer.
        parentActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        // The footer is removed with the view, so it is added again each time the view is
        // recreated.
        parentActivity.removeFloatingFooter(footerView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // on rend visible le footer
        footerView.setVisibility(View.VISIBLE);
        parentActivity.addViewFloatingFooter(footerView);

        // listener de visibilité du clavier
        keyboardLayoutListener = new KeyboardLayoutListener(view, this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Masque le footer quand le clavier est ouvert, le montre sinon.
     *
     * @param isOpen true si le clavier est ouvert
     */
    @Override
    public final void onKeyboardVisibilityChanged(boolean isOpen) {
        // Hides the footer while the keyboard is open so it does not cover input.
        int visibility = (isOpen) ? View.GONE : View.VISIBLE;
        footerView.setVisibility(visibility);
    }
}
