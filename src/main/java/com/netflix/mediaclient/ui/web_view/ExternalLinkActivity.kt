/*
 * Hosts a single WebView screen for an http or https address passed as intent data, with companion
 * helpers that validate the address and build the launch intent with device and player extras.
 * onCreate builds the view binding by hand, onStart does the first load through loadUrl, and
 * onNewIntent swaps in a new address. loadUrl installs fresh WebView and Chrome clients on each
 * call. The WebViewClient shares state with the activity: it reads the current intent for the host
 * and parameter bundle, flips the flipper through setWebViewVisibility, and ends the render
 * session as success or failure.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.esn.EsnBase
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.mediaclient.util.WebUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.mediaclient.ui.web_view.ExternalWebClientStrings.consoleLogTag
import com.netflix.mediaclient.ui.web_view.ExternalWebClientStrings.lineSeparator
import com.netflix.mediaclient.ui.web_view.ExternalWebClientStrings.sourceSeparator
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.errorCodeSeparator
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.errorLogTag
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.errorPrefixText
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.errorSeparator
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.logMessage
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.logTag
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.paramsKey
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.statusPrefix
import com.netflix.mediaclient.ui.web_view.ExternalWebViewClientStrings.urlLoadFailedMessage

/**
 * A webview activity launched by supplying an external URL as an Intent.
 *
 * This activity displays web content from an external source, and can be
 * closed to return the user to the previous activity.
 */
internal open class ExternalLinkActivity : SdkBaseActivity() {

    /**
     * Set by loadUrl; onStart treats null as "no page loaded yet", and onNewIntent uses it to
     * request a history reset.
     */
    private var externalWebViewClient: ExternalWebViewClient? = null

    /**
     * Assigned in onCreate; every other member dereferences it, so none of them may run before
     * onCreate completes.
     */
    lateinit var binding: ExternalWebBinding

    /**
     * Starts false and only setWebViewVisibility toggles it, so it stays in step with the number
     * of showNext calls on the flipper.
     */
    private var webViewShown = false

    override fun getUiScreen(): AppView {
        // Reads an AppView ordinal extra, defaulting to -1; getOrNull turns a missing or
        // out-of-range index into null. For example, -1 or an index past the last entry falls back
        // to AppView.webView, while a valid ordinal maps straight back to its entry.
        return intent.getIntExtra(UriExtensions.decrypt(""), -1).let { index ->
            AppView.values().getOrNull(index)
        } ?: AppView.webView
    }

    override fun getNetflixActivityName() =
        NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun onBackPressed() {
        // canGoBackOrForward(-1) asks whether one step back exists in the WebView history, so back
        // presses walk that history first and close the activity only once it is exhausted.
        if (binding.externalWebView.canGoBackOrForward(-1)) {
            binding.externalWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeviceUtil.isProviderEnabled(this)) {
            // setWebContentsDebuggingEnabled is process-wide, so when the provider check passes
            // every WebView in the app becomes inspectable, not just this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val view = layoutInflater.inflate(R.layout.external_web, null, false)
        /* id of the child view currently being looked up, reported if it is missing */
        var id = R.id.centered_logo
        // Children are looked up in a fixed order: logo, web view, flipper, toolbar. id always
        // holds the one being checked, so a failure names the first missing view. The logo is only
        // checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            // The binding needs a LinearLayout root, so a layout with any other root type fails
            // this cast.
            val layout = view as LinearLayout
            id = R.id.externalWebView
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                id = R.id.flipper
                val flipper = ViewBindings.findChildViewById<SafeViewFlipper>(view, id)
                if (flipper != null) {
                    id = R.id.web_toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                        val binding = ExternalWebBinding(layout, webView, flipper, toolbar)
                        this.binding = binding
                        setContentView(binding.root)

                        /* closes the webview activity */
                        binding.webToolbar.setNavigationOnClickListener {
                            // Calls the superclass back handling directly rather than the
                            // overridden onBackPressed, so the toolbar button closes the screen
                            // without stepping back through WebView history.
                            super.onBackPressed()
                        }
                        // Returning here skips the throw below, which is reached only when one of
                        // the lookups came back null.
                        return
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, so the exception says which
        // child view is missing from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(UriExtensions.decrypt("") + resourceName)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        var action = UriExtensions.decrypt("")
        Log.warn(UriExtensions.decrypt(""), action)

        val url = intent.dataString
        if (url != null) {
            // Only http or https addresses are accepted. Anything else is logged and ignored,
            // leaving the current page and intent in place, whereas onStart finishes the activity
            // on a bad address.
            if (!URLUtil.isNetworkUrl(url)) {
                action = StringBuilder(UriExtensions.decrypt(""))
                    .append(url)
                    .append(UriExtensions.decrypt(""))
                    .toString()
                Log.error(UriExtensions.decrypt(""), action)
                return
            }
            // setIntent must come before loading, because the WebViewClient reads the host of
            // intent.data and the parameter bundle from the current intent on every navigation.
            setIntent(intent)
            // Flips back to the non-web child until onPageFinished shows the web view again for
            // the new page.
            setWebViewVisibility(false)
            // Marks history for clearing on the next finished page, so back presses cannot return
            // into pages of the previous address; this is skipped when no client has been
            // installed yet.
            externalWebViewClient?.clearHistory()
            binding.externalWebView.loadUrl(url)
        }
    }

    override fun onStart() {
        super.onStart()

        val intent = this.intent
        // Without an intent there is no address to show, so the activity closes itself.
        if (intent == null) {
            Log.warn(UriExtensions.decrypt(""), UriExtensions.decrypt(""))
            finish()
            return
        }

        val url = intent.dataString
        /* the first start loads the page (a new address loads as it comes): a return keeps the page the user is on */
        if (url != null && externalWebViewClient == null) {
            // A non-network address on first start is logged and ends the activity, since there is
            // no earlier page to fall back to.
            if (!URLUtil.isNetworkUrl(url)) {
                val action = StringBuilder(UriExtensions.decrypt(""))
                    .append(url)
                    .append(UriExtensions.decrypt(""))
                    .toString()
                Log.error(UriExtensions.decrypt(""), action)
                finish()
                return
            }
            loadUrl(url)
        }
    }

    /**
     * Loads a [url] into the webview.
     */
    fun loadUrl(url: String) {
        val settings = binding.externalWebView.settings
        // Settings are applied before the clients are installed and before the load, so the very
        // first request already runs under them.
        WebUtils.applySecureSettings(settings)
        binding.externalWebView.webChromeClient = ExternalWebClient()
        // Each call creates a new client with no remembered originalUrl. Storing it in the field
        // tells onStart and onNewIntent that a page has been loaded.
        val client = ExternalWebViewClient().also { externalWebViewClient = it }
        binding.externalWebView.webViewClient = client
        // On a fresh client lastOriginalUrl is null, so any non-null originalUrl differs from it
        // and the first finished page clears the WebView back stack.
        client.clearHistory()
        // The listener only requests focus and returns false, so the WebView still receives and
        // handles every touch.
        binding.externalWebView.setOnTouchListener { view, event ->
            onWebViewTouchRequestFocus(view, event)
        }
        val title = StringBuilder(UriExtensions.decrypt(""))
            .append(url)
            .toString()
        Log.info(UriExtensions.decrypt(""), title)
        binding.externalWebView.loadUrl(url)
    }

    /**
     * Flips to the other child of the flipper when [visible] differs from
     * the current [webViewShown] state.
     *
     * @param visible whether the web view should be shown
     */
    fun setWebViewVisibility(visible: Boolean) {
        // Only a change of state flips the flipper. Example: with webViewShown false, a call with
        // true flips once; a second call with true, as on a redirect's page finish, does nothing.
        if (webViewShown != visible) {
            // The logged value is the state before the flip.
            val action = StringBuilder(UriExtensions.decrypt(""))
                .append(webViewShown)
                .toString()
            Log.debug(UriExtensions.decrypt(""), action)
            binding.flipper.showNext()
            webViewShown = !webViewShown
        }

    }

    /**
     * A [WebViewClient] which appends the game info parameters to navigations
     * within the opened page's host and reports load errors.
     */
    inner class ExternalWebViewClient : WebViewClient() {

        /**
         * The originalUrl of the last finished page. It is compared with the next one to tell a
         * new page apart from a repeat of the same original address.
         */
        private var lastOriginalUrl: String? = null
        /**
         * Set by clearHistory and consumed by the first finished page whose originalUrl differs
         * from lastOriginalUrl.
         */
        private var clearHistoryPending = false

        fun clearHistory() {
            // Only records the request, because the history can be cleared only once the new page
            // has finished; onPageFinished does the actual clearing.
            clearHistoryPending = true
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val parametersBundle = intent.getBundleExtra(paramsKey)

            // Returns false for navigations with no parameter bundle, no request, or a host other
            // than that of the intent's address, so the WebView loads them unchanged.
            if (parametersBundle == null || request == null || request.url.host != intent.data?.host) {
                return false
            }

            return try {
                // The same-host target is rebuilt with every bundle entry appended as a query
                // parameter and loaded in its place; returning true cancels the original
                // navigation.
                val finalUrl = addParametersToUrl(
                    request.url.toString(),
                    parametersBundle
                )
                view?.loadUrl(finalUrl)
                true
            } catch (e: Exception) {
                Log.error(ExternalWebViewClientStrings.logTag, urlLoadFailedMessage)
                false
            }
        }

        fun addParametersToUrl(url: String, gameInfoBundleParams: Bundle): String {
            val uriBuilder = Uri.parse(url).buildUpon()

            gameInfoBundleParams.keySet().forEach { key ->
                uriBuilder.appendQueryParameter(key, gameInfoBundleParams.getString(key))
            }
            return uriBuilder.build().toString()
        }

        override fun onPageFinished(view: WebView, url: String) {
            val originalUrl = view.originalUrl
            // Example: after onNewIntent sets the flag, the new address finishing with an
            // originalUrl different from the old page's clears the history and resets the flag. A
            // finish with the same originalUrl leaves the flag set for a later page.
            if (clearHistoryPending && !StringUtils2.equalsNullSafe(lastOriginalUrl, originalUrl)) {
                /* clear history on *next* load page finished that is
                   not a URL redirection */
                view.clearHistory()
                clearHistoryPending = false
            }
            // Updated on every finish, whether or not history was cleared, so the next comparison
            // is always against the latest page.
            lastOriginalUrl = originalUrl
            /* flip to the web view */
            setWebViewVisibility(true)
            /* consider the request "rendered" */
            this@ExternalLinkActivity.endRenderNavigationLevelSession(
                RenderCompletionReason.Success
            )
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Errors are reported only while a network is available, so offline failures neither
            // reach the crash reporter nor end the render session.
            if (NetworkUtil.isNetworkAvailable(this@ExternalLinkActivity)) {
                // The message joins the prefix, request url, error code and description with the
                // separators, and it is both logged and sent to the crash reporter as a Throwable.
                val message = StringBuilder(errorPrefixText)
                    .append(request.url)
                    .append(errorCodeSeparator)
                    .append(error.errorCode)
                    .append(errorSeparator)
                    .append(error.description)
                    .toString()
                Log.errorFormat(errorLogTag, logMessage, message)
                CrashReporter.logException(Throwable(message))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(
                    RenderCompletionReason.Failed
                )
            }
        }

        @Deprecated("Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // The older callback builds the same message from its arguments but only sends it to
            // the crash reporter, with no Log.errorFormat call.
            if (NetworkUtil.isNetworkAvailable(this@ExternalLinkActivity)) {
                val exception = Throwable(
                    StringBuilder(errorPrefixText)
                        .append(failingUrl)
                        .append(errorCodeSeparator)
                        .append(errorCode)
                        .append(errorSeparator)
                        .append(description)
                        .toString()
                )
                CrashReporter.logException(exception)
                this@ExternalLinkActivity.endRenderNavigationLevelSession(
                    RenderCompletionReason.Failed
                )
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // An HTTP error response ends the render session as failed whatever the network state,
            // and only its status code is logged, at info level.
            this@ExternalLinkActivity.endRenderNavigationLevelSession(
                RenderCompletionReason.Failed
            )
            val message = StringBuilder(statusPrefix)
                .append(errorResponse.statusCode)
                .toString()
            Log.info(logTag, message)
        }

    }

    /**
     * A [WebChromeClient] which logs console messages.
     */
    inner class ExternalWebClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Joins the message, line number and source id with the separators; returning true
            // marks the console message as handled here.
            val message = StringBuilder(consoleMessage.message())
                .append(sourceSeparator)
                .append(consoleMessage.lineNumber())
                .append(lineSeparator)
                .append(consoleMessage.sourceId())
                .toString()
            Log.debug(consoleLogTag, message)
            return true
        }

    }

    /**
     * Holds the intent extra keys and message strings, filled by initStrings when the companion is
     * initialised, so they are set before startActivity or createIntent read them.
     */
    companion object {

        private lateinit var playerIdKey: String
        private lateinit var deviceIdKey: String
        private lateinit var sdkVersionKey: String
        private lateinit var appViewKey: String
        private lateinit var packageNameKey: String
        private lateinit var extrasKey: String
        private lateinit var esnKey: String
        private lateinit var platformKey: String
        private lateinit var defaultKey: String

        private lateinit var blankUrlMessage: String
        private lateinit var urlStringMessage: String
        private lateinit var messageSuffix: String

        private lateinit var platformValue: String
        private lateinit var defaultValue: String

        init {
            initStrings(false)
        }

        /**
         * Reassigns every key and message from UriExtensions.decrypt. The values are read at the
         * point of use, so a later call affects intents built afterwards but not ones already
         * built.
         */
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            packageNameKey = UriExtensions.decrypt("")
            appViewKey = UriExtensions.decrypt("")
            esnKey = UriExtensions.decrypt("")
            defaultValue = UriExtensions.decrypt("")
            defaultKey = UriExtensions.decrypt("")
            playerIdKey = UriExtensions.decrypt("")
            platformValue = UriExtensions.decrypt("")
            messageSuffix = UriExtensions.decrypt("")
            urlStringMessage = UriExtensions.decrypt("")
            deviceIdKey = UriExtensions.decrypt("")
            platformKey = UriExtensions.decrypt("")
            sdkVersionKey = UriExtensions.decrypt("")
            extrasKey = UriExtensions.decrypt("")
            blankUrlMessage = UriExtensions.decrypt("")
        }

        /**
         * Starts an [ExternalLinkActivity] loading [url] with an optional [playerId]
         */
        fun startActivity(
            activity: Activity,
            url: String,
            playerId: String? = null,
            appView: AppView,
            netflixActivityId: String
        ) {
            // The intent is fully built and validated before the session key is added and the
            // launch happens, so an invalid url throws before anything starts.
            val intent = createIntent(activity, url, playerId, appView)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)

            activity.startActivity(intent)
        }

        /**
         * Creates an intent for the [ExternalLinkActivity]
         */
        private fun createIntent(
            context: Context,
            url: String?,
            playerId: String?,
            appView: AppView
        ): Intent {
            // Blank and non-network addresses are rejected with IllegalArgumentException, so only
            // http or https urls reach the activity.
            if (StringUtils2.isBlank(url)) {
                throw IllegalArgumentException(blankUrlMessage)
            }

            if (!URLUtil.isNetworkUrl(url)) {
                val action = StringBuilder(urlStringMessage)
                    .append(url)
                    .append(messageSuffix)
                    .toString()
                throw java.lang.IllegalArgumentException(action)
            }

            // The url travels as the intent's data: its extra key is hidden, like the extras' and the view index's
            val intent = Intent(context, ExternalLinkActivity::class.java).apply {
                data = Uri.parse(url)
            }

            // All extras travel in one Bundle under a single key, next to the AppView ordinal that
            // getUiScreen maps back to an entry.
            val params = buildExtras(context, playerId)
            intent.putExtra(extrasKey, params)
            intent.putExtra(appViewKey, appView.ordinal)

            return intent
        }

        private fun buildExtras(context: Context, playerId: String?): Bundle {
            val extras = Bundle()
            // The player id is added only when one is given; every other entry is always present.
            playerId?.let { extras.putString(playerIdKey, it) }
            extras.putString(platformKey, platformValue)
            extras.putString(packageNameKey, context.applicationContext.packageName)
            extras.putString(esnKey, EsnBase.buildDeviceName())
            extras.putString(deviceIdKey, AppPackageInfo.getVersionName(context))
            extras.putString(defaultKey, defaultValue)
            // The platform API level is stored as a decimal string, so level 34 becomes "34".
            extras.putString(sdkVersionKey, Build.VERSION.SDK_INT.toString())
            return extras
        }

        private fun onWebViewTouchRequestFocus(view: View, event: MotionEvent): Boolean {
            // Focus is requested on press and on release, and only when the view lacks it, so
            // repeated touches do not request it again. Returning false leaves the event to the
            // WebView.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    if (!view.hasFocus()) {
                        view.requestFocus()
                    }
                }
            }
            return false
        }
    }

}
