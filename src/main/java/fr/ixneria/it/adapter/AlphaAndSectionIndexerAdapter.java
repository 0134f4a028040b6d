/*
 * Keeps two pairs of parallel lists: all rows with their category ids, rebuilt by setCategories,
 * and the shown rows with theirs, replaced by show. The row, header and section methods read only
 * the shown pair, so a header id always describes the row at the same index. The filter snapshots
 * the full pair on a worker thread and passes its matches to show, unless setCategories has run in
 * the meantime.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.ixneria.it.R;
import fr.ixneria.it.metier.database.AutoCompleteDAO;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Places found by the search, grouped by category (region, department, commune) under sticky
 * headers, with a section index for fast scrolling; the filter narrows the list to the rows whose
 * label or postal code matches the text typed.
 */
public class AlphaAndSectionIndexerAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer, Filterable {

    /** The categories of places, in the order they show. */
    public enum Categorie {
        /**
         * The id is both the key into the search's SparseArray and the sticky header id. The
         * declaration order is the order in which rows are laid out.
         */
        REGION(1, R.string.autocomplete_categorie_region),
        DEPARTEMENT(2, R.string.autocomplete_categorie_departement),
        COMMUNE(3, R.string.autocomplete_categorie_commune);

        private final int id;
        private final int libelle;

        Categorie(int id, int libelle) {
            this.id = id;
            this.libelle = libelle;
        }

        public int getId() {
            return id;
        }

        public static Categorie fromId(int id) {
            for (Categorie categorie : values()) {
                if (categorie.id == id) {
                    return categorie;
                }
            }
            return null;
        }
    }

    private final Context mContext;
    /** Every row with its category id, as last given; the filter works on it. */
    private final List<AutoCompleteDAO> mAllItems = new ArrayList<>();
    /**
     * The category id of each row in mAllItems, at the same index; the two lists always change
     * together.
     */
    private final List<Integer> mAllHeaders = new ArrayList<>();
    /** The rows shown. */
    private final List<AutoCompleteDAO> mItems = new ArrayList<>();
    private final List<Integer> mHeaders = new ArrayList<>();
    private Filter mFilter;
    /** Counts the calls to setCategories, so that a filtering pass on older rows is not shown. */
    private int mGeneration;

    /**
     * No notifyDataSetChanged here, because nothing can observe the adapter before it exists.
     */
    public AlphaAndSectionIndexerAdapter(Context context, SparseArray<List<AutoCompleteDAO>> categories) {
        mContext = context;
        setCategories(categories);
        show(mAllItems, mAllHeaders);
    }

    /** Shows the results of a new search. */
    public void updateList(String search, SparseArray<List<AutoCompleteDAO>> categories) {
        // Any earlier filtering is dropped: the new rows show in full until the filter runs again.
        setCategories(categories);
        show(mAllItems, mAllHeaders);
        notifyDataSetChanged();
    }

    /**
     * Synchronized with the snapshot block in performFiltering, which reads these lists from
     * another thread. Rows come out grouped in enum order, whatever the SparseArray's order. For
     * example, keys 3 (two communes) and 1 (one region) give rows region, commune, commune with
     * headers 1, 3, 3. Keys other than 1, 2 and 3 are ignored.
     */
    private synchronized void setCategories(SparseArray<List<AutoCompleteDAO>> categories) {
        mAllItems.clear();
        mAllHeaders.clear();
        // Raised even when categories is null, so a pass started on the old rows is discarded and
        // the list ends empty.
        mGeneration++;
        if (categories == null) {
            return;
        }
        for (Categorie categorie : Categorie.values()) {
            List<AutoCompleteDAO> elements = categories.get(categorie.getId());
            if (elements != null) {
                for (AutoCompleteDAO element : elements) {
                    mAllItems.add(element);
                    mAllHeaders.add(categorie.getId());
                }
            }
        }
    }

    /**
     * Copies before clearing, so the call stays correct even if it were given mItems or mHeaders
     * themselves, which clear would otherwise empty first.
     */
    private void show(List<AutoCompleteDAO> items, List<Integer> headers) {
        List<AutoCompleteDAO> itemsCopy = new ArrayList<>(items);
        List<Integer> headersCopy = new ArrayList<>(headers);
        mItems.clear();
        mItems.addAll(itemsCopy);
        mHeaders.clear();
        mHeaders.addAll(headersCopy);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AutoCompleteDAO getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself, so an id names a place in the list rather than a row, and it
        // changes when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        AutoCompleteDAO element = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(element.getLibelle());
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.preference_category, parent, false);
        // The header id is a category id; an id with no matching category gets an empty label
        // instead of failing.
        Categorie categorie = Categorie.fromId((int) getHeaderId(position));
        ((TextView) view).setText(categorie == null ? "" : mContext.getString(categorie.libelle));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky list puts one header over each run of equal ids. Because rows stay grouped by
        // category, each category gets a single header.
        return mHeaders.get(position);
    }

    /** The categories present, in order. */
    private List<Integer> sectionIds() {
        // Distinct ids in first-seen order, so headers 1, 3, 3 give 1, 3. The shown list is
        // scanned again on every call.
        List<Integer> ids = new ArrayList<>();
        for (Integer id : mHeaders) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    @Override
    public Object[] getSections() {
        List<Integer> ids = sectionIds();
        // Section i is labelled by the i-th id of sectionIds, which the two methods below also
        // use, so the indexes agree.
        String[] sections = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            sections[i] = mContext.getString(Categorie.fromId(ids.get(i)).libelle);
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        List<Integer> ids = sectionIds();
        if (ids.isEmpty()) {
            return 0;
        }
        // Out-of-range indexes are clamped. With headers 1, 3, 3, section 1 and section 5 both map
        // to id 3, and so to its first position, 1.
        int index = Math.max(0, Math.min(sectionIndex, ids.size() - 1));
        return mHeaders.indexOf(ids.get(index));
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mHeaders.isEmpty()) {
            return 0;
        }
        // The position is clamped to the shown rows, then its id is looked up among the sections.
        // With headers 1, 3, 3, position 2 gives section 1; an empty list gives 0.
        return sectionIds().indexOf(mHeaders.get(Math.max(0, Math.min(position, mHeaders.size() - 1))));
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread. Lower-casing with the French locale matches the
                    // label's conversion below, and a null or blank constraint keeps every row.
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.FRANCE);
                    List<AutoCompleteDAO> items = new ArrayList<>();
                    List<Integer> headers = new ArrayList<>();
                    List<AutoCompleteDAO> allItems;
                    List<Integer> allHeaders;
                    int generation;
                    // The copies and the generation are taken together under the same lock that
                    // setCategories holds, so they always come from one call.
                    synchronized (AlphaAndSectionIndexerAdapter.this) {
                        allItems = new ArrayList<>(mAllItems);
                        allHeaders = new ArrayList<>(mAllHeaders);
                        generation = mGeneration;
                    }
                    for (int i = 0; i < allItems.size(); i++) {
                        AutoCompleteDAO element = allItems.get(i);
                        String libelle = element.getLibelle() == null ? "" : element.getLibelle().toLowerCase(Locale.FRANCE);
                        String codePostal = element.getCodePostal() == null ? "" : element.getCodePostal();
                        // The label matches anywhere, ignoring case. The postal code matches only
                        // from its start and exactly as typed, so 75 matches 75001 but not 17500.
                        if (text.isEmpty() || libelle.contains(text) || codePostal.startsWith(text)) {
                            items.add(element);
                            headers.add(allHeaders.get(i));
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = new Object[]{items, headers, generation};
                    results.count = items.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Object[] values = (Object[]) results.values;
                    // Results from a pass started before the latest setCategories are thrown away.
                    // For example, a pass snapshotted at generation 2 is dropped if updateList has
                    // since raised it to 3, so stale matches never replace new rows.
                    if ((Integer) values[2] != mGeneration) {
                        return;
                    }
                    show((List<AutoCompleteDAO>) values[0], (List<Integer>) values[1]);
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
