/*
 * Shows the glossary layout; the retour button handler and the back key both close the screen.
 */
package fr.ixneria.it.activity;

import android.os.Bundle;
import android.view.View;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

/**
 * Permet d'afficher le glossaire
 * 
 *
 */
public class GlossaireActivity extends ActionBarActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glossaire);
    }
    
    public void retour(View v){
    	finish();
    }
    
    @Override
    public void onBackPressed() {
    	finish();
    	super.onBackPressed();
    }
}
