/*
 * A plain ArrayAdapter over a fixed array of labels, drawn with the row layout given.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Labels of a spinner, in the row layout given.
 */
public class CommuneAdapter extends ArrayAdapter<String> {

    public CommuneAdapter(Context context, int layoutRes, String[] labels) {
        super(context, layoutRes, labels);
    }
}
