/*
 * Refreshes the stored incoming invites for a given profile id in the background. It writes only
 * successful data and reports nothing back to the caller.
 */
package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.IncomingInvitesRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.network.SocialNetworkApi
import com.netflix.mediaclient.util.NetworkUtil

object IncomingInvitesSync {
    suspend fun syncIncomingInvites(
        profileUcid: String,
        context: Context,
        dbManager: SocialDatabaseManager,
        socialNetwork: SocialNetworkApi
    ) {
        // This unchecked cast throws ClassCastException for any other SocialNetworkApi
        // implementation. That happens even offline, because the cast runs before the connectivity
        // check.
        val network = socialNetwork as SocialNetwork
        if (!NetworkUtil.isNetworkConnectingOrConnected(context)) return

        // Runs on the caller's dispatcher. A missing repository yields -2, and the write is
        // skipped.
        val apiResult = network.graphQLRepository?.let { repo ->
            IncomingInvitesRequest(repo, profileUcid).execute()
        } ?: NetflixResult.withError(-2, null)

        apiResult.data?.let { payload ->
            dbManager.upsertPlayers(
                connectedToUcid = profileUcid,
                payload = payload,
                connectTo = ConnectionState.INCOMING_INVITE
            )
        }
    }

}
