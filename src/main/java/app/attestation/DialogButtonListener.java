package app.attestation;

import android.content.DialogInterface;
import android.widget.Button;

/** DialogButtonListener */
public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    public final AttestationIjFragment fragment;

    public final int mode;

    /**
     * Constructeur
     *
     * @param attestationIjFragment
     *     le fragment
     * @param modeClick
     *     le mode d'action sur le click
     */
    public DialogButtonListener( AttestationIjFragment attestationIjFragment, final int modeClick )
    {
        this.mode = modeClick;
        this.fragment = attestationIjFragment;
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int id )
    {
        // Mode 0 is the cancel button of the mentions pop-up; any other mode confirms and sends
        // the request.
        switch ( mode )
        {
            case 0:
                dialogInterface.cancel();

                /** on reactive le bouton de validation */
                ( (Button) fragment.views.confirmButton ).setClickable( true );
                break;

            default:
                fragment.sendRequest();
        }
    }
}
