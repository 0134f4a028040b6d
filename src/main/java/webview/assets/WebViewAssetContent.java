/*
 * Serializable CSS asset carrying Base64 text and its decoded bytes. The bytes stay null if
 * decoding fails.
 */
package webview.assets;

import app.text.ErrorReporter;

import android.util.Base64;

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAssetContent$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import log.Logger;

@Serializable
public final class WebViewAssetContent {

  public static final WebViewAssetContentSerializer Companion = new WebViewAssetContentSerializer();

  public final String mimeType;

  public final String base64Data;

  public final byte[] decodedData;

  public static final Logger LOG = new Logger("WebViewAssetContent");

  /**
   * Direct construction always labels the content text/css. Invalid Base64 is logged and leaves
   * decodedData null instead of throwing.
   */
  public WebViewAssetContent(String data) {
    this.mimeType = "text/css";
    this.base64Data = data;
    byte[] decodedData = null;
    try {
      decodedData = Base64.decode(data, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      ErrorReporter.logError(LOG, "Cannot decode Base64 data", e);
    }
    this.decodedData = decodedData;
  }

  /**
   * Deserialization constructor. Bits 0 and 1 of seen1 mark mimeType and base64Data as present,
   * and both are required. So seen1 = 3 passes, seen1 = 1 throws a missing-field exception, and
   * seen1 = 7 passes and also keeps the serialized decodedData.
   */
  public WebViewAssetContent(
      int seen1, String mimeType, String base64Data, byte[] decodedData) {
    if (3 != (seen1 & 3)) {
      WebViewAssetContent$$serializer.INSTANCE.getClass();
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, WebViewAssetContent$$serializer.descriptor);
      throw null;
    }
    this.mimeType = mimeType;
    this.base64Data = base64Data;
    // The decoded bytes are recomputed when they were not part of the serialized input
    if ((seen1 & 4) == 0) {
      byte[] decodedData2 = null;
      try {
        decodedData2 = Base64.decode(base64Data, Base64.DEFAULT);
      } catch (IllegalArgumentException e) {
        ErrorReporter.logError(LOG, "Cannot decode Base64 data", e);
      }
      this.decodedData = decodedData2;
    } else {
      this.decodedData = decodedData;
    }
  }

}
