package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** Makes a profile of the account the current one ([OnlineProfileSelector], [OfflineProfileSelector]). */
interface ProfileSelector {
    suspend fun selectProfile(profileGuid: String, pin: String?): Status
}
