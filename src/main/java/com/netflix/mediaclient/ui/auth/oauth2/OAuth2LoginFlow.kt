/*
 * Fetches an OAuth2 login URL once a user agent is available, working on the IO dispatcher and
 * reporting the outcome as a Result. execute first gets the agent through waitForUserAgent, which
 * registers a readiness listener, waits up to 10 seconds and caches the agent in the userAgent
 * field. The agent's GraphQL repository, the logger and the game play session id build an
 * AuthorizationFetcher. An error status from it is passed back unchanged; otherwise OK is returned
 * with the URL.
 */
package com.netflix.mediaclient.ui.auth.oauth2

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.volley.AuthorizationFetcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Host initiates an OAuth2 login flow by calling [execute], which
 * fetches a login URL.
 *
 */
class OAuth2LoginFlow(val clLogger: ClLogger = DefaultClLogger()) {
    /**
     * loginUrl is set only together with StatusCode.OK; every failure path leaves it null.
     */
    data class Result (
        val statusCode: StatusCode,
        val loginUrl: String? = null
    )

    /**
     * Holds the agent from the last lookup; a failed or timed-out lookup writes null, so the next
     * call waits again.
     */
    private var userAgent: UserAgent? = null;

    suspend fun execute(): Result = withContext(Dispatchers.IO) {
        // A failed readiness report or a timeout ends the flow with StatusCode.N0 and no URL.
        val agent = waitForUserAgent() ?: return@withContext Result(StatusCode.N0)

        val fetcher = AuthorizationFetcher(
            agent.graphQLRepository,
            clLogger,
            NetflixPlatformProvider.getGamePlaySessionId()
        )

        val result = fetcher.fetch()

        if (result.statusCode.isError) {
            return@withContext Result(result.statusCode)
        }

        val loginUrl = result.authorizationUrl
        Log.debug(logTag, "$logMessagePrefix${loginUrl}")

        return@withContext Result(StatusCode.OK, loginUrl)
    }

    private suspend fun waitForUserAgent(): UserAgent? {
        // A cached agent skips listener registration and the wait entirely.
        userAgent?.let { return it }

        var localUserAgent: UserAgent? = null

        try {
            // If 10_000 ms pass first, withTimeout throws TimeoutCancellationException, which is
            // caught below so the method returns null.
            withTimeout(10_000) {
                localUserAgent = suspendCancellableCoroutine<UserAgent?> { cont ->
                    val listener = object : AgentReadyListener<UserAgent> {
                        override fun onReady(agent: UserAgent) {
                            cont.resume(agent)
                        }
                        override fun onFailed() {
                            // Failure resumes with null rather than throwing, so callers treat it
                            // like a timeout.
                            cont.resume(null as UserAgent?)
                        }
                    }

                    NetflixPlatformProvider.registerAgentReadyListener(
                        UserAgent::class.java,
                        listener
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            localUserAgent = null
        }

        userAgent = localUserAgent
        return localUserAgent
    }

    /**
     * Holds the log tag and message prefix that execute uses for its debug line.
     */
    companion object {
        // Strings are kept XOR-encoded against a generated table and decoded on first use.
        private var logMessagePrefix = "";private var logTag = "";private var xorTable: CharArray? = null;private fun xorDecode(s: String): String {if (xorTable == null) {val t = CharArray(Short.MAX_VALUE.toInt());var a = 3;for (i in t.indices) {a = (a + (a xor i) + 109) % 63;t[i] = a.toChar()};xorTable = t;};val rs = CharArray(s.length);val cs = s.toCharArray();for (i in s.indices) {rs[i] = (cs[i].code xor xorTable!![i].code).toChar()};return String(rs)}
private fun initStrings(doNotCallManually: Boolean){if (doNotCallManually) initStrings(false); logMessagePrefix = xorDecode(""); logTag = xorDecode(""); }
init { initStrings(false) }
}
}
