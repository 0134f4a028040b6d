/*
 * Binds formsheet_layout, a LinearLayout root containing left and right button groups, back, close
 * and info image buttons, a toolbar, a title text, a contents layout and a FrameLayout container.
 * Callers get it by inflating or by binding an existing root. In both cases bind checks all nine
 * children before the binding exists.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class FormsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final LinearLayout formsheetContents;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout leftButtons;

  @NonNull
  public final LinearLayout rightButtons;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a layout declaring the
   * framework class under R.id.toolbar fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueTitle;

  private FormsheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonInfo,
      @NonNull LinearLayout formsheetContents, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout leftButtons, @NonNull LinearLayout rightButtons,
      @NonNull Toolbar toolbar, @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonInfo = buttonInfo;
    this.formsheetContents = formsheetContents;
    this.fragmentContainer = fragmentContainer;
    this.leftButtons = leftButtons;
    this.rightButtons = rightButtons;
    this.toolbar = toolbar;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no LayoutParams from inflation and its layout_
   * attributes take effect only once a caller adds it to a parent.
   */
  @NonNull
  public static FormsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; passing true would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.formsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormsheetLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    // The checks follow alphabetical field order; with buttonInfo and valueTitle both absent, the
    // exception names buttonInfo, the third lookup.
    missingId: {
      id = R.id.buttonBack;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageButton buttonInfo = rootView.findViewById(id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.formsheet_contents;
      LinearLayout formsheetContents = rootView.findViewById(id);
      if (formsheetContents == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.leftButtons;
      LinearLayout leftButtons = rootView.findViewById(id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.rightButtons;
      LinearLayout rightButtons = rootView.findViewById(id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valueTitle;
      TextView valueTitle = rootView.findViewById(id);
      if (valueTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every public field is non-null.
      return new FormsheetLayoutBinding((LinearLayout) rootView, buttonBack, buttonClose, buttonInfo,
          formsheetContents, fragmentContainer, leftButtons, rightButtons, toolbar, valueTitle);
    }
    // The message reads Missing required view with ID: followed by the full resource name, such as
    // one ending in id/toolbar when the Toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
