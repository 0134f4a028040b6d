/*
 * Periodic liveness check. Each run either fails the connection because the previous ping got no
 * pong, or counts a new ping, sends it, and returns interval so the task runs again.
 */
package app.http2;

import app.taskrunner.NamedTask;

import java.io.IOException;

public final class WindowCheckTask extends NamedTask {
  public final Http2Connection connection;
  public final long interval;

  public WindowCheckTask(String str, Http2Connection http2Connection, long j) {
    super(str, true);
    this.connection = http2Connection;
    this.interval = j;
  }

  @Override
  public final long runOnce() {
    Http2Connection http2Connection;
    int i;
    long j;
    // The comparison and the pingsSent increment happen together under the connection's lock.
    synchronized (this.connection) {
      http2Connection = this.connection;
      long j2 = http2Connection.pongsReceived;
      long j3 = http2Connection.pingsSent;
      // An unanswered earlier ping fails the connection.
      if (j2 < j3) {
        i = 1;
      } else {
        http2Connection.pingsSent = j3 + 1;
        i = 0;
      }
    }
    if (i != 0) {
      // Called outside the lock; for example, 5 pings sent with 4 pongs received fails here, and
      // returning -1 stops further checks.
      http2Connection.failConnection(null);
      j = -1;
    } else {
      try {
        http2Connection.writer.ping(1, 0, false);
      } catch (IOException e) {
        http2Connection.failConnection(e);
      }
      // The interval is returned even when the ping write failed.
      j = this.interval;
    }
    return j;
  }
}
