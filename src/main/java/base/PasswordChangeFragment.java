/*
 * Declares three public view references and no behaviour, so all three are null until assigned;
 * passwordFields is typed holder.ButtonHolder, not app.widget.ButtonHolder.
 */
package base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import holder.ButtonHolder;

/**
 * Password screen whose new-password field shows the password rules while it has focus
 * (FocusChangeListener kind 3): the fields, the rules panel and its message.
 */
public class PasswordChangeFragment extends Fragment {
    public ButtonHolder passwordFields;
    public View rulesContainer;
    public TextView strengthMessageView;
}
