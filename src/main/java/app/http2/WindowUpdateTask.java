/*
 * One-shot task that writes a window update of increment for streamId through the connection's
 * writer, and fails the connection if the write throws.
 */
package app.http2;

import app.taskrunner.NamedTask;

import java.io.IOException;

public final class WindowUpdateTask extends NamedTask {
  public final Http2Connection connection;
  public final long increment;
  public final int streamId;

  public WindowUpdateTask(String str, Http2Connection http2Connection, int i, long j) {
    super(str, true);
    this.connection = http2Connection;
    this.streamId = i;
    this.increment = j;
  }

  @Override
  public final long runOnce() {
    Http2Connection http2Connection = this.connection;
    try {
      http2Connection.writer.windowUpdate(this.streamId, this.increment);
    } catch (IOException e) {
      http2Connection.failConnection(e);
    }
    // -1 means the task is not run again.
    return -1;
  }
}
