/*
 * Handles clicks for BaseCauseFragment, chosen by n. Values 0 and 1, used for the title and link
 * views, both clear the selection. Any other value, used for the validate button, packs the chosen
 * cause and beneficiary index into a Bundle and navigates to the validation screen.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;

import fr.ixneria.it.tools.ScreenTag;
import app.enummap.Navigator;

public final class FragmentClickListener implements View.OnClickListener
{
    public final int n;
    public final BaseCauseFragment bcF;

    public FragmentClickListener(BaseCauseFragment bcF, int n)
    {
        this.n = n;
        this.bcF = bcF;
    }

    @Override
    public final void onClick(View view)
    {
        // 0 and 1: reset links, otherwise: validate button
        switch (this.n)
        {
            case 0:
                this.bcF.resetSelection();
                return;
            case 1:
                this.bcF.resetSelection();
                return;
            default:
                BaseCauseFragment baseCauseFragment = this.bcF;
                baseCauseFragment.getClass();
                Bundle bundle = new Bundle();
                // name() needs a non-null cause. It is set by showCause, or is INCONNU after a
                // cause is unticked.
                bundle.putString("TYPE_PVD_PARAM", baseCauseFragment.cause.name());
                // This can be -1 when no beneficiary has been picked since the last reset.
                bundle.putInt("INDEX_ASSURE_PARAM", baseCauseFragment.selectedIndex);
                Navigator.getInstance().navigate(ScreenTag.PVD_VALIDATION_TAG, bundle);
                return;
        }
    }
}
