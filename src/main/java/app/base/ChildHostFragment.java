/*
 * Hosts a stack of child screens inside one fragment that can be shown either as a full-screen
 * dialog or embedded, with its own toolbar. onCreate reads the first child's tag, its bundle and a
 * toolbar flag from the arguments and sets up the child fragment manager. onCreateView inflates
 * the toolbar, wires its buttons to ButtonClickListener and shows the first child.
 * ListVisibilityListener keeps the back button in step with the child back stack, and onStart,
 * onResume and onCreateDialog style the dialog window when there is one.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.enummap.Navigator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.ScreenTag;

public class ChildHostFragment extends BaseScreenFragment {
    /**
     * Set in onCreate, so showChildFragment and both listeners need onCreate to have run first.
     */
    public FragmentManager childFragmentManager;
    public ViewGroup container;
    public ScreenTag childTag;
    public Button secondaryButton;
    public ImageButton toolbarButton;
    public TextView titleView;
    public Bundle childBundle;
    public boolean hideToolbar;

    public final ButtonClickListener backClickListener = new ButtonClickListener(this, 0);
    public final ButtonClickListener secondaryClickListener = new ButtonClickListener(this, 1);
    public final Navigator manager = Navigator.getInstance();

    /**
     * @param tag   the tag to show
     * @param extra the bundle
     */
    public final void showChildFragment(ScreenTag tag, Bundle extra) {
        // On first use of a tag, the screen is created, added under its tag string and pushed on
        // the back stack. Otherwise the existing one is brought back to the top. The bundle is
        // only applied to a newly created fragment.
        String tagName = this.getString(tag.getTagId());

        Fragment fragment = this.childFragmentManager.findFragmentByTag(this.getString(tag.getTagId()));

        if (fragment == null) {
            fragment = Navigator.createFragment(tag);
            fragment.setArguments(extra);

            FragmentManager fragmentManager = this.childFragmentManager;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_frame, fragment, tagName);
            transaction.addToBackStack(this.getString(tag.getTagId()));
            transaction.commit();

        } else {
            // Flag 0 pops every entry above the named one and keeps that entry. Example: with back
            // stack A, B, C, showing A pops C and B, so A is on top.
            this.childFragmentManager.popBackStackImmediate(tagName, 0);

            FragmentManager fragmentManager = this.childFragmentManager;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragment);
            transaction.commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // The tag must be in the arguments, because onCreateView passes it straight to
            // showChildFragment, which reads its id.
            this.childTag = (ScreenTag) arguments.get("ARGUMENT_CHILD_FRAGMENT_TAG");
            this.childBundle = arguments.getBundle("ARGUMENT_CHILD_FRAGMENT_BUNDLE");
            this.hideToolbar = arguments.getBoolean("hideToolbar", false);
        }

        this.childFragmentManager = this.getChildFragmentManager();
        // The listener shows the toolbar back button only while more than one child is stacked.
        this.childFragmentManager.addOnBackStackChangedListener(new ListVisibilityListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.activity_child_host, container, false);
        this.container = mainLayout.findViewById(R.id.toolbar_container);

        this.toolbarButton = mainLayout.findViewById(R.id.toolbarButton);
        if (this.toolbarButton != null) {
            this.toolbarButton.setVisibility(View.INVISIBLE);
            this.toolbarButton.setOnClickListener(this.backClickListener);
        }

        this.titleView = mainLayout.findViewById(R.id.toolbarTitle);

        this.secondaryButton = mainLayout.findViewById(R.id.toolbarSecondaryButton);
        if (this.secondaryButton != null) {
            this.secondaryButton.setVisibility(View.VISIBLE);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(1, this, mainLayout));

        this.showChildFragment(this.childTag, this.childBundle);
        // Locks the drawer only when the host is a ParentActivity; other activities are left as
        // they are.
        if (this.getActivity() instanceof ParentActivity) {
            ((ParentActivity) this.getActivity()).setDrawerLocked(true);
        }

        // INVISIBLE hides the toolbar container but keeps its space in the layout.
        if (this.hideToolbar) {
            this.container.setVisibility(View.INVISIBLE);
        }

        return mainLayout;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Dialog mode only: the window background becomes the theme's windowBackground, whose
        // resolved data is used directly as a color.
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            window.getAttributes();

            final TypedValue typedValue = new TypedValue();
            Context context = this.getActivity();
            context.getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
            int color = typedValue.data;
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreateView, so this visibility replaces the one set there from hideToolbar.
        // In dialog mode the window fills the screen and the toolbar shows; when embedded, the
        // toolbar is removed from the layout.
        if (this.getDialog() != null) {
            Window dialog = this.getDialog().getWindow();
            dialog.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.container.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the window animation style on the new dialog before it is returned to be shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogFragmentAnim;
        return dialog;
    }
}
