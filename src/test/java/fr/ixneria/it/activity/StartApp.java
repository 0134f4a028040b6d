/*
 * Launches the app from its manifest rather than from a named class, so it runs whatever activity
 * the launcher would open. The server is started and set as ixneria.api_url before the launch, and
 * a fixed number of looper rounds with real sleeps lets the splash delay and the server's answers
 * play out. Output is the visible texts of the window and a drawing of its decor view; the server
 * is stopped in finally whatever fails.
 */
package fr.ixneria.it.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * The start command (see README): runs the stand-in server, launches the manifest's launcher
 * activity under Robolectric with the app pointed at the server, prints the texts on screen and
 * saves the screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    if (Boolean.getBoolean("start.log")) {
      org.robolectric.shadows.ShadowLog.stream = System.out; // -Dstart.log=true prints the app's log
    }
    StubServer server = StubServer.start();
    System.setProperty("ixneria.api_url", server.url());
    try {
      Context context = RuntimeEnvironment.getApplication();
      // getLaunchIntentForPackage returns null when no manifest activity carries the launcher
      // category, which the assert reports.
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      assertNotNull("no launcher activity in the manifest", launch);
      Class<? extends Activity> launcher =
          Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
      // The splash screen waits a second, then the bouquet comes from the server on a thread.
      for (int i = 0; i < 50; i++) {
        // 50 rounds of 200 ms looper time and 100 ms real sleep: 10 s on the looper clock and 5 s
        // of wall time for the server threads.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Thread.sleep(100);
      }

      View root = activity.getWindow().getDecorView();
      System.out.println("Screen of " + launcher.getName() + " (server " + server.url() + "):");
      printTexts(root);

      // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
      // still yields a 1 by 1 image.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
          Bitmap.Config.ARGB_8888);
      // The NATIVE graphics mode on the class makes this draw real pixels.
      root.draw(new Canvas(bitmap));
      // Relative to the working directory; FileOutputStream fails if the target directory does not
      // exist.
      File png = new File("target/start-screen.png");
      try (OutputStream out = new FileOutputStream(png)) {
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved " + png.getAbsolutePath());
    } finally {
      server.stop();
    }
  }

  /**
   * Prints each visible TextView's text, or its hint in brackets when the text is empty, indented
   * by two spaces; hidden subtrees are skipped.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      CharSequence hint = ((TextView) view).getHint();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      } else if (hint != null && hint.length() > 0) {
        System.out.println("  [" + hint + "]");
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
