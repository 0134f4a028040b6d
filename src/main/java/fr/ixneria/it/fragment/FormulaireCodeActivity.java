package fr.ixneria.it.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.EtatCivilTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ModifierInfosViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe représentant l'activité de modification du code des usagers
 **/
public class FormulaireCodeActivity extends Fragment{

	private ModifierInfosViewPagerIndicatorActivity modifierInfosViewPagerIndicatorActivity;
	
	private RelativeLayout relativeLayout,  block_layout;
	
	/**
	 * Le contexte de l'activity
	 */
	private Context context;
	
	/**
	 * Objet EtatCivilTO
	 */
	private EtatCivilTO etatCivilTO;
	
	static class ViewHolder
	{
		/**
		 * Zone de saisi du code actuel
		 */
		EditText codePersonnelActuel;
		/**
		 * Zone de saisi du code nouveau
		 */
		EditText codePersonnelNouveau;
		/**
		 * Zone de saisi du code de confirmation
		 */
		EditText codePersonnelConfirmation;
		/**
		 * Bouton d'aide
		 */
		ImageButton btnAide;
		/**
		 * Bouton de validation
		 */
		ImageButton btnValider;
	}
	/**
	 * One holder per fragment instance; onCreateView overwrites its fields with views from the
	 * freshly inflated layout.
	 */
	private ViewHolder formulaireCode = new ViewHolder();
	
	// Handler/Thread :
	private Handler webHandler = new Handler() {
		// Runs on the thread that created the fragment, i.e. the UI thread; the overlay is hidden
		// first whatever the outcome, so even an unlisted msg.what unblocks the screen without
		// showing anything; a reply that arrives after the screen is left is dropped.
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen is left finds no activity and is dropped.
			if (getActivity() == null) {
				return;
			}
			block_layout.setVisibility(View.GONE);
			modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(false);
			
			switch (msg.what){
				
				// 22 is the modification reply; success is judged solely from the shared
				// LoginActivity.codeLibelleTO, which must have been filled by the service before
				// this message arrives.
				case 22 :
					if ("OK".equals(LoginActivity.codeLibelleTO.getCode())){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);

						// Ajout du titre
						alertDialogBuilder.setTitle(getString(R.string.titre_alert_confirmation));
						// Ajout du message
						alertDialogBuilder
							.setMessage(getString(R.string.form_code_toast_ok))
							.setCancelable(false)
							.setPositiveButton(context.getString(R.string.ok),new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
									// Closing the confirmation ends the whole host activity, not
									// just this page.
									modifierInfosViewPagerIndicatorActivity.finish();
								}
							});
						
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
					else{
						UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_code_erreur_modification), null);
					}

					break;
				case 100 :
					UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.form_code_erreur_client), null);
					break;
				// 110 and 120 both show the same unavailable-service message.
				case 110 :
					UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
				case 120 :
					UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
					break;
				case 130:
					UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.bouquet_service_indisponible), null);
					break;
			}
		}
	};

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
	// The cast assumes this fragment is only ever hosted by
	// ModifierInfosViewPagerIndicatorActivity; any other host throws ClassCastException.
	modifierInfosViewPagerIndicatorActivity = (ModifierInfosViewPagerIndicatorActivity)getActivity();
	
	context = inflater.getContext();
	// Takes the civil status cached at login; isDateNaissance and the NIR check use this value and
	// fail if it is null.
	etatCivilTO = LoginActivity.etatCivilTO;
	
	relativeLayout = (RelativeLayout)inflater.inflate(R.layout.modifier_code, container, false);
	
	block_layout = (RelativeLayout)relativeLayout.findViewById(R.id.block_layout);
	
	//Récupération des références sur les différents éléments du layout
	formulaireCode.codePersonnelActuel=(EditText)relativeLayout.findViewById(R.id.form_code_actuel);
	// Number input with a password transformation shows a numeric keypad while masking digits; it
	// does not stop pasted non-digits, hence the isChiffreOnly test.
	formulaireCode.codePersonnelActuel.setInputType(InputType.TYPE_CLASS_NUMBER);
	formulaireCode.codePersonnelActuel.setTransformationMethod(PasswordTransformationMethod.getInstance());
	formulaireCode.codePersonnelNouveau=(EditText)relativeLayout.findViewById(R.id.form_code_nouveau);
	formulaireCode.codePersonnelNouveau.setInputType(InputType.TYPE_CLASS_NUMBER);
	formulaireCode.codePersonnelNouveau.setTransformationMethod(PasswordTransformationMethod.getInstance());
	formulaireCode.codePersonnelConfirmation=(EditText)relativeLayout.findViewById(R.id.form_code_nouveau_confirmation);
	formulaireCode.codePersonnelConfirmation.setInputType(InputType.TYPE_CLASS_NUMBER);
	formulaireCode.codePersonnelConfirmation.setTransformationMethod(PasswordTransformationMethod.getInstance());
	formulaireCode.btnAide=(ImageButton)relativeLayout.findViewById(R.id.btAide);
	formulaireCode.btnValider=(ImageButton)relativeLayout.findViewById(R.id.btValider);
	// Appel au fonction d'initialisation des boutons	
	initBoutonValider();
	initBoutonAide();
	// Empties the three fields each time the view is created, so typed codes are not carried over
	// when the page is rebuilt.
	clearForm();

	return relativeLayout;
}
	/**
	 * Fonction d'initialisation du bouton Valider
	 */
	public void initBoutonValider()
    {
		formulaireCode.btnValider.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{	
				// Récupération des valeurs de saisie
				final String codePersonnelActuel = formulaireCode.codePersonnelActuel.getText().toString();
				final String codePersonnelNouveau = formulaireCode.codePersonnelNouveau.getText().toString();
				final String codePersonnelConfirmation = formulaireCode.codePersonnelConfirmation.getText().toString();
				final Resources res =getResources();
				
				String texteErreur;
				// On teste si au moins un code a été saisi
				if((codePersonnelActuel == null || codePersonnelActuel.length() <= 0)
						&& (codePersonnelNouveau == null || codePersonnelNouveau.length() <= 0)
						&& (codePersonnelConfirmation == null || codePersonnelConfirmation.length() <= 0)){
					texteErreur = res.getString(R.string.form_code_actuel_obligatoire);
					
					// On affiche la propriété_XML
					UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
				}else{
					
					// On teste si tous les codes ont été saisis
					if((codePersonnelActuel == null || codePersonnelActuel.length() <= 0) || (codePersonnelNouveau == null || codePersonnelNouveau.length() <= 0) || (codePersonnelConfirmation == null || codePersonnelConfirmation.length() <= 0)){
						texteErreur = res.getString(R.string.form_code_incomplet);
						
						// On affiche la propriété_XML
						UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
					}else{
						
						// Only the current and new codes are compared for sameness; the
						// confirmation is checked against the new code in the next step.
						if(codePersonnelActuel.equals(codePersonnelNouveau)){
							texteErreur = res.getString(R.string.form_code_ancien_identique_nouveau);
							
							// On affiche la propriété_XML
							UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
						}else{
							// On verifie si le code nausveau est identique au code de confirmation
							if(!codePersonnelNouveau.equals(codePersonnelConfirmation)){
								texteErreur = res.getString(R.string.form_code_nouveau_identique_confirmation);
								
								// On affiche la propriété_XML
								UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
							}else{
								
								// On verifie si le code long contient 8 chiffre au minimum
								if(codePersonnelNouveau.length() < 8){
									texteErreur = res.getString(R.string.form_code_taille);
									
									// On affiche la propriété_XML
									UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
								}else{
									// On verifie que des chiffres
									if(!isChiffreOnly(codePersonnelNouveau)){
										texteErreur = res.getString(R.string.form_code_chiffre_exclusivement);
										// On affiche la propriété_XML
										UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
									}else{
										// On verifie que ce ne soit pas une suite de chiffre croissant ou decroissant		
										if(isSuiteChiffre(codePersonnelNouveau)){
											texteErreur = res.getString(R.string.form_code_nouveau_suite_chiffre);
											// On affiche la propriété_XML
											UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
										}else{
											// On verifie que ce ne soit pas une répetition d'un même chiffre		
											if(isRepetition(codePersonnelNouveau)){
												texteErreur = res.getString(R.string.form_code_nouveau_repetition_chiffre);
												// On affiche la propriété_XML
												UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
											}else{
												// On vérifie que le code ne soit pas une date de naissance de l'assuré
												if(isDateNaissance(codePersonnelNouveau)){
													texteErreur = res.getString(R.string.form_code_nouveau_date_naissance);
													// On affiche la propriété_XML
													UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
												}else{
													
													// On vérifie que le nouveau code et le NIR ne sont pas identique.
													if(etatCivilTO.getNumSecuriteSociale().equals(codePersonnelNouveau)){
														texteErreur = res.getString(R.string.form_code_different_nir);
														// On affiche la propriété_XML
														UtilsMetier.afficheAlertDialogOK(getActivity(), getString(R.string.titre_alert_erreur), texteErreur, null);
													}else{
														// On affiche un message demandant de confirmer la modification.
														AlertDialog.Builder builder = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);
														builder.setTitle(res.getString(R.string.titre_alert_confirmation_code));
														builder.setMessage(res.getString(R.string.form_code_popup_confirmation))
															.setCancelable(false)
															.setPositiveButton(res.getString(R.string.form_code_popup_confirmation_oui), new DialogInterface.OnClickListener()
															{
																public void onClick(DialogInterface dialog, int id)
																{
																	// Création des éléments de la demande de modification
																	DemandeModificationElementTO elementAncien = new DemandeModificationElementTO();
																	elementAncien.setType(getString(R.string.type_mot_de_passe_ancien));
																	elementAncien.setValeur(codePersonnelActuel);
																	
																	DemandeModificationElementTO elementNouveau = new DemandeModificationElementTO();
																	elementNouveau.setType(getString(R.string.type_mot_de_passe_nouveau));
																	elementNouveau.setValeur(codePersonnelNouveau);
																	
																	DemandeModificationElementTO elementSimulation = new DemandeModificationElementTO();
																	elementSimulation.setType(getString(R.string.type_mot_de_passe_simulation));
																	// "false" marks this as a real change rather than a
																	// simulation for the server.
																	elementSimulation.setValeur("false");
																	DemandeModificationElementTO[] table = { elementAncien, elementNouveau, elementSimulation };
																	
																	DemandeModificationTO demandeModification = new DemandeModificationTO();
																	demandeModification.setType(getString(R.string.enum_mot_de_passe_long));
																	demandeModification.setElements(table);
																	
																	// Appel de la procédure de modification
																	// desactive les boutons
																	block_layout.setOnClickListener(null);
																	modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(true);
																	
																	// Result comes back asynchronously through
																	// webHandler; the values read from the fields are
																	// the ones captured when Valider was pressed, not
																	// when Oui is tapped.
																	ServiceCnam.modificationInformations(true, demandeModification, getActivity(), webHandler);
																	
																	dialog.cancel();
																}
															}).setNegativeButton(res.getString(R.string.form_code_popup_confirmation_non),new DialogInterface.OnClickListener()
															{
																public void onClick(DialogInterface dialog, int id)
																{
																	dialog.cancel();
																}
															});
														AlertDialog alert = builder.create();
														alert.show();
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});
    }
	
	/**
	 * Test si le code est une date de naissance
	 * @param code
	 */
	public boolean isDateNaissance(String code){
		// Date de naissance de l'assuré et sa version réordonnée
		String dateNaissanceUtilisateurDesordre = new String(etatCivilTO.getDateNaissance().getDateNaissance());
		// Assumes the stored birth date is at least 8 characters, year first (YYYYMMDD):
		// "19800415" is rebuilt as "15041980". A shorter value makes substring throw.
		String dateNaissanceUtilisateurOrdre = new String(dateNaissanceUtilisateurDesordre.substring(6,8)+dateNaissanceUtilisateurDesordre.substring(4,6)+dateNaissanceUtilisateurDesordre.substring(0,4));

		// The code is rejected if it equals the birth date either as stored or as day-month-year;
		// other orders such as month-first are not checked.
		return (dateNaissanceUtilisateurDesordre.equals((code)) || dateNaissanceUtilisateurOrdre.equals((code)));
	}
	/**
	 * Teste si le code est une suite de chiffres
	 * @param nouveauCode
	 * @return true si le code est une suite de chiffre , false sinon
	 */
	public boolean isSuiteChiffre(String nouveauCode){
		return this.isSuiteChiffresCroissants(nouveauCode) || this.isSuiteChiffresDecroissants(nouveauCode);
	}
	
	/**
	 * Teste si une chaine de caractere est une suite de chiffre croissant
	 * @param num
	 */
	public boolean isSuiteChiffresCroissants(String num) {
        boolean check = true;
        // An empty or one-char string never enters the loop and returns true; only safe here
        // because callers have already enforced at least 8 digits.
        for (int i = 1; i < num.length(); i++) {
            // Compares UTF-16 code units, so digits must rise by exactly one each step: "12345678"
            // matches, "12345679" and "89012345" do not (after '9' comes ':', not '0'). The factor
            // 1 only widens char to int.
            if ((1 * num.charAt(i - 1)) != ((1 * num.charAt(i)) - 1)) {
                check = false;
                break;
            }
        }
        return check;

    }
	/**
	 * Teste si une chaine de caractere est une suite de chiffre decroissant
	 * @param num
	 */
    public boolean isSuiteChiffresDecroissants(String num) {
        boolean check = true;
        for (int i = 1; i < num.length(); i++) {
            // Mirror of the ascending test: each char must be one below the previous, e.g.
            // "87654321" matches, "98765432" too, but a wrap such as "10987654" fails at
            // '1'->'0'->'9'.
            if ((1 * num.charAt(i - 1)) != ((1 * num.charAt(i)) + 1)) {
                check = false;
                break;
            }
        }
        return check;
    }
    
    /**
     * Teste si un chiffre est répété
     * @param text
     */
    public boolean isRepetition(String text) {
    	boolean check = true;
        // Same edge as the sequence tests: a string of length 0 or 1 counts as a repetition and
        // returns true.
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i - 1) != text.charAt(i)) {
                check = false;
                break;
            }
        }

        return check;
    }
    
    /**
     * Teste si le code ne contient que des chiffres (entre 8 et 13)
     * @param code
     */
    public boolean isChiffreOnly(String code){
    	// Bounds the new code to 8..13 digits; combined with the earlier length < 8 test, this is
    	// where the upper limit of 13 is enforced, so a 14-digit code reports "digits only" rather
    	// than a length error.
    	Pattern p = Pattern.compile("^[0-9]{8,13}$");
    	// Uppercasing has no effect on a digits-only pattern; the match is decided on the original
    	// characters.
    	Matcher m = p.matcher(code.toUpperCase());
		
		return m.matches();
    }
    
    /**
     * Fonction d'initialisation du bouton d'aide
     */
    public void initBoutonAide()
    {
		formulaireCode.btnAide.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				AlertDialog.Builder dialog = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);
				
				dialog.setTitle(getResources().getString(R.string.form_code_popup_help_titre));			
				dialog.setMessage(getResources().getString(R.string.form_code_popup_help_message));
				dialog.setNeutralButton(getResources().getString(R.string.fermer),new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
				dialog.show();
			}
		});
    }
    
    /**
     * Rénitialise le formulaire
     */
    public void clearForm(){
    	formulaireCode.codePersonnelActuel.setText("");
    	formulaireCode.codePersonnelNouveau.setText("");
    	formulaireCode.codePersonnelConfirmation.setText("");
    }
}
