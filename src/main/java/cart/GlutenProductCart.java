/*
 * Process-wide static state of the gluten request. items() hands out the one shared mutable list
 * itself rather than a copy, so a line added on one screen is seen by all of them. updateState
 * only records the filled flag.
 */
package cart;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.gluten.listeners.ProduitLigne;

/**
 * The product lines of the gluten request being made, shared by its screens.
 */
public final class GlutenProductCart {

    private static final List<ProduitLigne> ITEMS = new ArrayList<>();
    /** True while the request holds at least one line. */
    public static boolean filled;

    private GlutenProductCart() {
    }

    public static List<ProduitLigne> items() {
        return ITEMS;
    }

    public static void updateState(Context context, boolean state) {
        filled = state;
    }
}
