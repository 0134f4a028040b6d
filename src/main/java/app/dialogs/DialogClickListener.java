/*
 * Handles clicks for three roles chosen by kind. Kind 0 forwards a step and screen tag to a
 * StepAdapter's ActionListener. Kind 1 dismisses a banner after either routing to messaging or
 * going back. Every other kind, including the 2 set by the five-argument constructor, shows a
 * single-choice dialog built from a RowViewBuilder. The three Object fields are cast differently
 * for each role, so the payloads passed in must match the kind.
 */
package app.dialogs;

import app.text.PresenterLauncher;

import messagerie.ui.MessageController;

import messagerie.ui.InstanceHolder;

import app.base.ButtonPanelFragment;

import app.enummap.NavigationTask;
import app.enummap.Navigator;
import app.ui.BaseActivity;

import app.clicks.ActionClickListener;

import app.di.factory.AlertHolder;

import app.form.DateFieldState;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.CellChoiceClickListener;
import fr.ixneria.it.tools.ContactTopic;
import fr.ixneria.it.tools.FormViews;
import fr.ixneria.it.tools.RowViewBuilder;
import fr.ixneria.it.tools.ScreenTag;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Second payload: a StepItem for kind 0, a Bundle for kind 1, and FormViews for the dialog
     * role.
     */
    public final Object extra;
    /**
     * Third payload: the ScreenTag for kind 0, the Navigator for kind 1, and the DateFieldState
     * for the dialog role.
     */
    public final Object holder;

    /**
     * Fixes kind at 2, which has no case of its own and so runs the default dialog branch.
     */
    public DialogClickListener(DateFieldState dateFieldState, View view, ViewGroup group, FormViews formViews, RowViewBuilder rowViewBuilder) {
        this.kind = 2;
        this.target = rowViewBuilder;
        this.extra = formViews;
        this.holder = dateFieldState;
    }

    @Override
    public final void onClick(final View view) {
        final boolean defaultChecked = false;
        switch (this.kind) {
            default: {
                final RowViewBuilder tmpAccountData = ((RowViewBuilder)this.target);
                tmpAccountData.getClass();
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(tmpAccountData.context);
                final View inflate = tmpAccountData.inflater.inflate(2131558523, (ViewGroup)null);
                final ImageView m_iconeCmu = (ImageView)inflate.findViewById(2131362283);
                final RadioButton selector = (RadioButton)inflate.findViewById(2131363459);
                final TextView text = (TextView)inflate.findViewById(2131362551);
                final DateFieldState tmpStepData = (DateFieldState)this.holder;
                selector.setText(tmpStepData.hint);
                text.setText(tmpStepData.label);
                alertDialog.setView(inflate);
                // The radio button starts checked only when the message field already holds more
                // than one character. For example, length 2 checks it, while length 0 or 1 leaves
                // it unchecked.
                selector.setChecked(((FormViews)this.extra).message.getText().length() > 1 ? true : defaultChecked);
                final AlertDialog create = alertDialog.create();
                create.show();
                // The choice listener receives the created dialog so it can act on it, and the
                // icon closes the dialog through ActionClickListener kind 21.
                selector.setOnClickListener(new CellChoiceClickListener(tmpAccountData, selector, (FormViews)this.extra, tmpStepData, create));
                m_iconeCmu.setOnClickListener(new ActionClickListener(21, create));
                return;
            }
            case 1: {
                final ButtonPanelFragment f = (ButtonPanelFragment)this.target;
                f.getClass();
                final Bundle bundle = (Bundle)this.extra;
                SujetContenuTO value = null;
                Label_0090: {
                    // A null bundle and a bundle without a subject both end with value null and
                    // take the fallback path.
                    if (bundle != null) {
                        value = (SujetContenuTO)bundle.getSerializable("ARGUMENT_SUJET_CONTENU_MESSAGE");
                        break Label_0090;
                    }
                    value = null;
                }
                final Navigator navigator = (Navigator)this.holder;
                // With a subject, its content type, label and code/label pair are bundled and
                // handed to ensureSubjectsLoaded, together with a NavigationTask that wraps the
                // navigator and the bundle.
                if (value != null) {
                    navigator.getClass();
                    final Bundle bundle2 = new Bundle();
                    bundle2.putString(DataManager.instance.context.getString(2131953868), value.getContenuType());
                    bundle2.putString("PARAM_SUJET_LIBELLE", value.getSujet());
                    bundle2.putSerializable(DataManager.instance.context.getString(2131953904), new CodeLibelleTO(value.getCode(), value.getSujet()));
                    bundle2.putBoolean("messagerieIntermediaireFragment", false);
                    PresenterLauncher.INSTANCE.ensureSubjectsLoaded((BaseActivity) DataManager.instance.context, new NavigationTask(navigator, bundle2));
                }
                else {
                    // Without a subject, the screen goes back, the messaging controller is
                    // deactivated, attachment state is cleared and message content is fetched for
                    // the IBAN topic's name. The incomplete parameters are then logged as an
                    // error.
                    f.requireActivity().onBackPressed();
                    final ContactTopic t = ContactTopic.IBAN;
                    navigator.getClass();
                    final MessageController c = InstanceHolder.instance;
                    c.active = false;
                    AttachmentUtils.clearCurrentState();
                    String s;
                    if (t != null) {
                        s = t.name();
                    }
                    else {
                        final CodeLibelleTO c2 = new CodeLibelleTO();
                        c2.setCode("08");
                        c2.setLibelle("Autres demandes");
                        c.selectedCodeLabel = c2;
                        s = "08";
                    }
                    ServiceCalls.fetchMessageContent(c.actionDelete, s, AttachmentUtils.getMetierOrDefault());
                    Log.e("q", "Les param\u00e8tres pass\u00e9s pour appeler la messagerie sont incomplets");
                }
                // Runs after both paths, so the banner for this fragment is dismissed on every
                // kind 1 click.
                AlertHolder.bannerManager.dismiss(f);
                return;
            }
            // Forwards the item's step with the stored screen tag to the adapter's listener.
            case 0: {
                ((StepAdapter)this.target).getListener().onAction(((StepItem)this.extra).getStep(), (ScreenTag)this.holder);
                return;
            }
        }
    }

    /**
     * General constructor; the caller picks the kind and must pass payloads of the types that
     * kind's branch casts to.
     */
    public DialogClickListener(final Object target, final Object extra, final Object holder, final int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.holder = holder;
    }
}
