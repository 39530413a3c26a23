/*
 * Hosts an OAuth2 login page in a WebView and returns the authorization code and state to the
 * caller as an activity result. A caller uses startActivityForResult, which checks the URL and
 * puts it in the launch intent. onStart reads that URL and loadUrl records the redirect prefix and
 * fallback state from its query before loading it. OAuth2WebViewClient then watches each
 * navigation. A URL under the redirect prefix either ends the flow through proceedWithCodeAndState
 * or opens an external browser, and load, SSL and HTTP errors end it through
 * setErrorResultAndFinish. The companion converts between result codes and StatusCode in both
 * directions.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginWebviewBinding

/**
 * The logger has a default value, so Kotlin also generates a no-argument constructor, which
 * Android needs to create the activity.
 */
class OAuth2LoginWebViewActivity(
    private val logger: ClLogger = DefaultClLogger(),
) : SdkBaseActivity() {

    /**
     * Set only in onCreate; any access before that, or after onCreate threw, raises
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginWebviewBinding

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity

    /**
     * Tracks what the flipper shows, so that a repeated request for the same visibility does not
     * advance it again.
     */
    private var webViewVisible: Boolean = false
    /**
     * State read from the launch URL's query; proceedWithCodeAndState uses it when the redirect
     * carries no state.
     */
    private var authState: String? = null

    /**
     * Stays EndWithMissingResult unless proceedWithCodeAndState runs; error exits and early
     * finishes leave it unchanged.
     */
    private var activityResult: NetflixActivityResult =
        NetflixActivityResult.EndWithMissingResult

    override fun getUiScreen(): AppView = AppView.loginWebView

    override fun getNetflixActivityResult(): NetflixActivityResult = activityResult

    /**
     * loadUrl replaces this only when the launch URL has the matching query parameter;
     * shouldOverrideUrlLoading matches navigations against it.
     */
    private var redirectUriPrefix: String = UriExtensions.decrypt("")

    @Deprecated("Deprecated in API 33")
    override fun onBackPressed() {
        // Back first steps through the WebView's own history and leaves the activity only when
        // there is no earlier page.
        if (binding.webView.canGoBackOrForward(-1)) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cookies are removed before anything loads, so no session left in the shared cookie store
        // is sent with the login page.
        clearCookies()
        if (DeviceUtil.isProviderEnabled(this)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The binding is built by hand: the flipper is looked up first, then the WebView, and id
        // always holds the id currently being looked up.
        val view = layoutInflater.inflate(R.layout.login_webview, null, false)
        // id of the view being looked up, reported if it is missing from the layout
        var id = R.id.flipper
        val flipper = ViewBindings.findChildViewById<SafeViewFlipper>(view, id)
        if (flipper != null) {
            id = R.id.webview
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                val root = view as RelativeLayout
                binding = LoginWebviewBinding(root, flipper, webView)
                setContentView(root)
                // The client is attached before any URL is loaded, and onStart loads the first
                // one, so every navigation passes through its callbacks.
                binding.webView.webViewClient = OAuth2WebViewClient()
                binding.webView.settings.javaScriptEnabled = true
                return
            }
        }
        // Reached only when one of the two children is missing; the message names the resource
        // that failed the lookup.
        throw NullPointerException(UriExtensions.decrypt("") + view.resources.getResourceName(id))
    }

    /**
     * Loads a URL sent to an instance that is already running; a value that is not a network URL
     * is only logged. setIntent is not called, so onStart keeps reading the original launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.warn(UriExtensions.decrypt(""), UriExtensions.decrypt(""))
        val url = intent.getStringExtra(UriExtensions.decrypt(""))
        if (url != null) {
            when {
                URLUtil.isNetworkUrl(url) -> loadUrl(url)
                else -> Log.error(UriExtensions.decrypt(""), UriExtensions.decrypt("") + url + UriExtensions.decrypt(""))
            }
        }
    }

    /**
     * onStart runs each time the activity returns to the foreground, so the launch URL is loaded
     * again each time with its history cleared. A missing or non-network URL finishes the activity
     * without calling setResult, which gives the caller RESULT_CANCELED.
     */
    override fun onStart() {
        super.onStart()

        val locationUrl: String? = intent.getStringExtra(UriExtensions.decrypt(""))
        val url: String? = if (locationUrl != null) {
            Log.debug(UriExtensions.decrypt(""), UriExtensions.decrypt("") + locationUrl)
            if (URLUtil.isNetworkUrl(locationUrl)) {
                locationUrl
            } else {
                Log.error(UriExtensions.decrypt(""), UriExtensions.decrypt("") + locationUrl + UriExtensions.decrypt(""))
                null
            }
        } else {
            Log.error(UriExtensions.decrypt(""), UriExtensions.decrypt(""))
            null
        }
        if (url != null) {
            loadUrl(url)
        } else {
            Log.error(UriExtensions.decrypt(""), UriExtensions.decrypt(""))
            finish()
        }
    }

    /**
     * The code is parsed into the result's data Uri, and a null code leaves data null. For
     * example, a redirect with no state parameter returns the state taken earlier from the launch
     * URL.
     */
    fun proceedWithCodeAndState(authCode: String?, state: String?) {
        // The code travels as the result's data: its extra key is hidden, like the state's
        val intent = Intent()
            .setData(authCode?.let(Uri::parse))
            .putExtra(UriExtensions.decrypt(""), state ?: authState)
        setResult(Activity.RESULT_OK, intent)
        activityResult = NetflixActivityResult.EndUiFlow
        finish()
    }

    /**
     * Each real change advances the flipper by one child. Two calls with true advance it once, and
     * the second call does nothing.
     */
    fun setWebViewVisibility(visibility: Boolean) {
        if (visibility != webViewVisible) {
            Log.debug(
                UriExtensions.decrypt(""),
                UriExtensions.decrypt("") + webViewVisible
            )
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    private fun openUriInExternalBrowser(uri: Uri) {
        Intent(UriExtensions.decrypt(""), uri).also {
            // The browser is started only if some activity can handle the intent; otherwise the
            // link is silently dropped.
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * Maps the result code to a StatusCode, logs it, and reports an auth ErrorOccurred event with
     * the status name, its numeric value and the description. It then sets the result with no data
     * and finishes.
     */
    private fun setErrorResultAndFinish(resultCode: Int, description: String) {
        val statusCode = resultToStatusCode(resultCode)
        Log.error(
            UriExtensions.decrypt(""),
            UriExtensions.decrypt("") + resultCode + UriExtensions.decrypt("") + description
        )
        logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.auth,
                ErrorDetails(
                    statusCode.name,
                    statusCode.value.toString(),
                    true,
                    null,
                    arrayOf(description),
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
            )
        )
        setResult(resultCode)
        finish()
    }

    private fun loadUrl(url: String) {
        // History is cleared so that back cannot return to pages from an earlier load.
        binding.webView.clearHistory()
        Log.debug(UriExtensions.decrypt(""), UriExtensions.decrypt("") + url)
        // Query parsing is guarded, so a malformed URL is only logged. Parameters that are absent
        // leave the earlier prefix and state in place rather than resetting them.
        kotlin
            .runCatching {
                val uri = Uri.parse(url)
                uri.getQueryParameter(UriExtensions.decrypt(""))?.let {
                    redirectUriPrefix = it
                }
                uri.getQueryParameter(UriExtensions.decrypt(""))?.let {
                    authState = it
                }
            }
            .onFailure {
                Log.errorFormat(UriExtensions.decrypt(""), UriExtensions.decrypt("") + url, it)
            }
        Log.debug(UriExtensions.decrypt(""), UriExtensions.decrypt("") + redirectUriPrefix)
        Log.debug(
            UriExtensions.decrypt(""),
            UriExtensions.decrypt("") + authState
        )
        // The page loads even when parsing failed, in which case the previous prefix and state
        // remain.
        binding.webView.loadUrl(url)
    }

    /**
     * An inner class, because it reads the activity's redirect prefix and calls its result and
     * visibility methods.
     */
    inner class OAuth2WebViewClient : WebViewClient() {

        private var clearHistoryPending = false
        /**
         * Original URL of the last finished page, compared in onPageFinished to detect a move to a
         * different page.
         */
        private var lastOriginalUrl: String? = null

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // The description combines the WebView error code and text before the result code is
            // chosen.
            val description = receivedErrorPrefix + error.errorCode + descriptionSeparator + error.description
            super.onReceivedError(view, request, error)
            // A missing device network gives RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY (3); otherwise
            // the failure is reported as a load error (2).
            val resultCode =
                if (NetworkUtil.isNetworkAvailable(this@OAuth2LoginWebViewActivity)) RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
                else RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
            setErrorResultAndFinish(resultCode, description)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            // The default WebViewClient handling cancels the load, and the activity then finishes
            // with a load error rather than continuing.
            super.onReceivedSslError(view, handler, error)
            val description = sslErrorPrefix + error
            setErrorResultAndFinish(RESULT_OAUTH2_WEBVIEW_LOAD_ERROR, description)
        }

        /**
         * Returning true stops the WebView from loading the URL itself. A null view or URL returns
         * false, so the WebView loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val handled = if (view != null && request?.url != null) {
                val url = requireNotNull(request?.url)
                when {
                    // Under the redirect prefix, the first path segment chooses the action; an
                    // unrecognised segment returns false and the WebView loads it.
                    url.toString().startsWith(redirectUriPrefix) -> when (url.pathSegments[0]) {
                        proceedPath -> {
                            val code: String? = url.getQueryParameter(codeParam)
                            val mtState: String? = url.getQueryParameter(stateParam)
                            proceedWithCodeAndState(code, mtState)
                            true
                        }
                        openExternalPath -> {
                            val targetUrl: String? = url.getQueryParameter(urlLabel)
                            // Any failure while opening the target is logged, and false hands the
                            // redirect URL back to the WebView.
                            kotlin.runCatching {
                                openUriInExternalBrowser(Uri.parse(targetUrl))
                                true
                            }.getOrElse {
                                Log.error(
                                    logTag,
                                    openUrlErrorPrefix + targetUrl,
                                )
                                false
                            }
                        }
                        else -> false
                    }
                    else -> when (url.isDomain(domainName)) {
                        true -> false
                        else -> {
                            openUriInExternalBrowser(url)
                            true
                        }
                    }
                }
            } else {
                false
            }
            Log.debug(
                logTag,
                shouldOverrideLogPrefix + request?.url + ' ' + handled
            )
            return handled
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            // An HTTP error response ends the flow with a load error, and its status code is kept
            // in the description.
            super.onReceivedHttpError(view, request, errorResponse)
            val description = httpErrorPrefix + errorResponse.statusCode
            setErrorResultAndFinish(RESULT_OAUTH2_WEBVIEW_LOAD_ERROR, description)
        }

        /**
         * The first finished page switches the flipper to the WebView; later calls with the same
         * visibility change nothing.
         */
        override fun onPageFinished(view: WebView, url: String) {
            val originalUrl = view.originalUrl
            if (clearHistoryPending && !StringUtils2.equalsNullSafe(lastOriginalUrl, originalUrl)) {
                view.clearHistory()
                clearHistoryPending = false
            }
            lastOriginalUrl = originalUrl
            setWebViewVisibility(true)
            super.onPageFinished(view, url)
        }
    }

    companion object {
        /**
         * Callers match this code in onActivityResult to recognise the login result.
         */
        const val REQUEST_CODE = 9999

        /**
         * Result code when the WebView fails to load the requested URL
         */
        const val RESULT_OAUTH2_WEBVIEW_LOAD_ERROR = Activity.RESULT_FIRST_USER + 1

        /**
         * The WebView can't connect to the requested URL because
         * there is no network connection
         */
        const val RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY = RESULT_OAUTH2_WEBVIEW_LOAD_ERROR + 1

        const val PARAM_URL = "url"
        const val NETFLIX_REDIRECT_URI = ""
        const val PARAM_REDIRECT_URI = ""
        const val PARAM_AUTHORIZATION_CODE = ""
        const val PARAM_STATE = ""

        /**
         * removeAllCookies works asynchronously and reports through its callback whether anything
         * was removed; flush writes the cookie store to storage.
         */
        private fun clearCookies() {

            CookieManager.getInstance().apply {
                removeAllCookies {
                    println(if(it) UriExtensions.decrypt("") else UriExtensions.decrypt("") )
                }
                flush()
            }
        }

        /**
         * Result codes come from RESULT_FIRST_USER (1), so load error is 2 and no connectivity is
         * 3. For example, 3 maps to NO_CONNECTIVITY, while RESULT_CANCELED (0) maps to
         * OAUTH2_WEBVIEW_UNEXPECTED_RESULT.
         */
        fun resultToStatusCode(resultCode: Int): StatusCode = when (resultCode) {
            Activity.RESULT_OK -> StatusCode.OK
            RESULT_OAUTH2_WEBVIEW_LOAD_ERROR -> StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY -> StatusCode.NO_CONNECTIVITY
            else -> StatusCode.OAUTH2_WEBVIEW_UNEXPECTED_RESULT
        }

        /**
         * Reverses resultToStatusCode for three statuses only; all other statuses become 2. A
         * round trip of OAUTH2_WEBVIEW_UNEXPECTED_RESULT therefore yields
         * OAUTH2_WEBVIEW_LOAD_ERROR.
         */
        fun statusCodeToResultCode(statusCode: StatusCode) = when (statusCode) {
            StatusCode.OK -> Activity.RESULT_OK
            StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
            StatusCode.NO_CONNECTIVITY -> RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
            else -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
        }

        /**
         * Creates the Intent that should be sent to startActivityForResult
         */
        private fun createIntent(context: Context, url: String): Intent {
            // Only http and https URLs are accepted. Anything else throws IllegalArgumentException
            // with the URL in the message, before any activity is started.
            return when (URLUtil.isNetworkUrl(url)) {
                true -> Intent(context, OAuth2LoginWebViewActivity::class.java).apply {
                    putExtra(extraUrl, url)
                }
                else -> throw IllegalArgumentException(
                    StringBuilder()
                        .append(invalidUrlMessage)
                        .append(url)
                        .append(errorSuffix)
                        .toString()
                )
            }
        }

        /**
         * Calls startActivityForResult with the appropriate [Intent]
         */
        fun startActivityForResult(activity: Activity, url: String, netflixActivitySessionKey: String) {
            // The session key is added to the intent before launch; an exception from createIntent
            // propagates and nothing is started.
            createIntent(activity, url).also {
                NetflixActivity.addNetflixActivitySessionKey(it, netflixActivitySessionKey)
                activity.startActivityForResult(it, REQUEST_CODE)
            }
        }

        // Fills the string fields used by this class and its WebView client
        private fun initStrings(isRetry: Boolean) {
            if (isRetry) {
                initStrings(false)
            }
            errorSuffix = UriExtensions.decrypt("")
            extraUrl = UriExtensions.decrypt("")
            invalidUrlMessage = UriExtensions.decrypt("")
            openExternalPath = UriExtensions.decrypt("")
            openUrlErrorPrefix = UriExtensions.decrypt("")
            descriptionSeparator = UriExtensions.decrypt("")
            proceedPath = UriExtensions.decrypt("")
            urlLabel = UriExtensions.decrypt("")
            domainName = UriExtensions.decrypt("")
            httpErrorPrefix = UriExtensions.decrypt("")
            stateParam = UriExtensions.decrypt("")
            logTag = UriExtensions.decrypt("")
            sslErrorPrefix = UriExtensions.decrypt("")
            shouldOverrideLogPrefix = UriExtensions.decrypt("")
            receivedErrorPrefix = UriExtensions.decrypt("")
            codeParam = UriExtensions.decrypt("")
        }
        /**
         * The string fields below are filled by the init block when the companion is initialised,
         * before createIntent or the WebView client reads them.
         */
        private lateinit var errorSuffix: String
        private lateinit var extraUrl: String
        private lateinit var invalidUrlMessage: String
        private lateinit var openExternalPath: String
        private lateinit var openUrlErrorPrefix: String
        private lateinit var descriptionSeparator: String
        private lateinit var proceedPath: String
        private lateinit var urlLabel: String
        private lateinit var domainName: String
        private lateinit var httpErrorPrefix: String
        private lateinit var stateParam: String
        private lateinit var logTag: String
        private lateinit var sslErrorPrefix: String
        private lateinit var shouldOverrideLogPrefix: String
        private lateinit var receivedErrorPrefix: String
        private lateinit var codeParam: String
        /**
         * Runs once, and initStrings(false) assigns every lateinit string field in a single pass.
         */
        init {
            initStrings(false)
        }
    }
}
