/*
 * Ends the session of the given activity on a separate thread, but only when that activity's class
 * equals the class of the current activity recorded in DataManager.
 */
package app.ui;

import android.util.Log;

import app.auth.ScreenOffReceiver;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;

public final class RestartThread extends Thread {
   public final BaseActivity host;

   public RestartThread(BaseActivity host) {
      super();
      this.host = host;
   }

   @Override
   public final void run() {
      BaseActivity host = this.host;
      if (host.getClass().equals(DataManager.instance.currentActivity.getClass())) {
         try {
            // The receiver is unregistered and the field cleared, so a later run finds nothing to
            // unregister. A failure is logged and reported to the user.
            ScreenOffReceiver receiver = host.screenOffReceiver;
            if (receiver != null) {
               host.unregisterReceiver(receiver);
               host.screenOffReceiver = null;
            }
         } catch (Exception e) {
            Log.e("f", e.getMessage(), e);
            ServiceUtils.showErrorMessage(host);
         }

         // In the foreground the activity logs out; otherwise the session is reset and the
         // activity is finished.
         if (host.isAppInForeground()) {
            host.logout();
         } else {
            BaseActivity.resetSession();
            host.finish();
         }

         // resetSession runs after both branches, so the background path calls it twice.
         BaseActivity.resetSession();
      }

   }
}
