package com.netflix.mediaclient.service.user

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountData
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

/**
 * Reads the signed-in account and its profiles from the server again (refresh account) and keeps
 * them in the user's session; the user's listeners are told whether the profiles were fetched.
 */
class ProfileRefresher(private val userAgent: UserAgentImpl) {
    suspend fun refresh(closeJumpGate: Boolean): Status {
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex("") + closeJumpGate)
        val account = try {
            (userAgent.graphQLRepository.query(RefreshAccountQuery()).data as RefreshAccountData?)?.account?.accountFields
        } catch (e: ApolloNetworkException) {
            return done(AppHolder.NETWORK_ERROR)
        } catch (e: ApolloException) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + e)
            return done(AppHolder.INTERNAL_ERROR)
        }
        if (account == null) return done(AppHolder.USER_NOT_SIGNED_IN)
        userAgent.session.storeAccount(account)
        return done(AppHolder.OK)
    }

    private fun done(status: Status): Status {
        val fetched = status.isSucceeded
        userAgent.mainHandler.post { userAgent.listeners.forEach { it.onProfilesFetched(fetched) } }
        return status
    }
}
