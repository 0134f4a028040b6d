/*
 * Backs a list of BeneficiaireItem rows in which a row with an empty name stands for all the
 * others. Each row's selected flag is kept on the item itself. getView binds rows through a
 * RowViewHolder cached in the view tag and chooses a click listener for each row. It marks
 * selected rows by swapping the leading icon for a check mark or, in layouts with no leading icon,
 * by widening the check mark and bolding the text. Each row also gets a spoken content description
 * from buildContentDescription, which calls hasSelection and selectedSummary to say what is
 * chosen.
 */
package app.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.capture.CameraHelpers;
import app.form.BeneficiaireItem;
import androidx.fragment.app.FragmentActivity;

import text.StringUtils;

import selection.CheckClickListener;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;

public final class ChoiceListAdapter extends ArrayAdapter {
    public int selectedPosition;
    /**
     * RowClickListener sets this to the item last tapped.
     */
    public BeneficiaireItem selectedItem;
    /**
     * Becomes true the first time getView binds the empty-name row, and nothing in this adapter
     * sets it back. RowClickListener relies on it to treat item 0 as the all-row.
     */
    public boolean hasAllRow = false;
    public final LayoutInflater inflater;
    /**
     * When true and the list has more than one row, named rows toggle through RowClickListener
     * mode 0; when false they go to CheckClickListener.
     */
    public final boolean multiSelect;

    /**
     * Builds one line for each selected item that has a non-empty name and a date: the name, a
     * comma, then the date rewritten from dd/MM/yyyy to day, full month name in the default
     * locale, and year. The all-row has an empty name, so it is never listed, and a named item
     * without a date is left out too. Returns an empty string when no item qualifies.
     */
    public final String selectedSummary() {
        String summary = "";
        for (int i = 0; i < this.getCount(); i++) {
            BeneficiaireItem beneficiaireItem = (BeneficiaireItem) this.getItem(i);
            if (beneficiaireItem.selected) {
                String name = beneficiaireItem.name;
                if (!TextUtils.isEmpty(name)) {
                    String date = beneficiaireItem.date;
                    if (date != null) {
                        StringBuilder sb = CameraHelpers.startBuilderWithTwo(name, ", ");
                        String formattedDate = null;
                        try {
                            if (date != null) {
                                DateTimeFormatter inputFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                                DateTimeFormatter outputFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy");
                                formattedDate = LocalDate.parse(date, inputFormat).format(outputFormat);
                            }
                        } catch (Exception e2) {
                            // DateTimeParseException is a DateTimeException, so a date that does
                            // not fit dd/MM/yyyy leaves only the name and comma on the line; any
                            // other exception is rethrown.
                            if (e2 instanceof DateTimeException) {
                                formattedDate = "";
                            } else {
                                throw e2;
                            }
                        }
                        // Each entry ends with a newline, so a non-empty summary ends with one as
                        // well.
                        summary = StringUtils.concat(StringUtils.concat(summary, sb.append(formattedDate).toString()), "\n");
                    }
                }
            }
        }
        return summary;
    }

    /**
     * ArrayAdapter gets the row layout and the list; the inflater is fetched from the activity as
     * a system service for use in getView.
     */
    public ChoiceListAdapter(FragmentActivity hostActivity, boolean multiSelect, ArrayList arrayList) {
        super(hostActivity, 2131558675, arrayList);
        this.inflater = (LayoutInflater) hostActivity.getSystemService("layout_inflater");
        this.multiSelect = multiSelect;
    }

    /**
     * Builds a row's spoken label: a prefix string resource, the row text, a selected or
     * unselected word, then the row's place in the list. For example, row index i=2 in a list of 5
     * passes 3 and 5 to the position string. isAllRow marks the empty-name row.
     */
    public final StringBuilder buildContentDescription(String str, boolean selected, boolean isAllRow, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getContext().getResources().getString(2131952938));
        sb.append(str);
        if (selected) {
            sb.append(", " + this.getContext().getResources().getString(2131954205));
        } else {
            sb.append(", " + this.getContext().getResources().getString(2131953802));
        }
        sb.append(", " + this.getContext().getResources().getString(2131953334, new Object[]{Integer.valueOf(i + 1), Integer.valueOf(this.getCount())}));
        // For the all-row, the chosen items are added whenever anything is selected. The row's own
        // selected flag already counts in hasSelection, so both branches give the same text.
        if (isAllRow) {
            if (selected) {
                sb.append(this.getContext().getResources().getString(2131952717));
                sb.append(selectedSummary());
            } else if (hasSelection()) {
                sb.append(this.getContext().getResources().getString(2131952717));
                sb.append(selectedSummary());
            }
        } else {
            // For a named row, the scan stops at the first unselected item. If every item is
            // selected, the all-row's title string is spoken instead of a list; otherwise the list
            // is added only when something is selected.
            int index = 0;
            while (true) {
                if (index >= this.getCount()) {
                    sb.append(this.getContext().getResources().getString(2131952717));
                    sb.append(this.getContext().getResources().getString(2131954453));
                    break;
                } else if (!((BeneficiaireItem) this.getItem(index)).selected) {
                    if (hasSelection()) {
                        sb.append(this.getContext().getResources().getString(2131952717));
                        sb.append(selectedSummary());
                    }
                    break;
                } else {
                    index++;
                }
            }
        }
        return sb;
    }

    /**
     * Returns true as soon as any item has its flag set, the all-row included; an empty adapter
     * gives false.
     */
    public final boolean hasSelection() {
        for (int i = 0; i < this.getCount(); i++) {
            if (((BeneficiaireItem) this.getItem(i)).selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row looks up its child views. A recycled row reuses the holder in its tag, so
        // the layout must contain every id looked up here.
        if (view == null) {
            view = this.inflater.inflate(2131558675, viewGroup, false);
            RowViewHolder newHolder = new RowViewHolder();
            newHolder.leadingIcon = (ImageView) view.findViewById(2131362850);
            newHolder.title = (TextView) view.findViewById(2131363412);
            newHolder.date = (TextView) view.findViewById(2131362485);
            newHolder.checkMark = (ImageView) view.findViewById(2131362215);
            newHolder.divider = view.findViewById(2131363934);
            newHolder.contentLayout = (LinearLayout) view.findViewById(2131362981);
            view.setTag(newHolder);
        }
        RowViewHolder holder = (RowViewHolder) view.getTag();
        BeneficiaireItem beneficiaireItem = (BeneficiaireItem) this.getItem(i);
        boolean isEmpty = TextUtils.isEmpty(beneficiaireItem.name);
        String name = beneficiaireItem.name;
        int iconRes = beneficiaireItem.iconRes;
        StringBuilder description;
        // An empty or null name marks the all-row, which gets its title from resources and shows
        // no date and no divider.
        if (isEmpty) {
            // This flag is set during binding, so a named row bound before the all-row sees false
            // and hides its divider until it is bound again.
            this.hasAllRow = true;
            holder.title.setText(this.getContext().getResources().getString(2131954453));
            description = buildContentDescription((String) holder.title.getText(), beneficiaireItem.selected, true, i);
            ImageView icon = holder.leadingIcon;
            if (icon != null) {
                icon.setImageResource(iconRes);
            }
            if (holder.date.getVisibility() == View.VISIBLE) {
                holder.date.setVisibility(View.GONE);
            }
            if (holder.divider.getVisibility() == View.VISIBLE) {
                holder.divider.setVisibility(View.GONE);
            }
        } else {
            holder.title.setText(name);
            ImageView icon = holder.leadingIcon;
            if (icon != null) {
                icon.setImageResource(iconRes);
            }
            String date = beneficiaireItem.date;
            // Without a date the description stays null, so setContentDescription below clears any
            // text a recycled row carried.
            if (date == null) {
                holder.date.setVisibility(View.GONE);
                description = null;
            } else {
                if (holder.date.getVisibility() != View.VISIBLE) {
                    holder.date.setVisibility(View.VISIBLE);
                }
                holder.date.setText(date);
                // The spoken label joins the title, a comma and the long-form date; if the date
                // cannot be parsed, the label ends in the comma and space.
                StringBuilder label = new StringBuilder().append(holder.title.getText()).append(", ");
                String format;
                try {
                    DateTimeFormatter inputFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                    DateTimeFormatter outputFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy");
                    format = LocalDate.parse(date, inputFormat).format(outputFormat);
                } catch (Exception e2) {
                    if (e2 instanceof DateTimeException) {
                        format = "";
                    } else {
                        throw e2;
                    }
                }
                description = buildContentDescription(label.append(format).toString(), beneficiaireItem.selected, false, i);
            }
            // A named row shows its divider only once an all-row has been bound.
            if (this.hasAllRow) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }
        holder.contentLayout.setContentDescription(description);
        // The listener is reassigned on every bind because a recycled view still holds the
        // previous row's listener.
        if (TextUtils.isEmpty(name)) {
            view.setOnClickListener(new RowClickListener(this, beneficiaireItem, 1));
        } else if (this.getCount() == 1) {
            ((BeneficiaireItem) this.getItem(0)).selected = true;
            // A sole named row is set to selected during binding, before the check-mark code below
            // reads the flag. It gets no listener, so a tap cannot unselect it.
            view.setOnClickListener(null);
        } else if (this.multiSelect) {
            view.setOnClickListener(new RowClickListener(this, beneficiaireItem, 0));
        } else {
            view.setOnClickListener(new CheckClickListener(this, i, beneficiaireItem, 1));
        }
        // In a layout with a leading icon, the check mark takes the icon's place. Without one, the
        // check mark stays at width 0 while unselected and gets a dimension width plus bold text
        // (style 1) when selected. The width tests skip work when the row is already in the right
        // state.
        if (((BeneficiaireItem) this.getItem(i)).selected) {
            if (holder.leadingIcon != null) {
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
