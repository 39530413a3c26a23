package com.netflix.nfgsdk.internal.webview.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.OperationType
import com.netflix.nfgsdk.internal.webview.WebViewStatus

/** Asks the server for an auto-login token of [scope] for a web view: Ok with the token, or Unknown without one. */
internal class AutoLoginTokenRequest(private val userAgent: UserAgent, private val scope: OperationType) {
    suspend fun execute(): AutoLoginToken = try {
        val token = userAgent.graphQLRepository.mutate(CreateAutoLoginTokenMutation(scope)).data?.createAutoLoginToken
        if (token != null) AutoLoginToken(WebViewStatus.Ok, token) else AutoLoginToken(WebViewStatus.Unknown, null)
    } catch (e: ApolloException) {
        AutoLoginToken(WebViewStatus.Unknown, null)
    }
}
