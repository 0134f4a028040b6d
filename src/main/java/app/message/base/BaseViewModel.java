package app.message.base;

import flow.Channel;
import flow.RepositoryCalls;

import androidx.lifecycle.j0_2;

public abstract class BaseViewModel extends j0_2 {

  /**
   * Both channels are created before any subclass code runs, so they are never null afterwards.
   */
  public BaseViewModel(final MessageState firstState) {
    state = RepositoryCalls.createChannel(firstState);
    events = RepositoryCalls.createChannel(new CoreUiState(null));
  }

  public final Channel state;

  public final Channel events;
}
