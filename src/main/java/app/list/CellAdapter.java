/*
 * Backs an expandable list from a list of cells: each cell is a group, and its getDetail list
 * gives the group's children. Counts and views read that list directly on every call and cache
 * nothing. Rows are reused through view binding. Ids are positions, which is why hasStableIds is
 * false.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import fr.ixneria.it.activity.databinding.DetailPaiementGroupeLayoutBinding;
import fr.ixneria.it.activity.databinding.DetailPaiementItemLayoutBinding;
import fr.ixneria.it.entityto.ContenuCelluleTO;

/**
 * Lines of a payment's details: each cell is a group (title and value) that opens on its own
 * detail lines; the chevron shows only on cells that have details.
 */
public class CellAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ContenuCelluleTO> cellules;

    public CellAdapter(Context context, List<ContenuCelluleTO> cellules) {
        this.context = context;
        this.cellules = cellules;
    }

    /**
     * May return null. getChildrenCount turns that into zero, and the list asks only for children
     * it has counted.
     */
    private List<ContenuCelluleTO> details(int groupPosition) {
        return cellules.get(groupPosition).getDetail();
    }

    @Override
    public int getGroupCount() {
        return cellules.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ContenuCelluleTO> details = details(groupPosition);
        // For example, a cell whose detail is null has zero children and shows no chevron.
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cellules.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again; bind expects a root of this same
        // layout.
        DetailPaiementGroupeLayoutBinding binding = convertView == null
                ? DetailPaiementGroupeLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : DetailPaiementGroupeLayoutBinding.bind(convertView);
        ContenuCelluleTO cellule = cellules.get(groupPosition);
        binding.titre.setText(cellule.getTitre());
        binding.valeur.setText(cellule.getValeur());
        boolean hasDetails = getChildrenCount(groupPosition) > 0;
        // INVISIBLE keeps the chevron's space, so the row's layout stays the same with or without
        // details.
        binding.chevron.setVisibility(hasDetails ? View.VISIBLE : View.INVISIBLE);
        // Reset on every bind because a recycled row keeps its last rotation; half a turn marks an
        // open group.
        binding.chevron.setRotation(isExpanded ? 180f : 0f);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DetailPaiementItemLayoutBinding binding = convertView == null
                ? DetailPaiementItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : DetailPaiementItemLayoutBinding.bind(convertView);
        ContenuCelluleTO detail = details(groupPosition).get(childPosition);
        binding.titre.setText(detail.getTitre());
        binding.valeur.setText(detail.getValeur());
        // Hidden on every bind, including recycled rows.
        binding.info.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail lines ignore taps.
        return false;
    }
}
