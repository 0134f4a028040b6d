/*
 * Shows the departure-date step of a CEAM card request: the chosen beneficiary's first name and
 * birth date, a postal address block, and a reminder switch labelled with the date fifteen days
 * ahead. Its arguments, the renewal flag and the selected beneficiary, use the keys the type 2
 * click on the beneficiary screen fills. The layout is built once and cached, while the validation
 * button lives in the activity's floating footer, which is re-added on each onCreateView and
 * removed in onDestroyView. Clicks on the button and on the switch go to CeamRequestListener with
 * types 0 and 1.
 */
package app.garsatix;

import app.base.BaseScreenFragment;
import app.date.DateUtils;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import app.attestation.LayoutListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.PvdChoiceScreen;
import fr.ixneria.it.tools.TagMdCeam;
import fr.ixneria.it.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CeamDateDepartFragment extends BaseScreenFragment {

    /**
     * viewHolder pour la page Ceam Date Départ Fragment.
     */
    public DateDepartViews layoutHolder;

    /**
     * Liste des bénéficiaires.
     */
    public ArrayList beneficiaires;

    /**
     * Conteneur de mise en page.
     */
    public RelativeLayout layoutRoot;

    /**
     * Status pour le renouvellement.
     */
    public boolean renouvellement;

    /**
     * Conteneur de la réponse.
     */
    public final ResponseHandler listenerHolder = new ResponseHandler(this);

    public String label;

    /**
     * Objet de navigation entre les écrans.
     */
    public final Navigator navigationManager = Navigator.getInstance();

    /**
     * Host Activity.
     */
    public BaseActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only on the first call. A later call reuses the cached views and just re-adds the
        // footer that holds the existing submit button.
        if (this.layoutRoot == null) {
            this.layoutRoot = (RelativeLayout) inflater.inflate(R.layout.section_ceam_date_depart, container, false);
            this.layoutHolder = new DateDepartViews();

            this.layoutHolder.scrollView = (NestedScrollView) this.layoutRoot.findViewById(R.id.section_ceam_date_depart_scrollview);
            this.layoutHolder.optionSwitch = (SwitchButton) this.layoutRoot.findViewById(R.id.section_ceam_remember_me);
            ImageView chevron = (ImageView) this.layoutRoot.findViewById(R.id.section_ceam_picker_chevron);
            TextView infoTitle = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_date_depart_title);
            this.layoutHolder.birthDateView = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_picker_birthday);
            this.layoutHolder.lastNameView = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_picker_lastname);
            this.layoutHolder.selectorLayout = (RelativeLayout) this.layoutRoot.findViewById(R.id.section_ceam_selector_layout);
            this.layoutHolder.addressView = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_info_address);

            Resources resources = getResources();
            // date du jour + 15 jours
            Calendar calendar = (Calendar) DateUtils.CALENDAR.clone();
            // A clone of the shared DateUtils calendar is set to now, so the shared instance
            // itself is left unchanged.
            calendar.setTime(new Date());
            // Adding 15 to the day of month rolls into the next month when needed; for example,
            // day 20 of a 30-day month gives day 5 of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 15);
            ((SwitchButton) this.layoutHolder.optionSwitch).setLabelText(resources.getString(R.string.section_ceam_date_depart_remember_content, DateUtils.formatCalendar("dd MMMM yyyy", calendar)));

            if (getArguments() != null) {
                // Defaults to false when the key is absent.
                this.renouvellement = getArguments().getBoolean("renouvellementCarteCEAM", false);
                // Without a beneficiary argument, the name, address and selector stay unset and
                // beneficiaires stays null.
                if (getArguments().getParcelable("beneficiaireSelectionne") != null) {
                    final InfosBeneficiaireTO beneficiaire = (InfosBeneficiaireTO) getArguments().getParcelable("beneficiaireSelectionne");
                    this.beneficiaires = new ArrayList<>();
                    // The list holds exactly this one beneficiary, wrapped as an
                    // IdentificationBeneficiaireTO.
                    this.beneficiaires.add(new fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO(beneficiaire));
                    ((TextView) this.layoutHolder.lastNameView).setText(beneficiaire.getPrenom());
                    ((TextView) this.layoutHolder.birthDateView).setText(AppUtils.formatBirthDate(beneficiaire.getDateNaissance().getDateNaissance()));
                    ((RelativeLayout) this.layoutHolder.selectorLayout).setVisibility(View.VISIBLE);

                    final InfoAssureTO infoAssure = DataManager.getInfoAssure();
                    // The usage name is shown when it is non-empty; otherwise the birth name is
                    // shown.
                    final String civility = getString(R.string.section_format_civility_centered, beneficiaire.getCivilite(), beneficiaire.getPrenom(),
                            TextUtils.isEmpty(beneficiaire.getNomUsage()) ? beneficiaire.getNomPatronymique() : beneficiaire.getNomUsage());
                    // Fallback text used when the insured has no postal address. Otherwise the
                    // same prefix is followed by the address in upper case.
                    final Spanned addressText = Html.fromHtml(civility + getString(R.string.section_format_cm_k));
                    ((TextView) this.layoutHolder.addressView).setText(infoAssure.getAdressePostale() != null ? Html.fromHtml(civility + getString(R.string.section_format_cm_k) + infoAssure.getAdressePostale()
                            .toUpperCase()) : addressText);
                }
            }

            // The validation button is inflated into the activity's floating footer rather than
            // into this layout, and it starts disabled.
            View validationButton = ((ParentActivity) requireActivity()).inflateFloatingFooter();
            ((ParentActivity) requireActivity()).addViewFloatingFooter(validationButton);
            this.layoutHolder.submitButton = (Button) validationButton.findViewById(R.id.section_validation_button);
            ((Button) this.layoutHolder.submitButton).setText(R.string.section_ceam_date_depart_validation);
            ((Button) this.layoutHolder.submitButton).setEnabled(false);
            ((Button) this.layoutHolder.submitButton).setVisibility(View.VISIBLE);
            ((Button) this.layoutHolder.submitButton).setOnClickListener(new CeamRequestListener(this, 0));
        } else {
            ((ParentActivity) requireActivity()).addViewFloatingFooter((View) this.layoutHolder.submitButton.getParent());
        }

        // initialisation du header
        this.layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(10, this));
        // Kept so that onDestroyView can clear the header on the same activity.
        this.host = (BaseActivity) requireActivity();
        this.host.showHeader(R.drawable.ic_standard_header_ceam, getString(R.string.section_ceam_carte_title), getString(R.string.section_ceam_carte_title), getTag());

        // setOnClickListener makes a view clickable, so setClickable(false) must come after it to
        // leave the switch unclickable.
        this.layoutHolder.optionSwitch = (SwitchButton) this.layoutRoot.findViewById(R.id.section_ceam_remember_me);
        ((SwitchButton) this.layoutHolder.optionSwitch).setOnClickListener(new CeamRequestListener(this, 1));
        ((SwitchButton) this.layoutHolder.optionSwitch).setClickable(false);

        return this.layoutRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ParentActivity) requireActivity()).removeFloatingFooter(null);
        // host is assigned in every onCreateView, so it is set by the time this runs.
        this.host.clearHeader(getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the departure date screen on every resume.
        AppUtils2.trackTag(new TagMdCeam(PvdChoiceScreen.CHOIX_DATE_DEPART), requireContext());
    }
}
