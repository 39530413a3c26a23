package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.user.volley.MslLogoutRequest

internal suspend fun UserAgentImpl.requestMslLogout() {
    MslLogoutRequest(graphQLRepository).execute()
}
