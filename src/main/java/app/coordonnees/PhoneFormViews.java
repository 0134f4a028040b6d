package app.coordonnees;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Holds the phone edit screen's widgets so they are looked up only once. The instance is set as
 * the root layout's tag after every view has been found.
 */
public final class PhoneFormViews {

	/** La zone d'affichage du titre */
	public TextView titleText;

	/** Les zones de saisie des numéros fixe et portable */
	public ChampSaisieTelephone fixeField, portableField;

	/** Les switchs d'autorisation d'appel vocal et de SMS */
	public SwitchButton voixSwitch, smsSwitch;

	/** Le conteneur des options */
	public View optionsContainer;

	/** Le bouton de validation */
	public Button validateButton;

	/** La ScrollView de la page */
	public ScrollView scrollView;

	/** Les zones de texte d'information et de lien */
	public TextView infoText, linkText;

}
