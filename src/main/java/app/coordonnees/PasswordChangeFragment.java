/*
 * Password-change screen built from three ChampSaisieMotDePasseRenforce fields and a submit
 * button, all held in a ButtonHolder that is also stored as the root layout's tag. The submit
 * button runs ButtonClickListener case 1, which validates the fields and asks for confirmation;
 * SaveConfirmListener then sends the request, and its reply comes back through requestCallback.
 * The toolbar action runs case 0 to load the help page. While the second field's EditText has
 * focus, FocusChangeListener case 0 shows errorContainer.
 */
package app.coordonnees;

import app.attestation.ResponseHandler;
import app.base.BaseScreenFragment;
import holder.ButtonHolder;
import messagerie.ui.DispatchingTextWatcher;
import app.shared.CallbackHost;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.moncompte.R;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;

import java.util.ArrayList;

public class PasswordChangeFragment extends BaseScreenFragment {
    /**
     * Receives the reply to the update request that SaveConfirmListener sends.
     */
    public final ResponseHandler requestCallback = new ResponseHandler(2, this);
    /**
     * caseId 0 loads the help page; onViewCreated attaches it as the toolbar's first action, not
     * to the submit button.
     */
    public final ButtonClickListener submitClick = new ButtonClickListener(this, 0);
    public final CallbackHost lateUpdater = new CallbackHost(26);
    public RelativeLayout rootLayout;
    public LinearLayout errorContainer;
    public TextView errorText;
    public TextView headerView;
    public TextView messageView;
    public TextView hintView;
    public TextView helpView;
    public TextView noteView;
    /**
     * fieldOne to fieldThree hold the three password fields and fieldFour the submit button; all
     * are set in onCreateView and cast at each use.
     */
    public ButtonHolder passwordFields;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BaseActivity) getActivity()).setToolbarTitle(getString(2131954422));
        ((BaseActivity) getActivity()).setFirstAction("", 2131231347, this.submitClick, 2131954443);
    }

    @Override
    public final void onResume() {
        // On resume, all three password fields are blanked so no entry survives a trip away from
        // the screen.
        super.onResume();
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldOne).setText("");
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldTwo).setText("");
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldThree).setText("");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Unlike IbanConfirmFragment, the layout is inflated again on every call, so all fields
        // and listeners are rebuilt each time.
        this.rootLayout = (RelativeLayout) layoutInflater.inflate(2131558746, viewGroup, false);
        this.passwordFields = new ButtonHolder();
        // The list gathers all three fields so that every bindSubmit call receives the same full
        // set along with the submit button.
        ArrayList arrayList = new ArrayList();
        this.passwordFields.fieldOne = (ChampSaisieMotDePasseRenforce) this.rootLayout.findViewById(R.id.pwd_ancien_mdp);
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldOne).setMModificationMdp(false);
        arrayList.add((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldOne);
        this.passwordFields.fieldTwo = (ChampSaisieMotDePasseRenforce) this.rootLayout.findViewById(R.id.pwd_new_pwd);
        arrayList.add((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldTwo);
        this.passwordFields.fieldThree = (ChampSaisieMotDePasseRenforce) this.rootLayout.findViewById(R.id.pwd_confirm_pwd);
        arrayList.add((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldThree);
        this.passwordFields.fieldFour = (Button) this.rootLayout.findViewById(R.id.id_button_submit);
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldOne).bindSubmit(getString(2131953001), (Button) this.passwordFields.fieldFour, arrayList);
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldTwo).bindSubmit(getString(2131953009), (Button) this.passwordFields.fieldFour, arrayList);
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldThree).bindSubmit(getString(2131953005), (Button) this.passwordFields.fieldFour, arrayList);
        ButtonHolder buttonHolder = this.passwordFields;
        ((ChampSaisieMotDePasseRenforce) buttonHolder.fieldThree).setMChampReference((ChampSaisieMotDePasseRenforce) buttonHolder.fieldTwo);
        this.rootLayout.setTag(this.passwordFields);
        ((Button) this.passwordFields.fieldFour).setOnClickListener(new ButtonClickListener(this, 1));
        this.errorContainer = (LinearLayout) this.rootLayout.findViewById(R.id.pwd_error_container);
        this.errorText = (TextView) this.rootLayout.findViewById(R.id.pwd_login_error);
        this.headerView = (TextView) this.rootLayout.findViewById(R.id.pwd_header_changer);
        this.messageView = (TextView) this.rootLayout.findViewById(R.id.pwd_message_tv);
        this.hintView = (TextView) this.rootLayout.findViewById(R.id.pwd_important_tv);
        this.helpView = (TextView) this.rootLayout.findViewById(R.id.pwd_help_tv);
        this.noteView = (TextView) this.rootLayout.findViewById(R.id.pwd_note_useful_tv);
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldTwo).getEditText().addTextChangedListener(new DispatchingTextWatcher(1, this));
        ((ChampSaisieMotDePasseRenforce) this.passwordFields.fieldTwo).getEditText().setOnFocusChangeListener(new FocusChangeListener(0, this));
        return this.rootLayout;
    }
}
