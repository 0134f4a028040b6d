/*
 * Four asset kinds; no behavior or fields beyond the enum constants.
 */
package webview.assets;

public enum AssetType {
  DATA_CSS,
  DATA,
  REMOTE,
  UNSUPPORTED
}
