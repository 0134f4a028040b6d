/*
 * Mutable set of display flags, texts, an item list and two click handlers for a form section,
 * with a payments list and the flags hasPaiements, unexpectedCode and codeKo alongside.
 */
package app.form;

import android.view.View;

import java.util.List;

public final class FormSettings {
    public boolean required;
    public boolean readOnly;
    public boolean visible;
    public boolean enabled;
    public View.OnClickListener onClick;
    public String title;
    public List items;
    public List<Object> paiements;
    public View.OnClickListener onClickListener;
    public boolean hasPaiements;
    public String message;
    public boolean unexpectedCode;
    public boolean codeKo;
}
