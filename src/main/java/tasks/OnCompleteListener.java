/*
 * Callback taking an OverlayCollector; TaskCallbackDispatcher accepts one as its listener.
 */
package tasks;

public interface OnCompleteListener {
  void onComplete(OverlayCollector task);
}
