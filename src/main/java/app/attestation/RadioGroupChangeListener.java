/*
 * Keeps the confirm button's clickable state and alpha in step with the period radio group.
 * Choosing the current-year or previous-year option always makes the button clickable. Any other
 * choice makes it clickable only when both date fields hold text, and otherwise makes it
 * unclickable. In every case a resource value is read into a shared TypedValue, and that value
 * then sets the alpha.
 */
package app.attestation;

import android.util.TypedValue;
import android.widget.Button;
import android.widget.RadioGroup;

import fr.ixneria.it.R;
import fr.ixneria.it.widget.ChampSaisieDate;

/** RadioGroupChangeListener */
public final class RadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener
{
    public final AttestationIjFragment fragment;

    /**
     * Reused on each change; each getValue call overwrites it before the alpha is read.
     */
    public final TypedValue typedValue;

    /**
     * Constructeur
     *
     * @param attestationIjFragment
     *     the attestation ij fragment
     */
    public RadioGroupChangeListener( AttestationIjFragment attestationIjFragment )
    {
        super();
        this.fragment = attestationIjFragment;
        this.typedValue = new TypedValue();
    }

    @Override
    public void onCheckedChanged( RadioGroup radioGroup, int checkedId )
    {
        // For these two ids the date fields are not checked.
        if ( checkedId == R.id.attestation_annee_en_cours || checkedId == R.id.attestation_annee_precedente )
        {
            // Si le champs de date de fin est disabled on enable le bouton
            this.fragment.getResources()
                         .getValue( 2131165268, this.typedValue, true );
            ( (Button) this.fragment.views.confirmButton ).setClickable( true );
        }
        else
        {
            // Si les deux champs de date sont remplis on enable le bouton
            if ( !"".equals( ( (ChampSaisieDate) this.fragment.views.startField ).getSaisie() ) && ( (ChampSaisieDate) this.fragment.views.startField ).getSaisie() != null && !"".equals( ( (ChampSaisieDate) this.fragment.views.endField ).getSaisie() ) && ( (ChampSaisieDate) this.fragment.views.endField ).getSaisie() != null )
            {
                this.fragment.getResources()
                             .getValue( 2131165268, this.typedValue, true );
                ( (Button) this.fragment.views.confirmButton ).setClickable( true );
            }
            else
            {
                // Each branch reads a value into typedValue before the final setAlpha, so the
                // alpha always matches the clickable state chosen in that branch.
                this.fragment.getResources()
                             .getValue( 2131165269, this.typedValue, true );
                ( (Button) this.fragment.views.confirmButton ).setClickable( false );
            }
        }

        // On applique l'effet du setClickable
        ( (Button) this.fragment.views.confirmButton ).setAlpha( this.typedValue.getFloat() );
    }
}
