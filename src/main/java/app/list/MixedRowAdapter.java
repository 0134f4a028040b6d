/*
 * Serves three row kinds from one RecyclerView adapter, chosen by which constructor ran. The
 * Context constructor gives labeled action rows (type 0), the FragmentActivity constructor gives
 * icon rows with a title and description (type 1), and the no-argument constructor gives compact
 * button rows (type 2). onCreateViewHolder ignores viewType and builds the holder for the
 * adapter's type. onBindViewHolder casts both the holder and the item to that type's classes, so
 * every item must be of the matching class. Click and key handling is passed to listeners built on
 * each bind from the item.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.emailchange.ViewClickListener;
import app.auth.KeyPressListener;
import app.form.ActionItemData;
import app.form.ButtonOptions;
import app.form.LabeledAction;
import androidx.fragment.app.FragmentActivity;

import fr.ixneria.it.data.DataManager;

import java.util.ArrayList;
import java.util.List;

public final class MixedRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public Context context;
    public List items;

    /**
     * Makes a type 2 adapter and leaves context and items null. Both have to be assigned before
     * the list is attached, because getItemCount and binding read them.
     */
    public MixedRowAdapter() {
        this.type = 2;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder argsBase, int position) {
        switch (this.type) {
            case 0:
                ActionHolder actionHolder = (ActionHolder) argsBase;
                LabeledAction labeledAction = (LabeledAction) this.items.get(position);
                // Label and key are passed as format arguments to one string resource, so the
                // resource must accept two arguments in that order.
                actionHolder.labelView.setText(this.context.getString(2131953251, new Object[]{labeledAction.label, labeledAction.key}));
                // The click handler comes from the item itself, so a tap runs whatever the item
                // supplied.
                actionHolder.actionView.setOnClickListener(labeledAction.onClick);
                return;
            case 1:
                InfoHolder infoHolder = (InfoHolder) argsBase;
                ActionItemData actionItemData = (ActionItemData) this.items.get(position);
                infoHolder.icon.setImageDrawable(actionItemData.icon);
                TextView titleView = infoHolder.title;
                String label = actionItemData.label;
                // An empty label leaves the title unchanged, which on a recycled holder means the
                // previous row's text.
                if (!TextUtils.isEmpty(label)) {
                    titleView.setText(label);
                }
                TextView descriptionView = infoHolder.subtitle;
                String description = actionItemData.description;
                // The description view is shown or hidden on every bind so that a recycled row
                // does not keep the last row's state.
                if (!TextUtils.isEmpty(description)) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(description);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout = infoHolder.container;
                // The key and click listeners are both built from the item with mode 1. The row is
                // made focusable and clickable so it can receive them.
                relativeLayout.setOnKeyListener(new KeyPressListener(1, actionItemData));
                relativeLayout.setFocusable(true);
                relativeLayout.setClickable(true);
                relativeLayout.setOnClickListener(new ViewClickListener(1, actionItemData));
                // This overwrites the icon set above. Enabled items keep their icon and get one
                // text color; disabled items show secondaryIcon and get another.
                boolean isEnabled = actionItemData.enabled;
                ImageView imageView = infoHolder.icon;
                Context context = this.context;
                if (isEnabled) {
                    titleView.setTextColor(ContextCompat.getColor(context, 2131100564));
                    descriptionView.setTextColor(ContextCompat.getColor(context, 2131100564));
                    imageView.setImageDrawable(actionItemData.icon);
                    return;
                }
                titleView.setTextColor(ContextCompat.getColor(context, 2131100566));
                descriptionView.setTextColor(ContextCompat.getColor(context, 2131100566));
                imageView.setImageDrawable(actionItemData.secondaryIcon);
                return;
            default:
                CompactHolder compactHolder = (CompactHolder) argsBase;
                ButtonOptions buttonOptions = (ButtonOptions) this.items.get(position);
                boolean optionsEnabled = buttonOptions.enabled;
                Context viewContext = this.context;
                TextView actionView = compactHolder.value;
                View view = compactHolder.itemView;
                // A disabled option shows a fixed string in bold, with no drawables, no click
                // handler and one right margin. An enabled option shows one of two strings
                // depending on its primary flag, with the item's handler, normal weight and
                // another margin.
                if (!optionsEnabled) {
                    actionView.setText(viewContext.getResources().getString(2131951791));
                    actionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    actionView.setOnClickListener(null);
                    actionView.setTypeface(null, 1);
                    actionView.setTextColor(viewContext.getResources().getColor(2131099855));
                    ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).rightMargin = viewContext.getResources().getDimensionPixelSize(2131165898);
                    // Each bind adds a new pre-draw listener: mode 0 for disabled rows, mode 1 for
                    // enabled rows.
                    view.getViewTreeObserver().addOnPreDrawListener(new IconResetListener(view, compactHolder, 0));
                } else {
                    actionView.setText(viewContext.getResources().getString(buttonOptions.primary ? 2131951759 : 2131951760));
                    actionView.setOnClickListener(buttonOptions.onClick);
                    actionView.setTypeface(null, 0);
                    ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).rightMargin = viewContext.getResources().getDimensionPixelSize(2131165901);
                    view.getViewTreeObserver().addOnPreDrawListener(new IconResetListener(view, compactHolder, 1));
                    actionView.setTextColor(viewContext.getResources().getColor(2131100301));
                }
                // The background and title are set for both states.
                compactHolder.container.setBackground(viewContext.getResources().getDrawable(2131230950));
                String text = buttonOptions.text;
                compactHolder.title.setText(text);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not consulted; every holder is built for this.type.
        switch (this.type) {
            case 0:
                View actionRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558654, viewGroup, false);
                ActionHolder actionHolder = new ActionHolder(actionRow);
                actionHolder.labelView = (TextView) actionRow.findViewById(2131363742);
                actionHolder.actionView = (TextView) actionRow.findViewById(2131363691);
                return actionHolder;
            case 1:
                View infoRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558721, viewGroup, false);
                InfoHolder infoHolder = new InfoHolder(infoRow);
                infoHolder.icon = (ImageView) infoRow.findViewById(2131363074);
                infoHolder.title = (TextView) infoRow.findViewById(2131363805);
                infoHolder.subtitle = (TextView) infoRow.findViewById(2131363611);
                infoHolder.container = (RelativeLayout) infoRow.findViewById(2131363130);
                return infoHolder;
            default:
                View compactRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558587, viewGroup, false);
                CompactHolder compactHolder = new CompactHolder(compactRow);
                compactHolder.title = (TextView) compactRow.findViewById(2131363190);
                compactHolder.value = (TextView) compactRow.findViewById(2131363692);
                compactHolder.container = (ViewGroup) compactRow.findViewById(2131362627);
                return compactHolder;
        }
    }

    public MixedRowAdapter(Context context, ArrayList arrayList) {
        this.type = 0;
        this.context = context;
        this.items = arrayList;
    }

    /**
     * Java picks the most specific overload, so an argument typed as FragmentActivity selects this
     * constructor and gives type 1 rows, while one typed as Context gives type 0.
     */
    public MixedRowAdapter(FragmentActivity hostActivity, ArrayList arrayList) {
        this.type = 1;
        this.context = hostActivity;
        // With no session the adapter starts with a new empty list, and the list passed in is not
        // kept.
        if (DataManager.getSession() == null) {
            this.items = new ArrayList();
        } else {
            this.items = arrayList;
        }
    }
}
