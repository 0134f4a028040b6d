/*
 * Runs one of two actions on a WebPageFragment when clicked. Action 0 goes back or dismisses. Any
 * other value sets result -1 (Activity.RESULT_OK) and finishes the host activity.
 */
package app.base;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    public final WebPageFragment fragment;
    public final int action;

    public ActionClickListener(WebPageFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action) {
            case 0: {
                this.fragment.goBackOrDismiss();
                break;
            }
            default:
                fragment.requireActivity().setResult(-1);
                fragment.requireActivity().finish();
                break;
        }
    }
}
