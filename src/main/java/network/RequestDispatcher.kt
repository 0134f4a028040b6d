/*
 * Sends API calls through one Retrofit service built on the shared OkHttp client. A lenient Gson
 * with a LocalDate adapter turns request objects into JSON. send checks connectivity first. When
 * forceRefresh is set and the access token has expired, it hands the work to a BackgroundTask with
 * a ResponseHandler, which calls sendRequest again once it gets a 200 message. Otherwise
 * sendRequest resolves the operation's path, flattens the request into named string parameters and
 * enqueues the call with a callback built from the handler, result class and service.
 */
package network

import app.collector.ViewModelProviderFactory
import app.text.ResponseHandler as AppResponseHandler
import com.google.gson.reflect.TypeToken
import fr.ixneria.it.R
import fr.ixneria.it.activity.ConnectivityReceiver
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.metier.BackgroundTask
import fr.ixneria.it.metier.ResponseCallback
import fr.ixneria.it.metier.ServiceCache
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.ApiOperation
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import jsonadapters.TypeMatchFactory
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Type
import java.time.LocalDate
import java.util.Calendar
import java.util.Objects
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestDispatcher {

    @JvmField
    val api: EventType = Retrofit.Builder().let { builder ->
        builder.baseUrl(HttpClientConfig.baseUrl)
        val client = HttpClientConfig.client
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        // The converter uses a plain Gson, not the lenient one below, so responses are read
        // without the LocalDate adapter.
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        // Answers reach the screens on the main thread, as Retrofit does on Android.
        builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        builder.build().create(EventType::class.java)
    }

    @JvmField
    val gson: Gson = GsonBuilder().let { builder ->
        val token = TypeToken.get(LocalDate::class.java as Type)
        // For a plain Class token, type and rawType are the same object, so matchRawType is true
        // here.
        val matchRawType = token.type === token.rawType
        builder.registerTypeAdapterFactory(TypeMatchFactory(token, matchRawType))
        // Lenient mode lets Gson accept relaxed JSON, such as unquoted names, when reading.
        builder.setLenient()
        builder.create()
    }

    @JvmStatic
    fun send(
        forceRefresh: Boolean,
        service: ApiOperation,
        request: BaseRequest,
        responseHandler: AppResponseHandler,
        klass: Class<*>
    ) {

        if (ConnectivityReceiver.isConnected()) {
            // Token expiry is checked only when forceRefresh is true; without it the request goes
            // out at once, even with an expired token.
            if (forceRefresh) {
                val now = Calendar.getInstance()
                // Expired session: refresh it in the background, then send the request.
                if (now.after(DataManager.getAccessToken().getDateExpiration())) {
                    // The ResponseHandler built here is version 0. On a 200 message it calls
                    // sendRequest with the same arguments; on any other message it shows an error
                    // dialog through the handler.
                    BackgroundTask(
                        ResponseHandler(
                            forceRefresh,
                            service,
                            request,
                            responseHandler,
                            klass
                        ), 0
                    )
                        .execute()
                    // Returning here keeps the request from being sent before the session refresh
                    // has finished.
                    return
                }
            }

            sendRequest(forceRefresh, service, request, responseHandler, klass)
            return
        }
        // With no connection, nothing is sent and the handler is never called; only the
        // no-internet dialog appears on the current activity.
        ServiceUtils.showConfirmDialog(
            currentActivity(),
            null,
            currentActivity().getResources().getString(R.string.error_no_internet)
        )
    }

    @JvmStatic
    fun sendOnActivity(
        forceRefresh: Boolean,
        service: ApiOperation,
        request: BaseRequest,
        responseHandler: AppResponseHandler,
        klass: Class<*>,
        fragmentOrActivity: ResponseCallback
    ) {
        send(forceRefresh, service, request, responseHandler, klass)
    }

    @JvmStatic
    fun sendRequest(
        forceRefresh: Boolean,
        service: ApiOperation,
        request: BaseRequest,
        callback: AppResponseHandler,
        klass: Class<*>
    ) {
        // The !! throws NullPointerException when the operation id has no cached path.
        val path = ServiceCache.resolveKey(service.getOperationId())!!
        // Only one trailing slash is removed, e.g. "users/list/" becomes "users/list".
        val key = if (path.endsWith("/")) path.removeSuffix("/") else path
        // The request is serialised with the lenient gson above, and the JSON is passed to
        // ServiceCache together with forceRefresh.
        val params = ServiceCache.buildParams(gson.toJson(request), forceRefresh)
        // A missing map entry gives null, but a value that is not a String throws
        // ClassCastException at the cast. The enqueued callback runs on the main thread because of
        // the callback executor set above.
        api.fetch(
            key,
            params["caisse"] as String?,
            params["civilite"] as String?,
            params["client_id"] as String?,
            params["codeCentre"] as String?,
            params["contexteMetier"] as String?,
            params["datenaissance"] as String?,
            params["id"] as String?,
            params["messageid"] as String?,
            params["nomPatronymique"] as String?,
            params["prenom"] as String?,
            params["qualite"] as String?,
            params["rang"] as String?,
            params["regime"] as String?,
            params["sexe"] as String?,
            params["type"] as String?,
            params["version-app"] as String?,
            params["email"] as String?,
            params["access_token"] as String?
        ).enqueue(
            ViewModelProviderFactory(
                callback,
                klass,
                service,
                27
            )
        )
    }

    /**
     * The activity is read from DataManager on each call, so it reflects whichever screen is
     * current at that moment.
     */
    @JvmStatic
    fun currentActivity() = DataManager.instance.activiteCourante
}
