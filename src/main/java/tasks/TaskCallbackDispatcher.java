/*
 * Decides whether a task should reach the stored listener. If it should, it posts a runnable
 * carrying this dispatcher and the task onto the stored executor, so the listener call happens on
 * that executor. Each constructor fixes listenerKind from the listener type, and dispatch switches
 * on it to pick a filter.
 */
package tasks;

import jobs.DisconnectTask;

import executor.BackgroundExecutor;

import dispatch.DispatchRunnable;

import app.wrapper.OtpListener;

import java.util.concurrent.Executor;

/** Hands a finished task to one listener on its executor; {@code listenerKind} tells which listener type is held. */
public final class TaskCallbackDispatcher {

  /**
   * The constructors set 0 for OtpListener, 1 for OnCompleteListener, 2 for OnFailureListener and
   * 3 for OnSuccessListener.
   */
  public final int listenerKind;

  public final Executor executor;

  public final Object lock = new Object();

  public final Object listener;

  public final void dispatch(OverlayCollector task) {
    switch (listenerKind) {
      case 0:
        dispatchCancellation(task);
        return;
      case 1:
        dispatchSuccess(task);
        return;
      case 2:
        dispatchFailure(task);
        return;
      default:
        dispatchCompletion(task);
    }
  }

  /**
   * Kind 3 path: posts only for successful tasks, so a failed or canceled task is dropped.
   */
  private final void dispatchCompletion(OverlayCollector task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(
          new DispatchRunnable(10, this, task, false));
    }
    return;
  }

  /**
   * Kind 2 path: posts only when the task neither succeeded nor was canceled.
   */
  private final void dispatchFailure(OverlayCollector task) {
    if (task.isSuccessful() || task.canceled) {
      return;
    }
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(
        new DispatchRunnable(9, this, task, false));
  }

  /**
   * Kind 1 path: posts for every task, whether or not it succeeded.
   */
  private final void dispatchSuccess(OverlayCollector task) {
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(
        new DispatchRunnable(8, this, task, false));
  }

  /**
   * Kind 0 path: only canceled tasks go on, and the posted job is a DisconnectTask holding this
   * dispatcher rather than the task.
   */
  private final void dispatchCancellation(OverlayCollector task) {
    if (!task.canceled) {
      return;
    }
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(
        new DisconnectTask(10, this));
  }

  public TaskCallbackDispatcher(Executor executor, OnSuccessListener listener) {
    this.listenerKind = 3;
    this.executor = executor;
    this.listener = listener;
  }

  public TaskCallbackDispatcher(Executor executor, OnFailureListener listener) {
    this.listenerKind = 2;
    this.executor = executor;
    this.listener = listener;
  }

  public TaskCallbackDispatcher(Executor executor, OnCompleteListener listener) {
    this.listenerKind = 1;
    this.executor = executor;
    this.listener = listener;
  }

  public TaskCallbackDispatcher(BackgroundExecutor executor, OtpListener listener) {
    this.listenerKind = 0;
    this.executor = executor;
    this.listener = listener;
  }
}
