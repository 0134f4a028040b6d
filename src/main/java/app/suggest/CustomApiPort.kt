/*
 * Builds a Retrofit proxy of Connection once per port, over the shared HttpClientProvider client;
 * each fetch is a suspending GET resolved against the base URL.
 */
package app.suggest

import app.http.HttpClientProvider
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Port to a suggestion web service: a connection to its base URL on the shared HTTP client.
 */
class CustomApiPort(baseUrl: String) {
    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash, which CustomViewModel.baseUrl
     * guarantees.
     */
    val dataConnection: Connection = Retrofit.Builder()
        .client(HttpClientProvider.client)
        .baseUrl(baseUrl)
        .build()
        .create(Connection::class.java)

    /** Sends a GET to a URL relative to the base URL and gives back the raw answer. */
    interface Connection {
        @GET
        suspend fun fetch(@Url url: String): Response<ResponseBody>
    }
}
