/*
 * Suspends while a logout request built on the shared GraphQL repository runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.mediaclient.service.user.volley.LogoutRequest

internal suspend fun UserAgentImpl.requestMslLogout() {
    LogoutRequest(graphQLRepository).execute()
}
