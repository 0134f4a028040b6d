/*
 * Checks that a generated ViewBinding works in the test build: ActivityAuthBioDemoPage1Binding
 * inflates its layout in an AppCompatActivity's context, attaches it and exposes its views as
 * fields. The second test shows that bind on a tree lacking the layout's views throws instead of
 * leaving fields null.
 */
package fr.ixneria.it.activity.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import fr.ixneria.it.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resource pipeline: a layout compiled by aapt, inflated under the app theme and bound by its ViewBinding. */
@RunWith(RobolectricTestRunner.class)
public class BindingPipelineTest {

  @Test
  public void inflatesAndBindsLayout() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout parent = new FrameLayout(activity);

    // With attachToParent true the root is added to parent, so it becomes parent's first child.
    ActivityAuthBioDemoPage1Binding binding =
        ActivityAuthBioDemoPage1Binding.inflate(LayoutInflater.from(activity), parent, true);

    assertSame(binding.getRoot(), parent.getChildAt(0));
    // The binding's field must be the very view found by id.
    assertSame(binding.fab, binding.getRoot().findViewById(R.id.fab));
    assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
  }

  /**
   * Generated bind methods throw NullPointerException, naming the missing id, when a required view
   * is absent.
   */
  @Test(expected = NullPointerException.class)
  public void bindFailsOnMissingView() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // An empty FrameLayout has none of the layout's views.
    ActivityAuthBioDemoPage1Binding.bind(new FrameLayout(activity));
  }
}
