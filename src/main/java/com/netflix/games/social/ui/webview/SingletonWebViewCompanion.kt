/*
 * Creates the shared SingletonWebView lazily on the first request, wrapping the application
 * context in a MutableContextWrapper so the view does not keep the caller's context. Later calls
 * return the same instance.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.MutableContextWrapper
import com.netflix.mediaclient.LogContext

object SingletonWebViewCompanion : LogContext("nf_SingletonWebView") {
    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): SingletonWebView {
        return SingletonWebView.instance ?: synchronized(this) {
            SingletonWebView.instance
                ?: SingletonWebView(MutableContextWrapper(context.applicationContext))
                    .also { SingletonWebView.instance = it }
        }
    }
}
