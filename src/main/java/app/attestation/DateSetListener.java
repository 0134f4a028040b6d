/*
 * Receives the date chosen in a picker dialog and passes it to the attestation fragment. Mode 0
 * handles the start date, and any other mode handles the end date. For a start date it also resets
 * the end field and limits it to the range from the picked day up to now. For an end date it makes
 * the confirm button clickable once both date fields hold text.
 */
package app.attestation;

import android.app.DatePickerDialog;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import fr.ixneria.it.widget.ChampSaisieDate;

import java.util.Calendar;

/** DateSetListener */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final AttestationIjFragment fragment;

    /**
     * 0 takes the start-date path; any other value takes the end-date path.
     */
    public final int mode;

    /**
     * Constructeur
     *
     * @param attestationIjFragment
     *     le fragment
     * @param modeClick
     *     le mode du clique
     */
    public DateSetListener( AttestationIjFragment attestationIjFragment, final int modeClick )
    {
        this.mode = modeClick;
        this.fragment = attestationIjFragment;
    }

    @Override
    public void onDateSet( DatePicker datePicker, int year, int monthOfYear, int dayOfMonth )
    {
        Calendar pickedCal;
        final TypedValue typedValue;

        switch ( mode )
        {
            case 0:
                pickedCal = Calendar.getInstance();
                // The picker gives zero-based months, as Calendar expects, so monthOfYear is
                // passed unchanged; the hour and minutes keep those of the current moment.
                pickedCal.set( year, monthOfYear, dayOfMonth );

                // On rend la date minimal de endDate égale ou supérieur à la startDate voulu
                ( (ChampSaisieDate) this.fragment.views.endField ).reinitialiser();
                // The end field may range from the picked start instant up to the current instant,
                // both in milliseconds.
                long minDate = pickedCal.getTimeInMillis();
                long maxDate = Calendar.getInstance()
                                       .getTimeInMillis();
                ( (ChampSaisieDate) this.fragment.views.endField ).setBornes( minDate, maxDate );

                AttestationIjFragment.onDatePicked( this.fragment, true, year, monthOfYear, dayOfMonth );
                break;

            default:
                AttestationIjFragment.onDatePicked( this.fragment, false, year, monthOfYear, dayOfMonth );
                // typedValue is filled only when both fields hold text; otherwise the button's
                // clickable state and alpha are left unchanged.
                typedValue = new TypedValue();

                // Si les deux champs de date sont remplis on enable le bouton
                if ( !"".equals( ( (ChampSaisieDate) this.fragment.views.startField ).getSaisie() ) && ( (ChampSaisieDate) this.fragment.views.startField ).getSaisie() != null && !"".equals( ( (ChampSaisieDate) this.fragment.views.endField ).getSaisie() ) && ( (ChampSaisieDate) this.fragment.views.endField ).getSaisie() != null )
                {
                    // With resolveRefs set to true, references are followed to the final value,
                    // whose float is then used as the button alpha.
                    this.fragment.getResources()
                                 .getValue( 2131165268, typedValue, true );
                    ( (Button) this.fragment.views.confirmButton ).setClickable( true );

                    // On applique l'effet du setClickable
                    ( (Button) this.fragment.views.confirmButton ).setAlpha( typedValue.getFloat() );
                }
        }
    }
}
