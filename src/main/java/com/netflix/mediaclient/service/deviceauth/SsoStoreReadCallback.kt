/*
 * Logs the request ID, elapsed time and blob for a read of the SSO store, then passes the blob to
 * the listener. A response counts as valid only when its ssoToken is not blank.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class SsoStoreReadCallback(private val startTimeMs: Long, private val requestId: String?, private val listener: SsoStoreReadListener) : NgpStoreApi.NgpStoreReadCallback<NgpStoreApi.NgpSsoStoreBlob> {

  override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
    onSsoStoreRead(blob)
  }

  fun onSsoStoreRead(sso: NgpStoreApi.NgpSsoStoreBlob?) {
    // startTimeMs must come from System.currentTimeMillis for this difference to mean elapsed
    // time.
    val elapsedMs = System.currentTimeMillis() - startTimeMs
    Log.infoFormat(TAG, INFO_FORMAT, requestId, elapsedMs, sso)
    listener.onSsoStoreRead(sso)
  }

  override fun isResponseValid(sso: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
    return isTokenValid(sso)
  }

  fun isTokenValid(sso: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
    return !StringUtils2.isBlank(sso?.ssoToken)
  }

  companion object {
    private lateinit var TAG: String

    lateinit var INFO_FORMAT: String

    init {
      initLogStrings(false)
    }

    @JvmStatic
    fun initLogStrings(forceReload: Boolean) {
      if (forceReload) {
        initLogStrings(false)
      }
      val tag = e.TWa("")
      TAG = tag

      INFO_FORMAT = (e.TWa(""))
    }

  }

}
