package fr.ixneria.it.widget.autocomplete;

import detail.DepotDocPickerFragment;

import app.suggest.CustomViewModel;
import suggest.SimulationStateHolder;
import app.suggest.SuggestionCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.G_2;
import androidx.lifecycle.z_2;

/**
 * Base layout that binds its view model to the lifecycle of the context once attached. It assumes
 * the concrete instance is a ChampSaisieAutocomplete.
 */
public abstract class CommonRelativeLayout<E, V extends CustomViewModel> extends RelativeLayout {
    public abstract CustomViewModel getViewModel();

    public CommonRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        z_2 lifecycleOwner;
        super.onAttachedToWindow();
        Context context = getContext();
        // The context itself must be the lifecycle owner. A wrapped context, such as a
        // ContextThemeWrapper, fails this test.
        if (context instanceof z_2) {
            lifecycleOwner = (z_2) context;
        } else {
            lifecycleOwner = null;
        }
        if (lifecycleOwner != null) {
            ChampSaisieAutocomplete champSaisieAutocomplete = (ChampSaisieAutocomplete) this;
            // The owner is stored before the observers are added, so suggestion callbacks can use
            // it.
            champSaisieAutocomplete.lifecycleOwner = lifecycleOwner;
            G_2 results = champSaisieAutocomplete.getViewModel().results;
            SuggestionCallback suggestionCallback = new SuggestionCallback(champSaisieAutocomplete, 0);
            // Results, selection and status each get their own callback, told apart by ids 0, 1
            // and 2.
            results.e(lifecycleOwner, new DepotDocPickerFragment(7, suggestionCallback));
            G_2 selection = champSaisieAutocomplete.getViewModel().selection;
            SuggestionCallback suggestionCallback2 = new SuggestionCallback(champSaisieAutocomplete, 1);
            selection.e(lifecycleOwner, new DepotDocPickerFragment(7, suggestionCallback2));
            G_2 status = champSaisieAutocomplete.getViewModel().status;
            SuggestionCallback suggestionCallback3 = new SuggestionCallback(champSaisieAutocomplete, 2);
            status.e(lifecycleOwner, new DepotDocPickerFragment(7, suggestionCallback3));
            return;
        }
        // Attaching without a lifecycle-owning context is a hard failure rather than a silent
        // skip.
        throw sneakyThrow(new SimulationStateHolder(null, 0));
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked throwable propagates unchanged
        // without being declared.
        throw (T) thrown;
    }
}
