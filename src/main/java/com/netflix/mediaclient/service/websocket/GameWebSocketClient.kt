/*
 * Keeps one OkHttp WebSocket open to a game service and reconnects it when it closes, fails, goes
 * quiet or is told to. start() registers lifecycle, user and network listeners; connect() applies
 * a rate limit and launches a coroutine that gets a signed token (requestSignedToken), builds the
 * register payload (constructRegisterMessage) and opens the socket (openSocket). OkHttp then calls
 * back into the WebSocketListener overrides, which check the socket's identity against the stored
 * one, update the shared connectionState and hand text frames to messageHandler. Handler-posted
 * runnables drive the idle timer, the reply deadline and delayed reconnects. The companion fills
 * all text constants when the class loads.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.os.Handler
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.discovery.cl.StringConcat
import com.netflix.games.internal.headless.HeadlessLogger
import com.netflix.games.progression.stats.StatsLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.network.GraphQlFetcher
import com.netflix.mediaclient.util.Base64Codec
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.OnPinotNavigateToNetflixAppAction
import com.netflix.mediaclient.util.net.ExponentialBackoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * The Game WebSocket Client.
 */
class GameWebSocketClient(
    private val context: Context,
    @JvmField internal val handler: Handler,
    private val clientVersion: String,
    internal val userAgent: UserAgent,
    private val mslStore: MslAgent,
    private val lifecycleRegistry: ActivityTracker,
    internal val messageHandler: CompositeListener,
    override val coroutineContext: CoroutineContext,
    /** The service address the stored settings name (ServiceUrlResolver), as the NRTS socket uses. */
    private val serviceUrl: () -> String,
) : WebSocketListener(), CoroutineScope {

    /**
     * Copied from the companion once, when the instance is built; the companion's init block has
     * filled it by then.
     */
    @JvmField internal val logTag: String = logTagValue

    /**
     * 1000 is the WebSocket normal-closure code, used for every close this client starts.
     */
    private val defaultCloseStatus = 1000
    /**
     * These copies are taken at construction, so a later initStrings call does not change what an
     * existing client compares against or sends.
     */
    private val mPingMessage = pingMessageText
    private val mPongMessage = pongMessageText
    private val headerValueOne = headerOneName
    private val headerValueTwo = headerTwoName
    private val authToken = authTokenText
    private val headerValueThree = headerThreeName
    private val headerValueFour = headerThreeValue

    /**
     * Consecutive non-401 failures below this count reconnect at once; from the fourth on,
     * onFailure hands over to the exponential backoff.
     */
    internal val RETRY_COUNT = 4

    /**
     * 5,000 ms: how long sendPing waits for any reply before mPingTask forces a reconnect.
     */
    private val pingInterval = TimeUnit.SECONDS.toMillis(5)
    /**
     * 300,000 ms (5 minutes) without an incoming text frame before timeoutTask runs sendPing.
     */
    @JvmField internal val connectionTimeoutMs = TimeUnit.MINUTES.toMillis(5)

    // At most 10 connect attempts per minute
    private val rateLimit = OnPinotNavigateToNetflixAppAction(TimeUnit.MINUTES.toMillis(1))

    /**
     * Counts the received ping-text frames (closeCount) and pong-text frames (pingCount); it is
     * only incremented in the code here.
     */
    private val mIncomingMessageCounts = ConnectionCounts()

    /**
     * Shared by every callback, connect, disconnect and the companion helpers; its status,
     * errorCode, isPingPending and isReconnecting fields decide whether a close or failure leads
     * to a new connect.
     */
    @JvmField internal val connectionState = ConnectionState()

    private val mUserListener = WebSocketUserListener()

    /**
     * Makes start() run its registrations once per instance.
     */
    private val started = AtomicBoolean(false)

    // Exponential Backoff
    internal val exponentialBackoff = ExponentialBackoff(0.5, 2.0)

    /**
     * The last runnable posted by scheduleReconnect, kept so that a newer schedule removes the
     * older one before posting.
     */
    private var pendingReconnect: Runnable? = null

    /**
     * The socket that callbacks must match; events from any other WebSocket instance are treated
     * as stale and dropped.
     */
    private var webSocket: WebSocket? = null
    /**
     * Register payload kept by openSocket and sent in onOpen; sendPing also treats a null value as
     * not connected.
     */
    private var initialMessage: String? = null

    var isClosing = false

    // Fires when a sent ping got no reply in time
    private val mPingTask = Runnable {
        // Posted by sendPing; it runs only if no text frame arrives within pingInterval, because
        // onMessage removes it.
        reconnectNow(this)
    }

    // Fires when no message arrived for a while
    @JvmField internal val timeoutTask = Runnable {
        // Posted after each incoming text frame and by reconnectNow; each new frame removes and
        // re-posts it, so it runs only after connectionTimeoutMs of silence.
        sendPing(this)
    }

    /**
     * Added to lifecycleRegistry in start().
     */
    private val mLifecycleListener = ServiceLifecycleListener(this)

    /**
     * Start the WebSocket Client, which registers its user, lifecycle
     * and network listeners
     */
    fun start() {
        // A second call returns here and does not register the listeners again.
        if (started.get()) {
            return
        }
        started.set(true)

        Log.debug(logTag, startMessage)

        // The lifecycle, logger-callback and user listeners are added before the network callback,
        // so a failure registering the network callback leaves them in place.
        lifecycleRegistry.addListener(mLifecycleListener)
        WebSocketUserListener.logger.setCallback(this)
        userAgent.addListener(mUserListener)
        Log.debug(logTag, registerListenerMessage)

        // Register Network Listener
        try {
            val network = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager  // the service name is a hidden string
            network.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(),
                NetworkChangeCallback(this),
            )
        } catch (e: Throwable) {
            // The failure is logged and reported as a network ErrorOccurred event and is not
            // rethrown; started stays true, so a later start() does not try the registration
            // again.
            Log.errorWithThrowableFormat(
                logTag,
                e,
                registerErrorMessage,
            )

            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.network,
                    ErrorDetails(
                        registerErrorMessage,
                        registerErrorMessage,
                        null,
                        Log.getStackTraceText(e),
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                ),
            )
        }
    }

    /**
     * Connect One Time as long as not already running
     */
    @Synchronized
    fun connect(reason: String, reconnecting: Boolean) {
        // Synchronized with disconnect, onOpen, onClosing and openSocket, so a rate-limit update
        // and the status change cannot interleave with those methods on the same client.
        HeadlessLogger.log(connectMessage, reason, logTag)

        // Apply rate limit check
        rateLimit.attempts++
        if (rateLimit.attempts == 1) {
            // The window starts at the first attempt after a reset. Example: attempt 11 at 30 s is
            // rejected; attempt 12 at 61 s passes the check, resets the count to 0 and goes on,
            // and the next call becomes attempt 1 with a new start time.
            rateLimit.firstAttemptTime = System.currentTimeMillis()
        }

        // More than 10 connects within the window: log an error and return
        if (rateLimit.attempts > 10 &&
            System.currentTimeMillis() - rateLimit.firstAttemptTime <= rateLimit.windowMillis
        ) {
            // Rejected calls still raise attempts, so the count keeps rising until a call comes
            // after the window has expired.
            val diff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - rateLimit.firstAttemptTime)
            Log.errorFormat(
                rateLimitTagValue,
                rateLimitMessage,
                rateLimit.attempts, diff,
            )
            Log.info(logTag, rateLimitedMessage)
            return
        }

        // Reset after the window has expired
        if (System.currentTimeMillis() - rateLimit.firstAttemptTime > rateLimit.windowMillis) {
            Log.info(rateLimitTagValue, resetRateMessage)
            // The reset happens on any call after the window, whatever the count was, and that
            // call itself goes on to connect.
            rateLimit.attempts = 0
        }

        // If WebSocket is already active, return immediately
        if (connectionState.isActive) {
            // An active connection makes this call return at this point; the attempt still counted
            // towards the rate limit above.
            Log.debug(logTag, alreadyConnectedMessage)
            return
        }

        // Update status to connecting
        connectionState.status = ConnectionStatus.CONNECTING

        // Fetch the signed token, then open the socket (on failure, retry with backoff)
        launch {
            // Runs in this client's CoroutineScope, whose context comes from the constructor, so
            // connect() returns before the token request or the socket open happens.
            ConnectRetryCoroutine(this@GameWebSocketClient, reconnecting).run()
        }
    }

    internal fun constructRegisterMessage(pair: Pair<String, String>): String {
        // onMessage treats a reply as the registration ACK when its type and channel fields match
        // the values put here.
        val json = JSONObject().apply {
            putOpt(payloadKeyType, payloadTypeValue)
            putOpt(payloadKeyChannel, payloadChannelValue)
            putOpt(payloadKeyVersion, payloadVersionValue)
            // Random request id in [20001, Int.MAX_VALUE); the upper bound is exclusive in
            // Random.nextInt.
            putOpt(payloadKeyId, Random.Default.nextInt(20001, Int.MAX_VALUE))
            // The first element of the pair (the gwat value from requestSignedToken) goes under
            // the token key, the second (the Base64 signature) under the signature key.
            putOpt(
                payloadKeyToken,
                pair.first,
            )
            putOpt(
                payloadKeySignature,
                pair.second,
            )
        }
        return json.toString()
    }

    /**
     * Disconnect from the WebSocket Connection.
     *
     * @param reason Reason for disconnect
     * @param rebind Flag for whether to connect again once the socket is closed
     * @param ping Reconnecting flag used for that next connect
     */
    @Synchronized
    fun disconnect(
        reason: String,
        rebind: Boolean = true,
        ping: Boolean = false,
    ) {
        // Every reconnect path here (ping text, ping timeout, unknown close, failure) calls this
        // with rebind true, so the later onClosed calls connect again.
        HeadlessLogger.log(disconnectRequestMessage, reason, logTag)

        connectionState.status = ConnectionStatus.CLOSING
        connectionState.endTime = 0L
        // The ping argument is stored and passed back to connect by onClosed as its reconnecting
        // flag.
        connectionState.isReconnecting = ping

        // onClosed reads this flag to decide whether to call connect; onFailure also uses it to
        // accept a failure after the socket reference was cleared.
        connectionState.isPingPending = rebind

        // The reference is cleared after close() is requested; onClosed then accepts events while
        // it is null, and openSocket requires it to be null before opening a new socket.
        webSocket?.close(defaultCloseStatus, reason)

        webSocket = null
        initialMessage = null

        // messageHandler hears about the close at once, not when OkHttp later reports onClosed.
        messageHandler.onClose()
    }

    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Because onOpen and openSocket are both synchronized on this client, this check waits
        // until openSocket has stored the new socket, so the socket that has just opened matches.
        if (this.webSocket != webSocket) {
            Log.warn(logTag, notConnectedOpenMessage)
            return
        }

        Log.debug(logTag, openedMessage)
        // The register payload goes out first; status stays CONNECTING until onMessage sees the
        // success ACK.
        initialMessage?.also {
            Log.debug(logTag, initialMessagePrefix)
            webSocket.send(it)
        }
        connectionState.status = ConnectionStatus.CONNECTING
        connectionState.endTime = SystemClock.elapsedRealtime()

        // A successful open restarts the backoff at 1,000 ms and restarts its reset window from
        // now.
        exponentialBackoff.currentDelay = 1000
        exponentialBackoff.startTime = System.nanoTime()

        Log.debug(logTag, openedPrefix + connectionState.duration + openSuffix)

        connectionState.isReconnecting = false
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (this.webSocket != webSocket) {
            Log.warn(logTag, wrongSocketMessage)
            return
        }

        // Binary frames are only logged as hex; they do not reset the idle timer and do not reach
        // messageHandler.
        Log.warn(logTag, binaryMessagePrefix + bytes.hex() + binarySuffix)
    }

    override fun onMessage(webSocket: WebSocket, jsonMsg: String) {
        if (this.webSocket != webSocket) {
            Log.warn(logTag, wrongSocketMessage)
            return
        }

        HeadlessLogger.log(incomingTag, jsonMsg, logTag)

        // Cancel any ping jobs that were scheduled
        handler.removeCallbacks(mPingTask)
        handler.removeCallbacks(timeoutTask)

        // send new ping job to handler.
        Log.debug(logTag, timerMessage)
        // Any text frame counts as activity: both pending timers were just removed, and only the
        // idle timer is started again.
        handler.postDelayed(timeoutTask, connectionTimeoutMs)

        // Let's determine what type of message this is
        val trimmedMessage = jsonMsg.trim()
        // The comparison uses the trimmed text, so surrounding whitespace does not matter.
        if (trimmedMessage == mPingMessage) {
            Log.warn(logTag, pingReceivedMessage)
            mIncomingMessageCounts.closeCount += 1

            // Reset the failure count and reconnect
            connectionState.errorCode = 0
            // Clearing errorCode means the following connect starts a fresh run of immediate
            // retries; the default rebind reconnects once the close completes.
            disconnect(pingReconnectReason)
        } else if (trimmedMessage == mPongMessage) {
            Log.debug(logTag, pongReceivedMessage)
            mIncomingMessageCounts.pingCount += 1
        } else {
            // Test if it is a registration ACK
            var registered = false

            try {
                // A frame that is not JSON throws here, is logged below and, with registered still
                // false, is still forwarded to messageHandler.
                val jsonReply = JSONObject(jsonMsg)

                if (payloadTypeValue == jsonReply.optString(payloadKeyType) &&
                    payloadChannelValue == jsonReply.optString(payloadKeyChannel)
                ) {
                    // Example: a frame with the register type and channel and a status equal to
                    // the success text in any letter case marks registration; the same frame with
                    // any other status is forwarded as an ordinary message.
                    registered = jsonReply.optString(payloadKeyStatus).equals(statusSuccessValue, ignoreCase = true)
                }
            } catch (e: JSONException) {
                Log.errorFormat(
                    logTag,
                    StringConcat.concat(
                        jsonParseErrorMessage,
                        jsonMsg,
                    ),
                    e,
                )
            }

            // Only the registration ACK moves the status to CONNECTED and notifies onStateChanged;
            // other frames go to messageHandler.onMessage unchanged.
            if (registered) {
                Log.debug(logTag, connectedMessage)
                // Update status to connected
                connectionState.status = ConnectionStatus.CONNECTED

                messageHandler.onStateChanged(connectionState)
            } else {
                // Simply forward the message to the registered handler
                messageHandler.onMessage(jsonMsg)
            }
        }
    }

    /**
     * onClosed
     *
     * @param webSocket WebSocket from Client
     * @param closeStatus closeStatus from close code
     * @param reason Reason for close
     */
    override fun onClosed(webSocket: WebSocket, closeStatus: Int, reason: String) {
        // With the reference null (cleared by disconnect), the close of the socket let go there is
        // accepted, so the rebind requested in disconnect takes place.
        if (this.webSocket != null && this.webSocket != webSocket) {
            // This is a result from a stale WebSocket
            // being closed that avoids a race condition
            Log.warn(logTag, staleSocketMessage)
            return
        }

        Log.debug(logTag, closedPrefix + closeStatus + closeReasonSeparator + reason)

        // Update state
        connectionState.status = ConnectionStatus.CLOSED
        // retryCount rises on every accepted close, whether or not a reconnect follows.
        connectionState.retryCount = connectionState.retryCount + 1

        // This method is not synchronized, but connect is, so the reconnect takes the client's
        // lock.
        if (connectionState.isPingPending) {
            connectionState.startTime = SystemClock.elapsedRealtime()
            Log.debug(logTag, reconnectLogMessage)
            connect(closedReconnectReason, connectionState.isReconnecting)
        } else {
            Log.error(logTag, closedMessage)
        }
    }

    /**
     * onClosing for the WebSocket Client
     */
    @Synchronized
    override fun onClosing(
        webSocket: WebSocket,
        closeStatus: Int,
        reason: String
    ) {
        if (this.webSocket != webSocket) {
            // This is a result from a stale WebSocket
            // being closed that avoids a race condition
            Log.warn(logTag, staleClosingPrefix + closeStatus +
                    closeReasonSeparator + reason)
            return
        }

        Log.debug(logTag, closingPrefix + closeStatus + closeReasonSeparator + reason)

        // CLOSING and CLOSED mean the client already started or saw the close; any other status
        // means the server began closing, so the client disconnects with rebind and reconnects
        // after onClosed.
        when (connectionState.status) {
            ConnectionStatus.CLOSING -> Log.debug(logTag, closingServerMessage)
            ConnectionStatus.CLOSED -> Log.debug(logTag, closedByServerMessage)
            else -> {
                disconnect(unknownCloseMessage)
            }
        }
    }

    /**
     * onFailure when the WebSocket Client fails
     *
     * @param webSocket WebSocket from Client
     * @param throwable Throwable from the client
     * @param response Response from the WebSocket
     */
    override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
        // A failure from another socket is accepted only when the reference was cleared and a
        // rebind is pending; otherwise it is dropped as stale.
        if (this.webSocket != webSocket && (this.webSocket != null || !connectionState.isPingPending)) {
            // This is a result from a stale WebSocket
            // being closed that avoids a race condition, or from one let go without a reconnect
            Log.warn(logTag, notCurrentSocketFailure)
            return
        }

        connectionState.status = ConnectionStatus.FAILED

        if (response != null) {
            Log.errorWithThrowableFormat(
                logTag,
                throwable,
                failureResponsePrefix + response.code + responseMessageSeparator + response.message,
            )
        } else {
            Log.errorWithThrowableFormat(logTag, throwable, failureMessage)
        }

        // The default rebind is used, so isPingPending is set true; the reconnect itself is
        // started by the connect calls below.
        disconnect(failureLogMessage)

        // With no network the failure ends here without raising errorCode; the network callback
        // registered in start() is then the way back.
        if (!NetworkUtil.isNetworkConnectingOrConnected(context)) {
            Log.debug(logTag, noNetworkMessage)
            return
        }

        val code = response?.code
        // Counts failures towards RETRY_COUNT; the ping-text path in onMessage sets it back to 0.
        connectionState.errorCode++

        // Handle authorization failures (401 Unauthorized)
        if (code == 401) {
            val errorMessage = authFailedMessage
            Log.debug(logTag, errorMessage)
            Log.errorFormat(authErrorTagValue, authErrorFormat, errorMessage)
            CrashReporter.logException(Throwable(errorMessage))
            // A 401 reports the error and reconnects at once, whatever errorCode is.
            connect(authFailedReason, false)
        } else {
            Log.warn(logTag, failureRetryMessage)

            // Determine if retry should occur based on the error count
            if (connectionState.errorCode < RETRY_COUNT) {
                // Example: failures 1, 2 and 3 give errorCode 1 to 3, all below 4, and each
                // reconnects right away; failure 4 reaches the backoff branch.
                connect("$retryLogPrefix${connectionState.errorCode}$retryCountSeparator$RETRY_COUNT)", false)
            } else {
                if (!NetworkUtil.isNetworkConnectingOrConnected(context)) {
                    Log.debug(logTag, networkDownMessage)
                } else {
                    // Use exponential backoff logic to schedule a reconnection after the last retry
                    if (exponentialBackoff.isWithinResetWindow) {
                        // The delay comes from the backoff state that onOpen reset; when the reset
                        // window has passed, nothing is scheduled and only an error is logged.
                        val delayMs = exponentialBackoff.nextDelay()

                        Log.debug(
                            logTag,
                            "$retryPrefix$RETRY_COUNT$retryDelaySeparator$delayMs$backoffSuffix",
                        )

                        // Schedule reconnection based on the backoff delay
                        scheduleReconnect(delayMs)
                    } else {
                        Log.error(logTag, noBackoffMessage)
                    }
                }
            }
        }
    }

    /**
     * Open Socket - Connect once
     *
     * @param reconnecting Whether the client is a retry attempt
     * @param registerMsg Message sent once the socket is open
     */
    @Synchronized
    internal fun openSocket(
        reconnecting: Boolean,
        registerMsg: String?,
    ) {
        // A new OkHttpClient is built for each open, with a cookie jar built from the user agent.
        val requestBuilder = OkHttpClient()
            .newBuilder()
            .cookieJar(AuthCookieJar(userAgent))
            .build()

        var apiUrl = defaultUrl
        // When DeviceUtil.tabletFlag is true, the environment is not looked up and defaultUrl is
        // used; otherwise ordinals 0 to 3 pick a socket address and any other ordinal falls back
        // to defaultUrl.
        if (!DeviceUtil.tabletFlag) {
            apiUrl = when (ServiceUrlResolver.resolveEnvironment(context).ordinal) {
                0 -> defaultUrl
                1 -> testUrl
                2 -> stagingUrl
                3 -> stagingEndpoint
                else -> defaultUrl
            }
        }
        // The socket addresses above are hidden strings; where one is blank, the socket goes to the
        // service address for the same environment.
        apiUrl = apiUrl.ifBlank { serviceUrl() }

        // The log line includes the auth header value next to the address.
        Log.debug(logTag, urlLogPrefix + apiUrl + urlTokenSeparator + authToken)

        // The header names are hidden strings and OkHttp takes no blank name: a header whose name
        // is blank stays unsent.
        val request = Request.Builder()
            .url(apiUrl)
            .apply { if (headerValueOne.isNotBlank()) addHeader(headerValueOne, authToken) }
            .apply { if (headerValueTwo.isNotBlank()) addHeader(headerValueTwo, clientVersion) }
            .apply { if (headerValueThree.isNotBlank()) addHeader(headerValueThree, headerValueFour) }
            .build()

        // Save reconnecting state
        connectionState.isReconnecting = reconnecting

        // Each header actually set on the request is passed to StatsLogger as a name and value
        // pair.
        for (header in request.headers) {
            StatsLogger.log(
                StringBuilder(headerLogPrefix).append(header.first).append(headerSuffix),
                header.second,
                logTag,
            )
        }

        // Tag socket traffic
        TrafficStats.setThreadStatsTag(0)

        // Precondition: disconnect must have cleared the previous socket, otherwise this open
        // throws.
        if (webSocket != null) throw IllegalStateException(alreadyOpenMessage)
        // This client is the listener, so every callback above comes from sockets made here; the
        // synchronized onOpen cannot run its check until this method returns.
        webSocket = requestBuilder.newWebSocket(request, this)
        initialMessage = registerMsg
    }

    internal suspend fun requestSignedToken(): Pair<String, String> {
        Log.debug(logTag, fetchTokenStartMessage)

        // The MSL agent passed in must be an MslAppbootAgent, otherwise this cast throws.
        val mslAgent = mslStore as MslAppbootAgent
        var certificate: String?
        try {
            // On failure the error is logged and an MSL error event is sent with the current
            // session id before certificate is set to null.
            certificate = mslAgent.mslClient.getMasterTokenEncoded()
        } catch (e: Exception) {
            Log.errorFormat(mslLogTag, mslTokenErrorMessage, e)
            MslAppbootAgent.logErrorEvent(
                AppHolder.mslMasterTokenError,
                mslAgent.sessionAgent.sessionId(),
                e,
            )
            certificate = null
        }
        val graphQLApi = userAgent.graphQLRepository
        // The master token is passed to the GraphQL fetcher, which returns the status code, gwat
        // and nonce checked below.
        val graphQlFetcher = GraphQlFetcher(graphQLApi, certificate!!)
        val result = graphQlFetcher.fetchResult()

        // Each check throws a RuntimeException that carries the same text it logs: a status other
        // than WEBSOCKET_TOKEN_OK, a null gwat or a null nonce.
        if (result.statusCode != StatusCode.WEBSOCKET_TOKEN_OK) {
            val error = statusErrorPrefix + result.statusCode
            Log.debug(logTag, error)
            throw RuntimeException(error)
        }
        if (result.gwat == null) {
            val message = missingCertMessage
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }
        if (result.nonce == null) {
            val message = missingMasterTokenMessage
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }

        // Sign the decoded challenge
        val masterTokenBytes = Base64Codec.decode(result.nonce!!)
        // The nonce is Base64-decoded, signed by the MSL client and the signature Base64-encoded;
        // a signing error is logged and reported as an MSL sign event.
        var signedToken: ByteArray? = null
        try {
            signedToken = mslAgent.mslClient.sign(masterTokenBytes)
        } catch (e: Exception) {
            Log.errorFormat(
                mslLogTag,
                signErrorPrefix + masterTokenBytes,
                e,
            )
            MslAppbootAgent.logErrorEvent(
                AppHolder.mslSignError,
                mslAgent.sessionAgent.sessionId(),
                e,
            )
        }

        // Encode signature in Base64
        val nonce: String = Base64Codec.encode(signedToken!!)

        Log.debug(
            logTag,
            tokenLogPrefix + result.gwat + tokenSeparator + result.nonce,
        )

        // The pair has the shape constructRegisterMessage takes: gwat first, encoded signature
        // second.
        return Pair(result.gwat!!, nonce)
    }

    /**
     * When Closed, try to reconnect the client
     */
    fun scheduleReconnect(delayMs: Long) {
        // Zero or negative delays schedule nothing and leave any earlier pending reconnect in
        // place.
        if (delayMs <= 0) return

        // Remove the previously scheduled reconnect task if any
        pendingReconnect?.let {
            // At most one delayed reconnect is queued on the handler at a time.
            handler.removeCallbacks(it)
        }

        // Schedule the new reconnect task
        val reconnectTask = Runnable {
            // The runnable keeps delayMs only for the reason text passed to connect.
            reconnectAfterDelay(this, delayMs)
        }

        // Save the reference to allow future cancellation
        pendingReconnect = reconnectTask

        // Schedule it to run after the delay
        handler.postDelayed(reconnectTask, delayMs)
    }

    companion object {

        /**
         * Runs when the class is loaded, before any instance initializer reads the companion
         * fields.
         */
        init {
            initStrings(false)
        }

        private fun reconnectAfterDelay(client: GameWebSocketClient, delayMs: Long) {
            // A reconnect that is due does nothing if the connection became active during the
            // delay.
            if (!client.connectionState.isActive) {
                client.connect("$reconnectDelayPrefix$delayMs$reconnectSuffix", false)
            }
        }

        private fun sendPing(client: GameWebSocketClient) {
            // Schedule the ping timeout
            client.handler.postDelayed(client.mPingTask, client.pingInterval)

            // Check if WebSocket is active before sending the ping message
            if (client.webSocket != null && client.initialMessage != null) {
                // The deadline is posted before the send, so even when nothing is sent because the
                // socket or payload is missing, mPingTask still runs after pingInterval.
                client.webSocket?.send(client.mPongMessage)
            } else {
                Log.error(client.logTag, pingNotConnectedMessage)
            }
        }

        private fun reconnectNow(client: GameWebSocketClient) {
            // Disconnects with rebind true and ping false, so onClosed reconnects with
            // reconnecting false.
            Log.debug(client.logTag, timeoutLogMessage)

            // Disconnect the client, but for reconnection
            client.disconnect(pingTimeoutReason, true, false)

            // restart progress
            Log.debug(client.logTag, timerMessage)
            // Restarts the idle timer, so another silent period after the reconnect runs sendPing
            // again.
            client.handler.postDelayed(client.timeoutTask, client.connectionTimeoutMs)
        }

        @JvmStatic
        fun initStrings(skip: Boolean) {
            // With skip true the fields are assigned twice: once by the nested call with false,
            // then again by the lines below.
            if (skip) {
                initStrings(false)
            }

            // Each field gets StringDecoder's result for its argument; the same assignment runs on
            // every call.
            closedMessage = StringDecoder.decode("")
            statusErrorPrefix = StringDecoder.decode("")
            authErrorTagValue = StringDecoder.decode("")
            pongReceivedMessage = StringDecoder.decode("")
            payloadKeyId = StringDecoder.decode("")
            openedMessage = StringDecoder.decode("")
            jsonParseErrorMessage = StringDecoder.decode("")
            connectedMessage = StringDecoder.decode("")
            missingMasterTokenMessage = StringDecoder.decode("")
            unknownCloseMessage = StringDecoder.decode("")
            notConnectedOpenMessage = StringDecoder.decode("")
            pongMessageText = StringDecoder.decode("")
            alreadyConnectedMessage = StringDecoder.decode("")
            payloadChannelValue = StringDecoder.decode("")
            disconnectRequestMessage = StringDecoder.decode("")
            stagingEndpoint = StringDecoder.decode("")
            registerListenerMessage = StringDecoder.decode("")
            responseMessageSeparator = StringDecoder.decode("")
            reconnectDelayPrefix = StringDecoder.decode("")
            payloadKeyVersion = StringDecoder.decode("")
            urlTokenSeparator = StringDecoder.decode("")
            payloadKeyChannel = StringDecoder.decode("")
            headerTwoName = StringDecoder.decode("")
            closedByServerMessage = StringDecoder.decode("")
            closedReconnectReason = StringDecoder.decode("")
            failureResponsePrefix = StringDecoder.decode("")
            noNetworkMessage = StringDecoder.decode("")
            rateLimitedMessage = StringDecoder.decode("")
            payloadKeyType = StringDecoder.decode("")
            startMessage = StringDecoder.decode("")
            payloadKeyToken = StringDecoder.decode("")
            failureRetryMessage = StringDecoder.decode("")
            noBackoffMessage = StringDecoder.decode("")
            authTokenText = StringDecoder.decode("")
            payloadKeySignature = StringDecoder.decode("")
            headerLogPrefix = StringDecoder.decode("")
            tokenSeparator = StringDecoder.decode("")
            connectMessage = StringDecoder.decode("")
            payloadTypeValue = StringDecoder.decode("")
            failureMessage = StringDecoder.decode("")
            timerMessage = StringDecoder.decode("")
            retryCountSeparator = StringDecoder.decode("")
            pingReconnectReason = StringDecoder.decode("")
            headerThreeName = StringDecoder.decode("")
            pingMessageText = StringDecoder.decode("")
            binarySuffix = StringDecoder.decode("")
            staleClosingPrefix = StringDecoder.decode("")
            binaryMessagePrefix = StringDecoder.decode("")
            pingReceivedMessage = StringDecoder.decode("")
            payloadVersionValue = StringDecoder.decode("")
            networkDownMessage = StringDecoder.decode("")
            rateLimitMessage = StringDecoder.decode("")
            openedPrefix = StringDecoder.decode("")
            closedPrefix = StringDecoder.decode("")
            logTagValue = StringDecoder.decode("")
            closingServerMessage = StringDecoder.decode("")
            stagingUrl = StringDecoder.decode("")
            timeoutLogMessage = StringDecoder.decode("")
            connectivityService = StringDecoder.decode("")
            failureLogMessage = StringDecoder.decode("")
            pingNotConnectedMessage = StringDecoder.decode("")
            staleSocketMessage = StringDecoder.decode("")
            mslTokenErrorMessage = StringDecoder.decode("")
            reconnectLogMessage = StringDecoder.decode("")
            notCurrentSocketFailure = StringDecoder.decode("")
            headerSuffix = StringDecoder.decode("")
            statusSuccessValue = StringDecoder.decode("")
            reconnectSuffix = StringDecoder.decode("")
            urlLogPrefix = StringDecoder.decode("")
            headerOneName = StringDecoder.decode("")
            rateLimitTagValue = StringDecoder.decode("")
            closeReasonSeparator = StringDecoder.decode("")
            incomingTag = StringDecoder.decode("")
            authFailedMessage = StringDecoder.decode("")
            signErrorPrefix = StringDecoder.decode("")
            retryPrefix = StringDecoder.decode("")
            registerErrorMessage = StringDecoder.decode("")
            openSuffix = StringDecoder.decode("")
            wrongSocketMessage = StringDecoder.decode("")
            retryLogPrefix = StringDecoder.decode("")
            fetchTokenStartMessage = StringDecoder.decode("")
            mslLogTag = StringDecoder.decode("")
            tokenLogPrefix = StringDecoder.decode("")
            testUrl = StringDecoder.decode("")
            missingCertMessage = StringDecoder.decode("")
            authErrorFormat = StringDecoder.decode("")
            backoffSuffix = StringDecoder.decode("")
            closingPrefix = StringDecoder.decode("")
            payloadKeyStatus = StringDecoder.decode("")
            alreadyOpenMessage = StringDecoder.decode("")
            authFailedReason = StringDecoder.decode("")
            pingTimeoutReason = StringDecoder.decode("")
            resetRateMessage = StringDecoder.decode("")
            defaultUrl = StringDecoder.decode("")
            initialMessagePrefix = StringDecoder.decode("")
            headerThreeValue = StringDecoder.decode("")
            retryDelaySeparator = StringDecoder.decode("")
        }

        /**
         * These companion fields are set only by initStrings and shared by every instance; reading
         * one before initStrings has run would throw.
         */
        private lateinit var closedMessage: String

        private lateinit var statusErrorPrefix: String

        private lateinit var authErrorTagValue: String

        private lateinit var pongReceivedMessage: String

        private lateinit var payloadKeyId: String

        private lateinit var openedMessage: String

        private lateinit var jsonParseErrorMessage: String

        private lateinit var connectedMessage: String

        private lateinit var missingMasterTokenMessage: String

        private lateinit var unknownCloseMessage: String

        private lateinit var notConnectedOpenMessage: String

        private lateinit var pongMessageText: String

        private lateinit var alreadyConnectedMessage: String

        private lateinit var payloadChannelValue: String

        private lateinit var disconnectRequestMessage: String

        private lateinit var stagingEndpoint: String

        private lateinit var registerListenerMessage: String

        private lateinit var responseMessageSeparator: String

        private lateinit var reconnectDelayPrefix: String

        private lateinit var payloadKeyVersion: String

        private lateinit var urlTokenSeparator: String

        private lateinit var payloadKeyChannel: String

        private lateinit var headerTwoName: String

        private lateinit var closedByServerMessage: String

        private lateinit var closedReconnectReason: String

        private lateinit var failureResponsePrefix: String

        private lateinit var noNetworkMessage: String

        private lateinit var rateLimitedMessage: String

        private lateinit var payloadKeyType: String

        private lateinit var startMessage: String

        private lateinit var payloadKeyToken: String

        private lateinit var failureRetryMessage: String

        private lateinit var noBackoffMessage: String

        private lateinit var authTokenText: String

        private lateinit var payloadKeySignature: String

        private lateinit var headerLogPrefix: String

        private lateinit var tokenSeparator: String

        private lateinit var connectMessage: String

        private lateinit var payloadTypeValue: String

        private lateinit var failureMessage: String

        private lateinit var timerMessage: String

        private lateinit var retryCountSeparator: String

        private lateinit var pingReconnectReason: String

        private lateinit var headerThreeName: String

        private lateinit var pingMessageText: String

        private lateinit var binarySuffix: String

        private lateinit var staleClosingPrefix: String

        private lateinit var binaryMessagePrefix: String

        private lateinit var pingReceivedMessage: String

        private lateinit var payloadVersionValue: String

        private lateinit var networkDownMessage: String

        private lateinit var rateLimitMessage: String

        private lateinit var openedPrefix: String

        private lateinit var closedPrefix: String

        private lateinit var logTagValue: String

        private lateinit var closingServerMessage: String

        private lateinit var stagingUrl: String

        private lateinit var timeoutLogMessage: String

        private lateinit var connectivityService: String

        private lateinit var failureLogMessage: String

        private lateinit var pingNotConnectedMessage: String

        private lateinit var staleSocketMessage: String

        private lateinit var mslTokenErrorMessage: String

        private lateinit var reconnectLogMessage: String

        private lateinit var notCurrentSocketFailure: String

        private lateinit var headerSuffix: String

        private lateinit var statusSuccessValue: String

        private lateinit var reconnectSuffix: String

        private lateinit var urlLogPrefix: String

        private lateinit var headerOneName: String

        private lateinit var rateLimitTagValue: String

        private lateinit var closeReasonSeparator: String

        private lateinit var incomingTag: String

        private lateinit var authFailedMessage: String

        private lateinit var signErrorPrefix: String

        private lateinit var retryPrefix: String

        private lateinit var registerErrorMessage: String

        private lateinit var openSuffix: String

        private lateinit var wrongSocketMessage: String

        private lateinit var retryLogPrefix: String

        private lateinit var fetchTokenStartMessage: String

        private lateinit var mslLogTag: String

        private lateinit var tokenLogPrefix: String

        private lateinit var testUrl: String

        private lateinit var missingCertMessage: String

        private lateinit var authErrorFormat: String

        private lateinit var backoffSuffix: String

        private lateinit var closingPrefix: String

        private lateinit var payloadKeyStatus: String

        private lateinit var alreadyOpenMessage: String

        private lateinit var authFailedReason: String

        private lateinit var pingTimeoutReason: String

        private lateinit var resetRateMessage: String

        private lateinit var defaultUrl: String

        private lateinit var initialMessagePrefix: String

        private lateinit var headerThreeValue: String

        private lateinit var retryDelaySeparator: String
    }
}
