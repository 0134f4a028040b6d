/*
 * Runs once per registration before the next frame: it detaches itself, then slides every visible
 * row from the top recorded in previousTops to where layout put it, over 150 ms. Only the first
 * animated row gets the AnimationEndHandler, so its end callback fires once per pass; when no row
 * moves, the fragment's swipe state and touch lock are released here instead. previousTops is
 * cleared at the end either way.
 */
package messagerie.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Implementation of the {@link ViewTreeObserver.OnPreDrawListener} to get an item's new position and animate
 * it accordingly.
 */
public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener
{
    public final MessageListFragment fragment;
    public final ViewTreeObserver observer;
    public final android.animation.Animator.AnimatorListener listener;

    public PreDrawLayoutListener(MessageListFragment fragment, ViewTreeObserver observer, AnimationEndHandler listener)
    {
        this.fragment = fragment;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final boolean onPreDraw()
    {
        this.observer.removeOnPreDrawListener(this);
        int firstVisible = ((ListView)this.fragment.viewHolder.listView).getFirstVisiblePosition();

        // Le listener n'est posé que sur la première vue animée
        boolean firstAnimation = true;
        for(int j = 0; j < ((ListView)this.fragment.viewHolder.listView).getChildCount(); j++)
        {
            View view = ((ListView)this.fragment.viewHolder.listView).getChildAt(j);
            // firstVisible + j turns the child index into an adapter position, so the match
            // against stored tops relies on the adapter's item ids.
            long itemId = this.fragment.messageAdapter.getItemId(firstVisible + j);
            Integer integer = (Integer)this.fragment.previousTops.get(Long.valueOf(itemId));
            int top = view.getTop();
            if(integer != null)
            {
                if(integer.intValue() != top)
                {
                    // A row recorded at 300 and now at 180 starts 120 px lower and slides up to 0.
                    view.setTranslationY(integer.intValue() - top);
                    view.animate().setDuration(150L).translationY(0.0F);
                    if(firstAnimation)
                    {
                        view.animate().setListener(listener);
                        firstAnimation = false;
                    }
                }
            } else
            {
                // A row with no recorded top starts one row plus a divider away, above for the
                // first child and below for the rest: height 100 and divider 2 give -102 for child
                // 0.
                int offset = view.getHeight() + ((ListView)this.fragment.viewHolder.listView).getDividerHeight();
                if(j <= 0)
                    offset = -offset;
                view.setTranslationY(offset + top - top);
                view.animate().setDuration(150L).translationY(0.0F);
                if(firstAnimation)
                {
                    view.animate().setListener(listener);
                    firstAnimation = false;
                }
            }
        }

        if(firstAnimation)
        {
            fragment.swiping = false;
            fragment.touchEnabled = true;
            ((ListView)fragment.viewHolder.listView).setEnabled(true);
            if(fragment.messageAdapter.getCount() == 0)
                ((TextView)fragment.viewHolder.emptyText).setVisibility(View.VISIBLE);
        }
        fragment.previousTops.clear();
        return true;
    }
}
