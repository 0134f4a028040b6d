/*
 * OkHttp interceptor whose behaviour is chosen by the integer passed in. Version 0 times the
 * exchange and tells the current screen that a request is going out. Any other value swaps the
 * User-Agent header and passes the request on. HttpClientConfig installs 1 as an application
 * interceptor and 0 as a network interceptor, so the header is already set when the network
 * interceptor runs.
 */
package network

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.data.DataManager
import okhttp3.Interceptor
import okhttp3.Response

class HttpInterceptor(
    val API_VERSION: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        when (API_VERSION) {
            0 -> {
                // Network interceptor: formats request/response traces and notifies the current screen.
                val nsStart = System.nanoTime()
                val request = chain.request()
                // chain.connection() is non-null here only because version 0 runs as a network
                // interceptor.
                String.format(
                    "Sending request %s on %s%n%s",
                    request.url,
                    chain.connection(),
                    request.headers
                )
                (DataManager.instance.activiteCourante as ActionBarFragmentActivity?)?.onNetworkRequest()
                val response = chain.proceed(request)
                val nsEnd = System.nanoTime()
                // The elapsed time is nanoseconds divided by 1e6, so 2,500,000 ns gives 2.5ms.
                String.format(
                    "Received response for %s in %.1fms%n%s",
                    response.request.url,
                    (nsEnd - nsStart) / 1e6,
                    response.headers
                )
                return response
            }
            else -> {
                // Replaces any User-Agent header with the system one.
                val builder = chain.request().newBuilder()
                builder.removeHeader("User-Agent")
                // If the http.agent system property is unset, the User-Agent value sent is empty.
                builder.header("User-Agent", HttpClientConfig.userAgent)
                return chain.proceed(builder.build())
            }
        }
    }
}
