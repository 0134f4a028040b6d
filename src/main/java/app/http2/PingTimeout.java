/*
 * Timeout for an HTTP/2 stream. When it fires, the stream is cancelled. Then, unless an earlier
 * timeout ping is still awaiting its pong, the connection counts a new ping, sets a pong deadline,
 * and schedules a task named after the connection with a " ping" suffix. The counters are read and
 * written under the connection's lock.
 */
package app.http2;

import app.capture.CameraHelpers;
import app.taskrunner.ConnectionCleanupTask;
import app.taskrunner.TaskQueue;

import java.io.IOException;
import java.net.SocketTimeoutException;

import timeout.AsyncTimeout;

public final class PingTimeout extends AsyncTimeout {
  public final Http2Stream stream;

  public PingTimeout(Http2Stream http2Stream) {
    this.stream = http2Stream;
  }

  @Override
  public final IOException newTimeoutException(IOException iOException) {
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    // The cause is attached only when one is given; throwIfTimedOut passes null.
    if (iOException != null) {
      socketTimeoutException.initCause(iOException);
    }
    return socketTimeoutException;
  }

  @Override
  public final void timedOut() {
    this.stream.close(ErrorCode.CANCEL);
    Http2Connection http2Connection = this.stream.connection;
    synchronized (http2Connection) {
      long j = http2Connection.timeoutPongsReceived;
      long j2 = http2Connection.timeoutPingsSent;
      // Fewer pongs than pings means an earlier timeout ping is unanswered, so no new one starts;
      // for example, 3 sent and 2 received returns here.
      if (j < j2) {
        return;
      }
      http2Connection.timeoutPingsSent = j2 + 1;
      // The answer is expected within one second.
      http2Connection.timeoutPongDeadline = System.nanoTime() + 1000000000;
    }
    TaskQueue taskQueue = http2Connection.taskQueue;
    String name =
        CameraHelpers.appendTwoStrings(new StringBuilder(), http2Connection.connectionName, " ping");
    // Scheduled outside the synchronized block with zero delay.
    taskQueue.schedule(new ConnectionCleanupTask(name, 2, http2Connection), 0L);
  }

  public final void throwIfTimedOut() throws IOException {
    // exit() reports whether the timeout fired; if it did, a SocketTimeoutException with no cause
    // is thrown.
    if (exit()) {
      throw newTimeoutException(null);
    }
  }
}
