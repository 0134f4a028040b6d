/*
 * Drives the step-by-step flow of the fragment's screen and its help link. With type 0, each click
 * reads fragment.currentDisplay and switches the visible views for the next step. It disables the
 * button, records the new currentDisplay and currentBloc, and sends a page event; at END it sends
 * the order request. Other types load the help page and record a tracking tag. The listener keeps
 * no state of its own: the step and the commandeSent flag live on the fragment, so every click on
 * that fragment sees the same progress.
 */
package app.evvovex;

import app.capture.DialogHelper;

import app.core.DrawableUtils;

import app.form.BeneficiaireItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.BaseActivity;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.entityro.commandecartevitale.CommandeCarteVitaleRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.CommandeCarteVitaleSuffix;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.tools.TagCommandeCarteVitale;

import java.io.FileNotFoundException;

public final class EvvovexClickListener implements View.OnClickListener {
   // 0 advances the procedure to the next bloc, any other value opens the help page
   public final int type;
   public final IdentityDocumentFragment fragment;

   public EvvovexClickListener(IdentityDocumentFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         IdentityDocumentFragment fragment = this.fragment;
         // The else-if chain runs at most one branch per click: PHOTO goes to PIECE, PIECE to
         // ATTESTATION_HONNEUR, and ATTESTATION_HONNEUR to END. In each case, currentBloc is set
         // to the bloc named after the display being left.
         if (fragment.currentDisplay.equals(BlocDisplayState.AFFICHER_BLOC_PHOTO)) {
            ((ParentActivity)fragment.requireActivity()).prepareNextStep();
            ((View)fragment.views.photoView).setVisibility(View.GONE);
            ((RelativeLayout)fragment.views.secondaryButton).setVisibility(View.VISIBLE);
            fragment.views.list.setVisibility(View.GONE);
            fragment.views.titleText.setClickable(false);
            fragment.views.subtitle.setClickable(false);
            // selectedBeneficiaryIndex must be a valid index into beneficiaries, or get throws
            // IndexOutOfBoundsException; the chosen item's avatar fills the photo view.
            BeneficiaireItem item = fragment.beneficiaries.get(fragment.selectedBeneficiaryIndex);
            ((ImageView)fragment.views.photo).setImageDrawable(DrawableUtils.getDrawable(fragment.requireContext(), item.avatar));
            ((ImageView)fragment.views.photo).setColorFilter(fragment.getResources().getColor(2131100566));
            // Each new step starts with the button disabled; ActionClickListener's default branch
            // is one way it becomes enabled again.
            fragment.setButtonEnabled(false);
            fragment.currentDisplay = BlocDisplayState.AFFICHER_BLOC_PIECE;
            fragment.currentBloc = RessourceType.BLOC_DEPOT_PHOTO_IDENTITE;
            fragment.sendPageEvent(CommandeCarteVitaleSuffix.BASE_DEPOT_PHOTO_IDENTITE);
         } else if (fragment.currentDisplay.equals(BlocDisplayState.AFFICHER_BLOC_PIECE)) {
            ((ParentActivity)fragment.requireActivity()).prepareNextStep();
            ((RelativeLayout)fragment.views.secondaryButton).setVisibility(View.GONE);
            ((RelativeLayout)fragment.views.thirdButton).setVisibility(View.VISIBLE);
            fragment.setButtonEnabled(false);
            fragment.currentDisplay = BlocDisplayState.AFFICHER_BLOC_ATTESTATION_HONNEUR;
            fragment.currentBloc = RessourceType.BLOC_DEPOT_PIECE_IDENTITE;
            fragment.sendPageEvent(CommandeCarteVitaleSuffix.E2_BASE_DEPOT_PIECE_IDENTITE);
         } else if (fragment.currentDisplay.equals(BlocDisplayState.AFFICHER_BLOC_ATTESTATION_HONNEUR)) {
            ((ParentActivity)fragment.requireActivity()).prepareNextStep();
            ((RelativeLayout)fragment.views.icon).setVisibility(View.VISIBLE);
            ((RelativeLayout)fragment.views.thirdButton).setVisibility(View.GONE);
            fragment.setButtonText(2131954484);
            fragment.setButtonEnabled(false);
            fragment.currentDisplay = BlocDisplayState.END;
            fragment.currentBloc = RessourceType.BLOC_ATTESTATION_HONNEUR;
            fragment.sendPageEvent(CommandeCarteVitaleSuffix.ATTESTATION_HONNEUR_FIN_EVVOVEX);
         } else if (fragment.currentDisplay.equals(BlocDisplayState.END) && !fragment.commandeSent) {
            ((ParentActivity)fragment.requireActivity()).prepareNextStep();
            // The flag is set before the request, so repeated clicks at END skip this branch while
            // it is true; the catch below sets it back to false.
            fragment.commandeSent = true;
            ((BaseActivity)fragment.requireActivity()).showProgress();

            try {
               // Either call in this block may throw FileNotFoundException. The response is routed
               // to fragment.responseDispatcher, and the fragment itself is also passed.
               CommandeCarteVitaleRequest request = IdentityDocumentFragment.buildCommandeRequest(fragment);
               ServiceCalls.sendRequestEncoded(true, request, ApiOperation.EVVOVEX_COMMANDE_CARTE_VITALE, fragment.responseDispatcher, fragment, Encoding.DEFAULT);
            } catch (FileNotFoundException exception) {
               // Nothing was sent, so the order can be validated again.
               fragment.commandeSent = false;
               ((BaseActivity)fragment.requireActivity()).dismissProgress();
               exception.printStackTrace();
               DialogType dialogType = DialogType.ALERTE;
               // The alert text is the fixed French prefix followed by the exception's localized
               // message.
               StringBuilder message = new StringBuilder();
               message.append("Erreur inattendue : ");
               message.append(exception.getLocalizedMessage());
               DialogHelper.showDialog(dialogType, message.toString(), null, null);
            }
         }

         // This runs after whichever branch ran, including when no step changed, so with exactly
         // one beneficiary the list is always hidden after a type 0 click.
         if (fragment.beneficiaries.size() == 1) {
            fragment.views.list.setVisibility(View.GONE);
         }
         break;
      }
      default: {
         InfoPage infoPage = InfoPage.CCV;
         IdentityDocumentFragment fragment = this.fragment;
         // Help path: the HTML file is fetched through the parent activity's mainCallback, and the
         // progress indicator is shown after the fetch is started.
         ServiceCalls.fetchHtmlFile(infoPage, fragment.parentActivity2.mainCallback, fragment);
         ((BaseActivity)this.fragment.requireActivity()).showProgress();
         AppUtils2.trackTag(new TagCommandeCarteVitale(CommandeCarteVitaleSuffix.AIDE_EVVOVEX_CARTE_VITALE), this.fragment.requireActivity());
      }
      }

   }
}
