/*
 * IBAN field where the country prefix is fixed and only the rest is typed, in capitals.
 * setMPrefixe stores the prefix and shows it as the hint, and getSaisie joins prefix and input so
 * callers get the whole number. No pattern is set here, so checking comes from the ChampSaisieNew
 * base.
 */
package fr.ixneria.it.widget;

import android.view.View;
import android.widget.TextView;

/**
 * IBAN field, newer design: the country prefix is fixed and the rest is typed in.
 */
public class ChampSaisieIbanNew extends ChampSaisieNew {
    public String mPrefixe;
    public View layoutSaisie;
    public TextView texteErreur;

    public ChampSaisieIbanNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieIbanNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // Exposes the base binding's separator under this name.
        layoutSaisie = binding.separator;
        texteErreur = messageErreur;
        // Asks the keyboard for capitals, since an IBAN uses upper-case letters.
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public String getMPrefixe() {
        return mPrefixe;
    }

    /** The fixed first characters of the number, shown before the field and left out of the input. */
    public void setMPrefixe(String prefixe) {
        mPrefixe = prefixe;
        // Shown only while the input is empty.
        editText.setHint(prefixe);
    }

    /** The whole number: the prefix followed by what was typed. */
    @Override
    public String getSaisie() {
        // Example: prefix "FR76" and typed "3000" give "FR763000". A null prefix counts as empty.
        return (mPrefixe == null ? "" : mPrefixe) + getSaisieSansPrefixe();
    }

    public String getSaisieSansPrefixe() {
        // The base value: only what was typed.
        return super.getSaisie();
    }
}
