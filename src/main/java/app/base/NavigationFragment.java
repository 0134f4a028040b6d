/*
 * Shows a PDF from the app's files directory in a full-screen layout. onCreateView inflates
 * rootLayout, wires the close button and, when asked, adds a return-home toolbar action.
 * onViewCreated then registers a LayoutListener of kind 0, which loads the file once the first
 * layout pass is done, using rootLayout and the arguments.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.enummap.Navigator;
import app.ui.BaseActivity;
import fr.ixneria.it.R;

/**
 * Fragment that displays PDF documents with navigation capabilities.
 */
public class NavigationFragment extends BaseScreenFragment {

    public final Navigator service = Navigator.getInstance();
    /**
     * Set in onCreateView and read by LayoutListener, which needs it to find the PDF view.
     */
    public RelativeLayout rootLayout;

    public final ActionClickListener2 backListener = new ActionClickListener2(this, 0);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            new LayoutListener(0, this, view));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        rootLayout = (RelativeLayout) inflater.inflate(2131558440, container, false);
        ImageButton closeButton = rootLayout.findViewById(R.id.close_navigation_pdf);

        // Configure the return-home action on the activity if requested
        Bundle args = getArguments();
        if (args != null && args.getBoolean("ARG_RETOUR_HOME")) {
            ((BaseActivity) requireActivity()).setFirstAction("", 2131231450, backListener, 2131954441);
        }

        closeButton.setOnClickListener(new ActionClickListener2(this, 1));
        return rootLayout;
    }
}
