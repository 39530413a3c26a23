/*
 * Runs the MSL appboot handshake while the agent initializes and turns its failures into the
 * status passed to initCompleted. initialize builds the MslClient and then calls requestAppboot.
 * requestAppboot either runs performAppbootRequest on the calling thread or launches it through
 * runAppbootQuietly. performAppbootRequest sends the request, decodes optional user data, retries
 * or redirects when the response signals it, and caches a server clock value. retryCount and
 * backoffPolicy are shared by initialize and every retry path, and mslClient must be assigned in
 * initialize before any other method runs.
 */
package com.netflix.mediaclient.service.msl

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Patterns
import com.netflix.android.org.json.JSONObject
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.StatusCodeException
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Base64Codec
import com.netflix.mediaclient.util.MslErrorUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.ServerClock
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.mediaclient.util.net.ExponentialBackoff
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.NetflixMslError
import com.netflix.msl.client.MslClient
import com.netflix.msl.client.MslClientFactory
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.SessionAgent
import com.netflix.nfgsdk.internal.session.SessionAgentImpl
import com.netflix.nfgsdk.internal.storage.cp.SessionStorage
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MslAppbootAgent(
  context: PlatformClientContext,
  private val deviceAuthCrypto: CryptoErrorHandler,
  list: List<Any>
) : AgentBase(context, list, Dispatchers.Default), MslAgent {
  /**
   * Assigned only when MslClientFactory succeeds in initialize; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  override lateinit var mslClient: MslClient
  /**
   * Only ever incremented here, so 207003 failures, response retry signals and error-code-2
   * retries all draw on one budget of five.
   */
  private var retryCount = 0
  /**
   * One instance for the agent's lifetime, used by every error-code-2 retry.
   */
  private val backoffPolicy = createBackoff()
  private val appbootRunnable = Runnable {
    runAppbootQuietly(this)
  }
  /**
   * These four agents are looked up in agentRegistry on first access, so the registry must hold
   * them by the time initialize or an error path reads them.
   */
  internal val loggingAgent: LoggingAgent? by lazy {
    getLoggingAgent(this)
  }
  internal val userAgent: UserAgent by lazy {
    getUserAgent(this)
  }
  internal val deviceAuthAgent: DeviceAuthAgent by lazy {
    getDeviceAuthAgent(this)
  }
  internal val sessionAgent: SessionAgent by lazy {
    getSessionAgent(this)
  }

  override fun initialize() {
    Log.debug(g.TEE(""), g.TEE(""))
    val platformParams = MslPlatformParams(deviceAuthAgent)
    val identityDataSource = MslServiceProvider(baseContext, userAgent,
      agentRegistry.getAgent(NetworkAgent::class.java)!!, deviceAuthCrypto,
      agentRegistry.activityTracker)
    // The more specific EsnMigrationFailedNoNetworkException is caught first so it gets its own
    // status; any other failure becomes MSL_CLIENT_INIT_FAILED, and both are logged as error
    // events.
    val clientStatus: StatusCodeException = try {
      mslClient = MslClientFactory.createMslClient(platformParams, identityDataSource)
      SessionStorage.cache = null
      AppHolder.OK
    } catch (e: EsnMigrationFailedNoNetworkException) {
      Log.errorWithThrowableFormat(g.TEE(""), e, g.TEE(""))
      AppHolder.ESN_MIGRATION_NO_NETWORK.also {
        logErrorEvent(it, (sessionAgent as SessionAgentImpl).sessionId(), e)
      }
    } catch (t: Throwable) {
      Log.errorWithThrowableFormat(g.TEE(""), t, g.TEE(""))
      AppHolder.MSL_CLIENT_INIT_FAILED.also {
        logErrorEvent(it, (sessionAgent as SessionAgentImpl).sessionId(), t)
      }
    }
    // Stop before appboot, because mslClient was never assigned on these paths.
    if (clientStatus.status.isError) {
      Log.debug(g.TEE(""), g.TEE(""))
      initCompleted(clientStatus)
      return
    }
    try {
      requestAppboot()
    } catch (e: MslErrorException) {
      // An error with code 207003 increments retryCount. The sixth one yields
      // APPBOOT_RETRY_EXCEEDED. Earlier ones reach mapErrorToStatus, which returns null for
      // 207003, so initialization falls through and reports OK.
      val errorStatus = if (MslErrorUtil.matchesInternalCode(e.errorHeader, 207003)) {
        Log.debug(g.TEE(""), g.TEE(""))
        retryCount++
        if (retryCount > 5) {
          Log.error(g.TEE(""), g.TEE("") + retryCount + g.TEE(""))
          AppHolder.APPBOOT_RETRY_EXCEEDED
        } else {
          mapErrorToStatus(e)
        }
      } else {
        mapErrorToStatus(e)
      }
      // A null status means the error is tolerated, so control continues to the success path
      // below.
      errorStatus?.let {
        logErrorEvent(it, (sessionAgent as SessionAgentImpl).sessionId(), e)
        Log.debug(g.TEE(""), g.TEE(""))
        Log.debug(g.TEE(""), g.TEE(""))
        initCompleted(it)
        return
      }
    } catch (t: Throwable) {
      // Any other failure, including MslException and IOException from a synchronous appboot, is
      // mapped to a status by the crypto error handler.
      val cryptoModuleStatus = deviceAuthCrypto.mapError(t)
      Log.errorWithThrowableFormat(g.TEE(""), t, g.TEE("") + cryptoModuleStatus.status)
      logErrorEvent(cryptoModuleStatus, (sessionAgent as SessionAgentImpl).sessionId(), t)
      Log.debug(g.TEE(""), g.TEE(""))
      initCompleted(cryptoModuleStatus)
      return
    }
    // Reached only when appboot returned normally or its error mapped to null.
    CryptoErrorHandler.clearTimestamp(baseContext)
    AppHolder.OK.also {
      Log.debug(g.TEE(""), g.TEE(""))
      initCompleted(it)
    }
  }

  /**
   * In the synchronous branch, exceptions reach initialize. In the launched branch,
   * runAppbootQuietly logs and drops them, so initialize reports OK before the request finishes.
   */
  @Throws(MslErrorException::class, MslException::class, IOException::class)
  fun requestAppboot() {
    if (mslClient.shouldExecuteAppBotSynchronously()) {
      Log.debug(g.TEE(""), g.TEE(""))
      performAppbootRequest(null, null,
        /* synchronous = */
        true)
    } else {
      Log.debug(g.TEE(""), g.TEE(""))
      launch {
        runAppbootQuietly(this@MslAppbootAgent)
      }
    }
  }

  /**
   * Codes are checked in order 207007, then 204042 or 207014, then 207004. Each match is reported
   * to the crypto handler and returned as a status, and 207014 shares the 204042 status. Any other
   * code returns null.
   */
  fun mapErrorToStatus(it: MslErrorException): StatusCodeException? {
    val errorHeader = it.errorHeader
    if (MslErrorUtil.matchesInternalCode(errorHeader, 207007)) {
      Log.debug(g.TEE(""), g.TEE(""))
      deviceAuthCrypto.reportError(StatusCode.MSL_ERROR_207007, null)
      return AppHolder.MSL_ERROR_207007
    } else if (MslErrorUtil.matchesInternalCode(errorHeader, 204042) || MslErrorUtil.matchesInternalCode(errorHeader, 207014)) {
      Log.debug(g.TEE(""), g.TEE(""))
      deviceAuthCrypto.reportError(StatusCode.MSL_ERROR_204042, it)
      return AppHolder.MSL_ERROR_204042
    } else if (!MslErrorUtil.matchesInternalCode(errorHeader, 207004)) {
      return null
    } else {
      Log.debug(g.TEE(""), g.TEE(""))
      deviceAuthCrypto.reportError(StatusCode.MSL_ERROR_207004, it)
      return AppHolder.MSL_ERROR_207004
    }
  }

  /**
   * provisioningData selects the provisioning request builder, and a blank url uses the client's
   * default endpoint. Returns the decoded user data, or null when it is absent, carries an error
   * field or fails to decode.
   */
  @Throws(MslErrorException::class, MslException::class, IOException::class)
  fun performAppbootRequest(url: String?, provisioningData: ByteArray?, synchronous: Boolean): ByteArray? {
    var appbootRequest: JSONObject
    var userData: ByteArray? = null
    if (provisioningData != null) {
      Log.debug(g.TEE(""), g.TEE(""))
      appbootRequest = mslClient.provisioningAppbootRequest(null, null, provisioningData)
    } else {
      Log.debug(g.TEE(""), g.TEE(""))
      appbootRequest = mslClient.defaultAppbootRequest(null, null)
    }
    Log.debug(g.TEE(""), g.TEE("") + url + g.TEE("") + appbootRequest)
    // elapsedRealtime is monotonic, so responseTime is unaffected by wall-clock changes during the
    // request.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val appBootResponse: JSONObject = if (StringUtils2.isBlank(url)) {
      mslClient.appbootRequest(appbootRequest, emptyList<Any>())
    } else {
      mslClient.appbootRequest(url, appbootRequest, emptyList<Any>())
    }
    val responseTime = SystemClock.elapsedRealtime() - elapsedRealtime
    Log.debug(g.TEE(""), g.TEE("") + responseTime + g.TEE(""))
    Log.logLongVerbose(g.TEE(""), g.TEE("") + appBootResponse)
    // A nested error field is only logged, and a Base64 decode failure is caught, so userData
    // stays null without aborting the response handling.
    if (appBootResponse.has(g.TEE(""))) {
      val userDataJson = appBootResponse.getJSONObject(g.TEE(""))
      if (userDataJson.has(g.TEE(""))) {
        Log.errorFormat(g.TEE(""), g.TEE(""), userDataJson.optInt(g.TEE(""), 0))
      } else {
        val encodedUserData = userDataJson.optString(g.TEE(""), null as String?)
        if (encodedUserData == null) {
          Log.error(g.TEE(""), g.TEE(""))
        } else {
          Log.debugFormat(g.TEE(""), g.TEE(""), encodedUserData)
          try {
            userData = Base64Codec.decode(encodedUserData)
          } catch (t: Throwable) {
            Log.errorWithThrowableFormat(g.TEE(""), t, g.TEE(""))
          }
        }
      }
    }
    // A retry signal consumes one unit of the shared budget. A synchronous call recurses at once,
    // ignoring the delay. An asynchronous call waits the field's seconds times 1000, e.g. 3
    // becomes 3000 ms. A missing field gives -1000, which takes the immediate-launch branch.
    // Either way the method returns here, skipping the error and time fields.
    if (appBootResponse.has(g.TEE(""))) {
      retryCount++
      if (retryCount <= 5) {
        val retryDelayMs = appBootResponse.getJSONObject(g.TEE("")).optInt(g.TEE(""), -1) * 1000
        if (synchronous) {
          Log.debug(g.TEE(""), g.TEE(""))
          performAppbootRequest(null as String?, null, true)
        } else if (retryDelayMs > 0) {
          Log.debugFormat(g.TEE(""), g.TEE(""), retryDelayMs)
          launch {
            delay(retryDelayMs.toLong())
            runAppbootQuietly(this@MslAppbootAgent)
          }
        } else {
          Log.warn(g.TEE(""), g.TEE(""))
          launch {
            runAppbootQuietly(this@MslAppbootAgent)
          }
        }
        Log.warn(g.TEE(""), g.TEE(""))
        return userData
      }
      // Budget exhausted: fall through and process the remaining fields of this response.
      Log.errorFormat(g.TEE(""), g.TEE(""), 5, retryCount)
    }
    if (appBootResponse.has(g.TEE(""))) {
      val errorData = appBootResponse.getJSONObject(g.TEE(""))
      // Only a started retry, a redirect or error code 13 is handled; anything else is a parse error.
      var handled = false
      if (errorData.has(g.TEE(""))) {
        when (errorData.getInt(g.TEE(""))) {
          // The synchronous retry blocks this thread for nextDelay. If the nested call throws,
          // handled stays false, so the parse error below is thrown.
          2 -> {
            Log.debug(g.TEE(""), g.TEE(""))
            retryCount++
            if (retryCount <= 5) {
              // Retries happen only while the backoff policy reports it is within its reset
              // window; otherwise the attempt is logged and left unhandled.
              if (backoffPolicy.isWithinResetWindow()) {
                val nextDelay = backoffPolicy.nextDelay()
                Log.errorFormat(g.TEE(""), g.TEE(""), retryCount, 5, nextDelay, g.TEE(""))
                if (synchronous) {
                  try {
                    SystemClock.sleep(nextDelay)
                    performAppbootRequest(null, null, true)
                    handled = true
                  } catch (t: Throwable) {
                    Log.errorWithThrowableFormat(g.TEE(""), t, g.TEE("") + retryCount + g.TEE(""))
                  }
                } else {
                  launch {
                    delay(nextDelay)
                    runAppbootQuietly(this@MslAppbootAgent)
                  }
                  handled = true
                }
              } else {
                Log.error(g.TEE(""), g.TEE("") + retryCount + g.TEE(""))
              }
            } else {
              Log.error(g.TEE(""), g.TEE("") + retryCount + g.TEE(""))
            }
          }
          // The new URL must be non-blank and match Patterns.WEB_URL after lowercasing. A
          // synchronous failure is rethrown rather than turned into a parse error.
          7 -> {
            Log.debug(g.TEE(""), g.TEE(""))
            if (errorData.has(g.TEE(""))) {
              val newUrl = errorData.getString(g.TEE(""))
              if (!StringUtils2.isBlank(newUrl) && Patterns.WEB_URL.matcher(newUrl.lowercase(Locale.getDefault())).matches()) {
                if (synchronous) {
                  try {
                    performAppbootRequest(newUrl, null, true)
                  } catch (t: Throwable) {
                    Log.errorWithThrowableFormat(g.TEE(""), t, g.TEE("") + newUrl + g.TEE(""))
                    throw t
                  }
                } else {
                  launch {
                    runAppbootQuietly(this@MslAppbootAgent, newUrl)
                  }
                }
                handled = true
              } else {
                Log.error(g.TEE(""), g.TEE("") + newUrl + g.TEE(""))
              }
            } else {
              Log.error(g.TEE(""), g.TEE(""))
            }
          }
          // Code 13 is accepted with no further action.
          13 -> {
            Log.debug(g.TEE(""), g.TEE(""))
            handled = true
          }
        }
      } else {
        Log.warn(g.TEE(""), g.TEE(""))
      }
      if (!handled) {
        Log.warnFormat(g.TEE(""), g.TEE(""), errorData)
        throw MslException(NetflixMslError.MSL_PARSE_ERROR, String.format(g.TEE(""), *arrayOf<Any>(errorData)))
      }
    }
    if (appBootResponse.has(g.TEE(""))) {
      // The server value is in seconds. For example, 1000 s with a 400 ms responseTime caches 1000
      // * 1000 + 400 / 2 = 1,000,200 ms.
      val serverTime = appBootResponse.getLong(g.TEE(""))
      Log.debug(g.TEE(""), g.TEE("") + serverTime + g.TEE("") + responseTime)
      val context = baseContext
      // Half the round trip approximates the delay between the server stamping the time and now.
      ServerClock.cachedServerTime = responseTime / 2 + serverTime * 1000
      ServerClock.savedAtMillis = System.currentTimeMillis()
      val clockTime = ServerClock.cachedServerTime
      // The cached time and the wall-clock moment it was taken are both written to preferences,
      // next to the in-memory ServerClock fields.
      PrefsUtils.putLong(context, g.TEE(""), clockTime)
      val savedAt = ServerClock.savedAtMillis
      PrefsUtils.putLong(context, g.TEE(""), savedAt)
      if (Log.enabled) {
        Log.debugFormat(g.TEE(""), g.TEE(""), ServerClock.savedAtMillis, ServerClock.cachedServerTime)
      }
    }
    return userData
  }

  /**
   * A null userId returns false without calling the client; otherwise mslClient must already be
   * initialized.
   */
  fun hasUserIdToken(userId: String?): Boolean = userId?.let { mslClient.getUserIdToken(it) } != null

  companion object {
    private fun createBackoff(): ExponentialBackoff = ExponentialBackoff(0.5, 2.0)

    fun getDeviceAuthAgent(agent: MslAppbootAgent): DeviceAuthAgent =
        agent.agentRegistry.getAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent

    fun getSessionAgent(agent: MslAppbootAgent): SessionAgent =
        agent.agentRegistry.getAgent(SessionAgent::class.java) as SessionAgent

    fun getUserAgent(agent: MslAppbootAgent): UserAgent =
        agent.agentRegistry.getAgent(UserAgent::class.java) as UserAgent

    fun getLoggingAgent(agent: MslAppbootAgent): LoggingAgent? =
        agent.agentRegistry.getAgent(LoggingAgent::class.java)

    /**
     * Builds a drm-typed ErrorOccurred event from the status name, its numeric value, the
     * throwable's stack trace text and the session id.
     */
    fun logErrorEvent(status: StatusCodeException, sessionId: String?, th: Throwable) {
      Logger.INSTANCE.logEvent(ErrorOccurred(null, null, ErrorType.drm, ErrorDetails(status.status.name, status.status.value.toString(), null, Log.getStackTraceText(th), null), sessionId))
    }

    /**
     * Always passes synchronous = false, so any further retries are launched rather than recursed.
     * Every exception is logged and dropped here.
     */
    fun runAppbootQuietly(agent: MslAppbootAgent, url: String? = null) {
      try {
        agent.performAppbootRequest(url, null, false)
      } catch (th: Throwable) {
        Log.errorWithThrowableFormat(g.TEE(""), th, g.TEE(""))
      }
    }
  }
}
