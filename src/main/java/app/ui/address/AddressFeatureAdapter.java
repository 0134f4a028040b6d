/*
 * Turns address search results into suggestion labels, showing each Feature's locality or its
 * street according to the mode fixed at construction. The inherited suggestion adapter calls
 * toLabel for each item in the list.
 */
package app.ui.address;

import android.content.Context;

import app.suggest.SuggestionAdapter;

import fr.ixneria.it.tools.apiadressedatagouv.model.Feature;
import fr.ixneria.it.tools.apiadressedatagouv.model.Properties;

import java.util.List;

public final class AddressFeatureAdapter extends SuggestionAdapter {
    // 0 shows the locality, anything else the street
    public final int mode;

    public AddressFeatureAdapter(Context context, List list, int mode) {
        super(context, list);
        this.mode = mode;
    }

    @Override // app.suggest.SuggestionAdapter
    public final String toLabel(Object obj) {
        String str = null;
        switch (this.mode) {
            case 0:
                Feature feature = (Feature) obj;
                Properties properties;
                if (!(feature == null || (properties = feature.getProperties()) == null)) {
                    str = properties.getLocality();
                }
                // A null feature or null properties leaves str null, and String.valueOf then
                // returns the four-letter text "null" rather than throwing. The street branch
                // below behaves the same way.
                return String.valueOf(str);
            default:
                Feature feature2 = (Feature) obj;
                Properties properties2;
                if (!(feature2 == null || (properties2 = feature2.getProperties()) == null)) {
                    str = properties2.getStreet();
                }
                return String.valueOf(str);
        }
    }
}
