/*
 * Lists beneficiaries as candidate parents with one radio button each, keeping the single choice
 * as a position in the static field parentSectionne of
 * DemandeDoubleRattachementSelectionParentFragment. getView checks the radio of the row at that
 * position and clears the group of the others; clicking a row or its radio stores the row's
 * position and calls notifyDataSetChanged so all rows redraw with one checked.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.demandes.doubleRatachement.DemandeDoubleRattachementSelectionParentFragment;
import fr.ixneria.it.tools.Utils;

import java.util.ArrayList;

public class ListeAssuresAdapterDoublerattachementParent extends BaseAdapter {
	private final Context context;
	private final ArrayList<InfosBeneficiaireTO> items;

	public ListeAssuresAdapterDoublerattachementParent(final Context context, final ArrayList<InfosBeneficiaireTO> items) {
		this.context = context;
		this.items = items;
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
			convertView = inflater.inflate(R.layout.item_liste_assures_double_rattachement_parent_layout, parent, false);
		}
		final InfosBeneficiaireTO currentItem = (InfosBeneficiaireTO) getItem(position);
		final TextView prenom = (TextView) convertView.findViewById(R.id.label_categorieDepenses);
		final TextView datedenaissance = (TextView) convertView.findViewById(R.id.label_devise);
		// Displayed name is the first name, a space, then the name returned by Utils.getNomBenef.
		prenom.setText(currentItem.getPrenom() + " " + Utils.getNomBenef(currentItem));
		prenom.setTextColor(context.getResources().getColor(R.color.smartphoneBlackAlpha50));
		datedenaissance.setText(UtilsDate.getDateFormatDateToddMMyyyy(currentItem.getDateNaissance().getDateNaissance()));
		final RadioButton radiobuton = (RadioButton) convertView.findViewById(R.id.btn_choix_parent);
		// Set on every bind because views are recycled; toggle only checks a RadioButton, never
		// unchecks it.
		if (position == DemandeDoubleRattachementSelectionParentFragment.parentSectionne) {
			radiobuton.toggle();
		} else {
			((RadioGroup) convertView.findViewById(R.id.toggleGroup)).clearCheck();
		}

		final View.OnClickListener l = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Clicking the selected row keeps the choice; no click clears the selection.
				if (position != DemandeDoubleRattachementSelectionParentFragment.parentSectionne) {
					DemandeDoubleRattachementSelectionParentFragment.parentSectionne  = position;
				}

				notifyDataSetChanged();
			}
		};
		// The same listener on the radio and the row makes the whole row select the parent.
		radiobuton.setOnClickListener(l);
		convertView.setOnClickListener(l);
		return convertView;
	}
}
