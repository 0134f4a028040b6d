package app.depot;

import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete;

/**
 * Callback returning Unit; any index other than 0 does the same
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
                return unit;
        }
    }
}
