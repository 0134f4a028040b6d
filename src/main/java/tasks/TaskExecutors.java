/*
 * Holds one shared MainThreadExecutor and one BackgroundExecutor, each built once when the class
 * loads.
 */
package tasks;

import executor.MainThreadExecutor;
import executor.BackgroundExecutor;

/**
 * Executors used for task callbacks.
 */
public abstract class TaskExecutors {

  public static final MainThreadExecutor MAIN_EXECUTOR =
      new MainThreadExecutor(1);

  public static final BackgroundExecutor BACKGROUND_EXECUTOR =
      new BackgroundExecutor(1);
}
