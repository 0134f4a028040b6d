/*
 * Binds the item_releve_mensuel layout, a RelativeLayout root with four typed children: a nested
 * RelativeLayout, two TextViews and an ImageView. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the children in a fixed order and either returns an instance
 * with every field non-null or throws naming the first one it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemReleveMensuelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than Button; any View accepts setOnClickListener, so a click
   * handler can be attached to it directly.
   */
  @NonNull
  public final RelativeLayout btnPdf;

  @NonNull
  public final TextView dateReleveMensuel;

  @NonNull
  public final ImageView logoPdfRente;

  @NonNull
  public final TextView montantReleve;

  private ItemReleveMensuelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnPdf,
      @NonNull TextView dateReleveMensuel, @NonNull ImageView logoPdfRente,
      @NonNull TextView montantReleve) {
    this.rootView = rootView;
    this.btnPdf = btnPdf;
    this.dateReleveMensuel = dateReleveMensuel;
    this.logoPdfRente = logoPdfRente;
    this.montantReleve = montantReleve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleveMensuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleveMensuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields parent-specific layout params while
    // still returning this item's root; addView below then runs only on request.
    View root = inflater.inflate(R.layout.item_releve_mensuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleveMensuelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so when the block is left early it names the absent
    // view; with btn_pdf missing, none of the other three lookups run.
    missingId: {
      id = R.id.btn_pdf;
      RelativeLayout btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.date_releve_mensuel;
      TextView dateReleveMensuel = ViewBindings.findChildViewById(rootView, id);
      if (dateReleveMensuel == null) {
        break missingId;
      }

      id = R.id.logo_pdf_rente;
      ImageView logoPdfRente = ViewBindings.findChildViewById(rootView, id);
      if (logoPdfRente == null) {
        break missingId;
      }

      id = R.id.montant_releve;
      TextView montantReleve = ViewBindings.findChildViewById(rootView, id);
      if (montantReleve == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout.
      return new ItemReleveMensuelBinding((RelativeLayout) rootView, btnPdf, dateReleveMensuel,
          logoPdfRente, montantReleve);
    }
    // For example, a layout lacking montant_releve passes three lookups, and this resolves
    // R.id.montant_releve to a name ending in id/montant_releve for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
