/*
 * Shows a text passed in the fragment arguments as one RecyclerView row per line through
 * ContentAdapter. The same arguments supply the toolbar title and, when the tagged parent is a
 * ChildHostFragment, the text of its title view. Without arguments a fixed fallback message is
 * shown instead.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import fr.ixneria.it.R;

/**
 * Fragment that displays formatted text content in a RecyclerView.
 */
public class ContentFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(2131558439, container, false);

        // Get content file
        String contentFile;
        Bundle args = getArguments();
        if (args != null) {
            // The argument holds the text itself, not a path; ContentAdapter splits it on newlines
            // into rows.
            contentFile = args.getString("ARG_CONTENT_FILE");
        } else {
            contentFile = "Impossible de charger le contenu";
        }

        // Setup RecyclerView
        RecyclerView recyclerView = rootView.findViewById(R.id.contenuTextRecyclerView);
        recyclerView.setHasFixedSize(true);
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(new ContentAdapter(context, contentFile));

        // Set title
        FragmentActivity activity = getActivity();
        // args is reread from getArguments here. The title is only set when the host is a
        // BaseActivity and the key is present.
        if ((activity instanceof BaseActivity) && (args = getArguments()) != null && args.containsKey("titre_bandeau")) {
            ((BaseActivity) activity).setToolbarTitle(getArguments().getString("titre_bandeau"));
        }

        // Update ChildHostFragment title
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag(getActivity().getString(2131953782));
        if (parentFragment != null && parentFragment instanceof ChildHostFragment) {
            ChildHostFragment childHost = (ChildHostFragment) parentFragment;
            // Reads the title from the arguments; with no arguments the title is null.
            String title = args != null ? args.getString("titre_bandeau") : null;
            if (childHost.titleView != null) {
                childHost.titleView.setText(title);
            }
        }

        return rootView;
    }
}
