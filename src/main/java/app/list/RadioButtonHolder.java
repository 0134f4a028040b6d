/*
 * RecyclerView holder whose item view is itself the custom radio button, kept in radioButton for
 * binding.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

public final class RadioButtonHolder extends RecyclerView.ViewHolder {

    public final CustomRadioButtonComponent radioButton;

    public RadioButtonHolder(CustomRadioButtonComponent view) {
        super(view);

        radioButton = view;
    }

}
