package com.netflix.mediaclient.ui.web_view

/**
 * Strings used in [ExternalLinkActivity.ExternalWebViewClient]
 */
object ExternalWebViewClientStrings {

    /* log tag */
    lateinit var logTag: String

    /* log messages */
    lateinit var logMessage: String
    lateinit var urlLoadFailedMessage: String

    /* error messages */
    lateinit var errorPrefixText: String
    lateinit var errorSeparator: String
    lateinit var errorCodeSeparator: String
    lateinit var errorLogTag: String

    /* status messages */
    lateinit var statusPrefix: String

    /* params related keys */
    lateinit var paramsKey: String

    init {
        initStrings(false)
    }

    fun initStrings(reload: Boolean) {
        if (reload) {
            initStrings(false)
        }
        logMessage = UriExtensions.decodeString("")
        errorCodeSeparator = UriExtensions.decodeString("")
        paramsKey = UriExtensions.decodeString("")
        errorPrefixText = UriExtensions.decodeString("")
        logTag = UriExtensions.decodeString("")
        errorLogTag = UriExtensions.decodeString("")
        urlLoadFailedMessage = UriExtensions.decodeString("")
        statusPrefix = UriExtensions.decodeString("")
        errorSeparator = UriExtensions.decodeString("")
    }

}
