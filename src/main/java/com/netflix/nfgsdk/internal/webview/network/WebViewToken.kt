package com.netflix.nfgsdk.internal.webview.network

import com.netflix.nfgsdk.internal.webview.WebViewStatus

/**
 * A web view's auto-login token: [data] is the token when [status] is Ok, else null.
 */
data class WebViewToken(
    val status: WebViewStatus,
    val data: String?
)

/** The same token under the name the menu's account web view uses. */
typealias AutoLoginToken = WebViewToken
