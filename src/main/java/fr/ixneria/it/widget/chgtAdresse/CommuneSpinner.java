/*
 * Spinner subclass that adds no behaviour, so its items come from whatever adapter is set on it,
 * as with any spinner.
 */
package fr.ixneria.it.widget.chgtAdresse;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the communes that share the postal code typed in the address form.
 */
public class CommuneSpinner extends AppCompatSpinner {

    public CommuneSpinner(Context context) {
        super(context);
    }

    public CommuneSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
