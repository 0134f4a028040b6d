/*
 * Adapts a list of InfosBeneficiaireTO entries for an Android list view in one of two row styles,
 * picked once by the int given to the constructor. getView inflates a row only when no recycled
 * view is passed in, then fills in the first name, the display name and a slash-formatted birth
 * date from the entry. Selection state is not kept in the adapter: each bind reads it from static
 * fields of two fragments. Taps go to a ClickActionListener built with the position, a mode number
 * and this adapter.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import belnevo.BeneficiaryListFragment;
import belnevo.BeneficiarySummaryFragment;

import app.date.DateUtils;
import androidx.fragment.app.FragmentActivity;

import fr.ixneria.it.R;

import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener;
import fr.ixneria.it.tools.AppUtils;

import java.util.ArrayList;

/**
 * type 1 binds InfosBeneficiaireTO rows with a radio button; type 0 binds the children of the
 * double attachment request, each chosen or not by a tap.
 */
public final class BeneficiaryAdapter extends BaseAdapter {
    /**
     * Fixed at construction. getView handles 0 as the tap-to-choose rows and treats every other
     * value as its default case, the radio rows.
     */
    public final int type;

    public final Context context;
    /**
     * Holds the caller's list object as given. getView casts its entries to InfosBeneficiaireTO.
     */
    public final ArrayList items;

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.type) {
            case 0:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        switch (this.type) {
            case 0:
                return (long) position;
            default:
                return (long) position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                // A recycled row keeps whatever it showed before, so every text and listener below
                // is set again on each bind.
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(2131558673, viewGroup, false);
                }
                InfosBeneficiaireTO enfant = (InfosBeneficiaireTO) this.items.get(position);
                TextView titleView = (TextView) view.findViewById(2131363412);
                TextView dateView = (TextView) view.findViewById(2131362485);
                TextView detailView = (TextView) view.findViewById(2131362611);
                titleView.setText(enfant.getPrenom() + " " + AppUtils.getDisplayName(enfant));
                // Expects each entry to carry a birth-date object; if getDateNaissance() returns
                // null, this line throws a NullPointerException.
                dateView.setText(DateUtils.toSlashDate(enfant.getDateNaissance().getDateNaissance()));
                // The children chosen for the request are those of the list screen's beneficiaries.
                detailView.setText(BeneficiaryListFragment.beneficiaries.contains(enfant)
                        ? R.string.doublerattachement_enfant_choisi : R.string.doublerattachement_enfant_a_choisir);
                // A new listener is made on each bind so that it carries the current position,
                // together with mode 3 and this adapter.
                view.setOnClickListener(new ClickActionListener(position, 3, this));
                return view;
            default:
                Context context = this.context;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(2131558674, viewGroup, false);
                }
                InfosBeneficiaireTO infosBeneficiaireTO = (InfosBeneficiaireTO) this.items.get(position);
                TextView nameView = (TextView) view.findViewById(2131363412);
                TextView birthDateView = (TextView) view.findViewById(2131362485);
                nameView.setText(infosBeneficiaireTO.getPrenom() + " " + AppUtils.getDisplayName(infosBeneficiaireTO));
                nameView.setTextColor(context.getResources().getColor(2131100561));
                birthDateView.setText(DateUtils.toSlashDate(infosBeneficiaireTO.getDateNaissance().getDateNaissance()));
                RadioButton radioButton = (RadioButton) view.findViewById(2131362053);
                // selectedPosition is a static field, so the checked row is shared by every
                // instance of this adapter that shows the same positions.
                if (position == BeneficiarySummaryFragment.selectedPosition) {
                    // RadioButton.toggle() only checks a button that is unchecked, so here it acts
                    // as a plain check.
                    radioButton.toggle();
                } else {
                    ((RadioGroup) view.findViewById(2131363818)).clearCheck();
                }
                // One listener serves both the radio button and the whole row, so a tap on either
                // reaches ClickActionListener with mode 2 and this position.
                ClickActionListener clickActionListener = new ClickActionListener(position, 2, this);
                radioButton.setOnClickListener(clickActionListener);
                view.setOnClickListener(clickActionListener);
                return view;
        }
    }

    public BeneficiaryAdapter(FragmentActivity hostActivity, ArrayList arrayList, int i) {
        // Both branches store the same context and list; only the stored type tells the two kinds
        // apart.
        this.type = i;
        switch (i) {
            case 1:
                this.context = hostActivity;
                this.items = arrayList;
                return;
            default:
                this.context = hostActivity;
                this.items = arrayList;
                return;
        }
    }
}
