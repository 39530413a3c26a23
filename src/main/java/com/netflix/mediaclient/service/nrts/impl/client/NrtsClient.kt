package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The NRTS socket: one OkHttp websocket to [url] at a time ([transport]), opened by [connect] and
 * opened again by the owner after a drop. What it receives goes to [listener].
 */
class NrtsClient(
    private val url: String,
    private val httpClient: OkHttpClient,
    private val listener: Listener
) : WebSocketListener() {

    /** What the owner of the socket hears from it. */
    interface Listener {
        fun onConnected()
        fun onMessage(text: String)

        /** The socket closed or failed; [byClient] tells whether [close] asked for it. */
        fun onDisconnected(byClient: Boolean)
    }

    @Volatile
    var isConnected: Boolean = false
        private set

    @Volatile
    private var closing = false

    /** The current socket; replaced by each [connect]. */
    @Volatile
    lateinit var transport: WebSocket
        private set

    fun connect() {
        closing = false
        Log.debug(TAG, "connecting to $url")
        transport = httpClient.newWebSocket(Request.Builder().url(url).build(), this)
    }

    fun close() {
        closing = true
        if (::transport.isInitialized) {
            transport.close(NORMAL_CLOSURE, null)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (webSocket !== transport) return
        isConnected = true
        listener.onConnected()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (webSocket !== transport) return
        listener.onMessage(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(NORMAL_CLOSURE, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        dropped(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.warn(TAG, "socket failed: $t")
        dropped(webSocket)
    }

    private fun dropped(webSocket: WebSocket) {
        if (webSocket !== transport) return
        isConnected = false
        listener.onDisconnected(closing)
    }

    companion object {
        private const val TAG = "nf_nrtsClient"
        private const val NORMAL_CLOSURE = 1000
    }
}
