/*
 * One-shot task that writes a ping carrying the two payload values through the connection's
 * writer, and fails the connection if the write throws.
 */
package app.http2;

import app.taskrunner.NamedTask;

import java.io.IOException;

public final class PingTask extends NamedTask {
  public final Http2Connection connection;
  public final int payload1;
  public final int payload2;

  public PingTask(String str, Http2Connection http2Connection, int i, int i2) {
    super(str, true);
    this.connection = http2Connection;
    this.payload1 = i;
    this.payload2 = i2;
  }

  @Override
  public final long runOnce() {
    Http2Connection http2Connection = this.connection;
    try {
      http2Connection.writer.ping(this.payload1, this.payload2, true);
    } catch (IOException e) {
      http2Connection.failConnection(e);
    }
    // Returning -1 ends the task after one run, whereas WindowCheckTask returns its interval to
    // run again.
    return -1L;
  }
}
