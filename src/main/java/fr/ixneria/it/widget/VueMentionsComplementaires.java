/*
 * Builds a button and a hidden text view in code; the button's click either hides the text or
 * calls deplier to show it, and each change updates the button's spoken description through
 * notifierEtat. estDeplie drives the toggle and expanded is kept equal to it.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fr.ixneria.it.R;

/**
 * Additional mentions: a button that expands or collapses the list of mentions under it.
 */
public class VueMentionsComplementaires extends LinearLayout {
    public boolean expanded;
    public boolean estDeplie;
    private final Button action;
    private final TextView list;
    private final List<Runnable> stateListeners = new ArrayList<>();

    public VueMentionsComplementaires(Context context) {
        this(context, null);
    }

    public VueMentionsComplementaires(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        action = new Button(context);
        // Resource ids let these views, created in code, be found by id like inflated ones.
        action.setId(R.id.action);
        action.setText(R.string.mentions_complementaires);
        list = new TextView(context);
        list.setId(R.id.mentions_list);
        // Starts collapsed, matching estDeplie being false.
        list.setVisibility(GONE);
        addView(action);
        addView(list);
        action.setOnClickListener(v -> {
            if (estDeplie) {
                list.setVisibility(GONE);
                notifierEtat(false);
                estDeplie = false;
                expanded = false;
            } else {
                deplier(action, list);
            }
        });
    }

    /** One mention a line. */
    public void setMentions(List<?> mentions) {
        // String.valueOf turns a null entry into the text null; an empty list leaves the text
        // empty.
        List<String> lines = new ArrayList<>();
        for (Object mention : mentions) {
            lines.add(String.valueOf(mention));
        }
        list.setText(TextUtils.join("\n", lines));
    }

    public void deplier(Button button, TextView mentions) {
        mentions.setVisibility(VISIBLE);
        notifierEtat(true);
        estDeplie = true;
        expanded = true;
    }

    public void applyExpanded(Button button, TextView mentions) {
        deplier(button, mentions);
    }

    /** Announces the new state to accessibility services. */
    public void notifierEtat(boolean deplie) {
        // The description is the button text, a comma and the expanded or collapsed state string.
        action.setContentDescription(action.getText() + ", " + getContext().getString(deplie ? R.string.etat_deplie : R.string.etat_replie));
    }
}
