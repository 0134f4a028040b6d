/*
 * Adapts one ArrayAdapter to two uses, fixed by which constructor ran. In mode 0 it feeds
 * IbanEntryFragment's civilité spinner with strings whose first entry is a prompt; getView and
 * getDropDownView both go through bindItem, which calls back into that fragment for strings,
 * colours and translateCivilite, while isEnabled blocks the prompt. In mode 1 it renders
 * InfosBeneficiaireTO rows with up to two mutuelles. getView inflates each row once, caches a
 * MutuelleViewHolder in the view's tag, then rebinds the row's fields on every call.
 */
package app.coordonnees;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.accessibility.RoleDelegate;
import app.adapter.ClickDispatcher;
import app.date.DateUtils;
import androidx.fragment.app.FragmentActivity;
import app.list.MutuelleViewHolder;
import androidx.core.view.ViewCompat;

import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO;

import java.util.ArrayList;
import java.util.List;

public final class BeneficiaireMutuelleAdapter extends ArrayAdapter {
    // the IbanEntryFragment in mode 0, a LayoutInflater in mode 1
    public final Object source;
    // 0: civilité spinner, 1: bénéficiaires list
    public final int mode;

    /**
     * Mode 0: the closed spinner uses the platform simple_spinner_item layout, whose root is a
     * TextView, which is what lets getView and getDropDownView cast the super result; items must
     * be Strings for bindItem's cast.
     */
    public BeneficiaireMutuelleAdapter(IbanEntryFragment fragment, Context context, ArrayList beneficiaires) {
        super(context, android.R.layout.simple_spinner_item, beneficiaires);
        this.mode = 0;
        this.source = fragment;
    }

    /**
     * Mode 1: the layout handed to super only serves getDropDownView here, because getView
     * inflates its own row layout; the inflater comes from the given FragmentActivity once and is
     * kept in source.
     */
    public BeneficiaireMutuelleAdapter(FragmentActivity fragment, ArrayList communes) {
        super(fragment, 2131558476, communes);
        this.mode = 1;
        this.source = (LayoutInflater) fragment.getSystemService("layout_inflater");
    }

    /**
     * Sets the text, colour and spoken description of a spinner row; a null item leaves the view
     * untouched. The count passed to the description excludes the prompt, so with items [prompt,
     * A, B] getCount() is 3, count is 2, and B at position 2 is described with its translated
     * civilité, 2 and 2.
     */
    public void bindItem(TextView view, int position) {
        String item = (String) getItem(position);
        if (item != null) {
            view.setText(item);
            int count = getCount() - 1;
            IbanEntryFragment fragment = (IbanEntryFragment) this.source;
            // The prompt row gets the same description resource IbanEntryFragment gives the
            // spinner itself, with no position numbers.
            if (position == 0) {
                view.setContentDescription(fragment.getString(2131953163));
                view.setTextColor(fragment.getResources().getColor(android.R.color.black));
                return;
            }
            view.setContentDescription(fragment.getString(2131951700, fragment.translateCivilite(item), position, count));
            view.setTextColor(fragment.getResources().getColor(android.R.color.black));
        }
    }

    @Override // android.widget.ArrayAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                TextView dropDownView = (TextView) super.getDropDownView(position, convertView, parent);
                // The prompt stays in the list at position 0 but is hidden, so indices still match
                // the items and the selected positions IbanEntryFragment tests.
                if (position == 0) {
                    dropDownView.setVisibility(View.GONE);
                    dropDownView.setHeight(1);
                } else {
                    // Visibility is reset explicitly because convertView may be a recycled row
                    // that was hidden as the prompt.
                    dropDownView.setVisibility(View.VISIBLE);
                    this.bindItem(dropDownView, position);
                    // Top and bottom padding both come from the same dimension resource; left and
                    // right padding keep what the layout set.
                    int px = ((IbanEntryFragment) this.source).getResources().getDimensionPixelSize(2131166207);
                    dropDownView.setPadding(dropDownView.getPaddingLeft(), px, dropDownView.getPaddingRight(), px);
                }
                return dropDownView;
            }
            case 1: {
                return super.getDropDownView(position, convertView, parent);
            }
        }
        return super.getDropDownView(position, convertView, parent);
    }

    @Override // android.widget.ArrayAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                TextView view = (TextView) super.getView(position, convertView, parent);
                this.bindItem(view, position);
                return view;
            }
            case 1: {
                MutuelleViewHolder holder;
                // Inflation and the findViewById lookups happen only for a new row; the holder
                // stored as the tag lets a recycled view skip them.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) this.source;
                    convertView = inflater.inflate(2131558672, parent, false);
                    holder = new MutuelleViewHolder();
                    holder.prenomText = (TextView) convertView.findViewById(2131363868);
                    holder.dateNaissanceText = (TextView) convertView.findViewById(2131363867);
                    holder.mutuelleRow = convertView.findViewById(2131362894);
                    holder.mutuelleText = (TextView) convertView.findViewById(2131362895);
                    holder.secondMutuelleRow = convertView.findViewById(2131362897);
                    holder.secondMutuelleText = (TextView) convertView.findViewById(2131362898);
                    holder.typeLayout = (RelativeLayout) convertView.findViewById(2131362900);
                    holder.typeText = (TextView) convertView.findViewById(2131362902);
                    holder.infoIcon = (ImageView) convertView.findViewById(2131362901);
                    // If the row layout contains this image, its width is forced to 0 once at
                    // inflation, and recycled rows keep that width.
                    ImageView arc1 = (ImageView) convertView.findViewById(2131362811);
                    if (arc1 != null) {
                        arc1.getLayoutParams().width = 0;
                    }
                    convertView.setTag(holder);
                } else {
                    Object tag = convertView.getTag();
                    holder = (MutuelleViewHolder) tag;
                }
                // Cleared on every bind so a recycled row does not keep the previous item's
                // message; the branches below set it again only where a message applies.
                holder.infoMessage = null;
                InfosBeneficiaireTO beneficiaire = (InfosBeneficiaireTO) getItem(position);
                holder.prenomText.setText(beneficiaire.getPrenom().toUpperCase());
                // The birth date goes through DateUtils.toSlashDate, and a null result skips the
                // setText below.
                String dateString = DateUtils.toSlashDate(beneficiaire.getDateNaissance().getDateNaissance());
                if (dateString != null) {
                    holder.dateNaissanceText.setText(dateString);
                }
                List<MutuelleInfosTO> mutuelles = beneficiaire.getInfosMutuelle();
                // No mutuelle: a fixed text takes the name's place, and the second row and the
                // type block are hidden; hiding the type block also sets a background resource on
                // the row left last visible.
                if (mutuelles.size() == 0) {
                    holder.mutuelleText.setText(2131951788);
                    if (holder.secondMutuelleRow.getVisibility() == View.VISIBLE) {
                        holder.secondMutuelleRow.setVisibility(View.GONE);
                    }
                    if (holder.typeLayout.getVisibility() == View.VISIBLE) {
                        holder.typeLayout.setVisibility(View.GONE);
                        if (holder.secondMutuelleRow.getVisibility() == View.GONE) {
                            holder.mutuelleRow.setBackgroundResource(2131231097);
                        } else {
                            holder.secondMutuelleRow.setBackgroundResource(2131231097);
                        }
                    }
                } else {
                    // At least one mutuelle: the type block is shown, and the first name falls
                    // back to a fixed text when its raison sociale is empty.
                    if (holder.typeLayout.getVisibility() == View.GONE) {
                        holder.typeLayout.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mutuelles.get(0).getRaisonSociale())) {
                        holder.mutuelleText.setText(mutuelles.get(0).getRaisonSociale());
                    } else {
                        holder.mutuelleText.setText(2131953775);
                    }
                    if (mutuelles.size() > 1) {
                        if (holder.secondMutuelleRow.getVisibility() == View.GONE) {
                            holder.secondMutuelleRow.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mutuelles.get(1).getRaisonSociale())) {
                            holder.secondMutuelleText.setText(mutuelles.get(1).getRaisonSociale());
                        } else {
                            holder.secondMutuelleText.setText(2131953775);
                        }
                        // Exactly one of the two reports isCmuc(), e.g. true then false; this test
                        // runs before any isTransmission() check, so it wins whatever the
                        // transmission flags are.
                        if ((mutuelles.get(0).isCmuc() && !mutuelles.get(1).isCmuc()) || (!mutuelles.get(0).isCmuc() && mutuelles.get(1).isCmuc())) {
                            holder.typeText.setText(2131953858);
                            // Each message comes as a pair: position 0 gets a variant without a
                            // name, every other row a variant formatted with the beneficiary's
                            // getPrenom().
                            if (position == 0) {
                                holder.infoMessage = getContext().getString(2131954387);
                            } else {
                                holder.infoMessage = getContext().getString(2131954388, beneficiaire.getPrenom());
                            }
                        } else if ((mutuelles.get(0).isTransmission() && mutuelles.get(1).isTransmission()) || (mutuelles.get(0).isCmuc() && mutuelles.get(1).isCmuc())) {
                            holder.typeText.setText(2131953798);
                            if (position == 0) {
                                holder.infoMessage = getContext().getString(2131954385);
                            } else {
                                holder.infoMessage = getContext().getString(2131954386, beneficiaire.getPrenom());
                            }
                        } else if (!mutuelles.get(0).isTransmission() && !mutuelles.get(1).isTransmission()) {
                            if (!mutuelles.get(0).isTransmission() && !mutuelles.get(1).isTransmission()) {
                                holder.typeText.setText(2131953798);
                                if (position == 0) {
                                    holder.infoMessage = getContext().getString(2131954389);
                                } else {
                                    holder.infoMessage = getContext().getString(2131954390, beneficiaire.getPrenom());
                                }
                            }
                        } else {
                            holder.typeText.setText(2131953858);
                        }
                    } else {
                        // With a single mutuelle only isTransmission() matters: false adds a
                        // message, true sets just the type text.
                        if (!mutuelles.get(0).isTransmission()) {
                            holder.typeText.setText(2131953798);
                            if (position == 0) {
                                holder.infoMessage = getContext().getString(2131954389);
                            } else {
                                holder.infoMessage = getContext().getString(2131954390, beneficiaire.getPrenom());
                            }
                        } else {
                            holder.typeText.setText(2131953858);
                        }
                        if (holder.secondMutuelleRow.getVisibility() == View.VISIBLE) {
                            holder.secondMutuelleRow.setVisibility(View.GONE);
                        }
                    }
                }
                // A non-empty message turns the icon into a focusable, clickable control; the
                // listener is built with this row's message, so later rebinds of the holder do not
                // change what it shows.
                if (!TextUtils.isEmpty(holder.infoMessage)) {
                    if (holder.infoIcon.getVisibility() == View.GONE) {
                        holder.infoIcon.setVisibility(View.VISIBLE);
                    }
                    String popupMessage = holder.infoMessage;
                    holder.infoIcon.setFocusable(true);
                    holder.infoIcon.setClickable(true);
                    View.OnClickListener listener = new ClickDispatcher(17, this, popupMessage);
                    holder.infoIcon.setOnClickListener(listener);
                    ViewCompat.setAccessibilityDelegate(holder.infoIcon, new RoleDelegate(8));
                    holder.infoIcon.setContentDescription(getContext().getString(2131954391));
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    holder.infoIcon.setImportantForAccessibility(1);
                } else if (holder.infoIcon.getVisibility() == View.VISIBLE) {
                    holder.infoIcon.setVisibility(View.GONE);
                }
                return convertView;
            }
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        switch (this.mode) {
            case 0: {
                // the first entry is the placeholder prompt
                return position != 0;
            }
            case 1: {
                return super.isEnabled(position);
            }
        }
        return super.isEnabled(position);
    }
}
