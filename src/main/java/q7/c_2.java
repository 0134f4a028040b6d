package q7;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts listeners.
 */
public interface c_2 extends Future {
  /**
   * Registers a listener to be run on the given executor.
   */
  void a(Runnable listener, Executor executor);
}
