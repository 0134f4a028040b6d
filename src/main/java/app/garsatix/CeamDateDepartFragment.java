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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.W0_2;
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
    public W0_2 layoutHolder;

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
    public final DateDepartResponseHandler listenerHolder = new DateDepartResponseHandler(this);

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
        if (this.layoutRoot == null) {
            this.layoutRoot = (RelativeLayout) inflater.inflate(R.layout.section_ceam_date_depart, container, false);
            this.layoutHolder = new W0_2(3);

            this.layoutHolder.b = (NestedScrollView) this.layoutRoot.findViewById(R.id.section_ceam_date_depart_scrollview);
            this.layoutHolder.c = (SwitchButton) this.layoutRoot.findViewById(R.id.section_ceam_remember_me);
            ImageView chevron = (ImageView) this.layoutRoot.findViewById(R.id.section_ceam_picker_chevron);
            TextView infoTitle = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_date_depart_title);
            this.layoutHolder.g = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_picker_birthday);
            this.layoutHolder.d = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_picker_lastname);
            this.layoutHolder.h = (RelativeLayout) this.layoutRoot.findViewById(R.id.section_ceam_selector_layout);
            this.layoutHolder.f = (TextView) this.layoutRoot.findViewById(R.id.section_ceam_info_address);

            Resources resources = getResources();
            // date du jour + 15 jours
            Calendar calendar = (Calendar) DateUtils.CALENDAR.clone();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, 15);
            ((SwitchButton) this.layoutHolder.c).setLabelText(resources.getString(R.string.section_ceam_date_depart_remember_content, DateUtils.formatCalendar("dd MMMM yyyy", calendar)));

            // Without arguments no beneficiary is listed and the address is left empty.
            if (getArguments() != null) {
                this.renouvellement = getArguments().getBoolean("renouvellementCarteCEAM", false);
                if (getArguments().getParcelable("beneficiaireSelectionne") != null) {
                    final InfosBeneficiaireTO beneficiaire = (InfosBeneficiaireTO) getArguments().getParcelable("beneficiaireSelectionne");
                    this.beneficiaires = new ArrayList<>();
                    this.beneficiaires.add(beneficiaire);
                    ((TextView) this.layoutHolder.d).setText(beneficiaire.getPrenom());
                    ((TextView) this.layoutHolder.g).setText(AppUtils.formatBirthDate(beneficiaire.getDateNaissance().getDateNaissance()));
                    ((RelativeLayout) this.layoutHolder.h).setVisibility(View.VISIBLE);

                    final InfoAssureTO infoAssure = DataManager.getInfoAssure();
                    // The fallback text holds only the formatted header lines, used when the
                    // insured person has no postal address.
                    final Spanned addressText = Html.fromHtml(getString(R.string.section_format_civility_centered) + getString(R.string.section_format_cm_k));
                    ((TextView) this.layoutHolder.f).setText(infoAssure.getAdressePostale() != null ? Html.fromHtml(getString(R.string.section_format_civility_centered) + getString(R.string.section_format_cm_k) + infoAssure.getAdressePostale()
                            .toUpperCase()) : addressText);
                }
            }

            // The validation button lives in the activity's floating footer, so it must be removed
            // again in Y or it stays on the next screen.
            View validationButton = ((ParentActivity) requireActivity()).inflateFloatingFooter();
            ((ParentActivity) requireActivity()).addViewFloatingFooter(validationButton);
            this.layoutHolder.e = (Button) validationButton.findViewById(R.id.section_validation_button);
            ((Button) this.layoutHolder.e).setText(R.string.section_ceam_date_depart_validation);
            ((Button) this.layoutHolder.e).setEnabled(false);
            ((Button) this.layoutHolder.e).setOnClickListener(new CeamRequestListener(this, 0));
        }

        // initialisation du header
        this.layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(10, this));
        this.host = (BaseActivity) requireActivity();
        this.host.showHeader(R.drawable.ic_standard_header_ceam, getString(R.string.section_ceam_carte_title), getString(R.string.section_ceam_carte_title), getTag());

        // The switch is looked up again on every call so its listener is reset even when the
        // cached layout is reused; it is not clickable by itself.
        this.layoutHolder.c = (SwitchButton) this.layoutRoot.findViewById(R.id.section_ceam_remember_me);
        ((SwitchButton) this.layoutHolder.c).setOnClickListener(new CeamRequestListener(this, 1));
        ((SwitchButton) this.layoutHolder.c).setClickable(false);

        return this.layoutRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ParentActivity) requireActivity()).removeFloatingFooter(null);
        // host is set in W, so Y relies on W having run first.
        this.host.clearHeader(getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils2.trackTag(new TagMdCeam(PvdChoiceScreen.CHOIX_DATE_DEPART), requireContext());
    }
}
