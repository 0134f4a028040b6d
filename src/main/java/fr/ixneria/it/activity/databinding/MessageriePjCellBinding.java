/*
 * Wraps the messagerie_pj_cell layout: a RelativeLayout root with a TextView and an ImageView.
 * Callers either inflate it or pass an existing view to bind. bind looks both ids up in order and
 * either returns a populated binding or throws a NullPointerException naming the first id not
 * found.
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

public final class MessageriePjCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nomPieceJointe;

  @NonNull
  public final ImageView trombone;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private MessageriePjCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nomPieceJointe, @NonNull ImageView trombone) {
    this.rootView = rootView;
    this.nomPieceJointe = nomPieceJointe;
    this.trombone = trombone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageriePjCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageriePjCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell's own root, which bind needs for its cast
    // and lookups.
    View root = inflater.inflate(R.layout.messagerie_pj_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageriePjCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If nomPieceJointe is missing, the block ends there and trombone is never looked up, so the
    // message names only the first gap.
    missingId: {
      id = R.id.nomPieceJointe;
      TextView nomPieceJointe = ViewBindings.findChildViewById(rootView, id);
      if (nomPieceJointe == null) {
        break missingId;
      }

      id = R.id.trombone;
      ImageView trombone = ViewBindings.findChildViewById(rootView, id);
      if (trombone == null) {
        break missingId;
      }

      return new MessageriePjCellBinding((RelativeLayout) rootView, nomPieceJointe, trombone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
