/*
 * Keeps the confirm button of AttestationFragment in step with the list: each time the adapter
 * reports a change, the button is enabled exactly when the adapter's selectedItem is marked
 * selected.
 */
package app.attestation2;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final ItemListAdapter adapter;
    public final AttestationFragment fragment;

    public AdapterDataObserver(AttestationFragment fragment, ItemListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        boolean selected = adapter.selectedItem.selected;
        fragment.setButtonEnabled(selected);
    }
}
