/*
 * Sends the app's HTTP calls through one shared OkHttpClient whose interceptor can move every
 * request to another host. fetch joins a path to BASE_URL, reads the whole body as text and closes
 * the response. buildRequest only builds a form request for the caller to send.
 */
package app.banner

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's API server. The setting `globalweb.api` (a system property such as
 * http://127.0.0.1:8080) sends every request to that host instead, with the same path and query.
 */
object Api {
    private const val BASE_URL = "https://api.example/v2/api/"

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Read on each request, so a test can change the property without rebuilding the client; a
        // value that is not a valid URL makes toHttpUrl throw.
        val host = System.getProperty("globalweb.api")?.toHttpUrl()
        chain.proceed(
            if (host == null) request else request.newBuilder()
                .url(request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build())
                .build()
        )
    }.build()

    /** A request to the URL with the params as its form body. */
    fun buildRequest(url: String, method: String, params: Map<String, String>): Request {
        val body = FormBody.Builder()
        params.forEach { (name, value) -> body.add(name, value) }
        // OkHttp rejects a body on GET or HEAD, so method must be one that takes a body, such as
        // POST.
        return Request.Builder().url(url).method(method, body.build()).build()
    }

    /** GETs the path under the API's base URL and gives the body text. */
    fun fetch(path: String): String =
        client.newCall(Request.Builder().url(BASE_URL + path).build()).execute().use { it.body!!.string() }
}
