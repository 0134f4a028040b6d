/*
 * Preference whose widget is an edit text: at each bind it shows the stored name, hooks the Done
 * key handler and persists every change to the text.
 */
package fr.ixneria.it.widget.preference;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.clientmode.ui.EditorActionListener;
import fr.ixneria.it.R;

/**
 * User name setting typed straight in the list; the text is persisted as it is typed and the
 * keyboard's Done key closes the keyboard.
 */
public class EditTextUserNamePreference extends Preference {
    public final Context context;
    public EditText editText;

    public EditTextUserNamePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWidgetLayoutResource(R.layout.preference_user_name);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        editText = (EditText) holder.findViewById(R.id.preference_user_name);
        // Filled before the watcher is added, so showing the stored value does not write it back;
        // with nothing stored, the field starts empty.
        editText.setText(getPersistedString(""));
        editText.setOnEditorActionListener(new EditorActionListener(0, this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Persists the whole text at every keystroke; clearing the field stores an empty
                // string rather than removing the key.
                persistString(s.toString());
            }
        });
    }
}
