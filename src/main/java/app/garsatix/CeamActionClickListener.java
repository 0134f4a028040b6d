/*
 * Turns taps on the CEAM beneficiary screen into actions, choosing one of five behaviours from the
 * integer given at construction. Every behaviour works on the public state of the
 * CeamBeneficiaireFragment passed in: its view holder, its navigator, its callbacks, and the
 * beneficiaire and situation set when a beneficiary is bound. Type 0 asks a service for a help
 * message. Type 1 reopens the beneficiary list. Types 2 and 3 navigate only behind an access
 * right, and any other value opens the card image screen.
 */
package app.garsatix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.HelpSection;

import app.ui.BaseActivity;

/**
 * Listener pour les clics sur les éléments d'action de l'écran CeamBeneficiaireFragment :
 * - 0 : bouton flottant (aide/accueil demande CEAM)
 * - 1 : sélecteur de bénéficiaire
 * - 2 : bouton de demande de carte
 * - 3 : bouton PVD
 * - autre : image de la carte CEAM
 */
public final class CeamActionClickListener implements View.OnClickListener {
    /**
     * Identifiant du type d'action.
     */
    public final int actionType;

    /**
     * Fragment source.
     */
    public final CeamBeneficiaireFragment fragment;

    /**
     * There is no range check, so every value other than 0 to 3 falls to the image branch; the
     * fragment reaches that branch with 4.
     */
    public CeamActionClickListener(CeamBeneficiaireFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((BaseActivity) fragment.requireActivity()).showProgress();
                // Progress is shown first, and the answer goes to the fragment's demandeCallback.
                // That callback only exists once the fragment's onCreateView has run.
                ServiceCalls.fetchGenericHtmlMessage(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.CEAM_ACCUEIL, fragment.demandeCallback, fragment);
                break;
            // Undoes the bound state by hiding the buttons, status, info, image and selector and
            // showing the list again. It also drops the old card drawable so that drawable is not
            // shown for the next beneficiary.
            case 1:
                ((Button) fragment.viewHolder.pvdButton).setVisibility(View.GONE);
                ((Button) fragment.viewHolder.demandeButton).setVisibility(View.GONE);
                ((LinearLayout) fragment.viewHolder.beneficiairesLayout).setVisibility(View.VISIBLE);
                ((RelativeLayout) fragment.viewHolder.selectorLayout).setVisibility(View.GONE);
                ((TextView) fragment.viewHolder.statusTitle).setVisibility(View.GONE);
                ((RelativeLayout) fragment.viewHolder.infoLayout).setVisibility(View.GONE);
                ((ImageView) fragment.viewHolder.profileImage).setImageDrawable(null);
                ((ImageView) fragment.viewHolder.defaultImage).setVisibility(View.GONE);
                ((TextView) fragment.viewHolder.statusMessage).setVisibility(View.GONE);
                ((TextView) fragment.viewHolder.noImageText).setVisibility(View.GONE);
                ((LinearLayout) fragment.viewHolder.imageLayout).setVisibility(View.GONE);
                break;
            case 2:
                final Bundle demandeArgs = new Bundle();
                demandeArgs.putBoolean("renouvellementCarteCEAM", fragment.renouvellement);
                demandeArgs.putParcelable("beneficiaireSelectionne", fragment.beneficiaire);
                // The right is checked again here even though the fragment disables the button
                // without it; when the right is refused, the click does nothing. renouvellement is
                // true only for the expiry-within-two-months state.
                if (AccessRight.accesOK(AccessRight.EVVOVEX_COMMANDE_CEAM)) {
                    fragment.navigationManager.navigate(ScreenTag.DEMANDE_CEAM_TAG, demandeArgs);
                }
                break;
            case 3:
                final Bundle pvdArgs = new Bundle();
                pvdArgs.putParcelable("beneficiaireSelectionne", fragment.beneficiaire);
                pvdArgs.putParcelable("situationCEAMBeneficiaireSelectionne", fragment.situation);
                if (AccessRight.accesOK(AccessRight.EVVOVEX_PVD_CEAM)) {
                    fragment.navigationManager.navigate(ScreenTag.PVD_CEAM_TAG, pvdArgs);
                }
                break;
            default:
                // The second key is written as a literal equal to the fragment's
                // ARGUMENT_PROFIL_CEAM constant.
                Bundle imageArgs = new Bundle();
                imageArgs.putParcelable(CeamBeneficiaireFragment.ARGUMENT_SITUATION_CEAM, fragment.situation);
                imageArgs.putParcelable("ARGUMENT_PROFIL_CEAM", fragment.beneficiaire);
                fragment.navigationManager.navigate(ScreenTag.IMAGE_CEAM_TAG, imageArgs);
                break;
        }
    }
}
