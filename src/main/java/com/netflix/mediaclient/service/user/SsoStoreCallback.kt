/*
 * Turns an asynchronous SSO read from the NGP store into the value of a suspended coroutine.
 * isResponseValid accepts only a non-null blob whose ssoToken is non-empty. onNgpStoreReadDone
 * logs the elapsed time and then resumes the continuation with the blob, which may be null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SsoStoreCallback(
    private val startTimeMs: Long,
    private val manager: UserSsoManager,
    private val continuation: CancellableContinuation<NgpSsoStoreBlob?>
) : NgpStoreApi.NgpSsoStoreReadCallback<NgpSsoStoreBlob?> {
    override fun isResponseValid(res: NgpSsoStoreBlob?) =
        res != null && !StringUtils2.isEmpty(res.ssoToken)

    override fun onNgpStoreReadDone(res: NgpSsoStoreBlob?) {
        // Elapsed time is measured from the caller's start time; for example, a start at 1000 and
        // a finish at 1200 logs 200 ms.
        Log.debugFormat(tag, message, manager.packageName, System.currentTimeMillis() - startTimeMs, res)
        continuation.resume(res)
    }

    companion object {
        private const val message = ""
        private const val tag = ""
    }
}
