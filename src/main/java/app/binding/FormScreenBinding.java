/*
 * Holds direct references to every view of the form_screen layout: two icons, a submit button,
 * date, NIR, list, name and allowance-number input fields, two radio components, a scroll view,
 * two sections and eight text views. inflate inflates the layout with the caller's parent and
 * attach flag and hands the result to bind. bind looks up each child by id under the root and
 * passes them to the constructor in its fixed parameter order. getRoot returns the root
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieListeNew;
import fr.ixneria.it.widget.ChampSaisieNir15New;
import fr.ixneria.it.widget.ChampSaisieNomNew;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew;
import fr.ixneria.it.widget.CustomRadioButtonComponent;
import androidx.viewbinding.ViewBinding;
import fr.ixneria.it.R;

public final class FormScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind supplies it as the view it is given, cast to RelativeLayout.
     */
    public final RelativeLayout root;

    public final AppCompatImageView backIcon;

    public final ChampSaisieDateNew dateField;

    public final AppCompatImageView helpIcon;

    /**
     * bind fills this from form_screen_nir_text, the fourteenth constructor argument.
     */
    public final TextView errorView;

    public final ChampSaisieNir15New nirField;

    /**
     * bind fills this from form_screen_first_list, and secondListField from
     * form_screen_second_list.
     */
    public final ChampSaisieListeNew firstListField;

    public final ChampSaisieListeNew secondListField;

    public final TextView subtitleView;

    /**
     * Filled from the eleventh constructor argument, form_screen_first_name in bind, while the
     * ninth argument goes to lastNameField.
     */
    public final ChampSaisieNomNew firstNameField;

    /**
     * Filled from form_screen_allowance_number, the tenth constructor argument.
     */
    public final ChampSaisieNumeroAllocataireNew allowanceNumberField;

    public final ChampSaisieNomNew lastNameField;

    /**
     * The two radio components are the twelfth and thirteenth arguments, bound to
     * form_screen_first_radio and form_screen_second_radio.
     */
    public final CustomRadioButtonComponent firstRadio;

    public final CustomRadioButtonComponent secondRadio;

    public final TextView noteView;

    public final NestedScrollView scrollView;

    public final MaterialButton submitButton;

    public final TextView titleView;

    public final TextView valueView;

    /**
     * topSection and bottomSection come from form_screen_top and form_screen_bottom, the sixteenth
     * and seventeenth arguments.
     */
    public final LinearLayout topSection;

    public final TextView hintView;

    public final LinearLayout bottomSection;

    public final TextView labelView;

    public final TextView footerView;

    /**
     * The argument order is not the field order. The two icons and the submit button come first,
     * then the date, NIR, two list, name, allowance-number and name fields, the two radios, the
     * text view for errorView, the scroll view, the two sections, and finally the seven text views
     * from title to footer. bind must keep this order.
     */
    public FormScreenBinding(RelativeLayout relativelayout, AppCompatImageView appcompatimageview, AppCompatImageView appcompatimageview1, MaterialButton materialbutton, ChampSaisieDateNew champsaisiedatenew, ChampSaisieNir15New champsaisienir15new, ChampSaisieListeNew champsaisielistenew, ChampSaisieListeNew champsaisielistenew1, ChampSaisieNomNew champsaisienomnew, ChampSaisieNumeroAllocataireNew champsaisienumeroallocatairenew, ChampSaisieNomNew champsaisienomnew1, CustomRadioButtonComponent customradiobuttoncomponent, CustomRadioButtonComponent customradiobuttoncomponent1, TextView textview, NestedScrollView nestedscrollview, LinearLayout linearlayout, LinearLayout linearlayout1, TextView textview5, TextView textview6, TextView textview7, TextView textview8, TextView textview9, TextView textview10, TextView textview11) {
        root = relativelayout;
        backIcon = appcompatimageview;
        helpIcon = appcompatimageview1;
        submitButton = materialbutton;
        dateField = champsaisiedatenew;
        nirField = champsaisienir15new;
        firstListField = champsaisielistenew;
        secondListField = champsaisielistenew1;
        lastNameField = champsaisienomnew;
        allowanceNumberField = champsaisienumeroallocatairenew;
        firstNameField = champsaisienomnew1;
        firstRadio = customradiobuttoncomponent;
        secondRadio = customradiobuttoncomponent1;
        errorView = textview;
        scrollView = nestedscrollview;
        topSection = linearlayout;
        bottomSection = linearlayout1;
        // The last seven arguments map in order to title, subtitle, note, hint, label, value and
        // footer.
        titleView = textview5;
        subtitleView = textview6;
        noteView = textview7;
        hintView = textview8;
        labelView = textview9;
        valueView = textview10;
        footerView = textview11;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.form_screen, parent, attachToParent));
    }

    /**
     * Each lookup in this call lines up with the constructor parameter at the same position.
     */
    public static FormScreenBinding bind(View root) {
        return new FormScreenBinding((RelativeLayout) root, root.findViewById(R.id.form_screen_back),
                root.findViewById(R.id.form_screen_help), root.findViewById(R.id.form_screen_submit),
                root.findViewById(R.id.form_screen_date), root.findViewById(R.id.form_screen_nir),
                root.findViewById(R.id.form_screen_first_list), root.findViewById(R.id.form_screen_second_list),
                root.findViewById(R.id.form_screen_last_name), root.findViewById(R.id.form_screen_allowance_number),
                root.findViewById(R.id.form_screen_first_name), root.findViewById(R.id.form_screen_first_radio),
                root.findViewById(R.id.form_screen_second_radio), root.findViewById(R.id.form_screen_nir_text),
                root.findViewById(R.id.form_screen_scroll), root.findViewById(R.id.form_screen_top),
                root.findViewById(R.id.form_screen_bottom), root.findViewById(R.id.form_screen_title),
                root.findViewById(R.id.form_screen_subtitle), root.findViewById(R.id.form_screen_note),
                root.findViewById(R.id.form_screen_hint), root.findViewById(R.id.form_screen_label),
                root.findViewById(R.id.form_screen_value), root.findViewById(R.id.form_screen_footer));
    }

}
