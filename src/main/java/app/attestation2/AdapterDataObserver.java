package app.attestation2;

import Z1.E_2;

/**
 * Keeps the submit button in step with the adapter's selected item.
 */
public final class AdapterDataObserver extends E_2 {
    public final ItemListAdapter adapter;
    public final AttestationFragment fragment;

    public AdapterDataObserver(AttestationFragment fragment, ItemListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        boolean selected = adapter.selectedItem.selected;
        fragment.setButtonEnabled(selected);
    }
}
