package network

import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.data.DataManager
import headerutil.HeaderList
import httpchain.Chain
import httpconnection.Connection
import httpcore.Headers
import httpcore.Interceptor
import httpcore.Response
import httpcore.Url

class HttpInterceptor(
    val API_VERSION: Int
) : Interceptor {

    /**
     * API_VERSION 0 builds request/response traces and notifies the current screen; any other
     * value rewrites the User-Agent.
     */
    override fun intercept(chain: Chain): Response {
        when (API_VERSION) {
            0 -> {
                // Network interceptor: formats request/response traces and notifies the current screen.
                val nsStart = System.nanoTime()
                val request = chain.request
                String.format(
                    "Sending request %s on %s%n%s",
                    request.url as Url,
                    chain.exchange?.connection as Connection?,
                    request.headers as Headers
                )
                (DataManager.instance.activiteCourante as ActionBarFragmentActivity).onNetworkRequest()
                // Elapsed time is measured around proceed, so it covers the whole exchange; for
                // example 12,500,000 ns prints as 12.5ms.
                val response = chain.proceed(request)
                val nsEnd = System.nanoTime()
                String.format(
                    "Received response for %s in %.1fms%n%s",
                    response.request.url as Url,
                    (nsEnd - nsStart) / 1e6,
                    response.headers
                )
                return response
            }
            else -> {
                // Replaces any User-Agent header with the system one.
                val builder = chain.request.newBuilder()
                (builder.headers as HeaderList).removeAll("User-Agent")
                // Removing first guarantees a single User-Agent, the system http.agent value or an
                // empty string.
                builder.header("User-Agent", HttpClientConfig.userAgent)
                return chain.proceed(builder.buildRequest())
            }
        }
    }
}
