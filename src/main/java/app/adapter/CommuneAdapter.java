/*
 * Shows each commune's nom both in the closed spinner and in its dropdown, using the platform's
 * stock spinner layouts.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import fr.ixneria.it.tools.apiadressedatagouv.model.Commune;

/**
 * Communes of a postal code in a spinner, shown by name.
 */
public class CommuneAdapter extends ArrayAdapter<Commune> {

    public CommuneAdapter(Context context, int layoutRes, List<Commune> communes, int textViewRes) {
        // The platform's simple_spinner_item and simple_spinner_dropdown_item layouts are single
        // TextViews, which is what makes the casts in getView and getDropDownView hold.
        super(context, android.R.layout.simple_spinner_item, communes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Without this the row would show the Commune's toString; the name is set on every bind,
        // recycled views included.
        view.setText(getItem(position).nom);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).nom);
        return view;
    }
}
