/*
 * Routes clicks on AttestationMenuFragment by kind. Kinds 0 and 2 open the attestation screen
 * through the fragment's Navigator, passing false and true. Kinds 1 and 3 open the
 * ATTESTATION_DROITS and ATTESTATION_DROITS_ACS help with the fragment's presenter. Any other kind
 * shows the unavailable message.
 */
package app.attestation2;

import android.view.View;

import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AttestationMenuFragment fragment;

    public MenuClickListener(AttestationMenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 belongs to the first menu entry; kind 2 below passes true for the second.
                this.fragment.loader.openAttestation(false);
                break;
            case 1: {
                AppSection2 appSection2 = AppSection2.DEMANDES;
                HelpSection helpSection = HelpSection.AIDE;
                DemandeType demandeType = DemandeType.ATTESTATION_DROITS;
                AttestationMenuFragment attestationMenuFragment = this.fragment;
                ServiceCalls.openHelp(appSection2, helpSection, demandeType, attestationMenuFragment.presenter, attestationMenuFragment);
                break;
            }
            case 2:
                this.fragment.loader.openAttestation(true);
                break;
            case 3: {
                AppSection2 appSection2 = AppSection2.DEMANDES;
                HelpSection helpSection = HelpSection.AIDE;
                DemandeType demandeType = DemandeType.ATTESTATION_DROITS_ACS;
                AttestationMenuFragment attestationMenuFragment = this.fragment;
                ServiceCalls.openHelp(appSection2, helpSection, demandeType, attestationMenuFragment.presenter, attestationMenuFragment);
                break;
            }
            // The menu gives kind 4 to disabled entries, so their clicks land here.
            default:
                ServiceUtils.showUnavailable(this.fragment.requireActivity());
                break;
        }
    }
}
