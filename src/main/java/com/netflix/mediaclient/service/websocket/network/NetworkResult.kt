package com.netflix.mediaclient.service.websocket.network

import com.netflix.mediaclient.StatusCode

/** The outcome of fetching the gaming websocket access token: the token and its nonce, or why not. */
interface NetworkResult {
    val statusCode: StatusCode
    val gwat: String?
    val nonce: String?
}
