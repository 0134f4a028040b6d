/*
 * Lists payment transmission entries, using an action row for sent entries and a detail row for
 * the rest. A recycled view is kept only when its CellHolder's withAction flag matches the entry's
 * sent flag; otherwise a new row is inflated. Binding then sets texts, colours and backgrounds,
 * looking one entry ahead to choose the background. For sent entries, the right-hand drawable of
 * the action text is applied through a one-shot DrawableResetListener on the next pre-draw pass.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.form.PaymentTransmissionData;

import java.util.List;

public final class RadioListAdapter extends BaseAdapter {
    /**
     * Raw list of PaymentTransmissionData read by position. The adapter keeps the list it is
     * given.
     */
    public final List items;
    public final LayoutInflater inflater;
    public final Context context;

    public RadioListAdapter(android.content.Context activity, List<PaymentTransmissionData> items) {
        this.items = items;
        Object systemService = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = (LayoutInflater) systemService;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The action row fills only container, title and action, leaving subtitle and status null;
     * withAction is true.
     */
    public View createActionRow(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.mutuelle_rib_action_cell, parent, false);
        CellHolder holder = new CellHolder();
        holder.container = view.findViewById(R.id.pay_container);
        holder.title = view.findViewById(R.id.pay_title_text);
        holder.withAction = true;
        holder.action = view.findViewById(R.id.pay_action_text);
        view.setTag(holder);
        return view;
    }

    /**
     * In the detail row the root view is itself the container, and subtitle and status are filled;
     * withAction is false.
     */
    public View createDetailRow(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.mutuelle_end_rib_cell, parent, false);
        CellHolder holder = new CellHolder();
        holder.container = (ViewGroup) view;
        holder.title = view.findViewById(R.id.rib_name_text);
        holder.subtitle = view.findViewById(R.id.pay_subtitle_text);
        holder.status = view.findViewById(R.id.pay_status_text);
        holder.withAction = false;
        RelativeLayout car = view.findViewById(R.id.status_car);
        view.setTag(holder);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List items = this.items;
        PaymentTransmissionData item = (PaymentTransmissionData) items.get(position);
        PaymentTransmissionData next = null;

        if (convertView == null) {
            if (item.sent) {
                convertView = createActionRow(parent);
            } else {
                convertView = createDetailRow(parent);
            }
        } else {
            CellHolder currentHolder = (CellHolder) convertView.getTag();
            boolean typeChanged = false;
            // The holder's withAction flag tells which layout the recycled view has, and a
            // mismatch forces a new inflation.
            if (currentHolder.withAction != item.sent) {
                typeChanged = true;
            }

            if (typeChanged && item.sent) {
                convertView = createActionRow(parent);
            } else if (typeChanged) {
                convertView = createDetailRow(parent);
            }
        }

        // The last row is handled like a row followed by a sent one
        boolean nextIsSent = true;
        if (position < items.size() - 1) {
            next = (PaymentTransmissionData) items.get(position + 1);
            // A null or unsent next entry makes nextIsSent false.
            nextIsSent = (next != null && next.sent);
        }

        CellHolder holder = (CellHolder) convertView.getTag();

        if (item.sent) {
            // An unconfirmed sent entry shows the modify text in blue on a dark background. Its
            // drawable is cleared immediately and queued to be cleared again on the next pre-draw
            // pass.
            if (!item.confirmed) {
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setTextColor(context.getResources().getColor(R.color.color_support_blue));
                holder.action.setText(context.getResources().getString(R.string.referentiel_titulaire_rib_modifier));
                convertView.getViewTreeObserver()
                        .addOnPreDrawListener(new DrawableResetListener(convertView, holder, 0));
                holder.action.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.action.setOnClickListener(null);
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_conteneur_prestation_sombre));
            } else {
                // A confirmed entry hides the action text but still queues the check image and
                // sets the accepted text on it, on a lighter background.
                holder.action.setVisibility(View.GONE);
                convertView.getViewTreeObserver()
                        .addOnPreDrawListener(new DrawableResetListener(convertView, holder, 1));
                holder.action.setTextColor(context.getResources().getColor(R.color.color_support_blue));
                holder.action.setText(context.getResources().getString(R.string.referentiel_titulaire_rib_pris_en_compte));
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_conteneur_prestation));
                holder.action.setOnClickListener(null);
            }

            // When the next entry is also sent, or this is the last row, the dark background
            // overrides the one chosen above. The lighter confirmed background therefore remains
            // only before an unsent entry.
            if (nextIsSent) {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_conteneur_prestation_sombre));
            }
        } else {
            // A detail row sets its background only when the next entry is sent. Otherwise it
            // keeps whatever background the inflated or recycled view already had.
            holder.status.setText(item.reference);
            holder.subtitle.setText(item.iban);
            if (nextIsSent) {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_conteneur_prestation_cellule));
            }
            holder.subtitle.setTextColor(context.getResources().getColor(R.color.mutuelle_create_gray));
            holder.title.setTextColor(context.getResources().getColor(R.color.mutuelle_create_gray));
            holder.status.setTextColor(context.getResources().getColor(R.color.mutuelle_create_gray));
        }

        holder.title.setText(item.name);

        String transmission = item.transmission;
        // "NON_TRANSMIS", matched ignoring case, turns the title red. Status and subtitle turn red
        // only on detail rows, since action rows leave those views null.
        if (transmission != null && transmission.equalsIgnoreCase("NON_TRANSMIS")) {
            if (!item.sent) {
                holder.status.setTextColor(context.getResources().getColor(R.color.rib_error_red));
                holder.subtitle.setTextColor(context.getResources().getColor(R.color.rib_error_red));
            }
            holder.title.setTextColor(context.getResources().getColor(R.color.rib_error_red));
        }

        return convertView;
    }

}
