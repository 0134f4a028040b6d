/*
 * After inflation, makes the first child a header whose click toggles the second child between
 * visible and gone; with fewer than two children nothing is wired.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Collapsible panel: a header and a content view that the header's click shows or hides.
 * contenu and content name the same view.
 */
public class VoletPliable extends LinearLayout {
    public View contenu;
    public View content;

    public VoletPliable(Context context) {
        this(context, null);
    }

    public VoletPliable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs once the XML children are added, so the indexes are known here;
        // further children are left alone.
        if (getChildCount() > 1) {
            contenu = getChildAt(1);
            content = contenu;
            getChildAt(0).setOnClickListener(v -> {
                View shown = content != null ? content : contenu;
                // An INVISIBLE view counts as hidden here and becomes visible.
                shown.setVisibility(shown.getVisibility() == VISIBLE ? GONE : VISIBLE);
            });
        }
    }
}
