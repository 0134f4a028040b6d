/*
 * Handles a message that carries an HTTP status in what and a JSON string in obj, with the branch
 * chosen by the kind set at construction. Kinds 0 and 1 parse an HTML file response and show it
 * through Navigator, either as plain HTML or as an HTML page. Any other kind parses a promotion
 * response and adds an image fragment built from it to the host activity.
 */
package app.ui;

import app.base.ImageFragment;
import app.enummap.Navigator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.entityro.response.PagePromotionResponse;
import fr.ixneria.it.metier.ServiceUtils;

public final class ResponseHandler extends Handler {
   public final int kind;
   public final BaseActivity host;

   public ResponseHandler(BaseActivity host) {
      // The one-argument constructor fixes kind 2, which falls to the default branch, and the
      // Handler no-argument constructor binds it to the calling thread's looper.
      this.kind = 2;
      this.host = host;
   }

   public ResponseHandler(BaseActivity host, Looper looper, int kind) {
      super(looper);
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(this.kind) {
      case 0: {
         BaseActivity host = this.host;
         host.dismissProgress();
         // Any status other than 200 shows a confirm dialog with a string resource and stops,
         // after the progress indicator has already been dismissed.
         if (message.what != 200) {
            ServiceUtils.showConfirmDialog(host, null, host.getResources().getString(2131954211));
            return;
         }

         FichierHTMLResponse response = (FichierHTMLResponse)ServiceUtils.parseJsonAs(FichierHTMLResponse.class, (String)message.obj);
         // A null parse result is ignored without any message to the user.
         if (response != null) {
            Navigator.getInstance();
            Navigator.displayHtml(response.getFichierHtml());
         }
         break;
      }
      case 1: {
         BaseActivity host = this.host;
         host.dismissProgress();
         if (message.what != 200) {
            ServiceUtils.showConfirmDialog(host, null, host.getResources().getString(2131954211));
            return;
         }

         FichierHTMLResponse response = (FichierHTMLResponse)ServiceUtils.parseJsonAs(FichierHTMLResponse.class, (String)message.obj);
         if (response != null) {
            Navigator.getInstance();
            Navigator.displayHtmlPage(null, response.getFichierHtml(), null, null, true);
         }
         break;
      }
      default: {
         int what = message.what;
         BaseActivity host = this.host;
         // In the promotion branch, the progress indicator is dismissed only on a non-200 status.
         // On success it is left unchanged.
         if (what == 200) {
            PagePromotionResponse response = (PagePromotionResponse)ServiceUtils.parseJsonAs(PagePromotionResponse.class, (String)message.obj);
            if (response != null && response.getImage() != null) {
               ImageFragment fragment = new ImageFragment();
               Bundle arguments = new Bundle();
               // The image arrives Base64-encoded. Flag 0 selects default decoding, and the bytes
               // reach the fragment as arguments together with the redirection string.
               arguments.putByteArray("ARG_CONTENT_FILE", Base64.decode(response.getImage(), 0));
               arguments.putString("ARG_REDIRECTION", response.getRedirection());
               fragment.setArguments(arguments);
               // commitAllowingStateLoss lets the fragment be added even after the activity has
               // saved its state, at the cost that this addition may be lost on restore.
               host.getSupportFragmentManager().beginTransaction()
                       .add(fragment, host.getString(2131951752)).commitAllowingStateLoss();
            }
         } else {
            host.dismissProgress();
         }
      }
      }

   }
}
