/*
 * Displays the user's treating doctor and the beneficiaries attached to it. The doctor data comes
 * from the static LoginActivity.infosMedecinTraitantTO. onCreateView inflates the screen, looks up
 * the views once into a ViewHolder and fills the doctor header through chargerDonnees. When
 * beneficiaries exist, it sorts them and builds one collapsible card for each. The doctor section
 * is toggled by the plus/minus header and the expand flag. Each beneficiary card toggles its own
 * rows and scrolls to itself.
 */
package fr.ixneria.it.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.TO.BeneficiaireTO;
import fr.ixneria.it.TO.InfosMedecinTraitantTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.item.beneficiaire.BeneficiaireItem;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MonMedecinActivity extends Fragment {

	/**
	 * Views are found once in onCreateView; the click listeners and chargerDonnees reuse them
	 * later.
	 */
	private ViewHolder monMedecin = new ViewHolder();
	/**
	 * Whether rows after the first child of liste are shown; false matches the hideItem call made
	 * during onCreateView.
	 */
	private boolean expand = Boolean.FALSE;
	private RelativeLayout relativeLayout;
	ScrollView scroll;
	/**
	 * Set by a card header click, then read by the posted Runnable when it runs.
	 */
	Integer scrollTO;

	/**
	 * Kept so genererLayout can inflate the card, header and row layouts.
	 */
	private LayoutInflater _inflater;

	/**
	 * Dereferenced without a null check in onCreateView and chargerDonnees, so LoginActivity must
	 * have set it before this view is created.
	 */
	private InfosMedecinTraitantTO medecinTraitant;

	private LinearLayout listeDetailsLayout;
	private List<BeneficiaireItem> listeDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater;

		// set view
		relativeLayout = (RelativeLayout) inflater.inflate(R.layout.mon_medecin, container, false);
		// Must be assigned before hideItem, which iterates over its children.
		monMedecin.liste = (LinearLayout) relativeLayout.findViewById(R.id.mon_profil_liste);

		scroll = (ScrollView) this.relativeLayout.findViewById(R.id.mon_medecin_scroll_view_general);

		hideItem();

		monMedecin.medecinTraitant = (TextView) relativeLayout.findViewById(R.id.mon_medecin_traitant);
		monMedecin.medecinTraitantLabel = (TextView) relativeLayout.findViewById(R.id.mon_medecin_traitant_label);
		monMedecin.specialite = (TextView) relativeLayout.findViewById(R.id.mon_medecin_specialite);
		monMedecin.dateDeclaration = (TextView) relativeLayout.findViewById(R.id.mon_medecin_date_declaration);
		monMedecin.zoneClicPlusMoins = (RelativeLayout) relativeLayout.findViewById(R.id.header2);
		monMedecin.btnPlusMoins = (ImageView) relativeLayout.findViewById(R.id.btnPlusMoins);
		monMedecin.nomTitulaire = (TextView) relativeLayout.findViewById(R.id.mon_profil_nom);

		monMedecin.beneficiaireRattache = (TextView) relativeLayout.findViewById(R.id.beneficiaire_rattache);

		listeDetailsLayout = (LinearLayout) relativeLayout.findViewById(R.id.medecin_liste);
		// Must run before chargerDonnees: that method clears this listener with
		// setOnClickListener(null) when the section must not open. In the reverse order the toggle
		// would stay active.
		initBoutonPlusMoins();

		// charger les informations
		medecinTraitant = LoginActivity.infosMedecinTraitantTO;

		chargerDonnees();

		// set holder
		StringBuffer sb = new StringBuffer(LoginActivity.etatCivilTO == null ? "" : LoginActivity.etatCivilTO.getPrenom());
		sb.append(" ");
		sb.append(Utils.getNomUtilisateur());
		String nom = sb.toString();
		monMedecin.nomTitulaire.setText(nom.toUpperCase());

		// Cards are built only for a non-null, non-empty list; otherwise the
		// attached-beneficiaries label is hidden.
		if (medecinTraitant.getBeneficiaires() != null && medecinTraitant.getBeneficiaires().size() > 0) {
			createBeneficiaire();
		} else {
			// si bénéficiaire non rattachés
			monMedecin.beneficiaireRattache.setVisibility(View.GONE);
		}

		return relativeLayout;
	}

	/**
	 * Builds a BeneficiaireItem for each sorted beneficiary, then a card view for each, in that
	 * order.
	 */
	private void createBeneficiaire() {
		ArrayList<BeneficiaireTO> listBeneficiaire = getListeBeneficiaireTrieeMedecin();

		listeDetails = new ArrayList<BeneficiaireItem>();

		for (BeneficiaireTO mBeneficiaire : listBeneficiaire) {
			StringBuilder nom = new StringBuilder(String.valueOf(mBeneficiaire.getPrenomBenef())).append(" ").append(Utils.getNomBenef(mBeneficiaire));
			BeneficiaireItem item = new BeneficiaireItem(nom.toString().toUpperCase());

			// A beneficiary under sixteen always gets the plus_seize text, whatever its status.
			// Otherwise the text depends on MEDECIN_DECLARE or MEDECIN_NON_DECLARE, and any other
			// status also falls to plus_seize.
			if ((!mBeneficiaire.isMoinsSeizeAns()) && (mBeneficiaire.getStatutMedecin().equals("MEDECIN_DECLARE"))) {
				// The status line has an empty label; the footer layout in genererLayout hides
				// labels anyway.
				item.putListeDetail("", getString(R.string.beneficiaire_medecin_ok));
			} else if ((!mBeneficiaire.isMoinsSeizeAns()) && (mBeneficiaire.getStatutMedecin().equals("MEDECIN_NON_DECLARE"))) {
				item.putListeDetail("", getString(R.string.beneficiaire_medecin_ko));
			} else {
				item.putListeDetail("", getString(R.string.beneficiaire_medecin_plus_seize));
			}

			item.putListeDetail(getString(R.string.mon_profil_beneficiaire_date_naissance), ParseJson.convertDateToNormal(mBeneficiaire.getDateNaissance().getDateNaissance()));

			listeDetails.add(item);
		}

		for (BeneficiaireItem detailItem : listeDetails) {
			this.listeDetailsLayout.addView(genererLayout(detailItem));
		}
	}

	// récupère la position du contenu
	private int getRelativeTop(View myView) {
		// Adds each ancestor's top offset until the parent is listeDetailsLayout. A header at top
		// 0 inside a card at top 240 gives 0 + 240 = 240, an offset within listeDetailsLayout.
		if (myView.getParent() == this.listeDetailsLayout) {
			return myView.getTop();
		} else {
			return myView.getTop() + getRelativeTop((View) myView.getParent());
		}
	}

	private ArrayList<BeneficiaireTO> getListeBeneficiaireTrieeMedecin() {
		List<BeneficiaireTO> tmpBenef = medecinTraitant.getBeneficiaires();
		// The beneficiaries are copied into a new list before sorting, so the order of the
		// transfer object's own list is left unchanged.
		ArrayList<BeneficiaireTO> listBenef = new ArrayList<BeneficiaireTO>();

		for (BeneficiaireTO benef : tmpBenef) {
			listBenef.add(benef);
		}
		Collections.sort(listBenef, new Comparator<BeneficiaireTO>() {
			@Override
			public int compare(BeneficiaireTO lhs, BeneficiaireTO rhs) {
				// Ordering is whatever BeneficiaireTO.compareTo defines.
				return lhs.compareTo(rhs);
			}
		});

		return listBenef;
	}

	/**
	 * Returns a card whose child 0 is the header and whose children 1..n are detail rows. expand,
	 * collapse and expandOrCollapse rely on this layout by index.
	 */
	public LinearLayout genererLayout(BeneficiaireItem detailItem) {
		final LinearLayout convertView = (LinearLayout) _inflater.inflate(R.layout.item_details, null);

		// ajout du header
		RelativeLayout viewDetailHeader = (RelativeLayout) _inflater.inflate(R.layout.item_details_header_beneficiaire, null);
		ViewHolderHeader holderHeader = new ViewHolderHeader(viewDetailHeader);
		holderHeader.titre.setText(detailItem.getNomBeneficiare());
		holderHeader.viewHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expandOrCollapse(v);

				// The offset is taken from the clicked header. post defers the scroll until the
				// views shown by expandOrCollapse have been laid out. The scroll then stops 15
				// pixels above, so 240 scrolls to 225.
				scrollTO = getRelativeTop(v);
				scroll.post(new Runnable() {
					@Override
					public void run() {
						scroll.scrollTo(0, scrollTO - 15);
					}
				});
			}
		});

		convertView.addView(viewDetailHeader);

		// remplissage du contenu
		int lastLigne = detailItem.getListeDetail().size() - 1;
		int currentLigne = 0;
		Iterator<Entry<String, String>> it = detailItem.getListeDetail().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			String libelle = entry.getKey();
			String valeur = entry.getValue();

			RelativeLayout viewDetailRowLibelle;
			if (currentLigne != lastLigne) {
				viewDetailRowLibelle = (RelativeLayout) _inflater.inflate(R.layout.item_details_row_beneficiaire, null);
				ViewHolderRow holderRow = new ViewHolderRow(viewDetailRowLibelle);
				holderRow.libelle.setText(libelle);
				holderRow.valeur.setText(valeur);
			} else {
				viewDetailRowLibelle = (RelativeLayout) _inflater.inflate(R.layout.item_details_footer_beneficiaire, null);
				ViewHolderFooter holderFooter = new ViewHolderFooter(viewDetailRowLibelle);
				holderFooter.libelle.setText(libelle);
				// Only the value stays visible in the footer, styled with the tab label
				// appearance.
				holderFooter.libelle.setVisibility(View.GONE);
				holderFooter.valeur.setText(valeur);
				holderFooter.valeur.setTextAppearance(getActivity(), R.style.Widget_Ameli_TextView_TabLabel);
			}

			currentLigne++;

			convertView.addView(viewDetailRowLibelle);
		}

		// Every card starts collapsed, so only its header is visible.
		collapse(convertView);
		return convertView;
	}

	/**
	 * The view passed in is the clicked header, so its parent is the card. Child 1 must exist;
	 * createBeneficiaire always adds at least one detail entry.
	 */
	private void expandOrCollapse(View v) {
		LinearLayout viewParent = ((LinearLayout) v.getParent());

		// isShown also requires every ancestor to be visible, so this reads as collapsed whenever
		// the card itself is hidden.
		if (viewParent.getChildAt(1).isShown()) {
			collapse(viewParent);
		} else {
			expand(viewParent);
		}
	}

	private void expand(LinearLayout v) {
		// Index 1 skips the header, which stays visible in both states.
		for (int i = 1; i < v.getChildCount(); i++) {
			v.getChildAt(i).setVisibility(View.VISIBLE);
		}

		// The header background and arrow icon are swapped to match the state, and collapse
		// reverses the swap.
		v.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_expand_profil));
		((ImageView) v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse)).setImageDrawable(getResources().getDrawable(R.drawable.expand));
	}

	private void collapse(LinearLayout viewParent) {
		for (int i = 1; i < viewParent.getChildCount(); i++) {
			viewParent.getChildAt(i).setVisibility(View.GONE);
		}

		viewParent.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_collapse_profil));
		((ImageView) viewParent.getChildAt(0).findViewById(R.id.item_detail_expand_collapse)).setImageDrawable(getResources().getDrawable(R.drawable.collapse));
	}

	private void showItem() {
		// Index 1 keeps the first child of liste visible; only the rows after it are shown or
		// hidden.
		for (int index = 1; index < monMedecin.liste.getChildCount(); index++) {
			monMedecin.liste.getChildAt(index).setVisibility(View.VISIBLE);
		}
	}

	private void hideItem() {
		for (int index = 1; index < monMedecin.liste.getChildCount(); index++) {
			monMedecin.liste.getChildAt(index).setVisibility(View.GONE);
		}
	}

	public void initBoutonPlusMoins() {
		monMedecin.zoneClicPlusMoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click flips the flag, then sets the icon and row visibility to the new
				// value.
				expand = !expand;
				if (expand) {
					monMedecin.btnPlusMoins.setImageDrawable(getResources().getDrawable(R.drawable.expand));
					showItem();
				} else {
					monMedecin.btnPlusMoins.setImageDrawable(getResources().getDrawable(R.drawable.collapse));
					hideItem();
				}
			}
		});
	}

	/**
	 * A static nested class, holding the views of the doctor section only.
	 */
	static class ViewHolder {
		LinearLayout liste;

		ImageView btnPlusMoins;

		TextView nomTitulaire;
		TextView medecinTraitant;
		TextView medecinTraitantLabel;
		TextView specialite;
		TextView dateDeclaration;
		TextView beneficiaireRattache;
		RelativeLayout zoneClicPlusMoins;
	}

	/**
	 * Wraps one inflated card header and its title and arrow views.
	 */
	class ViewHolderHeader {
		RelativeLayout viewHeader;
		TextView titre;
		ImageView btnExpandCollapse;

		public ViewHolderHeader(RelativeLayout v) {
			this.viewHeader = v;
			this.titre = (TextView) v.findViewById(R.id.item_detail_titre);
			this.btnExpandCollapse = (ImageView) v.findViewById(R.id.item_detail_expand_collapse);
		}
	}

	/**
	 * Row and footer holders look up the same two ids; genererLayout hides the label only in the
	 * footer.
	 */
	class ViewHolderRow {
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;

		public ViewHolderRow(RelativeLayout v) {
			this.viewRow = v;
			this.libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
			this.valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
		}
	}

	class ViewHolderFooter {
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;

		public ViewHolderFooter(RelativeLayout v) {
			this.viewRow = v;
			this.libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
			this.valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
		}
	}

	/**
	 * The doctor branch is taken when the doctor is fictitious, the category code is "00" or "01",
	 * or the health professional name is non-empty. Otherwise the no-doctor branch runs.
	 */
	private void chargerDonnees() {

		// si medecin traitant
		if (medecinTraitant.isMedecinFictif() || ("00".equals(medecinTraitant.getCodeCategorie())) || ("01".equals(medecinTraitant.getCodeCategorie())) || (medecinTraitant.getProfessionnelSante() != null && !"".equals(medecinTraitant.getProfessionnelSante()))) {

			// Médecin déclaré
			if (medecinTraitant.isMedecinFictif()) {
				// A fictitious doctor shows only the declared label. The plus/minus button and
				// click zone are disabled, so the hidden rows stay hidden.
				monMedecin.medecinTraitantLabel.setText(R.string.medecin_declare);
				monMedecin.medecinTraitant.setVisibility(View.GONE);
				monMedecin.btnPlusMoins.setVisibility(View.INVISIBLE);
				monMedecin.zoneClicPlusMoins.setOnClickListener(null);

			} else if (("01".equals(medecinTraitant.getCodeCategorie())) || "00".equals(medecinTraitant.getCodeCategorie())) {

				// remplissage du label
				monMedecin.medecinTraitant.setText(medecinTraitant.getRaisonSociale());

			} else if (medecinTraitant.getProfessionnelSante() != null && "".equals(medecinTraitant.getProfessionnelSante())) {
				// Aucun médecin
				monMedecin.medecinTraitantLabel.setText(R.string.medecin_aucun);
				monMedecin.medecinTraitant.setVisibility(View.GONE);
				monMedecin.btnPlusMoins.setVisibility(View.INVISIBLE);
				monMedecin.zoneClicPlusMoins.setOnClickListener(null);

			} else {
				// remplissage des informations
				monMedecin.medecinTraitant.setText(medecinTraitant.getProfessionnelSante());
				// This branch is reached when the non-empty professional name satisfied the outer
				// condition.
				monMedecin.specialite.setText(medecinTraitant.getSpecialite());
			}

			// The declaration date is shown only when it is present and the doctor is not
			// fictitious, converted by UtilsMetier.
			if (medecinTraitant.getDateDeclaration() != null && !"".equals(medecinTraitant.getDateDeclaration()) && !medecinTraitant.isMedecinFictif()) {
				monMedecin.dateDeclaration.setText(UtilsMetier.convertTimestampToStringDate(medecinTraitant.getDateDeclaration()));
			}
		} else {
			// Aucun médecin
			monMedecin.medecinTraitantLabel.setText(R.string.medecin_aucun);
			monMedecin.medecinTraitant.setVisibility(View.GONE);

			if (expand) {
				monMedecin.btnPlusMoins.setVisibility(View.INVISIBLE);
			} else {
				monMedecin.btnPlusMoins.setVisibility(View.INVISIBLE);
			}

			// Suppression de la zone cliquable
			monMedecin.zoneClicPlusMoins.setOnClickListener(null);
		}
	}
}
