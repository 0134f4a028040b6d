package network

import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import httpcore.HttpClient
import httpcore.HttpClientBuilder
import httputil.Util
import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import tasks.TypedDelegate

abstract class HttpClientConfig private constructor() {

    companion object {
        @JvmField
        val baseUrl: String = DataManager.instance.activiteCourante.getString(R.string.WebServerUrl) + "/"

        @JvmField
        val userAgent: String = System.getProperty("http.agent") ?: ""

        @JvmField
        val client: HttpClient = HttpClientBuilder().let { builder ->
            val unit = TimeUnit.SECONDS
            // All three timeouts come from the same Util.checkDuration call with seconds as the
            // unit.
            builder.connectTimeout = Util.checkDuration(unit)
            builder.readTimeout = Util.checkDuration(unit)
            builder.writeTimeout = Util.checkDuration(unit)
            builder.cookieJar = TypedDelegate(16, CookieHandler.getDefault())
            // Version 1 sits among the regular interceptors, while version 0 is a network
            // interceptor and sees the request after the header rewrite.
            builder.interceptors.add(
                HttpInterceptor(1)
            )
            builder.networkInterceptors.add(
                HttpInterceptor(0)
            )
            HttpClient(builder)
        }
    }
}
