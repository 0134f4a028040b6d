/*
 * Feeds an expandable list in which group 0 is the insured person and each later group is one
 * entry of the beneficiary list. Each group finds its child rows through a string key built by
 * dateKeyAt, which is looked up in the child map. getChild, getChildrenCount and isChildSelectable
 * all go through that same lookup. getChildView keeps a recycled row only when its tagged holder
 * has the same cell type; otherwise it inflates the layout for that type, then fills whichever
 * views the holder has. The insured data is read from DataManager once, in the constructor, and
 * group headers are inflated anew on each call.
 */
package app.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.form.ParcelableItemData;
import app.nav.host.DispatchingClickListener;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ProfilCellType;

import java.util.HashMap;
import java.util.List;

public final class BeneficiaryExpandableAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final InfoAssureTO insured;
    /**
     * Raw list of InfosBeneficiaireTO; the entry at index i is shown as group i + 1.
     */
    public final List beneficiaries;
    /**
     * Maps each key produced by dateKeyAt to that group's child rows. A group whose key has no
     * entry makes get return null, so the following get or size call throws NullPointerException.
     */
    public final HashMap childrenByKey;
    /**
     * Attached only to the info icon of the insured header in getGroupView.
     */
    public final View.OnClickListener clickListener;

    public BeneficiaryExpandableAdapter(android.content.Context activity, List<InfosBeneficiaireTO> items, HashMap<String, List<ParcelableItemData>> childMap, DispatchingClickListener listener) {
        this.context = activity;
        Object systemService = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = (LayoutInflater) systemService;
        this.insured = DataManager.getInfoAssure();
        this.beneficiaries = items;
        this.childrenByKey = childMap;
        this.clickListener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child position must fall inside the list mapped to this group's key.
        String key = dateKeyAt(groupPosition);
        if (key == null) {
            return null;
        }

        return ((List) this.childrenByKey.get(key)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and repeat across groups, which is why hasStableIds returns
        // false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = dateKeyAt(groupPosition);
        if (key == null) {
            return 0;
        }

        return ((List) this.childrenByKey.get(key)).size();
    }

    /**
     * Builds the key by concatenating the birth date text with the rank. For example, date
     * "19800115" and rank 1 give "198001151". Two people with the same date and rank share one key
     * and so one child list.
     */
    public String dateKeyAt(int groupPosition) {

        String key;
        if (groupPosition == 0) {
            IdentificationTO ident = this.insured;
            key = ident.getDateNaissance().getDateNaissance() + ident.getRang();
        } else {
            // Group 1 is the first beneficiary, because group 0 is taken by the insured person.
            int beneficiaryIndex = groupPosition - 1;
            key = ((InfosBeneficiaireTO) this.beneficiaries.get(beneficiaryIndex)).getDateNaissance().getDateNaissance()
                    + ((InfosBeneficiaireTO) this.beneficiaries.get(beneficiaryIndex)).getRang();
        }

        return key;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child's status picks both the layout to inflate and the holder slots that are
        // filled.
        ParcelableItemData child = (ParcelableItemData) getChild(groupPosition, childPosition);
        ProfilCellType type = child.status;
        boolean recycled = (convertView != null);
        ChildHolder holder = null;

        // A recycled view is reused only when its tag holds a ChildHolder of the same cell type. A
        // missing tag or a different type falls through to fresh inflation below.
        if (recycled) {
            ChildHolder currentHolder = (ChildHolder) convertView.getTag();
            if (currentHolder == null || !type.equals(currentHolder.type)) {
                recycled = false;
            } else {
                // The reuse path undoes state that binding can leave behind. Binding only hides
                // the icon, and it only writes the primary text when that text is non-empty, so
                // without this reset a reused row would show a stale hidden icon or stale text.
                if (currentHolder.icon != null && currentHolder.icon.getVisibility() == View.GONE) {
                    currentHolder.icon.setVisibility(View.VISIBLE);
                }
                if (currentHolder.primaryText != null) {
                    currentHolder.primaryText.setText("");
                }
            }
        }

        if (!recycled) {
            // Each case inflates its layout, records the views it has in a new ChildHolder and
            // tags the view with it. For a type with no case nothing is inflated, and the getTag
            // below then works only on a non-null convertView, which keeps its earlier holder.
            switch (type) {
                case PROFIL_MODIFIER_CELL:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_modifier_cell, parent, false);

                    holder = new ChildHolder();
                    holder.primaryText = convertView.findViewById(R.id.title1_text);
                    holder.title = convertView.findViewById(R.id.title2_text);
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.container = convertView.findViewById(R.id.container);
                    holder.type = ProfilCellType.PROFIL_MODIFIER_CELL;

                    convertView.setTag(holder);
                    break;
                case PROFIL_TITRE_SOUS_TITRE_EN_COURS_CELL:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_en_cours_cell, parent, false);

                    holder = new ChildHolder();
                    holder.title = convertView.findViewById(R.id.en_cours_title_text);
                    holder.primaryText = convertView.findViewById(R.id.en_cours_text);
                    holder.icon = convertView.findViewById(R.id.en_cours_icon);
                    holder.type = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_EN_COURS_CELL;

                    convertView.setTag(holder);
                    break;
                case PROFIL_TITRE_CELLULE:
                    // Shares the modifier layout but is tagged with its own type, so the two types
                    // never reuse each other's views.
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_modifier_cell, parent, false);

                    holder = new ChildHolder();
                    holder.primaryText = convertView.findViewById(R.id.title1_text);
                    holder.title = convertView.findViewById(R.id.title2_text);
                    holder.icon = convertView.findViewById(R.id.icon);
                    // The icon image is set once at inflation; reused views of this type keep it
                    // because the type check guarantees the same layout.
                    holder.icon.setImageResource(R.drawable.select_beneficiaire);
                    holder.container = convertView.findViewById(R.id.container);
                    holder.type = ProfilCellType.PROFIL_TITRE_CELLULE;

                    convertView.setTag(holder);
                    break;
                case PROFIL_ERREUR_CELL:
                    convertView = this.inflater.inflate(R.layout.erreur_grande_cellule, parent, false);

                    holder = new ChildHolder();
                    holder.primaryText = convertView.findViewById(R.id.error_text);
                    holder.icon = convertView.findViewById(R.id.erreur_icon);
                    holder.container = convertView.findViewById(R.id.erreur_container);
                    holder.type = ProfilCellType.PROFIL_ERREUR_CELL;

                    convertView.setTag(holder);
                    break;
                case PROFIL_TITRE_CELL:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_titre_cell, parent, false);

                    holder = new ChildHolder();
                    holder.title = convertView.findViewById(R.id.title);
                    holder.container = convertView.findViewById(R.id.titre_container);
                    holder.type = ProfilCellType.PROFIL_TITRE_CELL;

                    convertView.setTag(holder);
                    break;
                case PROFIL_TITRE_SOUS_TITRE_MODIFIER_CELL:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_titre_sous_titre_modifier_cell, parent, false);

                    holder = new ChildHolder();
                    holder.primaryText = convertView.findViewById(R.id.modifier_subtitle_text);
                    holder.title = convertView.findViewById(R.id.modifier_title_text);
                    holder.icon = convertView.findViewById(R.id.modifier_icon);
                    holder.container = convertView.findViewById(R.id.modifier_container);
                    holder.type = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_MODIFIER_CELL;

                    convertView.setTag(holder);
                    break;
                case PROFIL_TITRE_SOUS_TITRE_CELL:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_titre_sous_titre_cell, parent, false);

                    holder = new ChildHolder();
                    holder.primaryText = convertView.findViewById(R.id.subtitle_child_text);
                    holder.title = convertView.findViewById(R.id.title_child_text);
                    holder.icon = convertView.findViewById(R.id.sous_titre_icon);
                    holder.container = convertView.findViewById(R.id.sous_titre_container);
                    holder.type = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL;

                    convertView.setTag(holder);
                    break;
                // The four-line cell has no title or primary text and fills four value rows
                // instead: date, help, footer and extra.
                case PROFIL_TITRE_QUATRE_SOUS_TITRE:
                    convertView = this.inflater.inflate(R.layout.profil_grande_cellule_quatre_ligne_cell, parent, false);

                    holder = new ChildHolder();
                    holder.secondaryText = convertView.findViewById(R.id.quatre_date_text);
                    holder.helpText = convertView.findViewById(R.id.totalPrestation);
                    holder.helpLabel = convertView.findViewById(R.id.helpText);
                    holder.footerText = convertView.findViewById(R.id.montantRestandt);
                    holder.footerLabel = convertView.findViewById(R.id.footerText);
                    holder.extraText = convertView.findViewById(R.id.pecText);
                    holder.extraLabel = convertView.findViewById(R.id.extraText);
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.container = convertView.findViewById(R.id.container);
                    holder.type = ProfilCellType.PROFIL_TITRE_QUATRE_SOUS_TITRE;

                    convertView.setTag(holder);
                    break;
                default:
                    break;
            }
        }

        // The holder is read back from the tag so the reused and freshly inflated paths bind
        // through the same object.
        holder = (ChildHolder) convertView.getTag();
        // An empty primary text leaves the previous text in place; the primary text is only
        // blanked when a view is reused.
        if (holder.title != null) {
            // The title is always overwritten, even with a null title. The subtitle is used only
            // as the title's content description, and only when it is non-null.
            holder.title.setText(child.title);
            if (child.subtitle != null) {
                holder.title.setContentDescription(child.subtitle);
            }
        }

        if (holder.primaryText != null && !TextUtils.isEmpty(child.primaryText)) {
            holder.primaryText.setText(child.primaryText);
        }

        if (holder.secondaryText != null) {
            holder.secondaryText.setText(child.secondaryText);
        }

        // Help, footer and extra rows are hidden when empty and made visible again otherwise.
        if (holder.helpText != null) {
            // The label views are used without a null check, so any holder that has helpText,
            // footerText or extraText must also have the matching label.
            CharSequence help = child.helpText;
            if (help == null) {
                holder.helpText.setVisibility(View.GONE);
                holder.helpLabel.setVisibility(View.GONE);
            } else {
                holder.helpText.setText(help);
                holder.helpText.setVisibility(View.VISIBLE);
                holder.helpLabel.setVisibility(View.VISIBLE);
            }
        }

        if (holder.footerText != null) {
            CharSequence footer = child.footerText;
            if (footer == null) {
                holder.footerText.setVisibility(View.GONE);
                holder.footerLabel.setVisibility(View.GONE);
            } else {
                holder.footerText.setText(footer);
                holder.footerText.setVisibility(View.VISIBLE);
                holder.footerLabel.setVisibility(View.VISIBLE);
            }
        }

        if (holder.extraText != null) {
            CharSequence extra = child.extraText;
            if (extra == null) {
                holder.extraText.setVisibility(View.GONE);
                holder.extraLabel.setVisibility(View.GONE);
            } else {
                holder.extraText.setText(extra);
                holder.extraText.setVisibility(View.VISIBLE);
                holder.extraLabel.setVisibility(View.VISIBLE);
            }
        }

        // Here the icon is only ever hidden. It becomes visible again only in the reuse step at
        // the top of this method.
        if (holder.icon != null && !child.visible && holder.icon.getVisibility() == View.VISIBLE) {
            holder.icon.setVisibility(View.GONE);
        }

        if (holder.primaryText != null) {
            // The content description falls back from code to primary text to "". For example, an
            // empty code and primary text "Modifier" give "Modifier".
            String desc = child.code;
            if (TextUtils.isEmpty(desc)) {
                CharSequence pt = child.primaryText;
                if (pt != null) desc = pt.toString();
                else desc = "";
            }
            holder.primaryText.setContentDescription(desc);
        }

        // A title cell with a non-empty title gets no background (resource 0). A title cell
        // without one gets the standard action background.
        if (child.status.equals(ProfilCellType.PROFIL_TITRE_CELL) && holder.container != null) {
            if (holder.title != null && !TextUtils.isEmpty(child.title)) {
                holder.container.setBackgroundResource(0);
            } else {
                holder.container.setBackgroundResource(R.drawable.grand_ligne_action_standard);
            }
        }

        // Every other cell type shows its selected state through the selected or default action
        // background.
        if (!child.status.equals(ProfilCellType.PROFIL_TITRE_CELL) && holder.container != null) {
            if (child.selected) {
                holder.container.setBackgroundResource(R.drawable.grand_ligne_action_standard_selected);
            } else {
                holder.container.setBackgroundResource(R.drawable.grand_ligne_action_standard_default);
            }
        }

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group data is not exposed here; getGroupView reads the insured person and beneficiaries
        // directly.
        return null;
    }

    @Override
    public int getGroupCount() {
        // One extra group for the insured person ahead of the beneficiaries.
        return this.beneficiaries.size() + 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        if (groupPosition == 0) {
            // convertView is ignored, so every header is inflated again on each call.
            view = this.inflater.inflate(R.layout.beneficiary_grande_cellule_stretched_cell, parent, false);

            TextView label = view.findViewById(R.id.assure_name);
            // The label string is formatted with the first name and the current display name, then
            // parsed as HTML markup.
            label.setText(Html.fromHtml(context.getString(R.string.mon_profil_stretched_cell_label, this.insured.getPrenom(), AppUtils.getCurrentDisplayName())));

            String dob = this.insured.getDateNaissance().getDateNaissance();
            // The birth date is shown only when the raw text is 8 characters long. Otherwise the
            // view keeps the text from the layout.
            if (dob.length() == 8) {
                TextView birthLabel = view.findViewById(R.id.dob);
                birthLabel.setText(AppUtils.formatBirthDate(dob));
            }

            TextView sectionLabel = view.findViewById(R.id.title_child_text);
            sectionLabel.setText(R.string.insured_section_nir);
            // The content description replaces the unqualified-number text inside the label with
            // its spaced-out form. replaceAll treats its first argument as a regular expression.
            String nirDesc = context.getString(R.string.insured_section_nir).replaceAll(context.getString(R.string.insured_section_numero_non_qualifie), AttachmentUtils.spaceOutCharacters(context.getString(R.string.insured_section_numero_non_qualifie)));
            TextView sectionNIR = view.findViewById(R.id.title_child_text);
            sectionNIR.setContentDescription(nirDesc);

            TextView nirLabel = view.findViewById(R.id.subtitle_child_text);
            nirLabel.setText(AppUtils.formatSpacedNumber(this.insured.getNirOD()));

            view.findViewById(R.id.info_icon).setOnClickListener(this.clickListener);
            view.findViewById(R.id.info_icon).setContentDescription(context.getString(R.string.information_label));
            // Setting a click listener makes the header handle taps itself, so the list does not
            // receive them as group clicks.
            view.setOnClickListener(new NoOpClickListener());
        } else {
            InfosBeneficiaireTO entry = (InfosBeneficiaireTO) this.beneficiaries.get(groupPosition - 1);
            view = this.inflater.inflate(R.layout.beneficiary_grande_cellule_cell, parent, false);

            TextView nameLabel = view.findViewById(R.id.name);
            nameLabel.setText(entry.getPrenom());

            String dob = entry.getDateNaissance().getDateNaissance();
            if (dob.length() == 8) {
                TextView dobLabel = view.findViewById(R.id.dateofBirth);
                dobLabel.setText(AppUtils.formatBirthDate(dob));
            }

            // Expanded groups show the open chevron and a bottom-contour background. Collapsed
            // groups show the select_beneficiaire image and a full contour.
            if (isExpanded) {
                ImageView chevron = view.findViewById(R.id.chevron_icon);
                chevron.setImageResource(R.drawable.chevron_open);
                view.findViewById(R.id.beneficiary_container).setBackgroundResource(R.drawable.nested_element_fond_contour_bas);
            } else {
                ImageView chevron = view.findViewById(R.id.chevron_icon);
                chevron.setImageResource(R.drawable.select_beneficiaire);
                view.findViewById(R.id.beneficiary_container).setBackgroundResource(R.drawable.nested_element_fond_contour);
            }
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        String key = dateKeyAt(groupPosition);
        if (key == null) {
            return false;
        }

        // A child is selectable exactly when its visible flag is set, the same flag that controls
        // its icon.
        return ((ParcelableItemData) ((List) this.childrenByKey.get(key)).get(childPosition)).visible;
    }
}
