/*
 * Shows BeneficiaireItem rows in which a row with an empty name marks the all-row, with each row's
 * selected flag kept on the item. getView binds through a SimpleRowHolder kept in the view tag and
 * routes taps to ItemClickListener or CmucRowClickListener. It shows selection with the check
 * mark, as ChoiceListAdapter does, but without spoken descriptions or dividers. clearSelection
 * resets the flags in lists longer than one row.
 */
package app.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.form.BeneficiaireItem;
import androidx.fragment.app.FragmentActivity;

import fr.ixneria.it.fragment.demandes.cmuc.CmucRowClickListener;
import fr.ixneria.it.tools.AttachmentUtils;

import java.util.List;

public final class SingleChoiceAdapter extends ArrayAdapter {
    /**
     * The only constructor fixes this to false, so in a list of two or more rows each named row
     * gets a CmucRowClickListener.
     */
    public final boolean multiSelect;
    public int selectedPosition;
    public final LayoutInflater inflater;

    /**
     * ItemClickListener writes this on each tap.
     */
    public BeneficiaireItem selectedItem;

    public SingleChoiceAdapter(FragmentActivity hostActivity, List list) {
        super(hostActivity, 2131558675, list);
        this.inflater = (LayoutInflater) hostActivity.getSystemService("layout_inflater");
        this.multiSelect = false;
    }

    /**
     * A one-item list is left as it is, so a sole item that getView marked selected stays
     * selected. With two or more items, every flag becomes false, the all-row's included. Nothing
     * here calls notifyDataSetChanged.
     */
    public final void clearSelection() {
        if (this.getCount() > 1) {
            for (int i = 0; i < this.getCount(); i++) {
                if (((BeneficiaireItem) this.getItem(i)).selected) {
                    ((BeneficiaireItem) this.getItem(i)).selected = false;
                }
            }
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Child views are looked up once for each new row and reused from the tag afterwards.
        if (view == null) {
            view = this.inflater.inflate(2131558676, viewGroup, false);
            SimpleRowHolder newHolder = new SimpleRowHolder();
            newHolder.leadingIcon = (ImageView) view.findViewById(2131362850);
            newHolder.title = (TextView) view.findViewById(2131363412);
            newHolder.date = (TextView) view.findViewById(2131362485);
            newHolder.checkMark = (ImageView) view.findViewById(2131362215);
            newHolder.divider = view.findViewById(2131363934);
            view.setTag(newHolder);
        }
        SimpleRowHolder holder = (SimpleRowHolder) view.getTag();
        BeneficiaireItem beneficiaireItem = (BeneficiaireItem) this.getItem(i);
        boolean isEmpty = TextUtils.isEmpty(beneficiaireItem.name);
        String name = beneficiaireItem.name;
        if (isEmpty) {
            holder.title.setText(this.getContext().getResources().getString(2131954453));
            ImageView icon = holder.leadingIcon;
            if (icon != null) {
                icon.setImageResource(2131230995);
            }
            if (holder.date.getVisibility() == View.VISIBLE) {
                holder.date.setVisibility(View.GONE);
            }
            if (holder.divider.getVisibility() == View.VISIBLE) {
                holder.divider.setVisibility(View.GONE);
            }
        } else {
            // Names go through AttachmentUtils.capitalizeWords before display; the date string is
            // shown as stored.
            holder.title.setText(AttachmentUtils.capitalizeWords(name));
            ImageView icon = holder.leadingIcon;
            if (icon != null) {
                icon.setImageResource(2131230995);
            }
            String date = beneficiaireItem.date;
            if (date == null) {
                holder.date.setVisibility(View.GONE);
            } else {
                if (holder.date.getVisibility() != View.VISIBLE) {
                    holder.date.setVisibility(View.VISIBLE);
                }
                holder.date.setText(date);
            }
            // Every row in this adapter has its divider hidden.
            holder.divider.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(name)) {
            view.setOnClickListener(new ItemClickListener(1, beneficiaireItem, this));
        } else if (this.getCount() == 1) {
            ((BeneficiaireItem) this.getItem(0)).selected = true;
            // A sole named row is set to selected during binding, before the check-mark code reads
            // the flag, and it gets no listener.
            view.setOnClickListener(null);
        } else if (this.multiSelect) {
            view.setOnClickListener(new ItemClickListener(0, beneficiaireItem, this));
        } else {
            view.setOnClickListener(new CmucRowClickListener(i, beneficiaireItem, this));
        }
        // With a leading icon, a selected row sets the check-mark image and shows it in place of
        // the icon. Without one, the check mark's width moves between 0 and a dimension, with bold
        // (style 1) or normal text.
        if (((BeneficiaireItem) this.getItem(i)).selected) {
            if (holder.leadingIcon != null) {
                holder.checkMark.setImageResource(2131231172);
                holder.checkMark.setVisibility(View.VISIBLE);
                holder.leadingIcon.setVisibility(View.INVISIBLE);
            } else if (holder.checkMark.getLayoutParams().width == 0) {
                holder.checkMark.getLayoutParams().width = (int) this.getContext().getResources().getDimension(2131165483);
                holder.title.setTypeface(null, 1);
                holder.date.setTypeface(null, 1);
            }
        } else if (holder.leadingIcon != null) {
            holder.checkMark.setVisibility(View.INVISIBLE);
            holder.leadingIcon.setVisibility(View.VISIBLE);
        } else if (holder.checkMark.getLayoutParams().width != 0) {
            holder.checkMark.getLayoutParams().width = 0;
            holder.title.setTypeface(null, 0);
            holder.date.setTypeface(null, 0);
        }
        return view;
    }
}
