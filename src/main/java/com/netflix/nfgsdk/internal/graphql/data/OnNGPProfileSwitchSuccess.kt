/*
 * Carries the access token and profile from a profile switch, plus an optional authenticated user.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: AuthenticatedUser?
)
