/*
 * Builds the profile screen from the civil-status object that LoginActivity holds in a static
 * field. onCreateView inflates the layout, caches its views in a ViewHolder, and wires the info
 * bubble and the plus/minus toggle. It then calls chargerForm, which fills each field or shows a
 * fallback message. When beneficiaries exist, createBeneficiaire sorts them, turns each into a
 * BeneficiaireItem whose details are keyed by localized labels, and genererLayout builds one
 * collapsible block per item. Show and hide work by child index: in the main list, children from
 * index 3 on; in each block, children from index 1 on.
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
import fr.ixneria.it.TO.EtatCivilTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.item.beneficiaire.BeneficiaireItem;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.InfoBulle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MonProfilActivity extends Fragment {

	/**
	 * Created with the fragment but empty until onCreateView fills its view references; every
	 * other method reads views through it.
	 */
	private ViewHolder monProfil = new ViewHolder();
	private EtatCivilTO etatCivil;
	private RelativeLayout relativeLayout;
	private List<BeneficiaireItem> listeDetails;
	ScrollView scroll;
	/**
	 * Shared between a header click and the Runnable it posts, which reads the value only when it
	 * runs.
	 */
	Integer scrollTO;
	/**
	 * Kept from onCreateView so genererLayout can inflate rows later.
	 */
	LayoutInflater _inflater;
	/**
	 * State of the titular section's plus/minus toggle; false matches the hideItem call made at
	 * inflation.
	 */
	private boolean expand = Boolean.FALSE;

	/**
	 * Cache of view references looked up once in onCreateView.
	 */
	static class ViewHolder {
		TextView nom;
		TextView adresse;
		TextView mail;
		TextView telephoneFixe;
		TextView telephonePortable;
		TextView organisme;
		TextView droit;
		LinearLayout droitAcs;
		TextView cpam;
		TextView numSecu;
		TextView dateNaissance;
		TextView qualite;
		TextView dateAdhesion;
		LinearLayout liste;
		ImageView infoBulle;
		TextView beneficiaireRattache;
		RelativeLayout header_beneficiaire;
		LinearLayout bulleBeneficiaireRattache;
		ImageView btnPlusMoins;
		RelativeLayout zoneClicPlusMoins;

		LinearLayout listeTitulaireBeneficiaire;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater;
		// attachToRoot is false because the fragment returns the root and the framework attaches
		// it.
		relativeLayout = (RelativeLayout) inflater.inflate(R.layout.mon_profil, container, false);
		monProfil.liste = (LinearLayout) relativeLayout.findViewById(R.id.mon_profil_liste);
		scroll = (ScrollView) relativeLayout.findViewById(R.id.mon_profil_scroll_general);
		// Must come after liste is found and before any click, so the section starts collapsed in
		// line with expand being false.
		hideItem();
		monProfil.nom = (TextView) relativeLayout.findViewById(R.id.mon_profil_nom);
		monProfil.adresse = (TextView) relativeLayout.findViewById(R.id.mon_profil_adresse);
		monProfil.mail = (TextView) relativeLayout.findViewById(R.id.mon_profil_mail);
		monProfil.telephoneFixe = (TextView) relativeLayout.findViewById(R.id.mon_profil_telephone_fixe);
		monProfil.telephonePortable = (TextView) relativeLayout.findViewById(R.id.mon_profil_telephone_portable);
		monProfil.organisme = (TextView) relativeLayout.findViewById(R.id.mon_profil_organisme);
		monProfil.droit = (TextView) relativeLayout.findViewById(R.id.mon_profil_droit_acs);
		monProfil.cpam = (TextView) relativeLayout.findViewById(R.id.mon_profil_cpam);
		monProfil.numSecu = (TextView) relativeLayout.findViewById(R.id.mon_profil_num_secu);
		monProfil.dateNaissance = (TextView) relativeLayout.findViewById(R.id.mon_profil_date_naissance);
		monProfil.qualite = (TextView) relativeLayout.findViewById(R.id.mon_profil_qualite);
		monProfil.dateAdhesion = (TextView) relativeLayout.findViewById(R.id.mon_profil_date_adhesion);
		monProfil.beneficiaireRattache = (TextView) relativeLayout.findViewById(R.id.beneficiaire_rattache);
		monProfil.zoneClicPlusMoins = (RelativeLayout) relativeLayout.findViewById(R.id.header2_titulaire);
		monProfil.btnPlusMoins = (ImageView) relativeLayout.findViewById(R.id.btnPlusMoins_titulaire);
		monProfil.infoBulle = (ImageView) relativeLayout.findViewById(R.id.infoBulle);
		monProfil.droitAcs = (LinearLayout) relativeLayout.findViewById(R.id.mon_profil_linear_layout_droit);
		// Every later read of etatCivil, in chargerForm and the beneficiary code, uses this
		// object.
		etatCivil = LoginActivity.etatCivilTO;
		monProfil.listeTitulaireBeneficiaire = (LinearLayout) relativeLayout
				.findViewById(R.id.mon_profil_liste_titulaire_beneficiaire);
		monProfil.infoBulle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bubble is built with the application context and the profile information
				// text, then anchored to the tapped icon.
				InfoBulle infoBulle = new InfoBulle(MonProfilActivity.this.getActivity().getApplicationContext(),
						getString(R.string.mon_profil_information));
				infoBulle.show(v);
			}
		});
		// Wiring comes before chargerForm, which only sets texts and visibility.
		initBoutonPlusMoins();
		chargerForm();
		// A null array and an empty array are treated alike: the attached-beneficiary title is
		// hidden and no blocks are built.
		if (etatCivil.getBeneficiaires() != null && etatCivil.getBeneficiaires().length > 0) {
			monProfil.beneficiaireRattache.setVisibility(View.VISIBLE);
			createBeneficiaire();

		} else {
			monProfil.beneficiaireRattache.setVisibility(View.GONE);
		}
		return relativeLayout;
	}

	/**
	 * For each sorted beneficiary, the name is upper-cased as first name, space, then the name
	 * from Utils. Three details are stored under the same label strings that genererLayout later
	 * uses to look them up, so the keys must stay identical. For example, "Marie" and "Dupont"
	 * give the title "MARIE DUPONT".
	 */
	private void createBeneficiaire() {
		ArrayList<BeneficiaireTO> listBeneficiaire = getListeBeneficiaireTriee();
		listeDetails = new ArrayList<BeneficiaireItem>();
		for (BeneficiaireTO mBeneficiaire : listBeneficiaire) {
			String nom = mBeneficiaire.getPrenomBenef() + " " + Utils.getNomBenef(mBeneficiaire);
			BeneficiaireItem item = new BeneficiaireItem(nom.toUpperCase());
			item.putListeDetail(getString(R.string.mon_profil_beneficiaire_qualite), mBeneficiaire.getQualite());
			item.putListeDetail(getString(R.string.mon_profil_beneficiaire_date_naissance),
					ParseJson.convertDateToNormal(mBeneficiaire.getDateNaissance().getDateNaissance()));

			// equals is called on the value itself, so a beneficiary must carry a non-null mutual
			// status. Any value other than the two known ones shows the unavailable message.
			if (mBeneficiaire.getInfoMutuelle().equals("MUTUELLE_EN_COURS")) {
				item.putListeDetail(getString(R.string.mon_profil_beneficiaire_organisme),
						getString(R.string.beneficiaire_mutuelle_en_cour));
			} else {
				if (mBeneficiaire.getInfoMutuelle().equals("MUTUELLE_AUCUNE")) {
					item.putListeDetail(getString(R.string.mon_profil_beneficiaire_organisme),
							getString(R.string.beneficiaire_mutuelle_aucune));
				} else {
					item.putListeDetail(getString(R.string.mon_profil_beneficiaire_organisme),
							getString(R.string.beneficiaire_mutuelle_indisponible));
				}
			}
			listeDetails.add(item);
		}
		// Blocks are appended in sorted order, each already collapsed by genererLayout.
		LinearLayout listeDetailsLayout = (LinearLayout) relativeLayout
				.findViewById(R.id.mon_profil_liste_beneficiaire_rattache);
		// ajouter les items
		for (BeneficiaireItem detailItem : listeDetails) {
			listeDetailsLayout.addView(genererLayout(detailItem));
		}
	}

	/**
	 * Copies the array into a list and sorts it with BeneficiaireTO's own compareTo, so that
	 * method alone defines the order; Collections.sort keeps equal elements in their array order.
	 */
	private ArrayList<BeneficiaireTO> getListeBeneficiaireTriee() {

		BeneficiaireTO[] tmpBenef = etatCivil.getBeneficiaires();

		ArrayList<BeneficiaireTO> listBenef = new ArrayList<BeneficiaireTO>();
		for (BeneficiaireTO benef : tmpBenef) {
			listBenef.add(benef);
		}
		Collections.sort(listBenef, new Comparator<BeneficiaireTO>() {
			public int compare(BeneficiaireTO lhs, BeneficiaireTO rhs) {
				return lhs.compareTo(rhs);
			}
		});
		return listBenef;
	}

	/**
	 * The three holders only cache the views of one inflated header, row or footer; ViewHolderRow
	 * and ViewHolderFooter do the same lookups and differ only in the layout passed in.
	 */
	class ViewHolderHeader {
		RelativeLayout viewHeader;
		TextView titre;
		ImageView btnExpandCollapse;

		public ViewHolderHeader(RelativeLayout v) {
			viewHeader = v;
			titre = (TextView) v.findViewById(R.id.item_detail_titre);
			btnExpandCollapse = (ImageView) v.findViewById(R.id.item_detail_expand_collapse);
		}
	}

	class ViewHolderRow {
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;

		public ViewHolderRow(RelativeLayout v) {
			viewRow = v;
			libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
			valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
		}
	}

	class ViewHolderFooter {
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;

		public ViewHolderFooter(RelativeLayout v) {
			viewRow = v;
			libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
			valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
		}
	}

	// position verticale de la vue par rapport a la liste titulaire/beneficiaires
	private int getRelativeTop(View myView) {
		// Sums getTop up the parent chain until the direct parent is listeTitulaireBeneficiaire,
		// so the view must sit inside that layout. For example, a header at top 0 inside a block
		// at top 520 gives 520.
		if (myView.getParent() == monProfil.listeTitulaireBeneficiaire)
			return myView.getTop();
		else
			return myView.getTop() + getRelativeTop((View) myView.getParent());
	}

	/**
	 * Builds one block whose children are, in order, header (index 0), birth-date row (1), quality
	 * row (2) and organisation footer (3). expand, collapse and expandOrCollapse rely on this
	 * order.
	 */
	public LinearLayout genererLayout(BeneficiaireItem detailItem) {
		// inflate d'un layout
		LinearLayout convertView = (LinearLayout) _inflater.inflate(R.layout.item_details, null);
		RelativeLayout viewDetailHeader = (RelativeLayout) _inflater
				.inflate(R.layout.item_details_header_beneficiaire, null);
		ViewHolderHeader holderHeader = new ViewHolderHeader(viewDetailHeader);
		holderHeader.titre.setText(detailItem.getNomBeneficiare());
		holderHeader.viewHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expandOrCollapse(v);
				// Read before the post, while the new visibility may not yet be laid out.
				scrollTO = getRelativeTop(v);
				// post defers the scroll to after the pending layout pass. It scrolls to 15 pixels
				// above the header, so a top of 520 scrolls to 505.
				scroll.post(new Runnable() {
					public void run() {
						scroll.scrollTo(0, scrollTO - 15);
					}
				});
			}
		});
		convertView.addView(viewDetailHeader);
		String libelle = getString(R.string.mon_profil_beneficiaire_date_naissance);
		// A label missing from the map yields null, which leaves the row's text empty.
		String valeur = detailItem.getListeDetail()
				.get(getString(R.string.mon_profil_beneficiaire_date_naissance));
		RelativeLayout viewDetailRowLibelle = (RelativeLayout) _inflater
				.inflate(R.layout.item_details_row_beneficiaire, null);
		ViewHolderRow holderRow = new ViewHolderRow(viewDetailRowLibelle);
		holderRow.libelle.setText(libelle);
		holderRow.valeur.setText(valeur);
		convertView.addView(viewDetailRowLibelle);
		String libelle2 = getString(R.string.mon_profil_beneficiaire_qualite);
		String valeur2 = detailItem.getListeDetail().get(getString(R.string.mon_profil_beneficiaire_qualite));
		RelativeLayout viewDetailRowLibelle2 = (RelativeLayout) _inflater
				.inflate(R.layout.item_details_row_beneficiaire, null);
		ViewHolderRow holderRow2 = new ViewHolderRow(viewDetailRowLibelle2);
		holderRow2.libelle.setText(libelle2);
		holderRow2.valeur.setText(valeur2);
		convertView.addView(viewDetailRowLibelle2);
		String libelle3 = getString(R.string.mon_profil_beneficiaire_organisme);
		String valeur3 = detailItem.getListeDetail().get(getString(R.string.mon_profil_beneficiaire_organisme));
		RelativeLayout viewDetailRowLibelle3 = (RelativeLayout) _inflater
				.inflate(R.layout.item_details_footer_beneficiaire, null);
		ViewHolderFooter holderFooter = new ViewHolderFooter(viewDetailRowLibelle3);
		holderFooter.libelle.setText(libelle3);
		holderFooter.valeur.setText(valeur3);
		convertView.addView(viewDetailRowLibelle3);
		// Each block starts collapsed, showing only its header.
		collapse(convertView);
		return convertView;

	}

	/**
	 * The first three children of liste stay visible at all times; only later children are shown
	 * or hidden.
	 */
	private void showItem() {
		for (int i = 3; i < monProfil.liste.getChildCount(); i++) {
			monProfil.liste.getChildAt(i).setVisibility(View.VISIBLE);
		}
	}

	private void hideItem() {
		for (int i = 3; i < monProfil.liste.getChildCount(); i++) {
			monProfil.liste.getChildAt(i).setVisibility(View.GONE);
		}
	}

	/**
	 * Each tap flips expand and then shows or hides the section. The icon uses the expand drawable
	 * when open and the collapse drawable when closed, as the blocks do.
	 */
	public void initBoutonPlusMoins() {
		monProfil.zoneClicPlusMoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expand = !expand;
				if (expand) {
					monProfil.btnPlusMoins.setImageDrawable(getResources().getDrawable(R.drawable.expand));
					showItem();
				} else {
					monProfil.btnPlusMoins.setImageDrawable(getResources().getDrawable(R.drawable.collapse));
					hideItem();
				}
			}
		});

	}

	private void chargerForm() {
		// The first name becomes empty when the static object is null; Utils supplies the last
		// name.
		StringBuffer sb = new StringBuffer(LoginActivity.etatCivilTO == null ? "" : LoginActivity.etatCivilTO.getPrenom());
		sb.append(" ");
		sb.append(Utils.getNomUtilisateur());
		String nom = sb.toString();
		monProfil.nom.setText(nom.toUpperCase());
		// As written, this holds only when the address is not flagged and is non-empty; the NPAI
		// term inside the parentheses cannot be true once the outer negation has passed.
		if (!etatCivil.isAdresseNPAI() && (etatCivil.isAdresseNPAI()
				|| (etatCivil.getAdressePostale() != null && !etatCivil.getAdressePostale().equals("")))) {
			monProfil.adresse.setText(etatCivil.getAdressePostale());
		} else {
			// Without a usable address, the message depends on whether the attached regime equals
			// "01".
			if ("01".equals(etatCivil.getCaisse().getRegimeAttache())) {
				monProfil.adresse.setText(R.string.adresse_postale_regime);
			} else {
				monProfil.adresse.setText(R.string.adresse_postale_invalide);
			}

		}
		// Four outcomes: empty gives not filled; not validated with the validity date passed gives
		// invalid; not validated otherwise gives the address plus a pending notice; validated
		// gives the address alone.
		if (etatCivil.getCourriel().getAdresseCourriel() == null
				|| "".equals(etatCivil.getCourriel().getAdresseCourriel())) {
			monProfil.mail.setText(R.string.mail_non_renseigne);
		} else {
			if (!etatCivil.getCourriel().isCourrielValide() && etatCivil.getCourriel().isDateValidDepasse()) {
				monProfil.mail.setText(R.string.mail_non_valide);
			} else if (!etatCivil.getCourriel().isCourrielValide()) {
				monProfil.mail.setText(
						etatCivil.getCourriel().getAdresseCourriel() + " " + getString(R.string.mail_attente_validation));
			} else {
				monProfil.mail.setText(etatCivil.getCourriel().getAdresseCourriel());
			}
		}
		// When both numbers are empty, one message goes in the fixed-line field and the mobile
		// field is hidden. Otherwise each line gets its own prefix and either a formatted number
		// or a not-filled notice.
		if ((etatCivil.getTelephoneFixe().getNumero() == null || "".equals(etatCivil.getTelephoneFixe().getNumero()))
				&& (etatCivil.getTelephonePortable().getNumero() == null
						|| "".equals(etatCivil.getTelephonePortable().getNumero()))) {
			monProfil.telephoneFixe.setText(R.string.telephone_fixe_non_renseigne);
			monProfil.telephonePortable.setVisibility(View.GONE);
		} else {

			if (etatCivil.getTelephoneFixe().getNumero() == null || "".equals(etatCivil.getTelephoneFixe().getNumero())) {
				monProfil.telephoneFixe.setText(
						"T\u00e9l\u00e9phone fixe : " + getString(R.string.form_telephone_non_reseigne));
			} else {
				monProfil.telephoneFixe.setText(
						"T\u00e9l\u00e9phone fixe : " + Utils.formatNumero(etatCivil.getTelephoneFixe().getNumero()));
			}
			if (etatCivil.getTelephonePortable().getNumero() == null
					|| "".equals(etatCivil.getTelephonePortable().getNumero())) {
				monProfil.telephonePortable.setText(
						"T\u00e9l\u00e9phone portable : " + getString(R.string.form_telephone_non_reseigne));
			} else {
				monProfil.telephonePortable
						.setText("T\u00e9l\u00e9phone portable : "
								+ Utils.formatNumero(etatCivil.getTelephonePortable().getNumero()));
			}
		}
		// Comparing with the literal first makes a null status fall through to the unavailable
		// message.
		if ("MUTUELLE_EN_COURS".equals(etatCivil.getInfoMutuelle())) {
			monProfil.organisme.setText(etatCivil.getInfosMutuelle().getRaisonSociale());
		} else {
			if ("MUTUELLE_AUCUNE".equals(etatCivil.getInfoMutuelle())) {
				monProfil.organisme.setText(R.string.mutuelle_aucune);
			} else {
				monProfil.organisme.setText(R.string.mutuelle_info_indisponible);
			}
		}
		// With ACS rights in progress, the text depends on whether beneficiaries exist. Otherwise
		// the first three children of droitAcs are hidden, so that layout needs at least three
		// children.
		if ("DROIT_ACS_EN_COURS".equals(etatCivil.getDroitAcs())) {
			if (etatCivil.getBeneficiaires() != null && etatCivil.getBeneficiaires().length > 0) {
				monProfil.droit.setText(getString(R.string.droit_acs_beneficiaires));
			} else {
				monProfil.droit.setText(getString(R.string.droit_acs_personne));
			}
		} else {
			View v = monProfil.droitAcs.getChildAt(0);
			v.setVisibility(View.GONE);
			v = monProfil.droitAcs.getChildAt(1);
			v.setVisibility(View.GONE);
			v = monProfil.droitAcs.getChildAt(2);
			v.setVisibility(View.GONE);
		}

		monProfil.cpam.setText(etatCivil.getCaisse().getLibelleCaisse());
		monProfil.numSecu.setText(Utils.formaterNIR(etatCivil.getNumSecuriteSociale()));
		monProfil.dateNaissance.setText(ParseJson.convertDateToNormal(etatCivil.getDateNaissance().getDateNaissance()));
		monProfil.qualite.setText(etatCivil.getQualite());
		// A null or empty acceptance date shows the unavailable message instead of being
		// converted.
		if (etatCivil.getDateAcceptCondUtil() == null || etatCivil.getDateAcceptCondUtil().equals("")) {
			monProfil.dateAdhesion.setText(getString(R.string.information_indisponible));
		} else {
			monProfil.dateAdhesion
					.setText((UtilsMetier.convertTimestampToStringDate(etatCivil.getDateAcceptCondUtil())));
		}
	}

	/**
	 * v is a block header, so its parent is the block built by genererLayout; whether child 1, the
	 * first row, is shown decides the direction.
	 */
	private void expandOrCollapse(View v) {
		LinearLayout viewParent = (LinearLayout) v.getParent();
		if (viewParent.getChildAt(1).isShown()) {
			collapse(viewParent);
		} else {
			expand(viewParent);
		}
	}

	/**
	 * Shows every row after the header, then switches the header background and icon to their
	 * expanded drawables.
	 */
	private void expand(LinearLayout v) {
		for (int i = 1; i < v.getChildCount(); i++) {
			v.getChildAt(i).setVisibility(View.VISIBLE);
		}
		v.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_expand_profil));
		((ImageView) v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse))
				.setImageDrawable(getResources().getDrawable(R.drawable.expand));
	}

	/**
	 * Mirror of expand: hides all rows after index 0 and sets the collapsed background and icon.
	 * genererLayout also calls it once on each new block.
	 */
	private void collapse(LinearLayout viewParent) {
		for (int i = 1; i < viewParent.getChildCount(); i++) {
			viewParent.getChildAt(i).setVisibility(View.GONE);
		}
		viewParent.getChildAt(0)
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_collapse_profil));
		((ImageView) viewParent.getChildAt(0).findViewById(R.id.item_detail_expand_collapse))
				.setImageDrawable(getResources().getDrawable(R.drawable.collapse));

	}

}
