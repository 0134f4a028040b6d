/*
 * A single OkHttpClient with default settings, created when the object first loads.
 */
package app.http

import okhttp3.OkHttpClient

/**
 * The HTTP client shared by the outside web services of the address screens.
 */
object HttpClientProvider {
    @JvmStatic
    val client: OkHttpClient = OkHttpClient()
}
