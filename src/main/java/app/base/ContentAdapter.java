/*
 * Backs a RecyclerView in one of two modes fixed by the constructor. Mode 0 shows each line of a
 * text as its own TextView row. Mode 1 shows a list of PaymentTransmissionData items with their
 * name, IBAN and reference. The untyped data and payload fields change meaning with the mode, and
 * each adapter method casts them by mode, so they only work with the pair the matching constructor
 * stored.
 */
package app.base;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import compat.TextAppearanceHelper;
import fr.ixneria.it.R;
import app.form.PaymentTransmissionData;
import rows.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    /**
     * In mode 0 this is the Context used to build rows; in mode 1 it is the item list, which may
     * be null.
     */
    public final Object data;
    /**
     * In mode 0 this is the text split on newlines, so "a\nb" gives two rows; in mode 1 it is the
     * click listener given to every row.
     */
    public final Object payload;

    public ContentAdapter(Context context, String content) {
        this.mode = 0;
        this.data = context;
        this.payload = content.split("\\n");
    }

    public ContentAdapter(ArrayList<?> items, View.OnClickListener clickListener) {
        this.mode = 1;
        this.data = items;
        this.payload = clickListener;
    }

    // Adapter methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            // Any mode other than 1 builds a plain TextView row. Below API level 23 the style is
            // applied with the older setTextAppearance that takes a Context.
            default: // mode 0
            {
                TextView textView = new TextView((Context) this.data);
                if (Build.VERSION.SDK_INT < 23) {
                    textView.setTextAppearance((Context) this.data, 2132017584);
                } else {
                    TextAppearanceHelper.apply(textView);
                }
                return new ItemViewHolder2(textView);
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(2131558533, parent, false);
                ItemViewHolder holder = new ItemViewHolder(itemView);
                holder.nameView = (TextView) itemView.findViewById(R.id.nomPrenomBeneficiaire);
                holder.ibanView = (TextView) itemView.findViewById(R.id.ibanBeneficiaire);
                holder.referenceView = (TextView) itemView.findViewById(R.id.referenceBeneficiaire);
                return holder;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            default: // mode 0
                return ((String[]) this.payload).length;
            case 1:
                List<PaymentTransmissionData> beneficiaires = (List<PaymentTransmissionData>) this.data;
                // A null list counts as zero rows, so nothing is bound.
                return (beneficiaires != null) ? beneficiaires.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                TextView textView = (TextView) holder.itemView;
                textView.setText(((String[]) this.payload)[position]);
                return;
            }
            case 1: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                List<PaymentTransmissionData> beneficiaires = (List<PaymentTransmissionData>) this.data;
                PaymentTransmissionData beneficiaire = beneficiaires.get(position);

                itemHolder.nameView.setText(beneficiaire.name);
                itemHolder.ibanView.setText(beneficiaire.iban);
                itemHolder.referenceView.setText(beneficiaire.reference);
                // All rows share this single listener instance, which only receives the clicked
                // View.
                itemHolder.itemView.setOnClickListener((View.OnClickListener) this.payload);
                return;
            }
        }
    }
}
