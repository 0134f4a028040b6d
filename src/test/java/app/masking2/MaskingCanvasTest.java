package app.masking2;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text drawn through the masking canvas comes out masked, at the place of the original. */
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
    new Canvas(expected).drawTextRun("******", 3, 5, 0, 6, 10f, 45f, false, paint);
    assertTrue(expected.sameAs(masked));
  }
}
