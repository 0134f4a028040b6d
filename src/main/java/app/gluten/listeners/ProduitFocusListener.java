package app.gluten.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit;

import java.util.List;

/**
 * Ecouteur de focus d'un champ de la liste des produits : affiche un message d'erreur à la prise de focus
 */
public final class ProduitFocusListener implements View.OnFocusChangeListener
{
    public final DemandeGlutenListeProduit fragment;
    public final TextInputEditText input;

    public ProduitFocusListener(TextInputEditText input, DemandeGlutenListeProduit fragment)
    {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        List produits = DemandeGlutenListeProduit.produits;
        // The error is set each time the field gains focus, whatever it contains; losing focus
        // leaves the error shown.
        if(hasFocus)
        {
            String msg = fragment.getString(R.string.common_needField);
            input.setError(msg);
        }
    }
}
