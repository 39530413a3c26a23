package com.netflix.nfgsdk.internal.webview

/**
 * Outcome of a web-view token request (auto-login token, social web view token).
 */
enum class WebViewResultCode {
    Ok,
    Unknown
}

/** The same result codes under the names the token holders use. */
typealias WebViewStatus = WebViewResultCode

typealias ResultStatus = WebViewResultCode
