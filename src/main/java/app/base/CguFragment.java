/*
 * Lists the legal and contact entries as tappable rows and shows the app version label. Each row
 * gets a LinkClickListener with its own index from 0 to 4. The title goes to the parent
 * ChildHostFragment's title view when the screen is nested in one, otherwise to the activity
 * toolbar.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.tools.AppUtils;

import androidx.fragment.app.Fragment;

public class CguFragment extends BaseScreenFragment {
    public BaseActivity activity;
    /**
     * These two callbacks differ only by kind. The kind picks the title string passed to showHtml
     * along with the returned HTML file.
     */
    public final DocumentHtmlCallback cguHtmlCallback = new DocumentHtmlCallback(this, 0);
    public Navigator presenter;
    public final DocumentHtmlCallback privacyHtmlCallback = new DocumentHtmlCallback(this, 1);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.presenter = Navigator.getInstance();
        this.activity = (BaseActivity) getActivity();
        // The layout is inflated on every call, so the row listeners are attached again each time
        // the view is recreated.
        View view = (RelativeLayout) inflater.inflate(R.layout.fragment_cgu, container, false);
        ((RelativeLayout) view.findViewById(R.id.button_cgu)).setOnClickListener(new LinkClickListener(this, 0));
        ((RelativeLayout) view.findViewById(R.id.button_confidentialite)).setOnClickListener(new LinkClickListener(this, 1));
        ((RelativeLayout) view.findViewById(R.id.bt_contact)).setOnClickListener(new LinkClickListener(this, 2));
        ((RelativeLayout) view.findViewById(R.id.button_reglement)).setOnClickListener(new LinkClickListener(this, 3));
        ((RelativeLayout) view.findViewById(R.id.button_conformite)).setOnClickListener(new LinkClickListener(this, 4));
        ((TextView) view.findViewById(R.id.tv_version)).setText(AppUtils.getAppVersionLabel((AppCompatActivity) getActivity()));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getString(R.string.cgu);

        Fragment parentFragment = getParentFragment();
        // If the host has no title view, a nested screen gets no title at all. The toolbar branch
        // runs only when the parent is not a ChildHostFragment.
        if (parentFragment instanceof ChildHostFragment) {
            TextView titleView = ((ChildHostFragment) parentFragment).titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
        } else {
            ((BaseActivity) getActivity()).setToolbarTitle(title);
        }
    }
}
