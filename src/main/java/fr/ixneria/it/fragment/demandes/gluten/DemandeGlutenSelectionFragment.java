/*
 * Sets up the first step of the gluten request: a list of beneficiaries to pick one from, a month
 * picker over the last twelve months, and a button that moves on to the product list. The month
 * labels and the chosen index live in static fields, so they are built once and a later view of
 * the screen opens on the month picked before. Clicks on the arrows and toolbar buttons go to
 * MonthClickListener, and changes in the beneficiary adapter go to AdapterChangeObserver, each
 * holding this fragment. setValidationEnabled and refreshMonth read only the binding and static
 * fields, so they can be called again after any choice changes.
 */
package fr.ixneria.it.fragment.demandes.gluten;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseScreenFragment;
import app.gluten.listeners.InsetsListener;
import app.download.DownloadListener;
import app.evvovex.AdapterChangeObserver;
import app.form.BeneficiaireItem;
import app.gluten.listeners.MonthClickListener;
import app.list.SingleChoiceAdapter;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.GlutenPEC;
import fr.ixneria.it.activity.databinding.DemandeGlutenListBinding;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;

/**
 * Gluten request, first step in GlutenPEC: the beneficiary and the month of the request. The
 * choices are shared with the next steps through the static fields.
 */
public class DemandeGlutenSelectionFragment extends BaseScreenFragment implements DownloadListener {

    /**
     * Kept across views of the screen; a non-null value enables the validation button as soon as
     * the view is built.
     */
    public static BeneficiaireItem selectedBeneficiaire;
    /** Cap of the monthly coverage; the product list shows at most this amount. */
    public static double plafondMax = Double.MAX_VALUE;
    /**
     * Position in monthLabels of the shown month, from 0 (eleven months back) to size - 1 (the
     * current month).
     */
    public static int monthIndex;
    /** The twelve months that can be asked for, oldest first, as "MMMM yyyy". */
    public static List<String> monthLabels = new ArrayList<>();
    /**
     * Replaced on every onCreateView and handed to the adapter that lists the beneficiaries.
     */
    public static List<BeneficiaireItem> mListeInfosAssures = new ArrayList<>();
    public static GlutenPEC selectedPec;

    public DemandeGlutenListBinding binding;
    public TextView monthTextView;
    /**
     * Starts false; it becomes true after onPermissionGranted and false again after
     * onPermissionRevoked.
     */
    public boolean stepState;
    public int topInset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DemandeGlutenListBinding.inflate(inflater, container, false);
        // Built only while the list is empty, so a returning user keeps the labels and the month
        // index chosen earlier instead of being reset to the current month.
        if (monthLabels.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.FRANCE);
            Calendar month = Calendar.getInstance();
            // Starting eleven months back and stepping one month forward twelve times makes the
            // last label the current month; Locale.FRANCE gives French month names.
            month.add(Calendar.MONTH, -11);
            for (int i = 0; i < 12; i++) {
                monthLabels.add(format.format(month.getTime()));
                month.add(Calendar.MONTH, 1);
            }
            // With twelve labels this is 11, the current month, so a first visit opens on it.
            monthIndex = monthLabels.size() - 1;
        }
        monthTextView = binding.glutenMonthSelectTextview;
        monthTextView.setText(monthLabels.get(monthIndex));
        // Each button passes its own code to MonthClickListener along with this fragment, so one
        // listener type serves all four buttons.
        binding.toolbarlayoutBackButton.setOnClickListener(new MonthClickListener(this, 0));
        binding.collapsingtoolbarlayoutBackButton.setOnClickListener(new MonthClickListener(this, 1));
        binding.btValiderMaterial.setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigate(R.id.demandeGlutenListeProduit));
        binding.gluteRightArrow.setOnClickListener(new MonthClickListener(this, 5));
        binding.gluteLeftArrow.setOnClickListener(new MonthClickListener(this, 6));
        // The static list is replaced for each new view, and the adapter below is built on this
        // new list.
        mListeInfosAssures = AppUtils.buildBeneficiaireItems(false, false, AppSection.DEMARCHES);
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(requireActivity(), mListeInfosAssures);
        // The observer is told whenever the adapter's data change, which is how a beneficiary
        // choice reaches this fragment.
        adapter.registerDataSetObserver(new AdapterChangeObserver(adapter, this));
        binding.checkboxesAssuresGluten.setAdapter(adapter);
        // A beneficiary chosen on an earlier visit leaves the button enabled; otherwise it stays
        // disabled until one is picked.
        setValidationEnabled(selectedBeneficiaire != null);
        // Sets the arrows for the restored index, e.g. at index 11 only the left arrow shows.
        refreshMonth();
        binding.getRoot().setOnApplyWindowInsetsListener(new InsetsListener(this, 2));
        return binding.getRoot();
    }

    /** The request can go on only once a beneficiary is chosen. */
    public void setValidationEnabled(boolean enabled) {
        binding.btValiderMaterial.setEnabled(enabled);
    }

    /** Shows the arrows that can still move the month. */
    public void refreshMonth() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the month label does not shift
        // when an arrow hides at index 0 or at the last index.
        binding.gluteLeftArrow.setVisibility(monthIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.gluteRightArrow.setVisibility(monthIndex < monthLabels.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPermissionGranted(PermissionRequest request) {
        stepState = true;
    }

    @Override
    public void onPermissionRevoked(PermissionRequest request) {
        stepState = false;
    }
}
