/*
 * Every field starts null until the fragment assigns it, and each read needs a cast to the real
 * view type.
 */
package app.binding;

/**
 * Views of the card loss/theft cause screen, looked up by the fragment and cast on use.
 */
public final class CauseViews {
    /**
     * Fixed at construction; the other fields stay mutable.
     */
    public final int kind;
    public Object checkboxLayout;
    public Object choicesLayout;
    public Object titleView;
    public Object linkView;
    public Object confirmCheckBox;
    public Object validateButton;
    public Object singleLayout;
    public Object resultLayout;
    public Object resetIcon;
    public Object lossCheckBox;
    public Object theftCheckBox;
    public Object malfunctionCheckBox;

    public CauseViews(int kind) {
        this.kind = kind;
    }
}
