/*
 * Sets its content view and, on a fresh start only, adds a NavHostFragment for the gluten graph
 * into android.R.id.content. The host is made the primary navigation fragment, so back presses pop
 * its own stack first.
 */
package fr.ixneria.it.activity;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.BaseActivity;
import fr.ixneria.it.activity.databinding.GlutenPecActivityBinding;

/**
 * Host of the gluten-free products coverage request (prise en charge): GlutenRequest opens it
 * once the list of covered products is loaded, and its request screens share its state.
 */
public class GlutenPEC extends BaseActivity {

    /** Position of the chosen beneficiary in the selection list; -1 while none is chosen. */
    public int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GlutenPecActivityBinding.inflate(getLayoutInflater()).getRoot());
        // After recreation the fragment manager brings the host back itself, so adding it again
        // would put a second one on screen.
        if (savedInstanceState == null) {
            // The request screens (presentation, selection, products, sworn statement) run in
            // the gluten graph, kept in res/xml: the navigation inflater reads any XML resource.
            NavHostFragment host = NavHostFragment.create(R.xml.gluten_nav_graph);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host)
                    .commit();
        }
    }
}
