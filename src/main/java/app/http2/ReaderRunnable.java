/*
 * Runs the connection's read loop: it reads the preface, then reads frames until the reader
 * reports none left. It then closes the connection with error codes that depend on how the loop
 * ended, and always closes the reader.
 */
package app.http2;

import runtime.Unit;

import java.io.IOException;

public final class ReaderRunnable implements functions.Function0 {
  public final Http2Connection connection;
  public final Http2Reader reader;

  public ReaderRunnable(Http2Connection http2Connection, Http2Reader http2Reader) {
    this.connection = http2Connection;
    this.reader = http2Reader;
  }

  @Override
  public final Object call() {
    Http2Connection http2Connection = this.connection;
    Http2Reader http2Reader = this.reader;
    // INTERNAL_ERROR stays if anything other than an IOException escapes, because finally still
    // runs with these starting values.
    ErrorCode connectionError = ErrorCode.INTERNAL_ERROR;
    ErrorCode streamError = ErrorCode.INTERNAL_ERROR;
    IOException errorException = null;
    try {
      http2Reader.readPreface(this);
      while (http2Reader.nextFrame(false, this)) {
        // Keep reading until no frame is left.
      }
      // Normal end: the connection closes with NO_ERROR, and its streams are closed with CANCEL.
      connectionError = ErrorCode.NO_ERROR;
      streamError = ErrorCode.CANCEL;
    } catch (IOException e) {
      errorException = e;
      // Any IOException while reading becomes a protocol error for both the connection and its
      // streams, and the exception is passed to close.
      connectionError = ErrorCode.PROTOCOL_ERROR;
      streamError = ErrorCode.PROTOCOL_ERROR;
    } finally {
      http2Connection.close(connectionError, streamError, errorException);
      util.Util.closeQuietly(http2Reader);
    }
    return Unit.INSTANCE;
  }
}
