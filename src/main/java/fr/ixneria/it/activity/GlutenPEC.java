package fr.ixneria.it.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.ixneria.it.activity.databinding.GlutenPecActivityBinding;

/**
 * Host of the gluten-free products coverage request (prise en charge): GlutenRequest opens it
 * once the list of covered products is loaded, and its request screens share its state.
 */
public class GlutenPEC extends AppCompatActivity {

    /** Position of the chosen beneficiary in the selection list; -1 while none is chosen. */
    public int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GlutenPecActivityBinding.inflate(getLayoutInflater()).getRoot());
    }
}
