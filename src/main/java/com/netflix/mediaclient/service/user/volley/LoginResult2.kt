package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * What a password (LoginRepository) or OAuth2 (LoginRequest) login answered: its status, the
 * signed-in account's profiles on success, and the sign-up flow to go on with when the server
 * asks for a sign-up instead.
 */
data class LoginResult2(
    val status: Status,
    val accountProfiles: AccountProfiles? = null,
    val flowState: SignupFlowState? = null
)
