/*
 * Runs device-authentication startup. On start it reads and clears a stored flag, then on a
 * coroutine loads Widevine DRM properties, may read a device ID from the store, computes the ESN,
 * and opens the crypto session, stopping at the first failure. Each step turns exceptions into a
 * Status and reports them through the CryptoErrorHandler instead of throwing. The ESN generator
 * and the device ID are filled in along the way, so esn stays null until initEsnProvider succeeds.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoSessionHolder
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineDrmInfo
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider2
import com.netflix.mediaclient.service.deviceauth.esn.WidevineEsnGenerator
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.drm.interface_.DrmApi
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeviceAuthAgent2(
  clientContext: PlatformClientContext,
  agents: List<*>,
  val statusReporter: CryptoErrorHandler,
  override val coroutineContext: CoroutineContext) : AgentBase(clientContext, agents, Dispatchers.Default), DeviceAuthAgent {
  /**
   * Assigned only by a successful initEsnProvider; reading it earlier throws, which is why esn
   * checks isInitialized first.
   */
  lateinit var esnProvider: WidevineEsnGenerator

  override val esn: String?
    get() = if (::esnProvider.isInitialized) esnProvider.esn else null

  init {
    // Reads the DRM UUID under its class lock before the crypto info is created
    synchronized(DrmApi::class.java) {
      val uuid: UUID = DrmApi.WIDEVINE_UUID
    }
  }

  val drmCrypto = WidevineDrmInfo()

  init {
    Log.infoFormat(e.TWa(""), e.TWa(""), e.TWa(""))
  }

  /**
   * The store is fetched from the agent registry on first use in loadDeviceId, not while the agent
   * is constructed.
   */
  val storeLazy = lazy { getStoreApi(this) }

  private val agentName: String = e.TWa("")

  /**
   * MediaDrmStateException is caught before Throwable, so DRM state problems give DRM_STATE_FAILED
   * and any other failure gives ESN_INIT_FAILED without a log line; on failure esnProvider stays
   * unset.
   */
  fun initEsnProvider(): Status {
    return try {
      val t1 = SystemClock.elapsedRealtime()
      esnProvider = EsnProvider2(platformContext.applicationContext, deviceType, drmCrypto).computeEsn()
      val t2 = SystemClock.elapsedRealtime()
      Log.debugFormat(e.TWa(""), e.TWa(""), t2 - t1)
      AppHolder.OK
    } catch (ex: MediaDrm.MediaDrmStateException) {
      Log.errorWithThrowableFormat(e.TWa(""), ex, e.TWa(""))
      statusReporter.reportError(StatusCode.DRM_STATE_ERROR, ex)
      AppHolder.DRM_STATE_FAILED
    } catch (ex: Throwable) {
      statusReporter.reportError(StatusCode.DRM_GENERIC_ERROR, ex)
      AppHolder.ESN_INIT_FAILED
    }

  }

  /**
   * The checks run in order and the first match wins: a tablet in television UI mode yields 5, not
   * 3, and a headless device yields 7 whatever else it reports. When nothing matches, the result
   * is 2.
   */
  override val deviceType: Int
    get() {
      val context: Context = platformContext.applicationContext
      val deviceCategory: Int
      if (DeviceUtils.isHeadless(context)) {
        deviceCategory = 7
      } else if (DeviceUtils.isTelevisionUiMode(context)) {
        deviceCategory = 5
      } else if (DeviceUtils.hasTelevisionFeature(context)) {
        deviceCategory = 6
      } else if (DeviceUtils.isAmazonTv(context)) {
        deviceCategory = 8
      } else if (DeviceUtils.isTablet(context)) {
        deviceCategory = 3
      } else {
        deviceCategory = 2
      }
      return deviceCategory
    }

  /**
   * Catch clauses are tried top to bottom, so an IllegalStateException that matches none of the
   * earlier types gives DRM_STATE_FAILED, and anything else gives CRYPTO_INIT_FAILED. The two
   * Widevine cases report with a null throwable.
   */
  fun initCrypto(): Status {
    val t1 = SystemClock.elapsedRealtime()
    return try {
      drmCrypto.loadDrmProperties()
      val t2 = SystemClock.elapsedRealtime()
      Log.debugFormat(e.TWa(""), e.TWa(""), t2 - t1)
      AppHolder.OK
    } catch (ex: UnsupportedSchemeException) {
      Log.errorWithThrowableFormat(e.TWa(""), ex, e.TWa(""))
      statusReporter.reportError(StatusCode.DRM_UNSUPPORTED_SCHEME, ex)
      AppHolder.CRYPTO_SCHEME_UNSUPPORTED
    } catch (ex: WidevineNotSupportedException) {
      Log.errorFormat(e.TWa(""), e.TWa(""), ex)
      statusReporter.reportError(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
      AppHolder.WIDEVINE_UNSUPPORTED
    } catch (ex: WidevinePluginBadStateException) {
      Log.errorFormat(e.TWa(""), e.TWa(""), ex)
      statusReporter.reportError(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
      AppHolder.WIDEVINE_BAD_STATE
    } catch (ex: IllegalStateException) {
      Log.errorWithThrowableFormat(e.TWa(""), ex, e.TWa(""))
      statusReporter.reportError(StatusCode.DRM_STATE_ERROR, ex)
      AppHolder.DRM_STATE_FAILED
    } catch (ex: Throwable) {
      Log.errorWithThrowableFormat(e.TWa(""), ex, e.TWa(""))
      statusReporter.reportError(StatusCode.DRM_GENERIC_ERROR, ex)
      AppHolder.CRYPTO_INIT_FAILED
    }

  }

  /**
   * Suspends until the continuation is resumed, normally by the DeviceAuthListener given to
   * CryptoSessionHolder.init. If init throws UnsupportedSchemeException, it resumes at once with
   * CRYPTO_SESSION_SCHEME_UNSUPPORTED; other exceptions from init propagate to the caller.
   */
  suspend fun initCryptoAwait(): Status {
    return suspendCoroutine { cont ->
      try {
        Log.debug(e.TWa(""), e.TWa(""))
        val startTime = System.currentTimeMillis()
        CryptoSessionHolder.init(statusReporter, this, agentRegistry.activityTracker, DeviceAuthListener(startTime, cont, this))
      } catch (ex: UnsupportedSchemeException) {
        Log.errorWithThrowableFormat(e.TWa(""), ex, e.TWa(""))
        val status = AppHolder.CRYPTO_SESSION_SCHEME_UNSUPPORTED
        logErrorEvent(status, ex, e.TWa(""))
        cont.resume(status)
      }
    }
  }

  override fun getAgentName() = agentName

  var enabled = false

  var lastEnabled = false

  /**
   * Filled by loadDeviceId; stays null when config disables loading, and once it is set
   * startAgentBlock no longer reloads it.
   */
  var deviceId: String? = null

  /**
   * The preference is removed after reading, so a later start no longer finds the stored value.
   * Each launched step runs only if the one before it succeeded, so reportStatus gets the first
   * failure or the final success.
   */
  override fun start() {
    enabled = PrefsUtils.getBoolean2(baseContext, e.TWa(""))
    val msg = StringBuilder(e.TWa("")).append(enabled)
    Log.debug(e.TWa(""), msg.toString())
    lastEnabled = enabled
    PrefsUtils.remove(baseContext, e.TWa(""))
    launch {
      // The Widevine properties first (the ESN is built from them), then the ESN, then the DRM
      // session the MSL keys live in; the agent is ready when all three are.
      var status = initCrypto()
      if (status.isSucceeded) status = startAgentBlock(this@DeviceAuthAgent2)
      if (status.isSucceeded) status = initCryptoAwait()
      reportStatus(status)
    }
  }

  /**
   * withTimeoutOrNull yields null after 5000 ms, so the logged value is true only when
   * waitUntilReady returned true in time. The read is attempted either way.
   */
  suspend fun loadDeviceId() {
    Log.debug(e.TWa(""), e.TWa(""))
    val storeTimedOut: Boolean? = withTimeoutOrNull(5000L) {
      storeLazy.value.waitUntilReady()
    }
    val msg = StringBuilder(e.TWa("")).append(storeTimedOut == true)
    Log.debug(e.TWa(""), msg.toString())
    val startTime = System.currentTimeMillis()
    deviceId = suspendCoroutine { cont ->
      storeLazy.value.readDeviceIdStore(ReadDeviceIdCallback(startTime, cont))
    }
  }

  companion object {
    fun logErrorEvent(status: Status, error: Throwable?, message: String) {
      val details = status.getStatusCode()
      val errorDetails = ErrorDetails(details.name, details.value.toString(), false, Log.getStackTraceText(error), arrayOf(message))
      val drmError = ErrorType.drm
      val event = ErrorOccurred(null, null, drmError, errorDetails, null)
      Logger.logEvent(event)

    }

    /**
     * Only an explicit true for isDeviceIdTokenDisabled skips loading. A missing ConfigAgent, a
     * missing config or a null flag all load the device ID. The ESN step runs in every case.
     */
    suspend fun startAgentBlock(k1: DeviceAuthAgent2): Status {
      if (k1.deviceId == null) {
        val configAgent = k1.agentRegistry.getAgent(ConfigAgent::class.java)
        var skipDeviceId = false
        if (configAgent != null) {
          val deviceIdConfig = configAgent.configState.activeConfig.androidSdkConfig
          if (deviceIdConfig != null && deviceIdConfig.isDeviceIdTokenDisabled == true) {
            skipDeviceId = true
          }
        }
        if (!skipDeviceId) {
          Log.verbose(e.TWa(""), k1.getAgentName() + e.TWa(""))
          k1.loadDeviceId()
        }
      }
      return k1.initEsnProvider()
    }

    fun getStoreApi(k1: DeviceAuthAgent2): NgpStoreApi {
      return k1.agentRegistry.ngpStore
    }
  }

}
