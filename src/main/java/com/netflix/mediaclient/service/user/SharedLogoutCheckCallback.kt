/*
 * Decides from a shared logout record whether this app should log out, and hands that answer to a
 * suspended coroutine. isResponseValid accepts only a non-null record written by a package other
 * than this one. onNgpStoreReadDone compares the record's sign-out time with the one kept in
 * preferences. A positive, newer time stores the current clock and resumes with true. Any other
 * record, or null, resumes with false.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SharedLogoutCheckCallback(
    private val owner: UserAgentImpl,
    private val continuation: Continuation<Boolean>
) : NgpStoreApi.NgpStoreReadCallback<NgpStoreApi.LogoutStoreBlob> {
    companion object {
        private lateinit var logTag: String

        private lateinit var debugLogTag: String

        private lateinit var signOutLogMessage: String

        private lateinit var lastSignOutTimeKey: String

        private lateinit var skipLogSuffix: String

        private lateinit var stateLogMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            logTag = StringDecryptor.decrypt("")
            debugLogTag = StringDecryptor.decrypt("")
            signOutLogMessage = StringDecryptor.decrypt("")
            lastSignOutTimeKey = StringDecryptor.decrypt("")
            skipLogSuffix = StringDecryptor.decrypt("")
            stateLogMessage = StringDecryptor.decrypt("")
        }
    }

    override fun onNgpStoreReadDone(result: NgpStoreApi.LogoutStoreBlob?) {
        val context = owner.baseContext
        val lastSharedSignOutTime =
            PrefsUtils.getLong2(context, lastSignOutTimeKey, 0)
        var performLogout = false
        Log.infoFormat(logTag, stateLogMessage, context.packageName, result, lastSharedSignOutTime)
        if (null != result && result.sharedSignOutTime > 0
            && lastSharedSignOutTime < result.sharedSignOutTime) {
            Log.infoFormat(logTag, signOutLogMessage, context.packageName)
            // The local clock is stored, not the record's time. For example, a record at 1000 read
            // when the clock is 5000 stores 5000, so a later record at 3000 is skipped.
            PrefsUtils.putLong(context, lastSignOutTimeKey, System.currentTimeMillis())
            PrefsUtils.commitAsync(context)
            performLogout = true
        } else {
            Log.info(debugLogTag, owner.baseContext.packageName + skipLogSuffix)
        }
        continuation.resume(performLogout)
    }

    override fun isResponseValid(result: NgpStoreApi.LogoutStoreBlob?) =
        null != result && owner.baseContext.packageName != result.writer
}
