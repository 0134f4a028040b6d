/*
 * A plain holder with public fields. kind and filled are fixed by the constructor, while the five
 * view slots start null and are assigned afterwards by whoever fills them.
 */
package holder;

/**
 * Views of the IBAN and carte Vitale form (IbanFragment), looked up by the fragment and cast on
 * use.
 */
public final class ViewModelLazy {
    public final int kind;
    public final boolean filled;
    public Object iban;
    public Object vitale1;
    public Object vitale2;
    public Object submitButton;
    public Object errorText;

    public ViewModelLazy(int kind, boolean filled) {
        this.kind = kind;
        this.filled = filled;
    }
}
