/*
 * Handles one of four click actions, chosen by the integer kind and applied to three untyped
 * arguments that each branch casts to the types it expects, so a caller must pass objects that
 * match its kind. Kind 0 adds a blank beneficiary to a CmucDemandeFragment: it inflates a row,
 * sets up its fields and listeners, attaches it to the given LinearLayout and records it in the
 * fragment's lists. Kind 1 replaces a form's note, summary and web view with an editable message.
 * Kind 2 folds or unfolds a VoletPliable, and any other kind folds or unfolds a
 * VueMentionsComplementaires.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import app.clicks.ActionClickListener;
import app.attestation.LayoutListener;
import app.core.DrawableUtils;
import app.date.DateUtils;
import app.form.DateFieldState;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.FormViews;
import messagerie.ui.DispatchingTextWatcher;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieNir;
import fr.ixneria.it.widget.ChampSaisieNom;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataire;
import fr.ixneria.it.widget.VoletPliable;
import fr.ixneria.it.widget.VueMentionsComplementaires;

/**
 * Listener pour CMUC.
 */
public final class CmucActionListener implements View.OnClickListener {

    /**
     * Holds the fragment, the VoletPliable, the VueMentionsComplementaires or the text watcher,
     * depending on kind.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;

    /**
     * The View parameter is stored as an Object and cast back in each branch, so it may be a
     * LinearLayout, a header view or a TextView.
     */
    public CmucActionListener(Object firstArg, Object secondArg, View thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

	@Override
	public void onClick(View view) {
        switch (kind) {
            case 0:
                CmucDemandeFragment cmucDemandeFragment = (CmucDemandeFragment) firstArg;

		//Creer un nouveau beneficeriareCmuc
		final BeneficiaireCMUCTO beneficiaire = new BeneficiaireCMUCTO();
        // The transfer object is added before the row exists, so beneficiaires and personnes grow
        // in step. The submit step in EvvovexFragment pairs them by position.
        cmucDemandeFragment.beneficiaires.add(beneficiaire);
		//generer un tag
		final String tag = "TAG_BeneficiaireLayout_" + cmucDemandeFragment.selectedIndex++;

		final BeneficiaireRow personne = new BeneficiaireRow();

        LayoutInflater inflater = (LayoutInflater) secondArg;
        LinearLayout addLayout = (LinearLayout) thirdArg;

		if (inflater != null) {
            // Inflated with attachToRoot false so the parent's layout params apply, but the view
            // is only added once its fields are configured further down.
            personne.view = inflater.inflate(R.layout.cmuc_beneficiaire, addLayout, false);

			final LinearLayout layoutBeneficiaire = (LinearLayout) personne.view.findViewById(R.id.id_beneficiaire_cmuc_layout);
			personne.nationaliteField = (ChampSaisie) personne.view.findViewById(R.id.id_beneficiaire_cmuc_nationalite);
			personne.prenomField = (ChampSaisieNom) personne.view.findViewById(R.id.id_beneficiaire_cmuc_prenom);
			personne.nomField = (ChampSaisieNom) personne.view.findViewById(R.id.id_beneficiaire_cmuc_nom);
			personne.dateNaissanceField = (ChampSaisieDate) personne.view.findViewById(R.id.id_beneficiaire_cmuc_date_naissance);
			personne.nirField = (ChampSaisieNir) personne.view.findViewById(R.id.id_beneficiaire_cmuc_nir);
			personne.numeroAllocataireField = (ChampSaisieNumeroAllocataire) personne.view.findViewById(R.id.id_beneficiaire_cmuc_num_allocataire);
			personne.deleteIcon = (ImageView) personne.view.findViewById(R.id.id_beneficiaire_cmuc_delete);
		}


		// The layout listener receives the whole row, so it can reach any of the field references
		// filled in above.
		personne.view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(16, personne));

				personne.nationaliteField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_cmuc_nationalite), cmucDemandeFragment.numeroListener, false);
				personne.nationaliteField.getEditText().setOnClickListener(new ActionClickListener(18, personne));
				// The focus listener receives the row's tag and its transfer object, which ties a
				// nationality choice to this beneficiary.
				personne.nationaliteField.getEditText().setOnFocusChangeListener(new NationaliteFocusListener(cmucDemandeFragment, tag, beneficiaire, cmucDemandeFragment));
				//Champ focusable mais non modifiable au clavier
				personne.nationaliteField.getEditText().setFocusable(true);
				personne.nationaliteField.getEditText().setFocusableInTouchMode(true);
				personne.nationaliteField.getEditText().setKeyListener(null);

				personne.prenomField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_cmuc_prenom), cmucDemandeFragment.numeroListener, true);
				// The same 300-character limit applies to the first name and, below, to the family
				// name.
				personne.prenomField.setMTailleMaxSaisie(300);

				personne.nomField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_cmuc_nom), cmucDemandeFragment.numeroListener, true);
				personne.nomField.setMTailleMaxSaisie(300);

				personne.dateNaissanceField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_date_naissance), cmucDemandeFragment.numeroListener, true);
				// A null lower bound leaves earliest dates open, and the upper bound is the time
				// held by DateUtils.calendar, so a birth date cannot be later than that instant.
				personne.dateNaissanceField.setDateRange(null, DateUtils.calendar.getTimeInMillis());

				personne.nirField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_cmuc_nir), cmucDemandeFragment.numeroListener, true);
				personne.numeroAllocataireField.parametrer(cmucDemandeFragment.getString(R.string.cmud_beneficiaire_cmuc_numero_allocataire), cmucDemandeFragment.numeroListener, true);

				personne.tag = tag;

                addLayout.addView(personne.view);

				// The delete listener receives the tag, the container and the row, which is enough
				// to find the row and take it out of the layout.
				personne.deleteIcon.setOnClickListener(new SuppressionBeneficiaireListener(cmucDemandeFragment, tag, addLayout, personne));

                cmucDemandeFragment.personnes.add(personne);
                // The equality test fires only when this addition brings the count to exactly 10.
                // At that point submitButton is hidden, so no more rows can be added from it.
                if (cmucDemandeFragment.personnes.size() == 10) {
                    cmucDemandeFragment.submitButton.setVisibility(View.GONE);
                }

                cmucDemandeFragment.infoTextView.setVisibility(View.VISIBLE);


		//MAJ bouton valider
				cmucDemandeFragment.updateConfirmButtonState();

		//Masque le clavier
				AppUtils.hideKeyboard(cmucDemandeFragment.requireActivity(), cmucDemandeFragment.rootLayout);

                break;
            // Replaces the note, summary and web view with the editable message.
            case 1:
                // The casts match the second constructor, which places the forms in secondArg, the
                // state in thirdArg and the watcher in firstArg.
                FormViews forms = (FormViews) this.secondArg;
                DateFieldState state = (DateFieldState) this.thirdArg;
                forms.note.setVisibility(View.GONE);
                forms.summary.setVisibility(View.GONE);
                forms.webView.setVisibility(View.GONE);
                forms.message.setText(state.value);
                // The watcher is attached after setText, so setting the initial value does not
                // trigger it.
                forms.message.addTextChangedListener((TextWatcher) firstArg);
                forms.message.setVisibility(View.VISIBLE);
                break;
            case 2:
                VoletPliable volet = (VoletPliable) this.firstArg;
                View header = (View) this.thirdArg;
                ImageView arrow = (ImageView) this.secondArg;

                // If the panel has no contenu, the click does nothing and the arrow and header
                // stay as they are.
                if (volet.contenu != null) {
                    if (volet.contenu.getVisibility() == View.VISIBLE) {
                        //Cache le volet
                        volet.contenu.setVisibility(View.GONE);
                        arrow.setImageResource(R.drawable.titre_evvovex_fleche_bas);
                        // The folded state gets a down arrow and a very light grey header. The
                        // unfolded branch below gets an up arrow and the volet_header background.
                        header.setBackground(volet.getResources().getDrawable(R.drawable.gris_very_light_fond));

                    } else {
                        //Affiche le volet
                        volet.contenu.setVisibility(View.VISIBLE);
                        arrow.setImageResource(R.drawable.titre_evvovex_fleche_haut);
                        header.setBackground(volet.getResources().getDrawable(R.drawable.volet_header));

                    }
                }
                break;
            default:
                VueMentionsComplementaires at = (VueMentionsComplementaires) this.firstArg;
                if (at.estDeplie) {
                    // The arrow's width and height come from integer resources and are applied
                    // through setBounds, because setCompoundDrawables uses the bounds already set
                    // on the drawable.
                    int largeurDrawableVolet = at.getContext().getResources().getInteger(R.integer.taille_fleche_largeur);
                    int hauteurDrawableVolet = at.getContext().getResources().getInteger(R.integer.taille_fleche_hauteur);
                    Drawable fleche = DrawableUtils.getDrawable(at.getContext(), R.drawable.fleche_texte_bas);

                    fleche.setBounds(0, 0, largeurDrawableVolet, hauteurDrawableVolet);
                    ((Button) this.secondArg).setCompoundDrawables(null, null, fleche, null);
                    ((Button) this.secondArg).setContentDescription(((Button) this.secondArg).getText().toString() + ", " + at.getContext().getString(R.string.beneficiaire_cmu_volet_password));
                    ((TextView) this.thirdArg).setVisibility(View.GONE);
                    // Listeners are told about the folded state before estDeplie is cleared, so
                    // they still read the panel as unfolded while they run.
                    at.notifierEtat(false);
                    at.estDeplie = false;
                } else {
                    // Unfolding is delegated to deplier with the same button and text view, so
                    // that path's arrow and visibility changes are made there rather than here.
                    at.deplier((Button) this.secondArg, (TextView) this.thirdArg);
                }
                break;
        }
	}

    /**
     * Fixes kind to 1, for the message-editing action.
     */
    public CmucActionListener(FormViews forms, DateFieldState state, DispatchingTextWatcher watcher) {
        this.kind = 1;
        this.secondArg = forms;
        this.thirdArg = state;
        this.firstArg = watcher;
    }

}
