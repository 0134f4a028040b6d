/*
 * Handles the IbanFragment's Vitale info button (action 0) and its toolbar help action (any other
 * code). The info case hides the keyboard, opens the dialog, and shows only the layout for the
 * card type named in the eligibility response.
 */
package app.base;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import fr.ixneria.it.tools.AppUtils;

public final class VitaleClickHandler implements View.OnClickListener {
	public final int action;
	public final IbanFragment fragment;

	public VitaleClickHandler(IbanFragment ibanFragment, int i) {
		this.action = i;
		this.fragment = ibanFragment;
	}

	@Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				IbanFragment fragment = this.fragment;
				AppUtils.hideKeyboard(fragment.getContext(), view);
				// The dialog holds both card layouts; one is hidden so the help matches the card
				// field on screen.
				Dialog dialog = (AlertDialog) new androidx.lifecycle.S_2(fragment.requireContext(), 2131954457, 2131558742).b;
				if (fragment.response.isVitale2()) {
					dialog.findViewById(R.id.layout_vitale1).setVisibility(View.GONE);
					dialog.findViewById(R.id.layout_vitale2).setVisibility(View.VISIBLE);
					return;
				} else {
					dialog.findViewById(R.id.layout_vitale1).setVisibility(View.VISIBLE);
					dialog.findViewById(R.id.layout_vitale2).setVisibility(View.GONE);
					return;
				}
			default:
			this.fragment.host.loadHelpPage();
			return;
		}
    }
}
