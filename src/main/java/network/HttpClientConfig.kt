/*
 * Builds the shared HTTP settings once, when the companion is first used: the base URL with a
 * trailing slash added, the system user agent, and a single OkHttp client with 30-second timeouts.
 * The client registers HttpInterceptor(1) as an application interceptor and HttpInterceptor(0) as
 * a network interceptor.
 */
package network

import fr.ixneria.it.data.DataManager
import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

abstract class HttpClientConfig private constructor() {

    companion object {
        @JvmField
        val baseUrl: String = DataManager.instance.getUrlBase() + "/"

        @JvmField
        val userAgent: String = System.getProperty("http.agent") ?: ""

        @JvmField
        val client: OkHttpClient = OkHttpClient.Builder().let { builder ->
            val unit = TimeUnit.SECONDS
            // All three timeouts are 30 seconds, as for the calls of Ressources.
            builder.connectTimeout(30, unit)
            builder.readTimeout(30, unit)
            builder.writeTimeout(30, unit)
            // A cookie jar is added only when a default CookieHandler is set; otherwise the client
            // keeps OkHttp's default jar, which stores no cookies.
            CookieHandler.getDefault()?.let { builder.cookieJar(JavaNetCookieJar(it)) }
            builder.interceptors().add(
                HttpInterceptor(1)
            )
            builder.networkInterceptors().add(
                HttpInterceptor(0)
            )
            builder.build()
        }
    }
}
