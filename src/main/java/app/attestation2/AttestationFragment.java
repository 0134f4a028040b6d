/*
 * Shows the attestation request screen: a list of beneficiary rows and, outside ACS mode, optional
 * mention tags, with a confirm button whose state follows the selection. The constructor reads the
 * ETM and CMUC flags and builds the rows, and onCreate reads acsMode from the arguments.
 * onCreateView builds the views, adapter, observer, mentions, presenter and controller once and
 * caches them behind rootLayout. ActionClickListener and DialogClickListener read holder, mentions
 * and controller, so they depend on onCreateView having run. The local broadcast receiver is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package app.attestation2;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import app.attestation.LayoutListener;
import app.attestation.SelleTraBinding;
import app.attestation.ResponseHandler;
import app.base.BaseScreenFragment;
import app.controller.ButtonHolder;
import app.form.BeneficiaireItem;
import app.form.Tag;
import app.receiver.MenuItem2;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.PrintableDocument;
import fr.ixneria.it.tools.TagMesDocuments;
import fr.ixneria.it.widget.VueMentionsComplementaires;


import java.util.ArrayList;

public class AttestationFragment extends BaseScreenFragment {
    /**
     * Built on the first onCreateView and reused afterwards, so later calls skip the whole setup
     * block.
     */
    public RelativeLayout rootLayout;
    public BaseActivity host;
    public SelleTraBinding holder;
    /**
     * Holds the ETM tag, then the CMUC tag, in that order; it is null in ACS mode because it is
     * created only outside it.
     */
    public ArrayList mentions;
    public boolean acsMode;
    public ResponseHandler presenter;
    public ButtonHolder controller;
    /**
     * Registered for local broadcasts between onViewCreated and onDestroyView.
     */
    public final MenuItem2 receiver = new MenuItem2(2, this);
    /**
     * Both flags are read once at construction from the DataManager infos; they decide which
     * mention tags exist and how ActionClickListener maps them to indicators.
     */
    public final boolean hasEtm;
    public final boolean hasCmuc;
    /**
     * The kind 1 listener, placed on the toolbar's first action, opens the attestation help.
     */
    public final ActionClickListener retryListener;
    /**
     * Rows for the DEMARCHES section, shared with the adapter; their count picks the title and the
     * initial button state.
     */
    public final ArrayList demarches;

    public AttestationFragment() {
        DataManager.INSTANCE.getClass();
        this.hasEtm = DataManager.getInfos().isInfosIsETM();
        DataManager.INSTANCE.getClass();
        this.hasCmuc = DataManager.getInfos().isInfosIsCMUC();
        this.retryListener = new ActionClickListener(this, 1);
        this.demarches = AppUtils.buildBeneficiaireItems(false, true, AppSection.DEMARCHES);
    }

    /**
     * Enabled and clickable always change together, and the alpha comes from one of two float
     * resources, one per state, so a disabled button looks faded.
     */
    public final void setButtonEnabled(boolean z) {
        TypedValue typedValue = new TypedValue();
        if (z) {
            getResources().getValue(2131165268, typedValue, true);
            ((Button) holder.confirmButton).setEnabled(true);
            ((Button) holder.confirmButton).setClickable(true);
            ((Button) holder.confirmButton).setAlpha(typedValue.getFloat());
            return;
        }
        getResources().getValue(2131165269, typedValue, true);
        ((Button) holder.confirmButton).setEnabled(false);
        ((Button) holder.confirmButton).setClickable(false);
        ((Button) holder.confirmButton).setAlpha(typedValue.getFloat());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.host = (BaseActivity) requireActivity();
        // The argument key is itself a string resource, and the mode is false when the key is
        // absent; getArguments() must not be null here.
        this.acsMode = getArguments().getBoolean(requireActivity().getString(2131953869), false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The header is shown on every call, including when the cached layout is reused.
        if (this.acsMode) {
            this.host.showHeader(2131231343, getString(2131954417), getString(2131954417), getTag());
        } else {
            this.host.showHeader(2131231343, getString(2131953464), getString(2131953464), getTag());
        }
        if (this.rootLayout == null) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(2131558444, viewGroup, false);
            this.rootLayout = relativeLayout;
            this.holder = new SelleTraBinding(1);
            this.holder.list = (RecyclerView) relativeLayout.findViewById(2131362236);
            requireContext();
            ((RecyclerView) this.holder.list).setLayoutManager(new LinearLayoutManager(requireContext()));
            ItemListAdapter adapter = new ItemListAdapter(requireContext(), this.demarches);
            // The observer is registered before the adapter is attached, so every later change to
            // the rows updates the confirm button.
            adapter.setHasStableIds(true);
            AdapterDataObserver observer = new AdapterDataObserver(this, adapter);
            adapter.registerAdapterDataObserver(observer);
            ((RecyclerView) this.holder.list).setAdapter(adapter);
            ViewCompat.setAccessibilityDelegate((RecyclerView) this.holder.list, new RecyclerViewAccessibilityDelegate((RecyclerView) this.holder.list));
            // A one-row list gets its own title.
            if (this.demarches.size() == 1) {
                ((TextView) this.rootLayout.findViewById(R.id.fragmenttitle)).setText(getResources().getString(2131953463));
            }
            this.presenter = new ResponseHandler(20, requireActivity());
            this.holder.confirmButton = (Button) this.rootLayout.findViewById(R.id.valider);
            ((Button) this.holder.confirmButton).setOnClickListener(new ActionClickListener(this, 0));
            // The button starts enabled only for a one-row list; otherwise it waits for the
            // observer to see a selected item.
            setButtonEnabled(this.demarches.size() == 1);
            if (!this.acsMode) {
                this.holder.mentionsView = (VueMentionsComplementaires) this.rootLayout.findViewById(R.id.lesMentions);
                ((VueMentionsComplementaires) this.holder.mentionsView).setVisibility(View.VISIBLE);
                this.mentions = new ArrayList();
                // ETM is added before CMUC, and ActionClickListener relies on this order when both
                // tags exist.
                if (this.hasEtm) {
                    String etm = getString(2131951625);
                    this.mentions.add(new Tag(etm));
                }
                if (this.hasCmuc) {
                    ArrayList mentions = this.mentions;
                    String cmuc = getString(2131951621);
                    mentions.add(new Tag(cmuc));
                }
                ((VueMentionsComplementaires) this.holder.mentionsView).setMentions(this.mentions);
            }
            this.controller = new ButtonHolder((BaseActivity) requireActivity());
            // The mode is copied onto the controller that submit later runs on.
            this.controller.acs = this.acsMode;
        }
        // Added on every call, outside the setup block.
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(21, this));
        return this.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onViewCreated, and the header is cleared under the
        // same tag passed to showHeader.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.receiver);
        this.host.clearHeader(getTag());
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils2.trackTag(new TagMesDocuments(PrintableDocument.ATTESTATION_DROITS), requireActivity());
        // The observer reacts only to adapter changes, so the button state is read again from the
        // selected item when the screen returns. A missing list, adapter or item leaves the button
        // as it is.
        RecyclerView recyclerView = (RecyclerView) this.holder.list;
        if (recyclerView != null) {
            ItemListAdapter accountCallback = (ItemListAdapter) recyclerView.getAdapter();
            if (accountCallback != null) {
                BeneficiaireItem beneficiaireItem = accountCallback.selectedItem;
                if (beneficiaireItem != null) {
                    setButtonEnabled(beneficiaireItem.selected);
                }
            }
        }
        // The mentions exist only outside ACS mode.
        VueMentionsComplementaires vueMentionsComplementaires = (VueMentionsComplementaires) this.holder.mentionsView;
        // An expanded mentions view is laid out again with its action button and list text.
        if (vueMentionsComplementaires != null && vueMentionsComplementaires.expanded) {
            vueMentionsComplementaires.applyExpanded((Button) vueMentionsComplementaires.findViewById(R.id.action), (TextView) vueMentionsComplementaires.findViewById(R.id.mentions_list));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.acsMode) {
            this.host.setToolbarTitle(getString(2131954417));
        } else {
            this.host.setToolbarTitle(getString(2131953464));
        }
        // The first toolbar action uses retryListener, which opens the help.
        this.host.setFirstAction("", 2131231348, this.retryListener, 2131954443);
        // Register the receiver for local broadcasts
        IntentFilter intentFilter = new IntentFilter();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.receiver, intentFilter);
    }
}
