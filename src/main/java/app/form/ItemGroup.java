/*
 * Pairs an untyped item list with a single click handler.
 */
package app.form;

import android.view.View;

import java.util.List;

public final class ItemGroup {
    public View.OnClickListener onClick;
    public List items;
}
