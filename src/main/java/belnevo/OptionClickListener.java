package belnevo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import fr.ixneria.it.R;

/**
 * Listener déclenché lorsqu'un utilisateur clique sur une option d'attestation.
 * <p>
 * Cette classe gère les clics sur le bouton radio et le texte associé à l'option,
 * et met à jour l'état du fragment d'attestation en conséquence.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Élément écouté (0 : bouton radio, 1 : texte de l'attestation).
     */
    public final int kind;

    /**
     * Fragment d'attestation à mettre à jour.
     */
    public final AttestationFragment fragment;

    /**
     * Bouton radio de l'option.
     */
    public final RadioButton button;

    /**
     * Vue racine du layout contenant les options de sélection.
     */
    public final View view;

    /**
     * Construit une instance d'un OptionClickListener pour gérer les clics sur une option.
     *
     * @param fragment fragment d'attestation utilisé pour mettre à jour l'interface.
     * @param button   bouton radio de l'option.
     * @param view     vue racine contenant les options.
     * @param kind     élément écouté.
     */
    public OptionClickListener(final AttestationFragment fragment, final RadioButton button, final View view, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
        this.view = view;
    }

    /**
     * Méthode appelée lorsque l'utilisateur clique sur une option.
     * <p>
     * Si le bouton valider n'est pas cliquable, elle sélectionne visuellement le bouton radio
     * et active le bouton valider. Sinon, elle réinitialise toutes les sélections de boutons radio
     * et désactive le bouton valider.
     * </p>
     *
     * @param pView vue cliquée
     */
    @Override
    public final void onClick(final View pView) {
        /*
         * Si le bouton valider n'est pas cliquable, on sélectionne l'option
         * et on active le bouton valider
         */
        if (!this.fragment.validateButton.isClickable()) {
            // The clickable state of the validate button doubles as the selection flag, so a first
            // click checks the option and a second click on either the button or the text clears
            // it.
            this.button.toggle();
            this.fragment.setValidateEnabled(true);
        } else {
            // The group is looked up in the root view given at construction, not in the clicked
            // view, because the text listener is attached outside the group.
            final RadioGroup monGroup = this.view.findViewById(R.id.radio_group_options_attestation);
            // Clearing the whole group rather than calling toggle again keeps the radio button and
            // the validate button in step whichever element was clicked.
            monGroup.clearCheck();
            this.fragment.setValidateEnabled(false);
        }
    }
}
