/*
 * Binding for the cgu_service_fragment_layout layout: two buttons, a title text, the button
 * container and a WebView. inflate builds the view tree detached, optionally adds it to a parent,
 * then calls bind, which finds all five views under the root and passes them to the private
 * constructor.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class CguServiceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRefus;

  @NonNull
  public final TextView cguTitre;

  @NonNull
  public final LinearLayout conteneurBtn;

  @NonNull
  public final WebView webViewCgu;

  /**
   * Called only by bind, after every argument has been found.
   */
  private CguServiceFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnRefus, @NonNull TextView cguTitre, @NonNull LinearLayout conteneurBtn,
      @NonNull WebView webViewCgu) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRefus = btnRefus;
    this.cguTitre = cguTitre;
    this.conteneurBtn = conteneurBtn;
    this.webViewCgu = webViewCgu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CguServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CguServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; attaching happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cgu_service_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CguServiceFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup share one error path, with id recording the
    // lookup in progress when the break happens.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRefus;
      Button btnRefus = rootView.findViewById(id);
      if (btnRefus == null) {
        break missingId;
      }

      id = R.id.cgu_titre;
      TextView cguTitre = rootView.findViewById(id);
      if (cguTitre == null) {
        break missingId;
      }

      id = R.id.conteneur_btn;
      LinearLayout conteneurBtn = rootView.findViewById(id);
      if (conteneurBtn == null) {
        break missingId;
      }

      id = R.id.webView_cgu;
      WebView webViewCgu = rootView.findViewById(id);
      if (webViewCgu == null) {
        break missingId;
      }

      return new CguServiceFragmentLayoutBinding((RelativeLayout) rootView, btnOk, btnRefus,
          cguTitre, conteneurBtn, webViewCgu);
    }
    // For example, a layout without webView_cgu passes the first four checks, leaves id at
    // R.id.webView_cgu and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
