/*
 * Builds the screen where the user enters NIR, birth date, name and postal code to check
 * eligibility for immediate account creation. The layout is inflated only once, and its views are
 * kept in an AppComponent that the click handlers and text watcher read; later calls to
 * onCreateView return the same root. One text watcher serves every field, and three
 * EligibiliteClickHandler instances cover help, the NIR info dialog and submission. The send
 * button starts disabled, and the server reply goes to responseCallback.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.attestation.ResponseHandler;
import app.camera.AppComponent;
import app.ui.BaseActivity;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.CicSuffix;
import fr.ixneria.it.tools.TagCic;
import fr.ixneria.it.widget.ChampSaisieCodePostalNew;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNirNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;
import messagerie.ui.DispatchingTextWatcher;

public class EligibiliteFragment extends BaseScreenFragment {
	/**
	 * Passed by EligibiliteClickHandler as the callback for the eligibility request.
	 */
	public final ResponseHandler responseCallback = new ResponseHandler(5, this);

	/**
	 * Shared by all four input fields through their configure calls.
	 */
	public final DispatchingTextWatcher viewListener = new DispatchingTextWatcher(7, this);
	/**
	 * Action 0 opens the help page; onViewCreated registers it as the toolbar's first action.
	 */
	public final EligibiliteClickHandler backListener = new EligibiliteClickHandler(this, 0);
	/**
	 * Set only in onCreateView, so the click handlers depend on the view having been built.
	 */
	public AppComponent views;
	/**
	 * Assigned in onViewCreated; the help action and the submit branch both read it.
	 */
	public BaseActivity host;
	public RelativeLayout rootLayout;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The root survives view recreation, so views and listeners are set up only on the first
		// call and reused afterwards.
		if (this.rootLayout == null) {
			RelativeLayout relativeLayout =
					(RelativeLayout) layoutInflater
							.inflate(2131558605, viewGroup, false);
			this.rootLayout = relativeLayout;
			this.views = new AppComponent(3);
			this.views.primary = relativeLayout.findViewById(R.id.champ_nir_basic);
			this.views.secondary = this.rootLayout.findViewById(R.id.champ_date_naiss_basic);
			this.views.tertiary = this.rootLayout.findViewById(R.id.champ_nom_basic);
			((ChampSaisieNomNew) this.views.tertiary).setMTailleMaxSaisie(50);
			this.views.quaternary = this.rootLayout.findViewById(R.id.champ_code_postal_basic);
			this.views.quinary = this.rootLayout.findViewById(R.id.bouton_envoyer);
			ScrollView scrollView = this.rootLayout.findViewById(2131362413);
			// The NIR field is linked to the date field and gets the info listener (action 1); the
			// button gets action 2 and starts disabled.
			this.views.senary = this.rootLayout.findViewById(R.id.tv_empty_required_field);
			((ChampSaisieNirNew) this.views.primary).configure(this.viewListener, true);
			((ChampSaisieDateNew) this.views.secondary).configure(this.viewListener, true);
			((ChampSaisieNirNew) this.views.primary).setMChampDateRattache((ChampSaisieDateNew) this.views.secondary);
			((ChampSaisieNirNew) this.views.primary).setInfoListener(new EligibiliteClickHandler(this, 1));
			((ChampSaisieNomNew) this.views.tertiary).configure(this.viewListener, true);
			((ChampSaisieCodePostalNew) this.views.quaternary).configure(this.viewListener, true);
			((ChampSaisieDateNew) this.views.secondary).configure(this.viewListener, true);
			((Button) this.views.quinary).setOnClickListener(new EligibiliteClickHandler(this, 2));
			((Button) this.views.quinary).setEnabled(false);
		}
		((BaseActivity) this.getActivity()).
				collapsingToolbar.setVisibility(View.VISIBLE);
		// The toolbar line above runs on every call, so the collapsing toolbar is shown again even
		// when the cached root is returned.
		return this.rootLayout;
	}

	@Override
    public final void onResume() {
		super.onResume();
		// The entry tag is sent on each resume, not only on first display.
		AppUtils2.trackTag(new TagCic(CicSuffix.E1_SAISIE_INFOS), this.requireContext());
	}

	@Override
    public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// host is set here, after onCreateView, so it is still null while the view is being built.
		this.host = (BaseActivity) this.getActivity();
		((BaseActivity) this.getActivity()).
				setToolbarTitle(this.getString(2131952355));
		((BaseActivity) this.getActivity()).
				setFirstAction(
						"",
						2131231347,
						this.backListener,
						2131954443
				);
	}
}
