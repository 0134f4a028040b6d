/*
 * Shows a message screen whose message code and beneficiary first names come from the fragment
 * arguments. onCreateView inflates the layout and stores a MessageViewHolder in the root view's
 * tag. onResume, which runs after onCreateView, reads that holder back, builds the text with
 * AppUtils.buildMessage and renders it as HTML. onViewCreated sets the toolbar title.
 */
package app.coordonnees;

import app.base.BaseScreenFragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.MessageCode;
import fr.ixneria.it.tools.AccessRight;

public class MessageFragment extends BaseScreenFragment {

	/**
	 * The layout of the page
	 */
	public RelativeLayout messageLayout;

	public MessageFragment() {
		Navigator.getInstance();
	}

	@Override
	public final void onCreate(final Bundle s) {
		super.onCreate(s);
		final ParentActivity parentActivity = (ParentActivity) getActivity();

	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle s) {
		messageLayout = (RelativeLayout) inflater.inflate(R.layout.edition_message, container, false);

		final MessageViewHolder pageMessage = new MessageViewHolder();
		pageMessage.messageText = (TextView) messageLayout.findViewById(R.id.params_message_info);
		messageLayout.setTag(pageMessage);
		return messageLayout;
	}

	@Override
	public final void onResume() {
		super.onResume();
		final Bundle bundle = getArguments();
		// getArguments() is used without a null check, so the fragment must be created with
		// arguments. The situationDroits value must be the exact name of a MessageCode constant:
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException if
		// the key is absent.
		final String codeMessage = bundle.getString("situationDroits");
		final String prenomsBeneficiaires = bundle.getString("prenomBeneficiaire");

		final InfoAssureTO infoAssure = DataManager.INSTANCE.getDataAssure();
		final String message = AppUtils.buildMessage((BaseActivity) getActivity(),
				MessageCode.valueOf(codeMessage), prenomsBeneficiaires, true);
		final MessageViewHolder pageMessage = (MessageViewHolder) messageLayout.getTag();
		// The built message is parsed as HTML, so any tags it contains are rendered rather than
		// shown literally.
		pageMessage.messageText.setText(Html.fromHtml(message));
		if (!MessageCode.MSG23.equals(MessageCode.valueOf(codeMessage))
				|| !MessageCode.MSG24.equals(MessageCode.valueOf(codeMessage))
				|| !MessageCode.MSG25.equals(MessageCode.valueOf(codeMessage))) {

			if (AccessRight.accesOK(AccessRight.MESSAGERIE_ENVOYER_MSG)) {
				if (null != infoAssure.getCourriel()) {
					infoAssure.getCourriel().isCourrielValide();
				}
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.cr_message_title));
	}
}
