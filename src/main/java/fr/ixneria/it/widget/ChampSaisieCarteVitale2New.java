package fr.ixneria.it.widget;

import android.view.View;
import android.widget.TextView;

/**
 * Serial number of a second-generation carte Vitale, newer design; the number shown on the card starts with a fixed prefix.
 */
public class ChampSaisieCarteVitale2New extends ChampSaisieNew {
    public String mPrefixe;
    public View layoutSaisie;
    public TextView texteErreur;

    public ChampSaisieCarteVitale2New(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCarteVitale2New(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        layoutSaisie = binding.separator;
        texteErreur = messageErreur;
        regex = "[0-9A-Za-z]+";
    }

    public String getMPrefixe() {
        return mPrefixe;
    }

    /** The fixed first characters of the number, shown before the field and left out of the input. */
    public void setMPrefixe(String prefixe) {
        mPrefixe = prefixe;
        editText.setHint(prefixe);
    }

    /** The whole number: the prefix followed by what was typed. */
    @Override
    public String getSaisie() {
        return (mPrefixe == null ? "" : mPrefixe) + getSaisieSansPrefixe();
    }

    public String getSaisieSansPrefixe() {
        return super.getSaisie();
    }

    /** Adds the watcher, and a required flag, to the input. */
    public void addSaisieListener(android.text.TextWatcher watcher, boolean required) {
        parametrer(watcher, required);
    }

    public void addTextWatcher(String hint, android.text.TextWatcher watcher, boolean required) {
        parametrer(hint, watcher, required);
    }

    /** The help icon on the right, with its spoken description. */
    public void setClickListener(View.OnClickListener listener, String description) {
        setInfoListener(listener);
        if (binding.rightIcon != null) {
            binding.rightIcon.setContentDescription(description);
        }
    }
}
