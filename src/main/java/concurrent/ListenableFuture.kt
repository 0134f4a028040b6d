package concurrent

/** A future whose completion can be listened to. */
typealias ListenableFuture = com.google.common.util.concurrent.ListenableFuture<*>
