package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The NRTS socket: one OkHttp websocket to the address [url] gives at a time ([transport]), opened by [connect] and
 * opened again by the owner after a drop. What the current socket receives goes to [listener];
 * callbacks of an earlier socket are ignored.
 */
class NrtsClient(
    private val url: () -> String,
    private val httpClient: OkHttpClient,
    private val listener: Listener
) {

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

    @Volatile
    private var generation = 0

    /** The current socket; replaced by each [connect]. */
    @Volatile
    lateinit var transport: WebSocket
        private set

    /** Opens a new socket; throws IllegalStateException/IllegalArgumentException without a usable address. */
    @Synchronized
    fun connect() {
        closing = false
        val address = url()
        Log.debug(TAG, "connecting to $address")
        transport = httpClient.newWebSocket(Request.Builder().url(address).build(), SocketListener(++generation))
    }

    fun close() {
        closing = true
        if (::transport.isInitialized) {
            transport.close(NORMAL_CLOSURE, null)
        }
    }

    private inner class SocketListener(private val socketGeneration: Int) : WebSocketListener() {
        private val current: Boolean get() = socketGeneration == generation

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!current) return
            transport = webSocket
            isConnected = true
            listener.onConnected()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (current) listener.onMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.warn(TAG, "socket failed: $t")
            dropped()
        }

        private fun dropped() {
            if (!current) return
            isConnected = false
            listener.onDisconnected(closing)
        }
    }

    companion object {
        private const val TAG = "nf_nrtsClient"
        private const val NORMAL_CLOSURE = 1000
    }
}
