package app.text

import android.content.Context
import app.capture.ContextInitializer
import app.capture.InitTask
import callbacks.ContextCallback
import functions.FunctionAdapter
import futures.FutureChain
import futures.FutureUtils
import provider.ProviderHolder
import provider.ProviderMapper

fun getSharedInstance(context: Context): FutureChain {
    val holder = ProviderHolder.instance
    // The lock ensures that only one init future is ever created; later calls reuse the stored
    // one.
    val future = synchronized(holder.lock) {
        holder.initFuture ?: FutureAdapter.getFuture(
            InitTask(
                holder,
                ContextInitializer(context)
            )
        ).also { holder.initFuture = it }
    }
    val contextCallback = ContextCallback(8, context)
    val mapper = ProviderMapper(0, contextCallback)
    val executor = ExecutorProvider.direct()
    // The mapping runs on a direct executor, on whichever thread completes the future.
    return FutureUtils.transform(future, FunctionAdapter(13, mapper), executor)
}
