package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the device-auth agent's start with the device id the shared store holds (null if none). */
class ReadDeviceIdCallback(
    private val startTime: Long,
    private val continuation: Continuation<String?>
) : NgpStoreApi.NgpStoreReadCallback<NgpStoreApi.DeviceIdStoreBlob> {
    override fun isResponseValid(result: NgpStoreApi.DeviceIdStoreBlob?): Boolean = !result?.deviceId.isNullOrEmpty()

    override fun onNgpStoreReadDone(result: NgpStoreApi.DeviceIdStoreBlob?) {
        Log.debug("nf_device_auth", "device id read in ${System.currentTimeMillis() - startTime} ms")
        continuation.resume(result?.deviceId)
    }
}
