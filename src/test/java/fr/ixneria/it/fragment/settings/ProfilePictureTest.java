/*
 * Checks the profile picture and display name settings end to end against the stub server. The
 * test taps the picture preference and catches the gallery intent that Robolectric records. It
 * answers that intent with a generated PNG served through the shadow content resolver. It then
 * waits for the side menu's first row to show a resized bitmap and types a name. Finally it checks
 * the saved file, the two entries in the per-user preferences file named by
 * AttachmentUtils.computeSha1Label, and the session's connexion token, both before and after a
 * second sign-in.
 */
package fr.ixneria.it.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AttachmentUtils;
import menu.MenuAdapter;
import stubs.StubServer;

/** Settings: the picked profile picture and the display name go to the user's preferences file; the picture shows in the side menu's user line and comes back at the next sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void pickedPictureAndNameAreKeptForTheUser() throws Exception {
    ParentActivity parent = SignedIn.start(server);
    shadowOf(parent.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    SettingsFragment settings = SignedIn.screen(SettingsFragment.class);
    View picture = settings.getListView().getChildAt(0).findViewById(R.id.preference_picture);
    assertTrue(picture.isShown());
    picture.performClick();
    // The picture tap must start an activity for a result whose intent is the gallery request
    // checked below.
    Intent gallery = shadowOf(parent).getNextStartedActivityForResult().intent;
    // startActivityForResult is recorded in both shadow queues, so the plain queue is popped as
    // well to keep a stale gallery intent out of it.
    shadowOf(parent).getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

    // The gallery hands back a 400 x 200 picture.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // An RGB image of 400 by 200 is encoded in memory, so the content URI has real PNG bytes to
    // decode.
    ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
    Uri picked = Uri.parse("content://gallery/images/1");
    // A supplier is used rather than one stream, so every open of the URI reads the bytes from the
    // start.
    shadowOf(parent.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
    // This delivers the picked URI as the gallery's OK result, and idle then runs the work the app
    // posts to load and store it.
    shadowOf(parent).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    SignedIn.idle();

    // The side menu's user line shows the picture, scaled to the profile picture's size.
    RecyclerView menu = parent.findViewById(R.id.fragment_section_main_section_menu_rv);
    // Row 0 may not exist yet, and its logo only becomes a BitmapDrawable once the picked picture
    // is set on it, so both are polled.
    SignedIn.waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null
        && ((MenuAdapter.Holder) menu.findViewHolderForAdapterPosition(0)).binding.logoMenuCell.getDrawable() instanceof BitmapDrawable);
    ImageView photo = ((MenuAdapter.Holder) menu.findViewHolderForAdapterPosition(0)).binding.logoMenuCell;
    // The source is 200 pixels high, so a bitmap height equal to the profile image dimension shows
    // the picture was resized rather than shown at its own size.
    assertEquals(parent.getResources().getDimensionPixelSize(R.dimen.profileImage_profileFragment),
        ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

    EditText name = settings.getListView().getChildAt(1).findViewById(R.id.preference_user_name);
    assertTrue(name.isShown());
    name.setText("Clairette");

    // The file name is built from the signed-in user's NIR, so each user's picture has its own
    // file in the app's files directory.
    String fileName = "PROFILE_PICTURE_" + SignedIn.NIR + ".png";
    assertTrue(new File(parent.getFilesDir(), fileName).length() > 0);
    // The per-user preferences file is named by computeSha1Label for this context; it is not the
    // default shared preferences.
    SharedPreferences user = parent.getSharedPreferences(AttachmentUtils.computeSha1Label(parent), Context.MODE_PRIVATE);
    // The picture key stores the file name, not the image; both keys are polled until they hold
    // the expected values.
    SignedIn.waitFor(() -> fileName.equals(user.getString(parent.getString(R.string.pref_nirmdp_photo), null)));
    SignedIn.waitFor(() -> "Clairette".equals(user.getString(parent.getString(R.string.pref_nirmdp_name), null)));
    // After the save, the session's connexion token field holds the picture file name, which is
    // what this test checks.
    assertEquals(fileName, DataManager.getSession().getConnexionToken());

    // At the next sign-in the session takes the picture from the user's file.
    SignedIn.start(server);
    // The same value after a fresh start shows the session read it back from the user's
    // preferences file.
    assertEquals(fileName, DataManager.getSession().getConnexionToken());
  }
}
