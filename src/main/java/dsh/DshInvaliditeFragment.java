package dsh;

import app.base.FloatingFooterFragment;
import app.selletra.ResponseDispatcher;
import app.ui.BaseActivity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.DshInvaliditeTO;
import fr.ixneria.it.widget.Boutons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DshInvaliditeFragment extends FloatingFooterFragment {

    /**
     * The RelativeLayout for the root view of the DshInvaliditeFragment.
     */
    public RelativeLayout rootLayout;

    /**
     * The DshInvaliditeTO object holding the invalidity information for the user.
     */
    public DshInvaliditeTO invalidityInfo;

    /**
     * The Boutons object for choosing between 'oui' or 'non' (yes or no)
     */
    public Boutons buttons;

    /**
     * Whether the footer button is enabled.
     *
     * @see #onViewCreated(View, Bundle)
     */
    public Boolean buttonEnabled = false;

    /**
     * Callback object that handles the response of a server request regarding the declaration of DSH invalidity.
     */
    public final ResponseDispatcher invalidityResponseCallback = new ResponseDispatcher(this);
    /**
     * Creates a click listener for handling the click event of the validate button.
     */
    public final DshDeclareClickListener validationButtonClickListener = new DshDeclareClickListener(this, 1);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invalidityInfo = DataManager.getDshNotification().getInfosDsh();
    }

    /**
     * Inflates the layout for the {@link DshInvaliditeFragment} once and sets up the text views with dsh invalidity information.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate the layout.
     * @param container          The parent view that this fragment's UI should be attached to.
     * @param savedInstanceState Saved state (if applicable).
     * @return The root view of the fragment.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only once and reuses the layout when the view is recreated; with no invalidity
        // info this returns null and shows no view.
        if (rootLayout == null && invalidityInfo != null) {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.v5_fragment_dsh_invalidite, container, false);
            final TextView dshInvaliditeDescription = rootLayout.findViewById(R.id.dsh_invalidite_description);
            // The three dates go through formatDate; a malformed date shows as an empty string,
            // not an error.
            String description = getResources().getString(R.string.ONDox_EcranDSHInvaliditeInstructions, formatDate(invalidityInfo.getPeriodeDebut()), formatDate(invalidityInfo.getPeriodeFin()), invalidityInfo.getNumero(), formatDate(invalidityInfo.getDateLimiteDeSaisie()));
            // Picks the HTML conversion by platform level, since the one-argument Html.fromHtml is
            // deprecated from N onward.
            dshInvaliditeDescription.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(description));
            buttons = rootLayout.findViewById(R.id.dsh_invalidite_boutons);
            // Selecting an answer enables validation; it does not submit.
            buttons.setOnClickListener(new DshDeclareClickListener(this, 0));
        }
        return rootLayout;
    }

    /**
     * Turns yyyyMMdd into dd/MM/yyyy, for example 20240315 becomes 15/03/2024; any unparsable
     * input gives "".
     */
    public static String formatDate(final String dateStr) {
        String dateFormatted = "";
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread safe.
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.FRANCE);
            final Date date = formatter.parse(dateStr);
            dateFormatted = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(date);
        } catch (ParseException e) {
            Log.i("b", e.getMessage(), e);
        }
        return dateFormatted;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).clearHeader(getTag());
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ParentActivity) requireActivity()).showHeader(0x7f08026e, getString(R.string.ONDox_TitreDSH),
                getString(R.string.ONDox_TitreDSH), getTag());
        setButtonText(R.string.Bouton_Valider);
        footerButton.setOnClickListener(validationButtonClickListener);
        // Restores the stored state, so the button is disabled until an answer has been chosen.
        setButtonEnabled(buttonEnabled);
    }
}
