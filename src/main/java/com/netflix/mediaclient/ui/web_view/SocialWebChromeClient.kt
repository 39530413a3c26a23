/*
 * Forwards each JavaScript console message from a WebView to the debug log as one line built from
 * the message text, its line number and its source id.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext

class SocialWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.debug(
            Companion.logTag, consoleMessage.message() + UriExtensions.decrypt("")
                    + consoleMessage.lineNumber() + UriExtensions.decrypt("") + consoleMessage.sourceId()
        )
        // Returning true marks the message as handled, so the default console output is not
        // produced.
        return true
    }

    companion object : LogContext(UriExtensions.decrypt(""))

}
