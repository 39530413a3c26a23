/*
 * Supplies the websocket's HTTP client with at most one auth cookie per request, copied from the
 * app-wide cookie header, and drops every cookie the server sends back. The cookie name and domain
 * are companion strings set when the class loads, so each request gets the same name and domain
 * and only the value is read fresh.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.mediaclient.util.net.CookieUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class AuthCookieJar(private val user: UserAgent) : CookieJar {

    /**
     * When the header lacks the named cookie or its value is blank, an empty list is returned and
     * this jar adds no cookie to the request.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        val header = CookieUtils.getCookieHeader()
        val value = CookieUtils.findCookieValue(cookieName, header)
        if (!StringUtils2.isBlank(value)) {
            cookies.add(buildCookie(cookieName, value!!))
        }
        return cookies
    }

    /**
     * Response cookies are discarded, so nothing the server sets is stored or replayed by this
     * jar.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit

    /**
     * The cookie gets the shared domain and an empty path, and is marked httpOnly and secure.
     */
    private fun buildCookie(cookieName: String, cookieValue: String): Cookie =
        Cookie.Builder()
            .domain(domain)
            .path("")
            .name(cookieName)
            .value(cookieValue)
            .httpOnly()
            .secure()
            .build()

    companion object {
        private lateinit var cookieName: String
        private lateinit var domain: String
        private lateinit var cookiesParamName: String
        private lateinit var urlParamName: String
        lateinit var userParamName: String

        // Runs when the companion is first loaded, so the name and domain are assigned before any
        // instance builds a cookie; reading an unset lateinit would throw.
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            cookieName = StringDecoder.decode("")
            domain = StringDecoder.decode("")
            cookiesParamName = StringDecoder.decode("")
            urlParamName = StringDecoder.decode("")
            userParamName = StringDecoder.decode("")
        }
    }
}
