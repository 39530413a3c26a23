package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log

/**
 * Signs the user [userId] out of MSL on this device: the credential store stops sending requests
 * for it and sends them for [nextUserId] (null: for nobody) from now on.
 */
class MslUserLogout(userId: String?, nextUserId: String?, store: UserCredentialStore) {
    init {
        synchronized(store) {
            Log.debugFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), userId, nextUserId)
            if (userId == null || userId == store.token) {
                store.setToken(nextUserId)
            }
        }
    }
}
