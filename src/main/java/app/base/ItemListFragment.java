/*
 * Tracks selection state across the fragment's view lifecycle. Each new view adds 0 to the list,
 * and destroying the view clears the list and resets the index and flag, so every view starts from
 * that single entry.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class ItemListFragment extends FloatingFooterFragment {
    public final ArrayList selectedItems;
    public boolean initialized;
    public int selectedIndex;

    public ItemListFragment() {
        this.selectedItems = new ArrayList();
        this.initialized = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.selectedItems.clear();
        this.selectedIndex = 0;
        this.initialized = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.selectedItems.add(Integer.valueOf(0));
    }

}
