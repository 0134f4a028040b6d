/*
 * A single class whose behaviour depends on an integer kind and an untyped delegate object. Each
 * interface method casts the delegate to the type it needs, so a method called on an instance
 * holding some other delegate throws ClassCastException. Cookies are loaded by asking the
 * CookieHandler for headers and parsing the Cookie and Cookie2 entries into cookies bound to the
 * request host. Cookies are saved by rendering them as Set-Cookie strings for the same handler.
 */
package tasks

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import okhttp3.Route
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.platform.Platform
import okhttp3.internal.toCanonicalHost
import okhttp3.internal.trimSubstring
import datasources.RemoteDataSource
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import java.io.IOException
import java.net.CookieHandler
import java.util.Collections
import otp.OtpListener

// Roles kept: kind 10 carousel listener (DocumentPickerFragment), the OTP listener, the cookie jar
// over a CookieHandler, the route set (kind 20) and the remote data source holder (SwitchingProvider).
class TypedDelegate : CookieJar, OtpListener, CarouselListener
{
    // Selects which of the merged behaviours applies to the held delegate.
    val kind: Int
    // Left null by the kind-only constructor for every kind except 20, so the casting methods must
    // not be called on those instances.
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun onOtpCompleted() {
        // The unchecked cast throws if the delegate is not a CustomOtpView, while the safe cast
        // quietly skips a listener that is null or not an OtpListener.
        val otpListener = (delegate as CustomOtpView).otpListener
        (otpListener as? OtpListener)?.onOtpCompleted()
    }

    // Returns the same constant for every kind and delegate.
    fun b(): String {
        return "network"
    }

    override fun onOtpChanged(otp: String) {
        val otpListener = (delegate as CustomOtpView).otpListener
        // A null listener means the change is not forwarded.
        otpListener?.onOtpChanged(otp)
    }

    // Parses the Cookie/Cookie2 headers returned by the cookie handler into cookies.
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        var cookies: List<Cookie> = emptyList()
        val cookieHeaders: Map<String, List<String>>
        try {
            // No request headers are passed in, so the handler's answer depends only on the URI.
            cookieHeaders = (delegate as CookieHandler).get(url.toUri(), emptyMap<String, List<String>>())
        } catch (e: IOException) {
            // Resolving "/..." replaces the path and drops the query, so the logged URL keeps only
            // scheme, host and port.
            val redactedUrl = url.resolve("/...")!!
            val message = "Loading cookies failed for $redactedUrl"
            Platform.get().log(message, Platform.WARN, e)
            return cookies
        }
        // Stays null unless a Cookie or Cookie2 header has at least one value, so the method then
        // returns the plain empty list from above.
        var list: MutableList<Cookie>? = null
        for ((key, value) in cookieHeaders) {
            if (!"Cookie".equals(key, true) && !"Cookie2".equals(key, true)) {
                continue
            }
            if (value.isNotEmpty()) {
                for (header in value) {
                    if (list == null) {
                        list = ArrayList()
                    }
                    val headerCookies = ArrayList<Cookie>()
                    val length = header.length
                    var pos = 0
                    while (pos < length) {
                        // For example, `a=1; $Path=/; b="x"` splits into three pairs: a with value
                        // 1, $Path, which is skipped, and b with value x after its quotes are
                        // stripped. A pair with no '=' gets an empty value.
                        val pairEnd = header.delimiterOffset(";,", pos, length)
                        val equalsSign = header.delimiterOffset('=', pos, pairEnd)
                        val name = header.trimSubstring(pos, equalsSign)
                        if (!name.startsWith("$")) {
                            var cookieValue = if (equalsSign < pairEnd) header.trimSubstring(equalsSign + 1, pairEnd) else ""
                            if (cookieValue.startsWith("\"") && cookieValue.endsWith("\"")) {
                                cookieValue = cookieValue.substring(1, cookieValue.length - 1)
                            }
                            // Untrimmed names or values, or a host that toCanonicalHost cannot
                            // canonicalise, throw IllegalArgumentException, so the whole parse
                            // fails rather than dropping one cookie.
                            if (name.trim() != name) {
                                throw IllegalArgumentException("name is not trimmed")
                            }
                            if (cookieValue.trim() != cookieValue) {
                                throw IllegalArgumentException("value is not trimmed")
                            }
                            val domain = url.host
                            val canonicalDomain = domain.toCanonicalHost()
                                ?: throw IllegalArgumentException("unexpected domain: $domain")
                            // The domain always comes from the request URL, never from any
                            // attribute inside the header.
                            headerCookies.add(Cookie.Builder().name(name).value(cookieValue).domain(canonicalDomain).build())
                        }
                        pos = pairEnd + 1
                    }
                    // Cookies from one header are added only after that header parses without an
                    // exception.
                    list.addAll(headerCookies)
                }
            }
        }
        if (list != null) {
            cookies = Collections.unmodifiableList(list)
        }
        return cookies
    }

    // Synchronized on this instance so removals from the shared set do not interleave.
    @Synchronized
    fun j0(route: Route) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieStrings = ArrayList<String>()
        for (cookie in cookies) {
            cookieStrings.add(cookie.toString())
        }
        // All cookies go under one Set-Cookie key, and an empty input list is still passed on.
        val headers = mapOf("Set-Cookie" to cookieStrings)
        try {
            (delegate as CookieHandler).put(url.toUri(), headers)
        } catch (e: IOException) {
            val redactedUrl = url.resolve("/...")!!
            val message = "Saving cookies failed for $redactedUrl"
            Platform.get().log(message, Platform.WARN, e)
        }
    }

    override fun toString(): String {
        // Only kinds 11 and 12 include the delegate in the text.
        return when (kind) {
            11 -> super.toString() + "{fragment=" + delegate + "}"
            12 -> super.toString() + "{fragment=" + delegate + "}"
            else -> super.toString()
        }
    }

    // Kind is fixed at 2 for a data-source holder.
    constructor(dataSource: RemoteDataSource) {
        kind = 2
        delegate = dataSource
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 20 gets an insertion-ordered set that j0 removes routes from.
            20 -> delegate = LinkedHashSet<Any?>()
            27 -> {}
        }
    }
}
