/*
 * Holds the log tags, error text pieces, status prefix and parameter-bundle key used by
 * ExternalWebViewClient. The init block runs initStrings on first access to the object, so each
 * lateinit field is set before the client reads it. Later calls reassign every field from
 * UriExtensions.decrypt.
 */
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
        logMessage = UriExtensions.decrypt("")
        errorCodeSeparator = UriExtensions.decrypt("")
        // paramsKey names the intent extra from which shouldOverrideUrlLoading reads the Bundle of
        // query parameters it appends.
        paramsKey = UriExtensions.decrypt("")
        errorPrefixText = UriExtensions.decrypt("")
        logTag = UriExtensions.decrypt("")
        errorLogTag = UriExtensions.decrypt("")
        urlLoadFailedMessage = UriExtensions.decrypt("")
        statusPrefix = UriExtensions.decrypt("")
        errorSeparator = UriExtensions.decrypt("")
    }

}
