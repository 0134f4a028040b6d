/*
 * Wraps the messagerie_rappel_question_vue_layout layout, keeping its RelativeLayout root, a
 * TextView and a VoletPliable view. inflate creates the tree and bind resolves both children in
 * order. bind builds the binding only when both exist; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.VoletPliable;

public final class MessagerieRappelQuestionVueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView question;

  /**
   * Typed as VoletPliable, so the view under this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VoletPliable voletQuestion;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private MessagerieRappelQuestionVueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView question, @NonNull VoletPliable voletQuestion) {
    this.rootView = rootView;
    this.question = question;
    this.voletQuestion = voletQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieRappelQuestionVueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieRappelQuestionVueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.messagerie_rappel_question_vue_layout, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieRappelQuestionVueLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.volet_question;
      // The generic lookup result is cast to VoletPliable on assignment, so a view of another
      // class under this id throws ClassCastException.
      VoletPliable voletQuestion = ViewBindings.findChildViewById(rootView, id);
      if (voletQuestion == null) {
        break missingId;
      }

      return new MessagerieRappelQuestionVueLayoutBinding((RelativeLayout) rootView, question,
          voletQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
