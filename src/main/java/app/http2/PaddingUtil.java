package app.http2;

import app.capture.CameraHelpers;

import java.io.IOException;

public abstract class PaddingUtil {
  /**
   * Example: length 10 with flag 8 and padding 3 leaves 10 - 1 - 3 = 6 bytes.
   */
  public static int readableLength(int i, int i2, int i3) throws IOException {
    // Flag 8 takes one byte of the length for the padding size.
    if ((i2 & 8) != 0) {
      i--;
    }
    // Padding equal to the remaining length is allowed and leaves 0 bytes.
    if (i3 > i) {
      throw new IOException(
          CameraHelpers.concat("PROTOCOL_ERROR padding ", i3, " > remaining length ", i));
    }
    return i - i3;
  }
}
