/*
 * Untyped holder of up to seven objects, all null until set; each field must be cast back to its
 * type before use.
 */
package holder;

/**
 * Views of a form kept between two uses: the password-change fields and its submit button, or the
 * activity and view that a pending request re-enables when its answer comes.
 */
public final class ButtonHolder {
    public Object fieldOne;
    public Object fieldTwo;
    public Object fieldThree;
    public Object fieldFour;
    public Object form;
    public Object activity;
    public Object view;
}
