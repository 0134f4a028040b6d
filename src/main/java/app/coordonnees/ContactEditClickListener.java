/*
 * Handles clicks for CourrielFragment's e-mail screen, with the action code given at construction
 * picking the behaviour: fetching a generic HTML message, clearing the new address, validating and
 * confirming a change, resending a request, or revealing the edit form. Network work goes through
 * ServiceCalls with one of the fragment's handlers as callback, and the hosting BaseActivity's
 * progress indicator is shown alongside each call.
 */
package app.coordonnees;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import messagerie.ui.ActionClickListener;
import messagerie.ui.CancelClickListener;

import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieMail;

public final class ContactEditClickListener implements View.OnClickListener {
    public final int action;
    public final CourrielFragment fragment;

    public ContactEditClickListener(CourrielFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AppSection2 target = AppSection2.PROFIL;
                HelpSection helpMeta = HelpSection.AIDE;
                DemandeType demandeMeta = DemandeType.MODIFIER_EMAIL;
                CourrielFragment f = this.fragment;
                // The reply goes to the fragment's actionHandler; the progress indicator is shown
                // after the call is started.
                ServiceCalls.fetchGenericHtmlMessage(target, helpMeta, demandeMeta, f.actionHandler, f);
                ((BaseActivity) this.fragment.getActivity()).showProgress();
                return;
            }
            case 1: {
                ((ChampSaisieMail) this.fragment.views.emailField).clear();
                return;
            }
            case 2: {
                CourrielFragment f2 = this.fragment;
                ((ChampSaisie) f2.views.initialEmailField).validate();
                ((ChampSaisieMail) f2.views.emailField).validate();
                ((ChampSaisieMail) f2.views.confirmEmailField).validate();
                boolean validation = ((ChampSaisie) f2.views.initialEmailField).valid
                        && ((ChampSaisieMail) f2.views.emailField).valid
                        && ((ChampSaisieMail) f2.views.confirmEmailField).valid;
                if (validation) {
                    AppUtils.hideKeyboard(f2.getActivity(), v);
                    // The entered values go into static fields of CourrielFragment, shared by all
                    // its instances rather than held by this fragment.
                    CourrielFragment.lastEmail = ((ChampSaisieMail) f2.views.emailField).getSaisie();
                    CourrielFragment.lastPhone = ((ChampSaisie) f2.views.initialEmailField).getSaisie();
                    // The dialog is not cancelable, so only its two buttons close it; the positive
                    // button's ActionClickListener receives this listener.
                    AlertDialog.Builder confirmDialog = new AlertDialog.Builder(f2.getActivity());
                    String confirmMsg = f2.getString(2131952997);
                    confirmDialog.setMessage(confirmMsg);
                    confirmDialog.setCancelable(false);
                    String yesBtn = f2.getString(2131952982);
                    ActionClickListener yesListener = new ActionClickListener(1, this);
                    confirmDialog.setPositiveButton(yesBtn, yesListener);
                    String noBtn = f2.getString(2131952981);
                    CancelClickListener noListener = new CancelClickListener(4);
                    confirmDialog.setNegativeButton(noBtn, noListener);
                    confirmDialog.create().show();
                    return;
                }
                return;
            }
            case 3: {
                // Resend request: pourRelance is TRUE, the address sent is the unmasked one from
                // the fragment's courriel along with its mail authorisation, and the reply goes to
                // dialogHandler.
                ModifierCoordonneesTO relanceBody = new ModifierCoordonneesTO();
                relanceBody.setPourRelance(Boolean.TRUE);
                CourrielFragment f3 = this.fragment;
                relanceBody.setNouveauCourriel(f3.courriel.getAdresseCourrielNonMasquee());
                relanceBody.setAutoriserEnvoiMail(f3.courriel.getAutorisationEnvoiCourriel());
                ((BaseActivity) f3.getActivity()).showProgress();
                f3.getActivity();
                ServiceCalls.updateContactInfo(relanceBody, f3.dialogHandler, f3);
                return;
            }
            default: {
                // Any action code other than 0 to 3 shows the edit layout and info text and hides
                // the edit button.
                CourrielFragment f4 = this.fragment;
                ((LinearLayout) f4.views.editLayout).setVisibility(View.VISIBLE);
                ((Button) f4.views.editButton).setVisibility(View.GONE);
                ((TextView) f4.views.infoText).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
