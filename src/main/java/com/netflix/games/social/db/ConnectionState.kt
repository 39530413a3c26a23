package com.netflix.games.social.db

/**
 * The relationship of the local player to another player, stored in the social table by [code]
 * (see [Converters]).
 */
enum class ConnectionState(val code: Int) {
    NONE(0),
    OUTGOING_INVITE(1),
    OUTGOING_INVITE_ACCEPTED(2),
    INCOMING_INVITE(3),
    MUTUAL_INVITE(4),
    CONNECTED(5),
    BLOCKED(6),
    SUGGESTED(7);

    companion object {
        val byCode: Map<Int, ConnectionState> = values().associateBy { it.code }
    }
}
