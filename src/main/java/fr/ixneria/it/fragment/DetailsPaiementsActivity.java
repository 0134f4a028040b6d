/*
 * Builds the detail screen for one payment, taken from a static array on LoginActivity, and
 * returns it as this fragment's view. onCreateView first picks a layout and a summary sentence
 * from the payment type. It then appends one titled, collapsible block per benefit line to the
 * liste_details container, built by genererLayout or genererLayoutRetenu. Header clicks call
 * expandOrCollapse, which shows or hides every row under the header, then scroll the ScrollView to
 * that header using getRelativeTop. The etoile flag, set while building the labels, decides at the
 * end whether the info-bubble icon is shown.
 */
package fr.ixneria.it.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.TO.DetailMouvementFinancierTO;
import fr.ixneria.it.TO.DetailPaiementTO;
import fr.ixneria.it.TO.DetailParticipationFranchiseTO;
import fr.ixneria.it.TO.DetailPrestationRenteInvaTO;
import fr.ixneria.it.TO.DetailPrestationTO;
import fr.ixneria.it.TO.DetailPrestationsBenefTO;
import fr.ixneria.it.activity.DetailsPaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.GlossaireActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.item.details.DetailItem;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.InfoBulle;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for one page of the payment-detail pager; the inflater, container layouts and scroll
 * target are kept in fields because the builders and click listeners use them after onCreateView
 * has returned.
 */
@SuppressLint({ "UseValueOf", "UseValueOf" })
public class DetailsPaiementsActivity extends Fragment {
	// Kept from onCreateView so genererLayout and genererLayoutRetenu can inflate rows later; both
	// must only run after onCreateView has set it.
	LayoutInflater _inflater;
	 
	List<DetailItem> listeDetails;

	// Root view returned by onCreateView, inflated from the layout chosen by payment type.
	RelativeLayout viewDetailsPaiements;
	// Container that receives every beneficiary header, detail block and the trailing glossary
	// link, in the order they are added.
	LinearLayout listeDetailsLayout;
	ScrollView scroll;
	RelativeLayout paiementLayoutGeneral;
	
	// Header offset written by a click listener and read by the Runnable it posts, so the deferred
	// scroll uses the offset computed at click time.
	Integer scrollTO;
	
	// Set to true when any FRT or PFT benefit line is built; nothing here resets it, so once true
	// it stays true for this fragment instance.
	boolean etoile = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_inflater = inflater; 
		
		DetailPaiementTO detail;
		// When ecran is 0 the payment comes from detailPaiementTO, otherwise from
		// rechercheDetailPaiementTO; in both cases "positionItem" from the arguments is the array
		// index.
		if(DetailsPaimentViewPagerIndicatorActivity.ecran == 0){
			detail = LoginActivity.detailPaiementTO[getArguments().getInt("positionItem")];	
		}else{
			detail = LoginActivity.rechercheDetailPaiementTO[getArguments().getInt("positionItem")];	
		}
		
		String strDetailRemboursement="";
		
		// French number format driven by the pattern_montant resource, used for the headline
		// amounts; df below uses the default locale with exactly two decimals, so 12.5 gives
		// "12.50" with that locale's separator.
		DecimalFormat dfMontant = (DecimalFormat)NumberFormat.getNumberInstance(Locale.FRANCE);
		dfMontant.applyPattern(getString(R.string.pattern_montant));
		
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		
		// Each payment type inflates its own layout and fills its own summary template; the shared
		// code after this chain expects one of these branches to have set viewDetailsPaiements.
		if("REMBOURSEMENT_SOINS".equals(detail.getTypePaiement())){
			viewDetailsPaiements = (RelativeLayout)_inflater.inflate(R.layout.liste_details_remboursement_soins, container, false);
			strDetailRemboursement = getString(R.string.detail_remboursement, UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
			// The extra-organism line is filled only when a non-empty organism name is present;
			// otherwise its view is removed from the layout with GONE so it takes no space.
			if(detail.getOrganismeComplementaire() != null && !detail.getOrganismeComplementaire().equals("")){
				String strdetailInformation = getString(R.string.detail_information, detail.getOrganismeComplementaire());
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setText(strdetailInformation);
			}else{
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setVisibility(View.GONE);
			}
		}else if("PAIEMENT_A_UN_TIERS".equals(detail.getTypePaiement())){
			viewDetailsPaiements = (RelativeLayout)_inflater.inflate(R.layout.liste_details_paiement_tiers, container, false);
			strDetailRemboursement = getString(R.string.detail_remboursement_tiers, detail.getNomTiers(), UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
			TextView numSinistre = (TextView)viewDetailsPaiements.findViewById(R.id.detail_sinistre);
			
			// For third-party payments only a null claim number hides the line, while the RENTE
			// branch also hides it for an empty string.
			if(detail.getNumeroSinistre() == null)
				numSinistre.setVisibility(View.GONE);
			else{
				numSinistre.setVisibility(View.VISIBLE);
				numSinistre.setText(Html.fromHtml(getString(R.string.detail_sinistre_tiers, detail.getNumeroSinistre())));
			}
			
			if(detail.getOrganismeComplementaire() != null && !detail.getOrganismeComplementaire().equals("")){
				String strdetailInformation = getString(R.string.detail_information, detail.getOrganismeComplementaire());
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setText(strdetailInformation);
			}else{
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setVisibility(View.GONE);
			}
		}else if("PENSION_INVALIDITE".equals(detail.getTypePaiement())){
			viewDetailsPaiements = (RelativeLayout)_inflater.inflate(R.layout.liste_details_paiement_invalidite, container, false);
			strDetailRemboursement = getString(R.string.detail_remboursement_invalidite, UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
			
			TextView typePension = (TextView)viewDetailsPaiements.findViewById(R.id.detail_type_pension);
			
			DetailPrestationRenteInvaTO[] prestation = detail.getListePrestationsRenteInva();
			String strPension;
			// The pension category of the first entry alone picks the wording: the value "15"
			// selects detail_droit_derive, any other value selects detail_droit_propre. The list
			// must hold at least one entry here.
			if (prestation[0].getCategoriePension().equals("15")) {
				strPension = getString(R.string.detail_type_invalidite, getString(R.string.detail_droit_derive));
			}else{
				strPension = getString(R.string.detail_type_invalidite, getString(R.string.detail_droit_propre));
			}
			typePension.setText(Html.fromHtml(strPension));
			
			TextView periode = (TextView)viewDetailsPaiements.findViewById(R.id.detail_periode);
			// A range is shown only when an end date exists and differs from the start date; a
			// null end or an end equal to the start shows the single-date template.
			if(prestation[0].getDateFin() != null && !prestation[0].getDateFin().equals(prestation[0].getDateDebut())){
				periode.setText(Html.fromHtml(getString(R.string.detail_periode_invalidite, UtilsDate.convertTimestampToStringDate(prestation[0].getDateDebut()), UtilsDate.convertTimestampToStringDate(prestation[0].getDateFin()))));
			}else{
				periode.setText(Html.fromHtml(getString(R.string.detail_date_invalidite, UtilsDate.convertTimestampToStringDate(prestation[0].getDateDebut()))));
			}
			
			if(detail.getOrganismeComplementaire() != null && !detail.getOrganismeComplementaire().equals("")){
				String strdetailInformation = getString(R.string.detail_information, detail.getOrganismeComplementaire());
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setText(strdetailInformation);
			}else{
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setVisibility(View.GONE);
			}
		}else if("RENTE".equals(detail.getTypePaiement())){
			viewDetailsPaiements = (RelativeLayout)_inflater.inflate(R.layout.liste_details_paiement_rente, container, false);
			strDetailRemboursement = getString(R.string.detail_remboursement_rente, UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
			
			TextView periode = (TextView)viewDetailsPaiements.findViewById(R.id.detail_periode);
			
			DetailPrestationRenteInvaTO[] prestation = detail.getListePrestationsRenteInva();
			if(prestation[0].getDateFin() != null && !prestation[0].getDateFin().equals(prestation[0].getDateDebut())){
				periode.setText(Html.fromHtml(getString(R.string.detail_periode_rente, UtilsDate.convertTimestampToStringDate(prestation[0].getDateDebut()), UtilsDate.convertTimestampToStringDate(prestation[0].getDateFin()))));
			}else{
				periode.setText(Html.fromHtml(getString(R.string.detail_date_rente, UtilsDate.convertTimestampToStringDate(prestation[0].getDateDebut()))));
			}
			
			TextView numSinistre = (TextView)viewDetailsPaiements.findViewById(R.id.detail_sinistre);
			if(detail.getNumeroSinistre() == null || detail.getNumeroSinistre().equals("")){
				numSinistre.setVisibility(View.GONE);
			}else{
				numSinistre.setVisibility(View.VISIBLE);
				numSinistre.setText(Html.fromHtml(getString(R.string.detail_sinistre_rente, detail.getNumeroSinistre())));
			}
			
			if(detail.getOrganismeComplementaire() != null && !detail.getOrganismeComplementaire().equals("")){
				String strdetailInformation = getString(R.string.detail_information, detail.getOrganismeComplementaire());
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setText(strdetailInformation);
			}else{
				TextView detailInformation = (TextView)viewDetailsPaiements.findViewById(R.id.detail_information);
				detailInformation.setVisibility(View.GONE);
			}
		}else if("INDEMNITE_JOURNALIERE".equals(detail.getTypePaiement())){
			viewDetailsPaiements = (RelativeLayout)_inflater.inflate(R.layout.liste_details_paiement_indemnite, container, false);
			
			// The template always takes four arguments; with no third-party name the second is an
			// empty string, otherwise it is the detail_a text followed by the name in bold, which
			// Html.fromHtml renders.
			if(detail.getNomTiers() == null || detail.getNomTiers().equals("")){
				strDetailRemboursement = getString(R.string.detail_remboursement_indemnite, "", UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
			}else{
				strDetailRemboursement = getString(R.string.detail_remboursement_indemnite, getString(R.string.detail_a)+" <b>"+detail.getNomTiers()+"</b> ", UtilsDate.convertTimestampToStringDate(detail.getDatePaiement()), dfMontant.format(new Double(detail.getMontantPaiement().doubleValue())));
				
			}
			
		}
		
		// Every layout chosen above must hold these ids, since the summary, list container, scroll
		// view and general layout are looked up the same way for every type.
		TextView detailRemboursement = (TextView)viewDetailsPaiements.findViewById(R.id.detail_remboursement);
		detailRemboursement.setText(Html.fromHtml(strDetailRemboursement));
	
		listeDetailsLayout = (LinearLayout)viewDetailsPaiements.findViewById(R.id.liste_details);
		scroll = (ScrollView)viewDetailsPaiements.findViewById(R.id.paiement_scroll_view);
		paiementLayoutGeneral = (RelativeLayout)viewDetailsPaiements.findViewById(R.id.paiement_layout_general);
		
		// One section per beneficiary: a name and birth-date header, then a collapsible block for
		// each of its payment lines.
		if(detail.getListeBeneficiairesPrestations() != null && detail.getListeBeneficiairesPrestations().length > 0){
			for(DetailPrestationsBenefTO beneficiare : detail.getListeBeneficiairesPrestations()){
				//Contruction du layout entrant
				
				String dna = "????";
				// "????" stands in for a missing or empty birth date or first name, so the header
				// template always gets two values.
				if(beneficiare.getDateNaissance() != null && !beneficiare.getDateNaissance().equals("")){
					dna = ParseJson.convertDateToNormal(beneficiare.getDateNaissance());
				}
				String prenom = "????";
				if(beneficiare.getPrenom() != null && !beneficiare.getPrenom().equals("")){
					prenom = beneficiare.getPrenom();
				}
				
				String strdetailPersonne = getString(R.string.detail_personne,prenom,dna);
				TextView personne = new TextView(getActivity());
				personne.setText(Html.fromHtml(strdetailPersonne));
				personne.setTextAppearance(getActivity(), R.style.Widget_Ameli_TextView_TabLabel);
				
				listeDetailsLayout.addView(personne);
				
				//Contruction des layout de paiements
				if(beneficiare.getListePaiements() != null && beneficiare.getListePaiements().length > 0){
					for (DetailPrestationTO prestation : beneficiare.getListePaiements()) {
						SpannableStringBuilder libelle; 
						// FRT and PFT labels end with a small superscript "i" linked to the info
						// bubble. For example libelle "Transport", 3 days, nature "FRT" gives
						// "TRANSPORT (3 FRT)i" with a non-breaking space before FRT. Only the text
						// of Html.fromHtml survives the string concatenation, and the last
						// character then gets the superscript and the 0.75 size.
						if ("FRT".equals(prestation.getNaturePrestation()) || "PFT".equals(prestation.getNaturePrestation())) {
							etoile = true;
							// The day count is included only when more than one day was paid, so a
							// single day shows just the nature code in brackets.
							if(prestation.getNbJourPaye().intValue() > 1){
								libelle = new SpannableStringBuilder(prestation.getLibelle().toUpperCase() + " ("+Html.fromHtml(prestation.getNbJourPaye()+"&nbsp;"+prestation.getNaturePrestation()+")i"));
								libelle.setSpan(new SuperscriptSpan(), libelle.length()-1, libelle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								libelle.setSpan(new RelativeSizeSpan(0.75f), libelle.length()-1, libelle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							}else{
								libelle = new SpannableStringBuilder(prestation.getLibelle().toUpperCase() + " ("+Html.fromHtml(prestation.getNaturePrestation()+")i"));
								libelle.setSpan(new SuperscriptSpan(), libelle.length()-1, libelle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								libelle.setSpan(new RelativeSizeSpan(0.75f), libelle.length()-1, libelle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
						} else {
							// CSG and CRI use fixed resource labels instead of the server label;
							// every other nature shows the server label in upper case.
							if ("CSG".equals(prestation.getNaturePrestation())) {
								libelle = new SpannableStringBuilder(getString(R.string.detail_csg));
							} else if ("CRI".equals(prestation.getNaturePrestation())) {
								libelle = new SpannableStringBuilder(getString(R.string.detail_cri));
							} else {
								libelle = new SpannableStringBuilder(prestation.getLibelle().toUpperCase());
							}
						}
						
						DetailItem detailItem = new DetailItem(libelle, Double.valueOf(prestation.getMontantVerse().doubleValue()));
	                    // Detail rows are added only when the act has a start date; without one
	                    // the block is built with no rows, so its header shows no expand arrow and
	                    // ignores clicks.
	                    if(prestation.getDateDebutActe() != null){
	                        String dDebut = UtilsDate.convertTimestampToStringDate(prestation.getDateDebutActe());
	                        if(prestation.getDateFinActe() != null && !prestation.getDateDebutActe().equals(prestation.getDateFinActe())){
	                            detailItem.putLigneDetail(getString(R.string.detail_date_debut), dDebut);
	                            String dFin = UtilsDate.convertTimestampToStringDate(prestation.getDateFinActe());
	                            detailItem.putLigneDetail(getString(R.string.detail_date_fin), dFin);
	                        }else{
	                            detailItem.putLigneDetail(getString(R.string.detail_date), dDebut);
	                        }
	                        // Daily amount and day count rows appear only for daily-allowance
	                        // payments.
	                        if("INDEMNITE_JOURNALIERE".equals(detail.getTypePaiement())){
	                        	if(prestation.getMontantJournalier() != null && prestation.getMontantJournalier().intValue() != 0){
				             		detailItem.putLigneDetail(getString(R.string.detail_montant_journalier), df.format(new Double(prestation.getMontantJournalier().doubleValue()))+getString(R.string.euro));
				             	}
				             	if(prestation.getNbJourPaye() != null && prestation.getNbJourPaye().intValue() != 0){
				             		detailItem.putLigneDetail(getString(R.string.detail_nb_jour), (new Double(prestation.getNbJourPaye().intValue())).intValue() + "");
				             	}
	                        }
	                        // Each optional row is skipped when the value is null or its intValue
	                        // is 0. Because intValue truncates, an amount such as 0.40 also counts
	                        // as zero and its row is not shown.
	                        if(prestation.getMontantPaye() != null && prestation.getMontantPaye().intValue() != 0){
	                            detailItem.putLigneDetail(getString(R.string.detail_montant_paye), df.format(new Double(prestation.getMontantPaye().doubleValue()))+getString(R.string.euro));
	                        }
	                        
	                        // The reimbursement base is shown only when both the rate and the base
	                        // are non-zero, so a base without a rate is never listed.
	                        if(prestation.getTauxRemboursement() != null && prestation.getTauxRemboursement().intValue() != 0 && prestation.getBaseRemboursement() != null && prestation.getBaseRemboursement().intValue() != 0 ){
	                            detailItem.putLigneDetail(getString(R.string.detail_base_remboursement), df.format(new Double(prestation.getBaseRemboursement().doubleValue()))+getString(R.string.euro));
	                        }
	
	                        if(prestation.getTauxRemboursement() != null && prestation.getTauxRemboursement().intValue() != 0 ){
	                            // Rates are shown as whole numbers, so a rate of 70.0 is displayed
	                            // as "70 %".
	                            detailItem.putLigneDetail(getString(R.string.detail_taux), (new Double(prestation.getTauxRemboursement().doubleValue())).intValue() + " %");
	                        }
	
	                        if(prestation.getTauxOrganisme() != null && prestation.getTauxOrganisme().intValue() != 0 ){
	                            detailItem.putLigneDetail(getString(R.string.detail_organisme_taux), (new Double(prestation.getTauxOrganisme().doubleValue())).intValue()+" %");
	                        }
	                        if(prestation.getMontantCompMutuelle() != null && prestation.getMontantCompMutuelle().intValue() != 0){
	                            detailItem.putLigneDetail(getString(R.string.detail_comp_prix), df.format(new Double(prestation.getMontantCompMutuelle().doubleValue()))+getString(R.string.euro));
	                        }
	                    }
	                    if(detailItem != null)
	                    	listeDetailsLayout.addView(genererLayout(detailItem));
					}
				}
				
			}
		}
		

		// Pension and annuity lines get their own beneficiary header from getBeneficiaire, in the
		// Label style rather than the TabLabel style used for the beneficiary loop above.
		if(detail.getListePrestationsRenteInva() != null && detail.getListePrestationsRenteInva().length != 0){
			if(detail.getBeneficiaire() != null){
				String dna = "????";
				if(detail.getBeneficiaire().getDateNaissance() != null && !detail.getBeneficiaire().getDateNaissance().equals("")){
					// The birth date sits one level deeper here: the beneficiary's date object is
					// checked, then its own getDateNaissance value is converted.
					dna = ParseJson.convertDateToNormal(detail.getBeneficiaire().getDateNaissance().getDateNaissance());
				}
				String prenom = "????";
				if(detail.getBeneficiaire().getPrenomBenef() != null && !detail.getBeneficiaire().getPrenomBenef().equals("")){
					prenom = detail.getBeneficiaire().getPrenomBenef();
				}
				
				String strdetailPersonne = getString(R.string.detail_personne,prenom,dna);
				TextView personne = new TextView(getActivity());
				personne.setText(Html.fromHtml(strdetailPersonne));
				personne.setTextAppearance(getActivity(), R.style.Widget_Ameli_TextView_Label);
				
				listeDetailsLayout.addView(personne);
			}
			
			//Contruction des layout de paiements Rente et invalidite
			for (DetailPrestationRenteInvaTO prestation : detail.getListePrestationsRenteInva()) {
				
				// These items carry no detail rows, so genererLayout builds them with a hidden
				// arrow and a header that ignores clicks.
				DetailItem detailItem = new DetailItem(new SpannableStringBuilder(prestation.getLibelle().toUpperCase()), Double.valueOf(prestation.getMontant().doubleValue()));
				listeDetailsLayout.addView(genererLayout(detailItem));
			}
			
			// Financial movements are read only inside this block, so they are shown only when the
			// payment also has pension or annuity lines.
			if(detail.getListeMouvementsFinanciers() != null && detail.getListeMouvementsFinanciers().length > 0){
		         for(DetailMouvementFinancierTO mouvement : detail.getListeMouvementsFinanciers()){
		        	 String libelle;
		        	 if ("CSG".equals(mouvement.getNature())) {
						libelle = getString(R.string.detail_csg);
					} else if ("CRI".equals(mouvement.getNature())) {
						libelle = getString(R.string.detail_cri);
					} else {
						libelle = mouvement.getLibelle().toUpperCase();
					}
		        	 
		        	 DetailItem detailItem = new DetailItem(new SpannableStringBuilder(libelle), Double.valueOf(mouvement.getMontant().doubleValue()));
					 listeDetailsLayout.addView(genererLayout(detailItem));
		         }
		     }
		}
			
		
		// Participations and deductibles are collapsed into one item whose header shows the total
		// from getMontantTotalParticipFranchises, with one row per participation under it.
		if(detail.getListeParticipationsEtFranchises() != null && detail.getListeParticipationsEtFranchises().length > 0){
			if(detail.getBeneficiaire() != null){
				String dna = "????";
				if(detail.getBeneficiaire().getDateNaissance() != null && !detail.getBeneficiaire().getDateNaissance().equals("")){
					dna = ParseJson.convertDateToNormal(detail.getBeneficiaire().getDateNaissance().getDateNaissance());
				}
				String prenom = "????";
				if(detail.getBeneficiaire().getPrenomBenef() != null && !detail.getBeneficiaire().getPrenomBenef().equals("")){
					prenom = detail.getBeneficiaire().getPrenomBenef();
				}
				
				String strdetailPersonne = getString(R.string.detail_personne,prenom,dna);
				TextView personneIJ = new TextView(getActivity());
				personneIJ.setText(Html.fromHtml(strdetailPersonne));
				personneIJ.setTextAppearance(getActivity(), R.style.Widget_Ameli_TextView_Label);
				
				listeDetailsLayout.addView(personneIJ);
			}
			
			//Contruction des layout de retenus
			DetailItem detailItem = new DetailItem(new SpannableStringBuilder(getString(R.string.detail_retenu)), Double.valueOf(detail.getMontantTotalParticipFranchises().doubleValue()));
            // This first row, with an empty value, becomes the caption row that
            // genererLayoutRetenu renders from its first key.
            detailItem.putLigneDetail(getString(R.string.detail_participation_franchise), "");
            int indexRetenu = 0;
            for(DetailParticipationFranchiseTO participation : detail.getListeParticipationsEtFranchises()){
                // Keys have the form "date@label@n", where n is the line position that keeps keys
                // distinct. genererLayoutRetenu splits them on "@", so the
                // date must not contain "@". The label is cut to 39 characters.
                String libelle = UtilsDate.convertTimestampToStringDate(participation.getDatePrestation());
                // For example a 50-character label keeps its first 39 characters, while a label of
                // 39 or fewer is kept whole.
                if(participation.getLibelle() != null && participation.getLibelle().length() > 39){
                    libelle += "@" + participation.getLibelle().substring(0,39);
                }else{
                    libelle += "@" + participation.getLibelle();
                }
                // The counter suffix means two participations with the same date and label still
                // make two rows, because the map keys differ.
                detailItem.putLigneDetail(libelle + "@" + (indexRetenu++), df.format(participation.getMontant().doubleValue())+getString(R.string.euro));
            }
            listeDetailsLayout.addView(genererLayoutRetenu(detailItem));
		}
		
		
		// The info icon stays hidden unless an FRT or PFT line was built; tapping it opens an
		// InfoBulle anchored to the icon.
		if(etoile){
			ImageView infoBulle = (ImageView)viewDetailsPaiements.findViewById(R.id.infoBulle);
			infoBulle.setVisibility(View.VISIBLE);
			infoBulle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InfoBulle info = new InfoBulle(getActivity(), getString(R.string.detail_info_etoile_info_bulle));
					info.show(v);
				}
			});
		}
		// The glossary link is added last, after every block, and opens GlossaireActivity when
		// tapped.
		TextView glossaire = new TextView(getActivity());
		glossaire.setText(getString(R.string.detail_glossaire));
		glossaire.setTextSize(10);
		glossaire.setTextAppearance(getActivity(), R.style.Widget_Ameli_TextView_TabLabel);
		glossaire.setOnClickListener(new View.OnClickListener(){  
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(getActivity(), GlossaireActivity.class);
				 startActivity(intent);
				}
			});
		listeDetailsLayout.addView(glossaire);
		return viewDetailsPaiements;
	}
	
	
	// After the base class saves its state, the fragment is marked visible to the user again.
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.setUserVisibleHint(true);
	}
	
	// Adds up getTop offsets while climbing parents until the direct child of
	// paiementLayoutGeneral is reached, so the view must be a descendant of that layout. For
	// example a header at top 0, inside an item at 120, inside a list at 300 whose parent is
	// paiementLayoutGeneral, gives 0 + 120 + 300 = 420.
	private int getRelativeTop(View myView) {
		if (myView.getParent() == paiementLayoutGeneral)
			return myView.getTop();
		else
			return myView.getTop() + getRelativeTop((View) myView.getParent());
	}
	
	// Builds one collapsible block: child 0 is the header with title and amount, and each
	// following child is one detail row. expand, collapse and expandOrCollapse rely on that
	// layout, since they treat child 0 as the header.
	public LinearLayout genererLayout(final DetailItem detailItem){
		LinearLayout convertView = (LinearLayout)_inflater.inflate(R.layout.item_details, null);

		RelativeLayout viewDetailHeader = (RelativeLayout) _inflater.inflate(R.layout.item_details_header, null);
		ViewHolderHeader holderHeader;
		// With no detail rows the header is built non-clickable, which hides the arrow while
		// keeping its space.
		if(detailItem.getListeLigneDetail().size() == 0){
			holderHeader = new ViewHolderHeader(viewDetailHeader, false);
		}else{
			holderHeader = new ViewHolderHeader(viewDetailHeader, true);
		}
		 
		holderHeader.titre.setText(detailItem.getTitre());
		
		// A null or zero amount leaves the amount text empty instead of showing a formatted zero.
		if(detailItem.getMontant() != null && detailItem.getMontant() != 0.0){
		    DecimalFormat dfMontant = (DecimalFormat)NumberFormat.getNumberInstance(Locale.FRANCE);
		    dfMontant.applyPattern(getString(R.string.pattern_montant));
		    holderHeader.montant.setText(dfMontant.format(detailItem.getMontant()));
		}else{
		    holderHeader.montant.setText("");
		}
		holderHeader.viewHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blocks without rows ignore the click. Otherwise the block is toggled, then the
				// scroll is posted so it runs after the new layout, landing 15 pixels above the
				// header; with the 420 example above it scrolls to 405.
				if(detailItem.getListeLigneDetail().size() != 0){
					expandOrCollapse(v);
					
					scrollTO = getRelativeTop((View)v);
		
					
					scroll.post(new Runnable() {
		                 public void run() {
		                     scroll.scrollTo(0,scrollTO - 15);
		                 }
		             });
				}
			}
		});
		convertView.addView(viewDetailHeader);
		
		int currentLigne = 0;
		// With no rows lastLigne is -1 and the loop does not run; otherwise the last key in map
		// iteration order gets the footer layout and all others the plain row layout.
		int lastLigne = detailItem.getListeLigneDetail().size() - 1;
		for(String entry : detailItem.getListeLigneDetail().keySet()){
			String libelle = entry;
			String valeur = detailItem.getListeLigneDetail().get(entry);
			
			RelativeLayout viewDetailRow;
			
			if(currentLigne != lastLigne){
				viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_details_row, null);
				ViewHolderRow holderRow = new ViewHolderRow(viewDetailRow);

				holderRow.libelle.setText(libelle);
				holderRow.valeur.setText(valeur);
			}else{
				viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_details_footer, null);
				ViewHolderFooter holderFooter = new ViewHolderFooter(viewDetailRow);
				
				holderFooter.libelle.setText(libelle);
				holderFooter.valeur.setText(valeur);
			}
			
			currentLigne++;
			
			convertView.addView(viewDetailRow);
		}
		// Every block starts collapsed, so only the header is visible until the user taps it.
		collapse(convertView);
		return convertView;
	}
	
	// Like genererLayout, but the first key is drawn as a caption row and every later key is split
	// on "@" into date, label and a position counter. The header is always clickable and the
	// amount is always formatted, even when it is zero.
	public LinearLayout genererLayoutRetenu(final DetailItem detailItem){
		LinearLayout convertView = (LinearLayout)_inflater.inflate(R.layout.item_details, null);

		RelativeLayout viewDetailHeader = (RelativeLayout) _inflater.inflate(R.layout.item_details_header, null);
		ViewHolderHeader holderHeader = new ViewHolderHeader(viewDetailHeader, true);
		 
		holderHeader.titre.setText(detailItem.getTitre());
		
		DecimalFormat dfMontant = (DecimalFormat)NumberFormat.getNumberInstance(Locale.FRANCE);
	    dfMontant.applyPattern(getString(R.string.pattern_montant));
		holderHeader.montant.setText(dfMontant.format(detailItem.getMontant()));
		
		holderHeader.viewHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(detailItem.getListeLigneDetail().size() != 0){
					expandOrCollapse(v);
					scrollTO = getRelativeTop((View)v);
		
					
					scroll.post(new Runnable() {
		                 public void run() {
		                     scroll.scrollTo(0,scrollTO - 15);
		                 }
		             });
				}
			}
		});
		convertView.addView(viewDetailHeader);
		
		int currentLigne = 0;
		int lastLigne = detailItem.getListeLigneDetail().size() - 1;
		for(String entry : detailItem.getListeLigneDetail().keySet()){
			String libelle = entry;
			String valeur = detailItem.getListeLigneDetail().get(entry);
			
			RelativeLayout viewDetailRow;
			// The first entry must be the caption added before the participations; it shows only
			// its key as text.
			if(currentLigne == 0){
				viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_details_row_retenu_premier, null);
				ViewHolderRowRetenuPremier holderRow = new ViewHolderRowRetenuPremier(viewDetailRow);

				holderRow.libelle.setText(libelle);
			}else{
				// Part 0 is the date and part 1 the label; the counter in part 2 is dropped.
				String[] tmp = entry.split("@");
				libelle = tmp[1];
				String date = tmp[0];

                // The date must have at least three "/"-separated parts: the first two stay joined
                // by "/" and the third follows after a space, so "a/b/c" becomes "a/b c".
                String[] d = date.split("/");
                date = d[0] + "/" + d[1] + " " + d[2];

				// The last participation uses the footer layout; the others use the plain retenu
				// row.
				if(currentLigne != lastLigne){
					viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_details_row_retenu, null);
					ViewHolderRowRetenu holderRow = new ViewHolderRowRetenu(viewDetailRow);
					
					holderRow.date.setText(date);
					holderRow.libelle.setText(libelle);
					holderRow.valeur.setText(valeur);
				}else{
					viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_details_footer_retenu, null);
					ViewHolderRowRetenu holderFooter = new ViewHolderRowRetenu(viewDetailRow);
					
					holderFooter.date.setText(date);
					holderFooter.libelle.setText(libelle);
					holderFooter.valeur.setText(valeur);
				}
			}
			
			currentLigne++;
			
			convertView.addView(viewDetailRow);
		}
		collapse(convertView);
		return convertView;
	}
	
	
	
	// v is a block header whose parent is the block's LinearLayout; child 1 being shown is taken
	// as "expanded". Callers only reach this when the block has at least one row, so child 1
	// exists.
	private void expandOrCollapse(View v) {
			ViewGroup vg = (ViewGroup) v.getParent();
	
			// isShown also returns false when an ancestor is hidden, in which case the block gets
			// expanded.
			if (vg.getChildAt(1).isShown())
				collapse((LinearLayout) vg);
			else
				expand((LinearLayout) vg);
			
	}
	
	// Shows every row after the header and switches the header background and arrow icon to their
	// expanded drawables.
	private void expand(final LinearLayout v) {
        for(int i = 1; i < v.getChildCount(); i++){
        	v.getChildAt(i).setVisibility(View.VISIBLE);
        }
        
        v.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_expand));
        
        ImageView btnExpandCollapse = (ImageView)v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse);
        btnExpandCollapse.setImageDrawable(getResources().getDrawable(R.drawable.expand));        
    }
	
	// Hides every row after the header with GONE, so the rows take no space, and restores the
	// collapsed header background and arrow icon.
	private void collapse(final LinearLayout viewParent) {
        for(int i = 1; i < viewParent.getChildCount(); i++){
        	viewParent.getChildAt(i).setVisibility(View.GONE);
        }
        
        viewParent.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_item_detail_header_collapse));
        
        ImageView btnExpandCollapse = (ImageView)viewParent.getChildAt(0).findViewById(R.id.item_detail_expand_collapse);
        btnExpandCollapse.setImageDrawable(getResources().getDrawable(R.drawable.collapse));
    }
	
	// Holds the title, amount and arrow views of one block header; the arrow is made INVISIBLE for
	// blocks that cannot expand.
	class ViewHolderHeader{
		RelativeLayout viewHeader;
		TextView titre;
		TextView montant;
		ImageView btnExpandCollapse;
		
		public ViewHolderHeader(RelativeLayout v, boolean clickable){
			viewHeader = v;
			titre = (TextView)v.findViewById(R.id.item_detail_titre);
			montant = (TextView)v.findViewById(R.id.item_detail_montant);
			btnExpandCollapse = (ImageView)v.findViewById(R.id.item_detail_expand_collapse);
			
			if(!clickable)
				btnExpandCollapse.setVisibility(View.INVISIBLE);
		}
	}
	
	// Views of a detail row that is not the last one in its block.
	class ViewHolderRow{
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;
		
		public ViewHolderRow(RelativeLayout v){
			viewRow = v;
			libelle = (TextView)v.findViewById(R.id.item_detail_libelle);
			valeur = (TextView)v.findViewById(R.id.item_detail_valeur);
		}
	}
	
	// Views of a participation row, used both for middle rows and, with the footer layout, for the
	// last row.
	class ViewHolderRowRetenu{
		RelativeLayout viewRow;
		
		TextView libelle;
		TextView valeur;
		TextView date;

		public ViewHolderRowRetenu(RelativeLayout v){
			viewRow = v;
			date = (TextView)v.findViewById(R.id.item_detail_date);
			libelle = (TextView)v.findViewById(R.id.item_detail_libelle);
			valeur = (TextView)v.findViewById(R.id.item_detail_valeur);
		}
	}
	
	// Caption row at the top of the participation block, which has only a label.
	class ViewHolderRowRetenuPremier{
		RelativeLayout viewRow;
		
		TextView libelle;

		public ViewHolderRowRetenuPremier(RelativeLayout v){
			viewRow = v;
			libelle = (TextView)v.findViewById(R.id.item_detail_libelle);
		}
	}
	
	// Views of the last detail row in a block from genererLayout, inflated from the footer layout.
	class ViewHolderFooter{
		RelativeLayout viewRow;
		TextView libelle;
		TextView valeur;
		
		public ViewHolderFooter(RelativeLayout v){
			viewRow = v;
			libelle = (TextView)v.findViewById(R.id.item_detail_libelle);
			valeur = (TextView)v.findViewById(R.id.item_detail_valeur);
		}
	}
}
