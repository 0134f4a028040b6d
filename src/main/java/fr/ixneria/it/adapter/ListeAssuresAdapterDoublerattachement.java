/*
 * Shows children for a double-attachment request, each with a radio button, and keeps the chosen
 * children in the static list selectedEnfants of DemandeDoubleRattachementSelectionEnfantFragment,
 * shared with that fragment rather than held here. The constructor counts eligible children once.
 * getView restores each radio from the shared list, then disables the row with a reason for a
 * non-eligible status, auto-selects the child when it is the only eligible one, or attaches a
 * listener that adds or removes it within a limit of five. Each change calls notifyDataSetChanged
 * so all rows redraw from the list.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.fragment.demandes.doubleRatachement.DemandeDoubleRattachementSelectionEnfantFragment;
import fr.ixneria.it.fragment.demandes.doubleRatachement.EnfantRattachement;
import fr.ixneria.it.tools.Constante;

import java.util.ArrayList;

public class ListeAssuresAdapterDoublerattachement extends BaseAdapter {
	private final Context context;
	private final ArrayList<EnfantRattachement> items;
	/**
	 * Counted only in the constructor; later changes to the items list do not update it.
	 */
	int enfantselegibles = 0;

	public ListeAssuresAdapterDoublerattachement(final Context context, final ArrayList<EnfantRattachement> items) {
		this.context = context;
		this.items = items;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getStatut().equals(Constante.ELIGIBILITE_ENFANT_RATTACHEMENT.ELIGIBLE))
			{
				enfantselegibles++;
			}
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(final int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_liste_assures_double_rattachement_layout, parent, false);
		}
		final EnfantRattachement currentItem = (EnfantRattachement) getItem(position);
		final TextView prenom = (TextView) convertView.findViewById(R.id.label_categorieDepenses);
		final TextView datedenaissance = (TextView) convertView.findViewById(R.id.label_devise);
		final TextView ko = (TextView) convertView.findViewById(R.id.elegibilite_enfant_ko_text);
		prenom.setText(currentItem.getPrenom());
		datedenaissance.setText(UtilsDate.getDateFormatDateToddMMyyyy(currentItem.getDateNaissance().getDateNaissance()));
		final RadioButton radiobuton = (RadioButton) convertView.findViewById(R.id.choix_enfants);
		// Set on every bind because a recycled view keeps the previous row's check;
		// RadioButton.toggle only checks a button and never unchecks it.
		if (DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.contains(currentItem)) {
			radiobuton.toggle();
		} else {
			((RadioGroup) convertView.findViewById(R.id.toggleGroup)).clearCheck();
		}
		final View root = convertView;
		View.OnClickListener clickListener;
        final ImageView pecto = (ImageView) convertView.findViewById(R.id.pecto);
        // Every status other than ELIGIBLE, the default case included, disables the row with a
        // reason text.
        switch (currentItem.getStatut()) {
        case NON_ELIGIBLE_PLUS_16_ANS:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "Peut commander sa propre carte Vitale ");
        	break;
        case EN_COURS_RATTACHEMENT:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "en cours de rattachement");
        	break;
        case DEJA_RATTACHE:
        case NON_ELIGIBLE_W:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "Déjà inscrit(e) sur une autre carte Vitale");
        	break;
        case NON_ELIGIBLE_NON_ENFANT:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "NON_ELIGIBLE_NON_ENFANT ");
        	break;
        case INDETERMINE:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "INDETERMINE");
        	break;
        case ELIGIBLE:
        	pecto.setVisibility(View.GONE);
        	//on desactive la possibilité de cliquer (si besoin de decocher, on lui facilite la tache)
        	if (enfantselegibles==1) {
        		if (!DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.contains(currentItem)) {
        			DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.add(currentItem);
        		}
        		prenom.setTextColor(context.getResources().getColor(R.color.smartphoneBlackAlpha50));
    			ko.setVisibility(View.INVISIBLE);
            	root.setOnClickListener(null);
            	radiobuton.setOnClickListener(null);
            	notifyDataSetChanged();
        	} else {
        	clickListener = new View.OnClickListener() {
        		@Override
        		public void onClick(final View v) {
        			if (DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.contains(currentItem)) {
        				DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.remove(currentItem);
        			} else if (DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.size() < 5 && currentItem.getStatut().equals(Constante.ELIGIBILITE_ENFANT_RATTACHEMENT.ELIGIBLE)) {
        				DemandeDoubleRattachementSelectionEnfantFragment.selectedEnfants.add(currentItem);
        			} else {
        				BandeauManager.getInstance().afficherBandeau(Constante.TYPE_BANDEAU.ALERTE, context.getString(R.string.double_rattachement_Limite_5_enfants_bandeau));

        			}
        			notifyDataSetChanged();
        		}
        	};
        	prenom.setTextColor(context.getResources().getColor(R.color.smartphoneBlackAlpha50));
			ko.setVisibility(View.INVISIBLE);
        	root.setOnClickListener(clickListener);
        	radiobuton.setOnClickListener(clickListener);
        	}
        break;
        default:
        	disableRadioButton(pecto, ko, prenom, radiobuton, root, "INDETERMINE");
        	break;
        }
		return convertView;
	}
	/**
	 * Shows the icon and the reason, greys the name, removes the row listener and makes the radio
	 * unclickable.
	 */
	private void disableRadioButton(final ImageView pecto, final TextView ko,
			final TextView prenom, final RadioButton radiobuton,
			final View root, final String message) {

		pecto.setVisibility(View.VISIBLE);
        ko.setText(message);
        ko.setVisibility(View.VISIBLE);
        ko.setTextColor(context.getResources().getColor(R.color.smartphoneGreyMedium));

		prenom.setTextColor(context.getResources().getColor(R.color.smartphoneGreyMedium));
    	root.setOnClickListener(null);
    	radiobuton.setClickable(false);

	}
}
