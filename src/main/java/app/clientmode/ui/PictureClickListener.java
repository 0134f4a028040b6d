/*
 * Handles clicks on a picture preference. Kind 0 deletes the stored picture file, clears the shown
 * picture and the activity's connection token, then passes the click to the preference's delete
 * listener. Any other kind asks for storage read permission.
 */
package app.clientmode.ui;

import android.view.View;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;
import fr.ixneria.it.widget.preference.PicturePreference;

import java.io.File;

public final class PictureClickListener implements View.OnClickListener {
  public final PicturePreference preference;
  public final int kind;

  public PictureClickListener(PicturePreference picturePreference, int i) {
    this.kind = i;
    this.preference = picturePreference;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    PicturePreference picturePreference = this.preference;
    switch (kind) {
      case 0:
        // The file sits in the app's private files directory; delete returns false when it is
        // absent, and that result is ignored.
        new File(picturePreference.context.getFilesDir(), picturePreference.fileName).delete();
        picturePreference.setPicture(null);
        ((ParentActivity) AppUtils.findActivity(picturePreference.context)).setConnexionToken(null);
        picturePreference.deleteListener.onClick(view);
        break;
      default:
        // Permission is requested only when the preference manager's host is an ActivityBridge;
        // otherwise the click does nothing.
        if (picturePreference.preferenceManager.host instanceof app.bridge.ActivityBridge) {
          picturePreference.requestPermission(PermissionRequest.READ_STOCKAGE);
          break;
        }
        break;
    }
  }
}
