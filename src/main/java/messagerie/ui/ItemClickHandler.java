package messagerie.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import app.form.PaymentTransmissionData;
import app.fragment.BaseFragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.paiements.PaiementListFragment;
import fr.ixneria.it.tools.ScreenTag;

public final class ItemClickHandler implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * 0 opens a message, 1 picks a contact service, 2 a payment, other values handle autocomplete
     * selection; owner must match.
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
        // listSelected is 0 for the sent box and 1 for the inbox.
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
        bundle.putInt(((ContactListFragment) owner).requireActivity().getString(R.string.message_id), i);
        BaseFragment fragment = ((ContactListFragment) owner).requireActivity().getSupportFragmentManager().findFragmentByTag(((ContactListFragment) owner).requireActivity().getString(R.string.bottomViewNouveauMessageTag));
        // If the new-message fragment already exists, the service is merged into its arguments and
        // the stack pops back to it instead of opening a new screen.
        if(fragment == null) {
            ((ContactListFragment) owner).navigator.show(ScreenTag.REDACTION_MESSAGERIE_TAG, bundle);
        } else {
            fragment.arguments.putAll(bundle);
            ((ContactListFragment) owner).navigator.popTo(1);
        }
                break;

            case 2:
                // Position 0 is skipped and the index shifted by one, so row i maps to
                // displayedItems[i-1].
                if(i > 0 && ((PaiementListFragment) owner).displayedItems.size() > 0)
                {
                    final int index = i - 1;
                    if(index < ((PaiementListFragment) owner).displayedItems.size())
                    {
                        ((PaiementListFragment) owner).selectedPaiement = (PaymentTransmissionData)((PaiementListFragment) owner).displayedItems.get(index);
                        // Items already sent are selected but not opened.
                        if(!((PaymentTransmissionData)((PaiementListFragment) owner).displayedItems.get(index)).sent)
                            ((PaiementListFragment) owner).openPaiementDetail(((PaiementListFragment) owner).selectedPaiement);
                    }
                }
                break;

            default:
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView) owner;
                Object selectedItem;
                // A negative position means the selection comes from the popup's current
                // selection, or null when the popup is hidden.
                if(i < 0)
                {
                    ListPopupWindow listPopup = textView.e;
                    if(!listPopup.u0.isShowing())
                        selectedItem = null;
                    else
                        selectedItem = listPopup.c.getSelectedItem();
                } else
                {
                    selectedItem = textView.getAdapter().getItem(i);
                }
                MaterialAutoCompleteTextView.a(textView, selectedItem);
                AdapterView.OnItemClickListener onitemclicklistener = textView.getOnItemClickListener();
                ListPopupWindow popup = textView.e;
                if(onitemclicklistener != null)
                {
                    // With no view or position given, the popup's selected view, position and id
                    // are used, falling back to -1 and Long.MIN_VALUE when hidden.
                    if(view == null || i < 0)
                    {
                        view = null;
                        if(popup.u0.isShowing())
                            view = popup.c.getSelectedView();
                        if(!popup.u0.isShowing())
                            i = -1;
                        else
                            i = popup.c.getSelectedItemPosition();
                        if(!popup.u0.isShowing())
                            j = 0x8000000000000000L;
                        else
                            j = popup.c.getSelectedItemId();
                    }
                    onitemclicklistener.onItemClick(popup.c, view, i, j);
                }
                // The popup is dismissed in every case, with or without a listener.
                popup.dismiss();
                break;
        }
    }
}
