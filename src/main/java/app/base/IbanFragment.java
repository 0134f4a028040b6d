/*
 * Builds the screen where the user types the IBAN and the carte Vitale number for immediate
 * account creation. The eligibility response and the identity values arrive as arguments and are
 * kept in fields, so that IbanClickHandler can build its request from them. The response's Vitale
 * type decides which of the two card fields is shown, validated and sent. The layout is inflated
 * only once into a ViewModelLazy holding the views, and onViewCreated then sets the card field
 * visibility, the toolbar title and the back action.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.attestation.ResponseHandler;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import fr.ixneria.it.entityro.creationcompte.EligibiliteCreationImmediateResponse;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.TagCic;
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New;
import fr.ixneria.it.widget.ChampSaisieIbanNew;
import holder.ViewModelLazy;
import messagerie.ui.DispatchingTextWatcher;

public class IbanFragment extends BaseScreenFragment {
	/**
	 * Receives the reply to the IBAN authentication request that IbanClickHandler sends.
	 */
	public final ResponseHandler ibanCallback = new ResponseHandler(6, this);

	/**
	 * Shared text watcher for the IBAN field and both Vitale fields.
	 */
	public final DispatchingTextWatcher viewListener = new DispatchingTextWatcher(8, this);
	/**
	 * Action 0 shows the Vitale info dialog; both card fields share this one listener.
	 */
	public final VitaleClickHandler vitaleChangeListener = new VitaleClickHandler(this, 0);
	public final IbanClickHandler ibanWatcher = new IbanClickHandler(this, 0);
	/**
	 * Action 1 opens the help page and is registered as the toolbar's first action.
	 */
	public final VitaleClickHandler backListener = new VitaleClickHandler(this, 1);
	/**
	 * birthDate, nir, userName and postalCode are copied from the arguments and sent unchanged in
	 * the authentication request.
	 */
	public String birthDate;
	public String nir;
	public BaseActivity host;
	public LinearLayout rootLayout;

	public Navigator settings;

	public String userName;

	/**
	 * Read on each submit click and in onViewCreated; its isVitale2 result decides which card
	 * field is used.
	 */
	public EligibiliteCreationImmediateResponse response;

	public ViewModelLazy fields;

	public String postalCode;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The arguments are read on every call, so new values replace the stored ones even when
		// the cached view is reused; without arguments the fields keep their earlier values.
		Bundle arguments = getArguments();
		if (arguments != null) {
			this.response = (EligibiliteCreationImmediateResponse) arguments.getSerializable("eligibiliteCreationImmediateResponse");
			this.userName = arguments.getString("name");
			this.nir = arguments.getString("nir");
			this.birthDate = arguments.getString("dna");
			this.postalCode = arguments.getString("cp");
		}
		this.settings = Navigator.getInstance();
		// The root is built only once, and later calls return the cached layout.
		if (this.rootLayout == null) {
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(2131558606, viewGroup, false);
			this.rootLayout = linearLayout;
			this.fields = new ViewModelLazy(10, false);
			this.fields.iban = linearLayout.findViewById(R.id.iban);
			this.fields.vitale1 = this.rootLayout.findViewById(R.id.vitale1);
			this.fields.vitale2 = this.rootLayout.findViewById(R.id.vitale2);
			this.fields.submitButton = this.rootLayout.findViewById(R.id.bouton_envoyer);
			ScrollView scrollView = this.rootLayout.findViewById(2131362413);
			// The IBAN and Vitale 2 fields get prefixes from the response, so the response must
			// already be read from the arguments before this block; the send button starts
			// disabled.
			this.fields.errorText = this.rootLayout.findViewById(R.id.tv_empty_required_field);
			((ChampSaisieIbanNew) this.fields.iban).configureWithLabel(this.getString(2131953192), this.viewListener, true);
			((ChampSaisieIbanNew) this.fields.iban).setMPrefixe(this.response.getPrefixeIbanAffichage());
			((ChampSaisieCarteVitale1New) this.fields.vitale1).configure(this.viewListener, true);
			((ChampSaisieCarteVitale2New) this.fields.vitale2).configure(this.viewListener, true);
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setMPrefixe(this.response.getPrefixeVitale2());

			((ChampSaisieCarteVitale1New) this.fields.vitale1).setInfoListener(this.vitaleChangeListener);
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setInfoListener(this.vitaleChangeListener);
			((ChampSaisieIbanNew) this.fields.iban).setInfoListener(this.ibanWatcher);
			((Button) this.fields.submitButton).setOnClickListener(new IbanClickHandler(this, 1));
			((Button) this.fields.submitButton).setEnabled(false);
		}
		((BaseActivity) this
				.requireActivity()).collapsingToolbar.setVisibility(View.VISIBLE);
		return this.rootLayout;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Sends the IBAN-and-Vitale entry tag on each resume.
		AppUtils2.trackTag(new TagCic(CicSuffix.E2_SAISIE_IBAN_ET_VITALE), this
				.requireContext());
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Only the card field that matches the response is shown and labelled; the other one is
		// set to an empty text so it holds no earlier entry.
		if (this.response.isVitale2()) {
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setVisibility(View.VISIBLE);
			((ChampSaisieCarteVitale2New) this.fields.vitale2).configureWithLabel(this.getString(2131953229), this.viewListener, true);
			((ChampSaisieCarteVitale1New) this.fields.vitale1).setText("");
		} else {
			((ChampSaisieCarteVitale1New) this.fields.vitale1).setVisibility(View.VISIBLE);
			((ChampSaisieCarteVitale1New) this.fields.vitale1).configureWithLabel(this.getString(2131953228), this.viewListener, true);
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setText("");
		}
		// host is set after the card fields are configured; VitaleClickHandler's help action reads
		// it.
		this.host = (BaseActivity) this.getActivity();
		// Visibility is set again here, and this time the unused card field is also hidden; the
		// block above only made one field visible.
		if (this.response.isVitale2()) {
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setVisibility(View.VISIBLE);
			((ChampSaisieCarteVitale1New) this.fields.vitale1).setVisibility(View.GONE);
		} else {
			((ChampSaisieCarteVitale2New) this.fields.vitale2).setVisibility(View.GONE);

			((ChampSaisieCarteVitale1New) this.fields.vitale1).setVisibility(View.VISIBLE);
		}
		((BaseActivity) this
				.requireActivity()).setToolbarTitle(this.getString(2131952355));
		((BaseActivity) this
				.requireActivity())
				.setFirstAction("", 2131231347, this.backListener, 2131954443);
	}
}
