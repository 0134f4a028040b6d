/*
 * Wraps an input image as either a Bitmap or a media Image, together with its size, rotation,
 * format and transform matrix. The bitmap constructor takes the size from the bitmap, fixes
 * rotation at 0 and format at -1, and leaves matrix null. The Image constructor stores the Image
 * in a CallbackHost and uses the caller's size.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import app.common.Checks;
import app.shared.CallbackHost;

public final class ImageFrame {
   public final int width;
   public final int height;
   public final int rotation;
   public final int format;
   public final Matrix matrix;
   public volatile CallbackHost source;
   public volatile Bitmap bitmap;

   /**
    * Only the four right-angle values pass; for example, 45 sets valid to false before
    * checkArgument.
    */
   public static void checkRotation(int rotation) {
      boolean valid;
      if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
         valid = false;
      } else {
         valid = true;
      }

      Checks.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", valid);
   }

   public final Image.Plane[] getPlanes2() {
      // Returns null for bitmap frames, whose constructor leaves source unset.
      return this.source == null ? null : ((Image)this.source.delegate).getPlanes();
   }

   public ImageFrame(Bitmap bitmap) {
      Checks.checkNotNull(bitmap);
      this.bitmap = bitmap;
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      checkRotation(0);
      this.rotation = 0;
      this.format = -1;
      this.matrix = null;
   }

   public ImageFrame(Image image, int width, int height, int rotation, Matrix matrix) {
      this.source = new CallbackHost(5, image);
      this.width = width;
      this.height = height;
      checkRotation(rotation);
      this.rotation = rotation;
      // 35 is the YUV_420_888 image format
      this.format = 35;
      this.matrix = matrix;
   }
}
