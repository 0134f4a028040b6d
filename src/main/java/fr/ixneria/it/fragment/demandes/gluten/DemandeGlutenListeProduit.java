/*
 * Second gluten step. It lists the cart's products through GlutenProductAdapter, whose
 * updateTotals computes totalPrice. A product can be added by scanning its barcode, and the price
 * paid for a line is asked in a dialog. Scanning goes through BarcodeScannerActivity, and
 * ParentActivity.barcodeResult is read back in onResume. The camera permission result sets
 * stepState, and onPause saves the current total as montantPaye.
 */
package fr.ixneria.it.fragment.demandes.gluten;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.List;

import app.base.BaseScreenFragment;
import app.gluten.listeners.InsetsListener;
import app.download.DownloadListener;
import app.gluten.listeners.ButtonClickListener;
import app.gluten.listeners.ProduitFocusListener;
import app.gluten.listeners.ProduitLigne;
import app.gluten.listeners.QuantityDialogListener;
import app.host.GlutenProductAdapter;
import cart.GlutenProductCart;
import fr.ixneria.it.activity.BarcodeScannerActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.databinding.DemandeGlutenListProduitBinding;
import fr.ixneria.it.activity.databinding.GlutenPriceAlertDialogBinding;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.PermissionRequest;

/**
 * Gluten request, second step in GlutenPEC: the products of the month with their quantity and
 * price paid, and the totals. The list and totals views are shared through the static fields.
 */
public class DemandeGlutenListeProduit extends BaseScreenFragment implements DownloadListener {

    /**
     * Reassigned in each onCreateView, so these always point at the views of the latest screen.
     */
    public static View empty_list_textview;
    public static View price_addition_layout;
    public static TextView prixTotalTextView;
    public static TextView prixTotalPayeTextView;
    public static ListView productListView;
    /** Amount paid after subvention, as GlutenProductAdapter.updateTotals last computed it. */
    public static BigDecimal totalPrice = BigDecimal.ZERO;
    /**
     * Snapshot of totalPrice as a double, taken in onPause.
     */
    public static double montantPaye;
    /**
     * Both fields refer to the list that GlutenProductCart.items() returned when the class was
     * loaded.
     */
    public static List<ProduitLigne> listeProduits = GlutenProductCart.items();
    public static List<ProduitLigne> produits = listeProduits;

    public DemandeGlutenListProduitBinding binding;
    public GlutenProductAdapter glutenProductAdapter;
    public AppBarLayout appBarLayout;
    /**
     * True after the camera permission is granted, false after it is revoked.
     */
    public boolean stepState;
    public int topInset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DemandeGlutenListProduitBinding.inflate(inflater, container, false);
        empty_list_textview = binding.emptyListTextview;
        price_addition_layout = binding.priceAdditionLayout;
        prixTotalTextView = binding.prixTotal;
        prixTotalPayeTextView = binding.prixPaye;
        productListView = binding.glutenProductsListview;
        appBarLayout = binding.appbarGlutenListProduct;
        // The adapter receives the list that GlutenProductCart.items() returns, not a copy made
        // here.
        glutenProductAdapter = new GlutenProductAdapter(requireContext(), GlutenProductCart.items(), this);
        productListView.setAdapter(glutenProductAdapter);
        binding.toolbarlayoutBackButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.collapsingtoolbarlayoutBackButton.setOnClickListener(new ButtonClickListener(this, 1));
        binding.btValiderMaterialGlutenFinScan.setOnClickListener(new ButtonClickListener(this, 2));
        binding.fabAddGluten.setOnClickListener(new ButtonClickListener(this, 5));
        // Totals are computed once here so they show before any edit.
        glutenProductAdapter.updateTotals();
        binding.getRoot().setOnApplyWindowInsetsListener(new InsetsListener(this, 1));
        return binding.getRoot();
    }

    /** Asks for the price paid of the line at index ip; idp, when given, is the product to add. */
    public void editProduit(int ip, Integer idp, String prix) {
        // A new dialog is built on each call, and nothing is kept after it closes.
        Dialog dialog = new Dialog(requireContext());
        GlutenPriceAlertDialogBinding dialogBinding = GlutenPriceAlertDialogBinding.inflate(getLayoutInflater());
        TextInputEditText input = dialogBinding.editTextGlutenDialogPrix;
        // A null price leaves the field empty, as happens when a scanned product is being added.
        input.setText(prix);
        input.setOnFocusChangeListener(new ProduitFocusListener(input, this));
        // Validate passes the input, the product index idp, the dialog and the line index ip to
        // QuantityDialogListener; cancel only closes the dialog.
        dialogBinding.buttonGlutenDialogValider.setOnClickListener(new QuantityDialogListener(input, idp, this, dialog, ip));
        dialogBinding.buttonGlutenDialogAnnuler.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        montantPaye = totalPrice.doubleValue();
    }

    /** Back from the barcode scanner with a product's code: its price is asked, then the product is added. */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared right away, so a later resume without a new scan does nothing.
        String code = ParentActivity.barcodeResult;
        ParentActivity.barcodeResult = null;
        List<ProduitLigne> catalogue = DataManager.instance.gluten.getProduits();
        // Stops at the first catalogue product whose identifier equals the code; a null code, a
        // null catalogue or no match adds nothing.
        for (int idp = 0; code != null && catalogue != null && idp < catalogue.size(); idp++) {
            if (code.equals(catalogue.get(idp).produit.getIdentifiant())) {
                // The line index is the cart size, so the new line goes after the last one.
                // Example: with three lines in the cart and a match at catalogue entry 5,
                // editProduit(3, 5, null) asks the price of the new fourth line.
                editProduit(GlutenProductCart.items().size(), idp, null);
                return;
            }
        }
    }

    /** The camera may be used: the barcode scanner opens. */
    @Override
    public void onPermissionGranted(PermissionRequest request) {
        stepState = true;
        startActivity(new Intent(requireContext(), BarcodeScannerActivity.class));
    }

    @Override
    public void onPermissionRevoked(PermissionRequest request) {
        stepState = false;
    }
}
