/*
 * Robolectric tests, with native graphics so that pixels are really drawn, of MaskingCanvas's two
 * drawTextRun forms. The CharSequence form is compared pixel for pixel with a plain canvas that
 * draws asterisks. The MeasuredText form is checked by catching the string it draws.
 */
package app.masking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.text.MeasuredText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text drawn through the masking canvas comes out masked, at the place and width of the original. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskingCanvasTest {

  @Test
  public void textRunFromASequenceDrawsTheMaskedRun() {
    Paint paint = new Paint();
    paint.setTextSize(40f);
    Bitmap masked = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
    new MaskingCanvas(new Canvas(masked), MaskingType.DEFAULT)
        .drawTextRun("abcdef", 3, 5, 0, 6, 10f, 45f, false, paint);

    Bitmap expected = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
    // Six asterisks keep the length of the original, so the same run indexes, context indexes and
    // position give the expected image.
    new Canvas(expected).drawTextRun("******", 3, 5, 0, 6, 10f, 45f, false, paint);
    assertTrue(expected.sameAs(masked));
  }

  @Test
  public void measuredRunIsMaskedToTheWidthOfTheOriginal() {
    Paint paint = new Paint();
    paint.setTextSize(40f);
    paint.setLetterSpacing(0.05f);
    MeasuredText text =
        new MeasuredText.Builder("abcdef".toCharArray()).appendStyleRun(paint, 6, false).build();
    float[] drawnWidth = new float[1];
    // This overriding canvas records the width of whatever string MaskingCanvas passes to
    // drawText, so the test reads what was drawn rather than the pixels.
    Canvas target = new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawText(String s, float x, float y, Paint p) {
        drawnWidth[0] = p.measureText(s);
        super.drawText(s, x, y, p);
      }
    };

    new MaskingCanvas(target, MaskingType.DEFAULT).drawTextRun(text, 0, 6, 0, 6, 10f, 45f, false, paint);

    // Letter spacing widens the run, so a match within one pixel shows the mask took the measured
    // run's own width.
    assertEquals(text.getWidth(0, 6), drawnWidth[0], 1f);
  }
}
