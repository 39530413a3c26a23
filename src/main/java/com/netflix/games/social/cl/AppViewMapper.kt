package com.netflix.games.social.cl

import org.json.JSONObject
import com.netflix.cl.model.AppView
import com.netflix.cl.model.JsonSerializable
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.models.SocialPlayer

/** How social players and relationships appear in CL events. */
object AppViewMapper {
    /** The social list a player of this relationship is shown in. */
    fun toAppView(relationship: ConnectionState): AppView = when (relationship) {
        ConnectionState.CONNECTED -> AppView.gameSocialFriendsList
        ConnectionState.INCOMING_INVITE, ConnectionState.MUTUAL_INVITE -> AppView.incomingFriendRequest
        ConnectionState.BLOCKED -> AppView.gameSocialBlockedPlayersList
        ConnectionState.NONE,
        ConnectionState.OUTGOING_INVITE,
        ConnectionState.OUTGOING_INVITE_ACCEPTED,
        ConnectionState.SUGGESTED -> AppView.gameSocialFindFriends
    }

    /** The player as the viewing profile ([profileUcid]) sees it, for an event's player field. */
    fun toSocialDbRecord(player: SocialPlayer, profileUcid: String): JsonSerializable =
        object : JsonSerializable {
            override fun toJSONObject(): JSONObject = JSONObject()
                .put("ucid", profileUcid)
                .put("playerId", player.id)
                .put("friendshipStatus", player.socialRelationship.name)
                .put("presenceStatus", player.status.name)

            override fun toString(): String = toJSONObject().toString()
        }
}
