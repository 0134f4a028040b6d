/*
 * Holds a screen's state in two mutable state flows: one for the typed screen state, seeded with
 * the given first state, and one for UI events, seeded with a CoreUiState built from null.
 * Alongside them, an untyped map keeps extra values by string key for the life of the view model.
 */
package app.message.base;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<S extends MessageState> extends ViewModel {

  public BaseViewModel(final S firstState) {
    state = StateFlowKt.MutableStateFlow(firstState);
    events = StateFlowKt.MutableStateFlow(new CoreUiState(null));
  }

  public final MutableStateFlow<S> state;

  public final MutableStateFlow<CoreUiState> events;

  /** Values kept by key for the screen, such as the id of the message shown ("msg-id"). */
  private final Map<String, Object> currentStates = new HashMap<>();

  /**
   * The cast is unchecked. A wrong T only fails as a ClassCastException where the caller assigns
   * the result, and an absent key returns null.
   */
  @SuppressWarnings("unchecked")
  public <T> T getCurrentState(final String key) {
    return (T) currentStates.get(key);
  }

  public <T> void setCurrentState(final String key, final T value) {
    currentStates.put(key, value);
  }
}
