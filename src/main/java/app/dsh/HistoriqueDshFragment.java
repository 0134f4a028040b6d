/*
 * A period screen that lists the declarations held in the session's history answer. onCreateView
 * turns each declaration into a row of its start and end dates, and the row's click goes through a
 * ClickDispatcher holding this fragment and that declaration. The chosen declaration is kept
 * through getSelectedDsh and setSelectedDsh. The header shown on creation is cleared under the
 * same fragment tag when the view is destroyed.
 */
package app.dsh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.garsatix.ResponseHandler;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.databinding.HistoriqueDshFragmentLayoutBinding;
import fr.ixneria.it.adapter.HistoriqueDSHAdapter;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHResponse;
import fr.ixneria.it.entityto.DshHistoriseeTO;
import fr.ixneria.it.entitypo.HistoriqueDSHPO;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.ServiceCache;
import messagerie.ui.ClickDispatcher;
import periode.PeriodeFragment;

/**
 * History of the situation declarations (DSH), opened on the answer to the menu's history request
 * (ParentActivity.historiqueDshCallback keeps it in the session). Each row downloads the document
 * of its declaration (messagerie ClickDispatcher kind 8); handler shows it once loaded.
 */
public class HistoriqueDshFragment extends PeriodeFragment implements ResponseCallback {

    /**
     * Built once per fragment instance, with this fragment as its target.
     */
    public final ResponseHandler handler = new ResponseHandler(this);

    /**
     * The selection lives in the inherited adresseDetailleViewModel field; these two accessors
     * only read and write that field.
     */
    public DshHistoriseeTO getSelectedDsh() {
        return adresseDetailleViewModel;
    }

    public void setSelectedDsh(DshHistoriseeTO dsh) {
        adresseDetailleViewModel = dsh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HistoriqueDshFragmentLayoutBinding binding = HistoriqueDshFragmentLayoutBinding.inflate(inflater, container, false);
        // The same title fills both header texts, and the fragment tag ties the header to this
        // fragment so clearHeader can remove it later.
        String title = getString(R.string.historique_dsh_menu);
        ((BaseActivity) requireActivity()).showHeader(0, title, title, getTag());
        List<HistoriqueDSHPO> rows = new ArrayList<>();
        HistoriqueDSHResponse response = DataManager.getSession().getHistoriqueDSHResponse();
        // With no stored answer or no list, the screen shows an empty list instead of failing.
        if (response != null && response.getListeDSH() != null) {
            for (DshHistoriseeTO dsh : response.getListeDSH()) {
                // Each row's dispatcher holds its own declaration, so a click acts on that row's
                // declaration.
                rows.add(new HistoriqueDSHPO(dsh.getDatePeriodeDebut(), dsh.getDatePeriodeFin(), new ClickDispatcher(8, this, dsh)));
            }
        }
        binding.listViewHistoriqueDSH.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listViewHistoriqueDSH.setAdapter(new HistoriqueDSHAdapter(getContext(), rows));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Undoes what creation set up: first the header under this fragment's tag, then this
        // fragment's entry in ServiceCache.
        super.onDestroyView();
        ((BaseActivity) requireActivity()).clearHeader(getTag());
        ServiceCache.unregister(this);
    }
}
