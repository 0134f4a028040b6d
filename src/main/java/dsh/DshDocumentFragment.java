package dsh;

import app.base.CheckedChangeHandler;
import app.base.FloatingFooterFragment;
import app.attestation.LayoutListener;
import app.attestation.ResponseHandler;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;

public class DshDocumentFragment extends FloatingFooterFragment {
    /**
     * A string containing the resume information of the DSH.
     */
    public String resumeInfo;

    /**
     * The RelativeLayout for the root view of the DshDocumentFragment.
     */
    public RelativeLayout rootLayout;

    /**
     * A checkbox used by user to consent to a certain action.
     */
    public CheckBox consentBox;

    /**
     * Callback for the help page request.
     */
    public ResponseHandler dialogHelper;

    /**
     * A WebView for displaying the content of the DSH document.
     */
    public WebView webView;

    /**
     * Whether the footer button is enabled.
     */
    public Boolean validated = false;

    /**
     * A callback for responses to the validation request sent from the fragment.
     */
    public final app.garsatix.ResponseHandler navigationHandler = new app.garsatix.ResponseHandler(this);

    /**
     * A click listener that requests the help page for DSH validation.
     */
    public final DshValidateClickListener cancelListener = new DshValidateClickListener(this, 0);

    /**
     * A click listener for the confirmation of DSH document validation.
     */
    public final DshValidateClickListener confirmListener = new DshValidateClickListener(this, 1);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave resumeInfo null, which makes onCreateView throw; an absent
            // key gives "" and an empty page.
            resumeInfo = arguments.getString("ARG_INFOS_RESUME", "");
        }
    }

    /**
     * Inflates the layout holding the document and the consent checkbox, on the first call only.
     * <p>
     * It sets an OnCheckedChangeListener to the consent checkbox, which triggers a {@link CheckedChangeHandler}.
     * It also assigns a custom WebViewClient to the WebView, specified by a {@link DshPageClient} object.
     * At the end, it loads the DSH's document data into the WebView.
     *
     * @param savedInstanceState A mapping of fragment's instance states from previous saves.
     * @return The root view for this fragment, set up with consent for DSH and the document viewer.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only once; the kept layout and WebView survive view recreation without
        // reloading.
        if (rootLayout == null) {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.v5_fragment_dsh_document, container, false);
            // Built here, not as a field, because it needs the host activity.
            dialogHelper = new ResponseHandler(20, requireActivity());
            consentBox = rootLayout.findViewById(R.id.check_consent);
            consentBox.setOnCheckedChangeListener(new CheckedChangeHandler(4, this));
            webView = rootLayout.findViewById(R.id.dsh_webview);
            webView.setWebViewClient(new DshPageClient(this));
            // Base64 keeps characters such as # and % in the HTML from being misread by loadData;
            // getBytes uses the platform charset.
            final String s = Base64.encodeToString(resumeInfo.getBytes(), Base64.NO_PADDING);
            webView.loadData(s, "text/html", "base64");
        }
        return rootLayout;
    }

    /**
     * Called when the fragment's view has been detached.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((ParentActivity) getActivity()).clearHeader(getTag());
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) requireActivity()).setFirstAction("", R.drawable.ordo_cancel, cancelListener, R.string.Bouton_Annuler);
        ((ParentActivity) requireActivity()).showHeader(0x7f08026e, getString(2131952732), getString(2131952732), getTag());
        // Footer stays disabled until the consent handler sets validated.
        setButtonEnabled(validated);
        setButtonText(R.string.Bouton_declarer);
        footerButton.setOnClickListener(confirmListener);
        // Layout listener kind 15 is attached on each view creation.
        setGlobalLayoutListener(new LayoutListener(15, this));
    }
}
