package com.netflix.mediaclient.net

import android.content.Context

/**
 * The platform's HTTP settings, handed by NetflixPlatformFactory to the network agent and on to
 * the connections it opens (MslHurlStack, the MSL network provider).
 */
class HttpClientProvider(context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext ?: context

    companion object {
        /** Hidden-string hook of the net classes; it returns what it is given. */
        @JvmStatic
        fun decodeString(s: String): String = s
    }
}
