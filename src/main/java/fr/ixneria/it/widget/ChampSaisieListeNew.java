package fr.ixneria.it.widget;


/**
 * Field filled in from a list: a tap opens the list, the input itself takes no typing.
 */
public class ChampSaisieListeNew extends ChampSaisieNew {

    public ChampSaisieListeNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieListeNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_NULL);
        editText.setFocusable(false);
    }

    public void setOnListClickListener(android.view.View.OnClickListener listener) {
        editText.setOnClickListener(listener);
        setOnClickListener(listener);
    }
}
