/*
 * Callback taking a result of any type; TaskCallbackDispatcher accepts one as listener.
 */
package tasks;

public interface OnSuccessListener {
  void onSuccess(Object result);
}
