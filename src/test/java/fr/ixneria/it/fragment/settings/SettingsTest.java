/*
 * Signs in twice against the stub server to check that the gluten switch on the settings screen
 * decides which rubriques the menu lists. The first start lands on SettingsFragment, and tapping
 * the switch's left button writes the gluten key as true in the per-user preferences file. After
 * that activity is finished, a second start opens HomeFragment2, and the menu titles include both
 * gluten entries. titles and switchOf only read the menu list and the view tree.
 */
package fr.ixneria.it.fragment.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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
import rubrique.MenuRubrique;
import stubs.StubServer;

/** The settings screen: forced at the first launch, its switches persist in the user's preferences file, which the menu reads. */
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
  public void glutenSwitchOpensTheGlutenRubriquesAtTheNextSignIn() {
    ParentActivity activity = SignedIn.start(server);
    // The current fragment's toString is the failure message, so a wrong first screen is named in
    // the report.
    assertTrue(String.valueOf(activity.navigator.mCurrentFragment),
        activity.navigator.mCurrentFragment instanceof SettingsFragment);
    String glutenRubrique = activity.getString(R.string.gluten_demande_label);
    // This is checked before the switch is touched, so the later contains check shows a real
    // change.
    assertFalse(titles(activity).contains(glutenRubrique));

    switchOf(activity.findViewById(R.id.main_content), activity.getString(R.string.settings_gluten))
        .binding.leftButton.performClick(); // "oui"
    // Idling lets the click's posted work run before the preferences are read.
    SignedIn.idle();
    SharedPreferences userPrefs = activity.getSharedPreferences(
        AttachmentUtils.computeSha1Label(activity), Context.MODE_PRIVATE);
    assertTrue(userPrefs.getBoolean(activity.getString(R.string.key_pref_dnn_gluten_active), false));

    // The user's preferences file now exists: the next sign-in stays home, with the gluten rubriques.
    activity.finish();
    ParentActivity again = SignedIn.start(server);
    assertTrue(String.valueOf(again.navigator.mCurrentFragment),
        again.navigator.mCurrentFragment instanceof HomeFragment2);
    assertTrue(titles(again).contains(glutenRubrique));
    assertTrue(titles(again).contains(again.getString(R.string.gluten_demandes_anterieures)));
  }

  /**
   * Collects each rubrique's titre from the activity's menu list in order; duplicates are kept.
   */
  private static List<String> titles(ParentActivity activity) {
    List<String> titles = new ArrayList<>();
    for (MenuRubrique rubrique : activity.getListeMenu()) {
      titles.add(rubrique.titre);
    }
    return titles;
  }

  /** The switch on the settings line with this title. */
  private static SwitchButton switchOf(View view, String title) {
    // This is a depth-first search. For each child it first looks for a title view whose text
    // equals the wanted one together with a switch, and then it recurses into that child. The
    // first hit wins, null means no line matched, and a view that is not a group ends the branch.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        TextView titleView = child.findViewById(android.R.id.title);
        // contentEquals compares against the CharSequence as is, so the title does not have to be
        // converted to a String first.
        if (titleView != null && title.contentEquals(titleView.getText())) {
          // A line with the right title but no switch does not stop the search, because the child
          // is still searched below.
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
