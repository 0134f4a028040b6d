/*
 * Relays a state change of one of the three cause checkboxes to CauseChoiceFragment.showCause. The
 * cause is picked by the int n fixed at construction: 0 for PERTE, 1 for VOL, any other value for
 * DYSFONCTIONNEMENT. The new checked state is forwarded with it.
 */
package app.callback;

import android.widget.CompoundButton;

import fr.ixneria.it.tools.LossReason;

public final class CauseCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * setupCheckboxes in CauseChoiceFragment passes 0, 1 and 2. Because the switch has a default
     * branch, 2 and any larger value map to DYSFONCTIONNEMENT.
     */
    public final int n;
    public final CauseChoiceFragment cCF;

    public CauseCheckListener(CauseChoiceFragment cCF, int n)
    {
        this.n = n;
        this.cCF = cCF;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bool)
    {
        // 0: loss, 1: theft, otherwise: malfunction
        switch (this.n)
        {
            case 0:
                CauseChoiceFragment causeChoiceFragment = this.cCF;
                // getClass() on a null fragment throws NullPointerException before showCause can
                // run.
                causeChoiceFragment.getClass();
                causeChoiceFragment.showCause(LossReason.PERTE, bool);
                return;
            case 1:
                CauseChoiceFragment causeChoiceFragment2 = this.cCF;
                causeChoiceFragment2.getClass();
                causeChoiceFragment2.showCause(LossReason.VOL, bool);
                return;
            default:
                CauseChoiceFragment causeChoiceFragment3 = this.cCF;
                causeChoiceFragment3.getClass();
                causeChoiceFragment3.showCause(LossReason.DYSFONCTIONNEMENT, bool);
        }
    }
}
