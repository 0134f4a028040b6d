package app.depot;

import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete;

/**
 * Callback returning Unit; any index other than 0 touches ChampSaisieAutocomplete.defaultMode
 * first.
 */
public final class AutocompleteLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int index;

    public AutocompleteLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {
            case 0:
                return unit;
            default:
                // Only reads the static field; the value is unused
                int mode = ChampSaisieAutocomplete.defaultMode;
                return unit;
        }
    }
}
