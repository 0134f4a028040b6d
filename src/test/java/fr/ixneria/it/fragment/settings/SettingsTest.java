package fr.ixneria.it.fragment.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.tools.HomeFragment2;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.SignedIn;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.widget.SwitchButton;
import stubs.StubServer;

/** The settings screen: forced at the first launch, its switches persist in the user's preferences file. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = StubServer.start();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void firstLaunchOpensSettingsAndRememberMeSwitchPersists() {
    ParentActivity activity = SignedIn.start(server);
    assertTrue(String.valueOf(activity.navigator.mCurrentFragment),
        activity.navigator.mCurrentFragment instanceof SettingsFragment);

    SwitchButton rememberMe = switchOf(activity.findViewById(R.id.main_content),
        activity.getString(R.string.settings_remember_user));
    rememberMe.binding.leftButton.performClick(); // "oui"
    SignedIn.idle();

    SharedPreferences userPrefs = activity.getSharedPreferences(
        AttachmentUtils.computeSha1Label(activity), Context.MODE_PRIVATE);
    assertTrue(userPrefs.getBoolean(activity.getString(R.string.pref_nirmdp), false));

    // The user's preferences file now exists: the next sign-in stays on the home screen.
    activity.finish();
    ParentActivity again = SignedIn.start(server);
    assertTrue(String.valueOf(again.navigator.mCurrentFragment),
        again.navigator.mCurrentFragment instanceof HomeFragment2);
  }

  /** The switch on the settings line with this title. */
  private static SwitchButton switchOf(View view, String title) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        TextView titleView = child.findViewById(android.R.id.title);
        if (titleView != null && title.contentEquals(titleView.getText())) {
          SwitchButton found = child.findViewById(R.id.preference_switch);
          if (found != null) {
            return found;
          }
        }
        SwitchButton found = switchOf(child, title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
