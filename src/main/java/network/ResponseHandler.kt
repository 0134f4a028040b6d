/*
 * Android Handler that resumes a request after a background step reports back through a Message.
 * The two public constructors differ in parameter order and target type and set the version flag.
 * Version 0 takes an app response handler and a result class and is used by RequestDispatcher;
 * version 1 takes a plain Handler and a ResponseCallback. On what == 200 it sends the request;
 * otherwise it reports the failure.
 */
package network

import android.os.Handler
import android.os.Message
import app.text.ResponseHandler as AppResponseHandler
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.metier.ResponseCallback
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation

/**
 * The no-argument Handler constructor binds to the creating thread's Looper, so this object must
 * be built on a thread that has one, or construction throws.
 */
class ResponseHandler private constructor(
    val API_VERSION: Int,
    val forceRefresh: Boolean,
    val request: BaseRequest,
    val service: ApiOperation,
    val target: Any,
    val extra: Any
) : Handler() {

    constructor(
        forceRefresh: Boolean,
        service: ApiOperation,
        request: BaseRequest,
        target: AppResponseHandler,
        extra: Class<*>
    ) : this(
        0,
        forceRefresh,
        request,
        service,
        target,
        extra
    )

    constructor(
        forceRefresh: Boolean,
        request: BaseRequest,
        service: ApiOperation,
        target: Handler,
        extra: ResponseCallback
    ) : this(
        1,
        forceRefresh,
        request,
        service,
        target,
        extra
    )

    override fun handleMessage(msg: Message) {
        when (API_VERSION) {
            0 -> {
                // The casts rely on API_VERSION matching the constructor used, since each
                // constructor fixes both the version and the target type.
                val handler = target as AppResponseHandler
                if (msg.what == 200) {
                    RequestDispatcher.sendRequest(
                        forceRefresh,
                        service,
                        request,
                        handler,
                        extra as Class<*>
                    )
                } else {
                    // The error text joins the service name and msg.obj with " : ", so an obj of
                    // "timeout" gives text ending in " : timeout".
                    handler.showErrorDialog(service.name + " : " + msg.obj)
                }
            }
            else -> {
                val handler = target as Handler
                if (msg.what != 200) {
                    // Failure is forwarded to the target Handler as a message with what 120 and
                    // both args 0.
                    handler.sendMessage(handler.obtainMessage(120, 0, 0))
                } else {
                    ServiceCalls.sendRequest(forceRefresh, request, service, handler, extra as ResponseCallback)
                }
            }
        }
    }
}
