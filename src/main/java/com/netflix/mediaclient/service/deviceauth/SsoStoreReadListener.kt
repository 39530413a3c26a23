package com.netflix.mediaclient.service.deviceauth

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Gets the SSO blob that [SsoStoreReadCallback] read from the shared store (null when none is usable). */
fun interface SsoStoreReadListener {
    fun onSsoStoreRead(sso: NgpStoreApi.NgpSsoStoreBlob?)
}
