/*
 * Collects a date for a CEAM request for one beneficiary passed in the fragment arguments, and
 * sends it to the web service once the user confirms. onCreateView builds and wires the view only
 * once and keeps it. Entering a date reveals the commitment block. Clicking the commitment
 * checkbox drives the floating validate button. That button opens a confirmation dialog, and its
 * positive choice calls ServiceCnam.declarePVDCEAM with mWebHandlerPVDCEAM. The floating footer
 * lives in the parent activity, so it is added on every onCreateView and removed again in
 * onDestroyView.
 */
package fr.ixneria.it.fragment.demandes.ceam;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.handler.HandlerCnam;
import fr.ixneria.it.interfaces.GeneralFragmentInterface;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsAccessibility;
import fr.ixneria.it.tools.UtilsAccueilMobile;
import fr.ixneria.it.widget.ChampSaisieDate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PVDCEAMFragment extends GenericFragment {
    /**
     * View references looked up once in onCreateView and reused whenever the cached layout is
     * returned again.
     */
    protected ViewHolderPVDCEAM mViewHolderPVDCEAM;
    protected RelativeLayout mPVDCEAMLayout;
    /**
     * Passed to ServiceCnam.declarePVDCEAM as the message target for the PVDCEAMRequest call,
     * typed with the request and response classes of that call.
     */
    protected Handler mWebHandlerPVDCEAM = new HandlerCnam<>(PVDCEAMRequest.class, ReponseWSResponse.class);
    protected Handler handlerMessages;
    /**
     * Single-element list built from the beneficiary argument and sent as the request's
     * beneficiaries; it stays null when either expected argument is absent.
     */
    protected List<IdentificationBeneficiaireTO> lInfosBeneficiaires;

    /**
     * Flipped on each checkbox click, starting from false, and handed to Utils.modifEtatVue for
     * the validate button.
     */
    protected boolean mEngagementOK = false;
    protected GeneralFragmentInterface mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, lookups and listener wiring happen only on the first call. Later calls return
        // the same layout and only re-add the stored footer, so listeners are never attached
        // twice.
        if (mPVDCEAMLayout == null) {
            InfosBeneficiaireTO mInfosBeneficiaireTO;
            this.handlerMessages = UtilsAccueilMobile.createHandlerMessage(getActivity());
            mPVDCEAMLayout = (RelativeLayout) inflater.inflate(R.layout.pvd_ceam_fragment_layout, container, false);
            mViewHolderPVDCEAM = new ViewHolderPVDCEAM();

            mViewHolderPVDCEAM.mCheckBoxSelectionnee = (ImageView) mPVDCEAMLayout.findViewById(R.id.img_bloc_choix_assure);
            mViewHolderPVDCEAM.mTexteChoixAssure = (TextView) mPVDCEAMLayout.findViewById(R.id.text_choix_assure);
            mViewHolderPVDCEAM.mBtnInfo = (ImageView) mPVDCEAMLayout.findViewById(R.id.btAide);
            mViewHolderPVDCEAM.mDateSelectionnee = (TextView) mPVDCEAMLayout.findViewById(R.id.date_naissance_selectionne);
            mViewHolderPVDCEAM.mPrenomSelectionne = (TextView) mPVDCEAMLayout.findViewById(R.id.prenom_selectionne);
            mViewHolderPVDCEAM.mCelluleAssureSelectionne = (RelativeLayout) mPVDCEAMLayout.findViewById(R.id.layout_contenu_cellule_assure);
            mViewHolderPVDCEAM.mDatePVDCEAM = (ChampSaisieDate) mPVDCEAMLayout.findViewById(R.id.date_pvd_ceam);
            mViewHolderPVDCEAM.mBlocEngagement = (RelativeLayout) mPVDCEAMLayout.findViewById(R.id.blocEngagement);
            mViewHolderPVDCEAM.mCheckBox = (CheckBox) mPVDCEAMLayout.findViewById(R.id.icon_check);


            // Both parcelables are required; if either is missing, no beneficiary text, date
            // bounds or accessibility delegate are set, and lInfosBeneficiaires stays null.
            if (getArguments() != null
                    && getArguments().getParcelable("beneficiaireSelectionne") != null
                    && getArguments().getParcelable("situationCEAMBeneficiaireSelectionne") != null) {

                mInfosBeneficiaireTO = getArguments().getParcelable("beneficiaireSelectionne");
                SituationCEAMTO situationCEAMTO = getArguments().getParcelable("situationCEAMBeneficiaireSelectionne");
                lInfosBeneficiaires = new ArrayList<>();
                IdentificationBeneficiaireTO identificationBeneficiaireTO = new IdentificationBeneficiaireTO(mInfosBeneficiaireTO);
                lInfosBeneficiaires.add(identificationBeneficiaireTO);
                mViewHolderPVDCEAM.mPrenomSelectionne.setText(mInfosBeneficiaireTO.getPrenom());
                // The birth date is held as a yyyyMMdd string and converted here for display only.
                mViewHolderPVDCEAM.mDateSelectionnee.setText(Utils.convertDateYYYYMMDDToNormal(mInfosBeneficiaireTO.getDateNaissance().getDateNaissance()));
                mViewHolderPVDCEAM.mCelluleAssureSelectionne.setVisibility(View.VISIBLE);
                mViewHolderPVDCEAM.mDatePVDCEAM.displayCalendarIcon();
                mViewHolderPVDCEAM.mDatePVDCEAM.setHint(getString(R.string.hint_date_pvd_ceam));

                // The allowed range runs from two years before the CEAM expiration date up to the
                // current moment; a card that expired six months ago allows dates from two and a
                // half years ago until now.
                mViewHolderPVDCEAM.mDatePVDCEAM.setDateMinAndMax(getDateMin(situationCEAMTO.getDateExpiration()), getDateMax());

                mViewHolderPVDCEAM.mDatePVDCEAM.masquerCroix();

                // Prefixes what accessibility services read for the date field with a fixed label
                // string.
                mViewHolderPVDCEAM.mDatePVDCEAM.getEditText().setAccessibilityDelegate(
                        UtilsAccessibility.Companion.getAccessibilityDelegateForPrefixingField(
                                mViewHolderPVDCEAM.mDatePVDCEAM,
                                getString(R.string.champ_date_accessibility_prefix)
                        )
                );
            }

            // The footer is inflated into and attached to the activity rather than this layout,
            // which is why the else branch must re-add it after onDestroyView has removed it.
            View floatingBtnContainer = ((ParentActivity) requireActivity()).inflateFloatingFooter(R.layout.floating_footer);
            ((ParentActivity) requireActivity()).addViewFloatingFooter(floatingBtnContainer);
            mViewHolderPVDCEAM.mFloatingFooter = floatingBtnContainer;
            mViewHolderPVDCEAM.mBtnValider = floatingBtnContainer.findViewById(R.id.btnEvvovexSuivantValider);
            mViewHolderPVDCEAM.mBtnValider.setText(R.string.btn_valider);
            // The button starts disabled and only the commitment checkbox click enables it.
            mViewHolderPVDCEAM.mBtnValider.setEnabled(false);

            mViewHolderPVDCEAM.mDatePVDCEAM.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence pArg0, int pArg1,
                                          int pArg2, int pArg3) {
                }

                @Override
                public void beforeTextChanged(CharSequence pArg0, int pArg1,
                                              int pArg2, int pArg3) {
                }

                @Override
                public void afterTextChanged(Editable pArg0) {

                    // Every edit re-checks the field; the commitment block can only be shown here,
                    // never hidden again when the date is cleared.
                    afficherCheck();
                }
            });

            // Each click enables the button unconditionally, then passes the new commitment state
            // to Utils.modifEtatVue to adjust the button's look or state accordingly.
            mViewHolderPVDCEAM.mCheckBox.setOnClickListener(v -> {
                mEngagementOK = !mEngagementOK;
                mViewHolderPVDCEAM.mBtnValider.setEnabled(true);
                Utils.modifEtatVue(mViewHolderPVDCEAM.mBtnValider, mEngagementOK);
            });

            mViewHolderPVDCEAM.mBtnValider.setOnClickListener(v -> {
                // Blocks repeated taps while the dialog is open or the call is running; only the
                // dialog's cancel button restores clickability.
                mViewHolderPVDCEAM.mBtnValider.setClickable(false);
                comportementBoutonValider();
            });
        } else {
            ((ParentActivity) requireActivity()).addViewFloatingFooter(mViewHolderPVDCEAM.mFloatingFooter);
        }

        mPVDCEAMLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once per onCreateView, then forces
                // one more layout pass of the fragment layout.
                mPVDCEAMLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPVDCEAMLayout.requestLayout();
            }
        });

        return mPVDCEAMLayout;
    }

    /**
     * Registers the collapsing toolbar under this fragment's tag; onDestroyView clears it with the
     * same tag.
     */
    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        ((ActionBarFragmentActivity) requireActivity()).settingCollapsingToolbar(getString(R.string.pvd_ceam_titre_ecran),
                getString(R.string.pvd_ceam_titre_ecran), getTag(), R.drawable.image_nested_demarches);
    }

    /**
     * Parses the yyyyMMdd expiration string into a Calendar, subtracts two years and returns epoch
     * milliseconds; e.g. an expiration one year ahead gives a minimum one year in the past.
     */
    private long getDateMin(String dateExpiration) {

        Calendar calendar = Calendar.getInstance();
        try {
            Date date = UtilsDate.getDateFromStringDateyyyyMMdd(dateExpiration);
            calendar.setTime(date);
        } catch (ParseException e) {

            // On an unparseable expiration the current moment is used instead, so the minimum
            // becomes two years before now.
            calendar = Calendar.getInstance();
        }

        calendar.add(Calendar.YEAR, -2);

        return calendar.getTimeInMillis();
    }

    /**
     * The maximum is the current moment, so future dates are outside the allowed range.
     */
    private long getDateMax() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    public void afficherCheck() {

        // Uses the entered text from the date widget, so any non-empty input counts.
        if (!TextUtils.isEmpty(mViewHolderPVDCEAM.mDatePVDCEAM.getSaisie())) {
            mViewHolderPVDCEAM.mBlocEngagement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request carries the single-beneficiary list and the date exactly as typed in the widget.
     */
    private void comportementBoutonValider() {

        PVDCEAMRequest pPVDCEAMRequest = new fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest();
        pPVDCEAMRequest.setBeneficiaires(lInfosBeneficiaires);
        pPVDCEAMRequest.setDatePresumeePVD(mViewHolderPVDCEAM.mDatePVDCEAM.getSaisie());

        appelService(pPVDCEAMRequest);
    }

    private void appelService(final PVDCEAMRequest pPVDCEAMRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Not cancelable, so the dialog closes only through its two buttons; this guarantees the
        // cancel path runs to restore the button's clickability.
        builder.setMessage(getResources().getString(R.string.confirmation_pvd_ceam)).setCancelable(
                        false)
                .setPositiveButton(getString(R.string.valider), (dialog, id) -> {
                    ((ActionBarFragmentActivity) requireActivity()).showProgressBar();
                    ServiceCnam.declarePVDCEAM(true, pPVDCEAMRequest,
                            mWebHandlerPVDCEAM, PVDCEAMFragment.this);
                }).setNegativeButton(getString(R.string.annuler), (dialog, id) -> {
                    dialog.cancel();
                    mViewHolderPVDCEAM.mBtnValider.setClickable(true);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroyView() {
        // Removes the floating footer from the activity and clears this fragment's toolbar,
        // mirroring what onCreateView and onViewCreated set up.
        super.onDestroyView();

        ((ParentActivity) requireActivity()).removeFloatingFooter(null);
        ((ActionBarFragmentActivity) requireActivity()).clearCollapsingToolbar(getTag());
    }

    /**
     * Plain holder for the views of this screen plus the floating footer, filled once in
     * onCreateView.
     */
    protected static class ViewHolderPVDCEAM {

        ImageView mCheckBoxSelectionnee;
        TextView mTexteChoixAssure;
        ImageView mBtnInfo;
        TextView mDateSelectionnee;
        TextView mPrenomSelectionne;
        RelativeLayout mCelluleAssureSelectionne;
        ChampSaisieDate mDatePVDCEAM;
        RelativeLayout mBlocEngagement;
        CheckBox mCheckBox;
        Button mBtnValider;
        View mFloatingFooter;
    }
}
