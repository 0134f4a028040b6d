/*
 * Routes list clicks for three screens by type: opening a message from MessageListFragment,
 * choosing a subject in ContactListFragment, or opening a payment in PaiementListFragment. Each
 * branch casts owner to its screen, so a mismatched pair throws ClassCastException on the first
 * click.
 */
package messagerie.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.form.PaymentTransmissionData;
import androidx.fragment.app.Fragment;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.paiements.PaiementListFragment;
import fr.ixneria.it.tools.ScreenTag;

public final class ItemClickHandler implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * 0 opens a message, 1 picks a contact service, 2 a payment; owner must match.
     */
    public final int type;
    public final Object owner;

    public ItemClickHandler(int i, Object owner)
    {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long j)
    {
        switch (this.type)
        {
            case 0:
                ((MessageListFragment) owner).selectedPosition = i;
        ((MessageListFragment) owner).lastSelectedPosition = i;
        // The detail screen gets the row and the box: listSelected is 0 when sentBox is true and 1
        // otherwise, so row 3 tapped there gives POSITION_MESSAGE 3 and listSelected 0.
        Bundle b = new Bundle();
        b.putInt("POSITION_MESSAGE", i);
        if(((MessageListFragment) owner).sentBox)
            b.putInt("listSelected", 0);
        else
            b.putInt("listSelected", 1);
        ((MessageListFragment) owner).navigator.show(ScreenTag.DETAIL_CONTAINER_MSG_TAG, b);
                break;

            case 1:
        Bundle bundle = new Bundle();
        bundle.putInt(((ContactListFragment) owner).requireActivity().getString(R.string.param_sujet_idx_position), i);
        Fragment fragment = ((ContactListFragment) owner).requireActivity().getSupportFragmentManager().findFragmentByTag(((ContactListFragment) owner).requireActivity().getString(R.string.bottomViewNouveauMessageTag));
        // An existing compose fragment found by tag receives the new subject index in its
        // arguments and is returned to with popTo(1); only when none exists is a new compose
        // screen shown.
        if(fragment == null) {
            ((ContactListFragment) owner).navigator.show(ScreenTag.REDACTION_MESSAGERIE_TAG, bundle);
        } else {
            fragment.getArguments().putAll(bundle);
            ((ContactListFragment) owner).navigator.popTo(1);
        }
                break;

            case 2:
                // Row 0 maps to no payment, so row i reads displayedItems[i - 1], e.g. row 1 gives
                // item 0; the payment is always selected but opened only when it is not sent.
                if(i > 0 && ((PaiementListFragment) owner).displayedItems.size() > 0)
                {
                    final int index = i - 1;
                    if(index < ((PaiementListFragment) owner).displayedItems.size())
                    {
                        ((PaiementListFragment) owner).selectedPaiement = ((PaiementListFragment) owner).displayedItems.get(index);
                        if(!((PaiementListFragment) owner).displayedItems.get(index).sent)
                            ((PaiementListFragment) owner).openPaiementDetail(((PaiementListFragment) owner).selectedPaiement);
                    }
                }
                break;

            default:
                break;
        }
    }
}
