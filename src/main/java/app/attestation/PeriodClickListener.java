package app.attestation;

import android.view.View;
import android.widget.RadioButton;

import java.util.Calendar;

/**
 * Listener lorsque l'on clique sur une periode
 */
public final class PeriodClickListener implements View.OnClickListener
{
    public final AttestationIjFragment fragment;

    public final int year;

    public final int mode;

    /**
     * Constructeur
     *
     * @param attestationIjFragment
     *     le fragment
     * @param currentYear
     *     l'annee
     * @param modeClick
     *     le mode d'action sur le clique
     */
    public PeriodClickListener( AttestationIjFragment attestationIjFragment, final int currentYear, final int modeClick )
    {
        this.mode = modeClick;
        this.fragment = attestationIjFragment;
        this.year = currentYear;
    }

    @Override
    public void onClick( View v )
    {
        boolean startPicked;

        // Mode 0 picks January 1 of the year through today's month and day; any other mode picks
        // the whole year, ending on December 31.
        switch ( mode )
        {
            case 0:
                /* OnClick de la premiere periode annuelle */
                /* On verifie d'abord que l'on ne vient pas de l'autre periode */
                startPicked = !fragment.startPicked;
                // A second click on a period that is already selected does nothing, so its dates
                // are not recalculated.
                if ( startPicked )
                {
                    fragment.startPicked = true;
                    // On ajuste les dates
                    fragment.updateDate( true, year, 0, 1, false, false );
                    // The end uses the month and day of now with the stored year; for a year other
                    // than the current one, it is that date in that year.
                    fragment.updateDate( false, year, fragment.now.get( Calendar.MONTH ), fragment.now.get( Calendar.DATE ), false, false );

                    /* On verifie que l'autre periode n'est pas selectionnee, on la deselectionne au besoin */
                    boolean endPicked = fragment.endPicked;
                    if ( endPicked )
                    {
                        fragment.endPicked = false;
                    }

                    /* On met a jour les etats de selection des periodes */
                    fragment.startPicked = true;
                    fragment.endPicked = false;
                    fragment.autoSelectPending = false;

                    // On rend le menu invisible si les RadioButton sont reselectionnes.
                    ( (View) fragment.views.periodLayout ).setVisibility( View.GONE );
                    ( (RadioButton) fragment.views.secondRadio ).setChecked( false );
                    ( (RadioButton) fragment.views.thirdRadio ).setChecked( false );
                }
                break;

            default:
                /* OnClick de la deuxieme periode annuelle */
                /* On verifie d'abord que l'on ne vient pas de l'autre periode */
                boolean endPicked = fragment.endPicked;
                if ( !endPicked )
                {
                    fragment.endPicked = true;
                    // On ajuste les dates
                    fragment.updateDate( true, year, 0, 1, false, false );
                    fragment.updateDate( false, year, 11, 31, false, false );

                    /* On verifie que l'autre periode n'est pas selectionnee, on la deselectionne au besoin */
                    startPicked = fragment.startPicked;
                    if ( startPicked )
                    {
                        fragment.startPicked = false;
                    }

                    /* On met a jour les etats de selection des periodes */
                    fragment.startPicked = false;
                    fragment.endPicked = true;
                    fragment.autoSelectPending = false;

                    // On rend le menu invisible si les RadioButton sont reselectionnes.
                    ( (View) fragment.views.periodLayout ).setVisibility( View.GONE );
                    ( (RadioButton) fragment.views.firstRadio ).setChecked( false );
                    ( (RadioButton) fragment.views.thirdRadio ).setChecked( false );
                }
        }
    }
}
