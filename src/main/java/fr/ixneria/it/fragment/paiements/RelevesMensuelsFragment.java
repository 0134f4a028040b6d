/*
 * Shows the monthly statements list from the session cache. On first view creation it binds the
 * views and either renders the cached RelevesMensuelsResponse or asks
 * PaiementsPresenter.getDecomptes to fetch it. afficherReleves turns each statement into a
 * ButtonOptions row in a MixedRowAdapter, creating the adapter once and refreshing it after that,
 * and shows a next-page button while more pages exist. The header is set on every onCreateView and
 * cleared in onDestroyView.
 */
package fr.ixneria.it.fragment.paiements;

import app.base.BaseScreenFragment;
import fr.ixneria.it.data.SessionTO;
import app.garsatix.ResponseHandler;
import app.selletra.ResponseDispatcher;
import app.form.ButtonOptions;
import messagerie.ui.ClickDispatcher;
import app.list.MixedRowAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse;
import fr.ixneria.it.entityto.ReleveMensuelTO;
import fr.ixneria.it.fragment.demandes.cmuc.ItemClickAction;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.PrintableDocument;
import fr.ixneria.it.tools.TagMesDocuments;

import java.util.ArrayList;
import java.util.List;

/** Fragment d'affichage des relevés mensuels */
public class RelevesMensuelsFragment extends BaseScreenFragment {

	/** Activité actuellement affichée */
	public ParentActivity activity;

	/** FragmentLayout */
	public View rootView;

	public TextView compteurText;

	public Button pageSuivanteButton;

	public TextView periodeText;

	public RecyclerView recyclerView;

	public ReleveMensuelTO releveCourant;

	public View emptyView;

	public MixedRowAdapter adapter;

	public ArrayList elementsReleves;

	public Integer pageNumero;

	public final ResponseDispatcher onClickListener = new ResponseDispatcher(this);
	public final ResponseHandler callback = new ResponseHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ParentActivity) getActivity();
		activity.showHeader(2131231343, getString(2131953559),
				getString(2131953559), getTag());

		// rootView is kept, so later calls skip setup and return the same view.
		if(rootView == null) {
			rootView = inflater.inflate(2131558863, container, false);

			final SessionTO beneficiaireCache = DataManager.getSession();
			// Without a session, the view is returned with no widgets bound. Since rootView is
			// then set, later calls never bind them, and recyclerView stays null.
			if (beneficiaireCache == null) {
				return rootView;
			}

			final RelevesMensuelsResponse relevesMensuels = beneficiaireCache.getRelevesMensuelsResponse();

			recyclerView = (RecyclerView) rootView.findViewById(2131363037);
			compteurText = (TextView) rootView.findViewById(2131363876);
			pageSuivanteButton = (Button) rootView.findViewById(2131362049);
			periodeText = (TextView) rootView.findViewById(2131363866);
			emptyView = rootView.findViewById(2131363447);

			// Without a cached first page, the presenter loads it and shows it.
			if (relevesMensuels == null) {
				PaiementsPresenter.getDecomptes(this, null);
			} else {
				afficherReleves(relevesMensuels);
			}

			// parseInt throws if the configured month count is not an integer.
			final Integer nombreMois = Integer.parseInt(DataManager.instance.getValeurConfig(ConfigKey.releves_mensuels_nb_mois));
			periodeText.setText(getString(2131952797, nombreMois));
		}
		return rootView;
	}

	/**
	 * Rebuilds the whole row list from the response on each call. Each row's ItemClickAction
	 * receives the statement and its position.
	 */
	public final void afficherReleves(RelevesMensuelsResponse response) {
		recyclerView.setHasFixedSize(false);
		List<ReleveMensuelTO> relevesMensuels = response.getRelevesMensuels();
		ArrayList list = new ArrayList<>();
		int index = 0;

		for (ReleveMensuelTO releveMensuelTO : relevesMensuels) {
			ButtonOptions buttonOptions = new ButtonOptions();
			buttonOptions.enabled = false;
			buttonOptions.primary = false;
			buttonOptions.onClick = null;
			buttonOptions.text = releveMensuelTO.getDateAffichage();
			releveMensuelTO.getMontant();

			// A row is enabled only when isPresenceReleve is true, and primary follows
			// isDejaAffiche.
			buttonOptions.enabled = releveMensuelTO.isPresenceReleve();
			buttonOptions.primary = releveMensuelTO.isDejaAffiche();

			buttonOptions.onClick = new ItemClickAction(this, releveMensuelTO, index, 1);

			list.add(buttonOptions);
			++index;
		}
		elementsReleves = list;

		// The first call creates the layout manager and the adapter; later calls swap the items
		// and notify the adapter.
		if(adapter == null) {
			getContext();
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			Context context = getContext();
			MixedRowAdapter mixedRowAdapter = new MixedRowAdapter();
			mixedRowAdapter.context = context;
			mixedRowAdapter.items = elementsReleves;
			adapter = mixedRowAdapter;
			recyclerView.setAdapter(mixedRowAdapter);
		} else {
			adapter.items = list;
			adapter.notifyDataSetChanged();
		}
		final Integer nombreMois = Integer.parseInt(DataManager.instance.getValeurConfig(ConfigKey.releves_mensuels_nb_mois));
		// Shows the number of statements in this response next to the configured month count, for
		// example 6 rows out of 12 months.
		compteurText.setText(getString(2131954108,
				Integer.valueOf(response.getRelevesMensuels().size()), nombreMois));

		// The button is visible only for a positive next page number; null or 0 hides it. Its
		// listener is rebound to the current response on each call.
		if(response.getPageSuivante() != null && response.getPageSuivante() > 0) {
			pageSuivanteButton.setVisibility(View.VISIBLE);
			pageSuivanteButton.setOnClickListener(new ClickDispatcher(3, this, response));
		} else {
			pageSuivanteButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clears the header that onCreateView set under the same tag.
		activity.clearHeader(getTag());
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Sends the monthly statements tracking tag on every resume.
		AppUtils2.trackTag(new TagMesDocuments(PrintableDocument.RELEVES_MENSUELS), getActivity());
	}
}
