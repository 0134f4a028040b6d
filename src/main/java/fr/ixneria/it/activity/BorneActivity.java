package fr.ixneria.it.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.fragment.amelidirect.ADAutoComplte.ADAutoCompleteFragment;
import fr.ixneria.it.fragment.bornes.BorneFragment;
import fr.ixneria.it.fragment.bornes.MobileBorneFragment;
import fr.ixneria.it.interfaces.AutoCompleteCallback;
import fr.ixneria.it.metier.database.AutoCompleteDAO;
import fr.ixneria.it.tools.Constante;

import java.util.HashMap;
import java.util.Objects;

/**
 * Classe de gestion des bornes.
 */
public class BorneActivity extends ActionBarFragmentActivity implements AutoCompleteCallback {

	/** TAG. */
    public static final String TAG = "BorneActivity";

    /**
     * On Create.
     *
     * @param pSavedInstanceState
     *            savedInstanceState
     */
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState, R.layout.bornes);

        // Only on a fresh start is the access trace recorded; a recreation with saved state does
        // not log a second visit.
        if (pSavedInstanceState == null) {
            enregistrerTrace(Constante.OperationTraceEnum.ACCES_BORNES,
                    null, null);
        }

        // A new fragment is added only on a fresh start; on recreation the fragment manager
        // restores the existing one into the same container.
        if (pSavedInstanceState == null) {
            final MobileBorneFragment bornesFragment = new MobileBorneFragment();

            getSupportFragmentManager().beginTransaction()
                .add(R.id.mobile_bornes_fragment, bornesFragment)
                .commit();
        }
    }

    /**
     * Sur appui du bouton "Back", ferme l'activité si la pile de fragments
     * est vide, sinon dépile le dernier fragment.
     */
    @Override
    public void onBackPressed() {

        // With nothing on the back stack the activity itself is closed.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.finish();
        } else {
            // The autocomplete fragment, when present, is told of the back press before the stack
            // is popped so it can react while still attached.
            Fragment autoCompleteView = getSupportFragmentManager().findFragmentByTag(ADAutoCompleteFragment.TAG);
            if (autoCompleteView != null) {
                ((ADAutoCompleteFragment) autoCompleteView).onBackPressed();
            }
            // Popping immediately keeps the stack count current for the next back press.
            getSupportFragmentManager().popBackStackImmediate();
        }
    }



    /**
     * Quand on valide le code postale.
     *
     * @param pBundle bundle
     */
    @Override
    public void autocompleteItemSelected(final Bundle pBundle) {
        // The fragment is looked up by container id, so it is whatever currently occupies the
        // bornes container.
        Fragment bornesFrag = getSupportFragmentManager().findFragmentById(R.id.mobile_bornes_fragment);

        if (bornesFrag instanceof BorneFragment && pBundle != null) {
            @SuppressWarnings("unchecked")
            final HashMap<String, AutoCompleteDAO> parameters = (HashMap<String, AutoCompleteDAO>) pBundle.getSerializable("RECHERCHE_PARAM");

            if (parameters != null) {
                // The selection is keyed by the postal code search type name; requireNonNull
                // throws if the map holds no entry under that key.
                AutoCompleteDAO selected = parameters.get(Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name());
                final String cp = Objects.requireNonNull(selected).getCodePostal();
                // This cast assumes the fragment checked as BorneFragment is a
                // MobileBorneFragment; any other subclass would throw here.
                final MobileBorneFragment mobileBorneFragment = (MobileBorneFragment) bornesFrag;

                mobileBorneFragment.getMSearchCodePostalEditText().setText(cp);
                // Putting the cursor at cp.length() places it after the last character, e.g. 5 for
                // a five-digit code.
                mobileBorneFragment.getMSearchCodePostalEditText().setSelection(cp.length());
                ((BorneFragment) bornesFrag).rechercheBornesParCP(cp);
            }
        }
    }
}
