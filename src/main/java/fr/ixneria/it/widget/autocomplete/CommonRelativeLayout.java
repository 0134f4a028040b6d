/*
 * Ties an autocomplete field's view model to the view's attachment: on attach it observes the
 * model's results, selection and status LiveData with the hosting context as lifecycle owner, and
 * on detach it removes those observers. Each observer wraps a SuggestionCallback for the field
 * with its own type, 0 for results, 1 for selection and 2 for status. The three observer fields
 * are the state the two callbacks share, and a non-null results observer marks that all three are
 * registered. Both methods cast this to ChampSaisieAutocomplete, so any other subclass fails with
 * a ClassCastException.
 */
package fr.ixneria.it.widget.autocomplete;

import app.suggest.CustomViewModel;
import app.suggest.SuggestionCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class CommonRelativeLayout<E> extends RelativeLayout {
    /**
     * Supplies the view model whose results, selection and status LiveData are observed.
     */
    public abstract CustomViewModel getViewModel();

    private Observer<Object> resultsObserver;
    private Observer<Object> selectionObserver;
    private Observer<Object> statusObserver;

    public CommonRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        LifecycleOwner lifecycleOwner;
        super.onAttachedToWindow();
        Context context = getContext();
        // Only a context that is itself a LifecycleOwner is accepted; any other context reaches
        // the throw at the end.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        } else {
            lifecycleOwner = null;
        }
        if (lifecycleOwner != null) {
            ChampSaisieAutocomplete champSaisieAutocomplete = (ChampSaisieAutocomplete) this;
            champSaisieAutocomplete.setMLifecycleOwner(lifecycleOwner);
            LiveData<Object> results = champSaisieAutocomplete.getViewModel().results;
            SuggestionCallback suggestionCallback = new SuggestionCallback(champSaisieAutocomplete, 0);
            // The method reference is kept in a field so that onDetachedFromWindow can remove the
            // very same observer instance.
            resultsObserver = suggestionCallback::invoke;
            results.observe(lifecycleOwner, resultsObserver);
            LiveData<Object> selection = champSaisieAutocomplete.getViewModel().selection;
            SuggestionCallback suggestionCallback2 = new SuggestionCallback(champSaisieAutocomplete, 1);
            selectionObserver = suggestionCallback2::invoke;
            selection.observe(lifecycleOwner, selectionObserver);
            LiveData<Object> status = champSaisieAutocomplete.getViewModel().status;
            SuggestionCallback suggestionCallback3 = new SuggestionCallback(champSaisieAutocomplete, 2);
            statusObserver = suggestionCallback3::invoke;
            status.observe(lifecycleOwner, statusObserver);
            return;
        }
        // sneakyThrow throws before returning, so the outer throw is never reached.
        throw sneakyThrow(new IllegalStateException("the context of an autocomplete field must be a LifecycleOwner"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Observers are removed only if attach registered them, and the fields are cleared
        // afterwards so a second detach does nothing.
        if (resultsObserver != null) {
            ChampSaisieAutocomplete champSaisieAutocomplete = (ChampSaisieAutocomplete) this;
            champSaisieAutocomplete.getViewModel().results.removeObserver(resultsObserver);
            champSaisieAutocomplete.getViewModel().selection.removeObserver(selectionObserver);
            champSaisieAutocomplete.getViewModel().status.removeObserver(statusObserver);
            resultsObserver = null;
            selectionObserver = null;
            statusObserver = null;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given throwable is thrown as it is, here
        // an IllegalStateException.
        throw (T) thrown;
    }
}
