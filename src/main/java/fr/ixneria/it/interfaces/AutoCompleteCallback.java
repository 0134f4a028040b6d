/*
 * A single callback; the chosen item arrives packed in a Bundle.
 */
package fr.ixneria.it.interfaces;

import android.os.Bundle;

/**
 * Receives the result that an autocomplete screen hands back when an item is chosen.
 */
public interface AutoCompleteCallback {

    void autocompleteItemSelected(Bundle pBundle);
}
