/*
 * Opens an account-settings page in an in-app web view and lets that page close the screen through
 * a JavaScript bridge. Callers go through the companion's startActivity, which checks the URL,
 * sets it as the intent data, adds a session key and launches the activity. Error text and the log
 * tag come from an object whose init decodes them on first use.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils2

internal class AccountWebViewActivity : ExternalLinkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pages loaded in the base class's web view can call exit() on this bridge to close the
        // activity.
        binding.externalWebView.addJavascriptInterface(ResponseToastJSBridge(), UriExtensions.decrypt(""))
    }

    override fun getUiScreen(): AppView = AppView.accountSettings

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    inner class ResponseToastJSBridge {
        /**
         * Only methods with this annotation can be called from page JavaScript.
         */
        @JavascriptInterface
        fun exit() {
            // A repeated exit() call while the activity is already closing does nothing.
            if (!isFinishing) {
                finish()
            }
        }
    }

    // Encoded strings; filled in before the companion hands the log tag to its base class.
    private object Strings {
        lateinit var urlErrorPrefix: String
        lateinit var urlErrorSuffix: String
        lateinit var urlBlankError: String
        lateinit var activityParamName: String
        lateinit var sessionKeyParamName: String
        lateinit var logTag: String

        fun initStrings(isAlphaDevOrDebug: Boolean) {
            if (isAlphaDevOrDebug) initStrings(false)

            urlErrorPrefix = UriExtensions.decrypt("")
            urlErrorSuffix = UriExtensions.decrypt("")
            urlBlankError = UriExtensions.decrypt("")
            activityParamName = UriExtensions.decrypt("")
            sessionKeyParamName = UriExtensions.decrypt("")
            logTag = UriExtensions.decrypt("")
        }

        init {
            initStrings(false)
        }
    }

    /**
     * Reading Strings.logTag here creates the Strings object first, so its init runs before the
     * tag is passed on.
     */
    companion object : LogContext(Strings.logTag) {
        private fun createIntent(context: Context, url: String): Intent {
            require(!StringUtils2.isBlank(url)) { Strings.urlBlankError }
            require(URLUtil.isNetworkUrl(url)) { "${Strings.urlErrorPrefix}$url${Strings.urlErrorSuffix}" }
            return Intent(context, AccountWebViewActivity::class.java).apply {
                data = Uri.parse(url)  // where ExternalLinkActivity reads it
            }
        }

        fun startActivity(activity: Activity, url: String, netflixActivitySessionKey: String) {
            val intent = createIntent(activity, url)
            // The session key is attached before launch, so the new activity receives it with the
            // intent.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }
}
