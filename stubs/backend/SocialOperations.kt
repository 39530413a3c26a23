/*
 * Part of the backend stand-in (see BackendStandIn.kt): the social operations (J10, J28-J35):
 * friends and presence, invitations sent/received/accepted/rejected, friend removal, blocks,
 * reports, the online-visibility setting, handle suggestions, players by id or handle and friend
 * suggestions. Players are the profiles of the stand-in's accounts.
 */
package backend

import backend.BackendStandIn.GraphQLError
import org.json.JSONObject

private fun pair(a: String, b: String) = if (a < b) "$a|$b" else "$b|$a"

val BackendStandIn.friendships: MutableMap<String, Any> get() = records("friendships")   // "a|b" -> createdAt
val BackendStandIn.invitations: MutableMap<String, Any> get() = records("invitations")   // "sender>receiver" -> createdAt
val BackendStandIn.blocks: MutableMap<String, Any> get() = records("blocks")             // "blocker>blocked" -> createdAt
val BackendStandIn.presence: MutableMap<String, Any> get() = records("presence")         // profile guid -> activeAt of an online player
val BackendStandIn.visibility: MutableMap<String, Any> get() = records("visibility")     // profile guid -> FRIENDS or YOU

/** The account that holds the profile [guid]. */
private fun BackendStandIn.accountOf(guid: String): Account? =
    accounts.values.filterIsInstance<Account>().find { a -> a.profiles.any { it.guid == guid } }

fun BackendStandIn.registerSocialOperations() {
    if (accounts.values.none { (it as Account).ownerGuid == "owner-2" }) {
        addAccount(Account("owner-2", "friend@example.com", null, "friend-password", mutableListOf(
            Profile("profile-4", "Friend", isAccountOwner = true, handle = "FriendlyFox"))))
        addAccount(Account("owner-3", "stranger@example.com", null, "stranger-password", mutableListOf(
            Profile("profile-5", "Stranger", isAccountOwner = true, handle = "StrangeOwl"),
            Profile("profile-6", "Rival", isAccountOwner = false, handle = "RivalRaven"))))
        friendships[pair("profile-1", "profile-4")] = "2026-01-02T00:00:00Z"
        presence["profile-4"] = "2026-01-02T00:00:00Z"
        invitations["profile-5>profile-1"] = "2026-01-03T00:00:00Z"
        friendships[pair("profile-4", "profile-6")] = "2026-01-04T00:00:00Z"
    }

    /** A player as the current profile [me] sees it: presence only where the player's visibility lets [me] see it. */
    fun player(me: Profile, p: Profile): JSONObject {
        val friends = friendships.containsKey(pair(me.guid, p.guid))
        val online = if (p.guid == me.guid) currentProfile()?.guid == p.guid else presence.containsKey(p.guid)
        val visible = p.guid == me.guid || (friends && visibility[p.guid] != "YOU")
        @Suppress("UNCHECKED_CAST") val game = config["game"] as Map<String, Any?>
        val blockedAt = blocks["${me.guid}>${p.guid}"]
        return obj(
            "__typename" to "NGPPlayer", "id" to p.guid,
            "publicIdentity" to obj("__typename" to "UPIPublicIdentity", "handle" to p.handle?.let { obj("fullHandle" to it) }),
            "profileIcon" to obj("__typename" to "NGPPlayer_ProfileIcon", "url" to imageUrl("profile/${p.guid}/SQUARE_320.png")),
            "presence" to if (visible && online) obj("status" to "ONLINE",
                "app" to obj("game" to obj("gameId" to game["gameId"], "title" to game["title"])), "activeAt" to (presence[p.guid] ?: now())) else null,
            "friendship" to obj("status" to when {
                friends -> "FRIENDS"
                invitations.containsKey("${me.guid}>${p.guid}") -> "INVITATION_SENT"
                invitations.containsKey("${p.guid}>${me.guid}") -> "INVITATION_RECEIVED"
                else -> "NONE"
            }),
            "block" to obj("status" to if (blockedAt != null) "BLOCKED" else "NOT_BLOCKED", "createdAt" to blockedAt),
            "socialEvidence" to if (p.guid != me.guid && accountOf(p.guid) === accountOf(me.guid)) listOf(obj("type" to "SAME_ACCOUNT")) else emptyList(),
        )
    }
    /** The friends of [guid]. */
    fun friendsOf(guid: String): List<String> =
        friendships.keys.map { it.split('|') }.filter { guid in it }.map { k -> k.first { it != guid } }
    /** A player the request names but the stand-in doesn't hold. */
    fun notFound(id: String) = obj("__typename" to "NGPPlayerNotFoundError", "playerId" to id,
        "localizedDescription" to obj("value" to "No player $id"))
    fun other(id: String): Profile = profileById(id) ?: throw GraphQLError("No player $id", "NOT_FOUND")
    fun input(vars: JSONObject, name: String): String = (vars.need("input") as JSONObject).getString(name)
    fun result(field: String, typename: String, vararg fields: Pair<String, Any?>) = obj(field to obj("__typename" to typename, *fields))

    // J28, J29: the current player's friends.
    register("NgpFriendshipFriends") { _, _ ->
        val me = requireProfile()
        obj("ngpCurrentPlayer" to obj("__typename" to "NGPCurrentPlayer", "id" to me.guid,
            "friendships" to friendships.entries.filter { it.key.split('|').contains(me.guid) }.map { e ->
                obj("createdAt" to e.value, "player" to player(me, other(e.key.split('|').first { it != me.guid })))
            }))
    }

    // J29, J34: invitations the current player has received and not answered.
    register("NgpFriendshipInvitationsReceived") { _, _ ->
        val me = requireProfile()
        obj("ngpCurrentPlayer" to obj("__typename" to "NGPCurrentPlayer", "id" to me.guid,
            "friendshipReceivedInvitations" to invitations.entries.filter { it.key.endsWith(">${me.guid}") }
                .filter { !blocks.containsKey("${me.guid}>${it.key.substringBefore('>')}") }
                .map { e -> obj("createdAt" to e.value, "sender" to player(me, other(e.key.substringBefore('>')))) }))
    }

    // J29, J30: an invitation to another player; an invitation back from that player makes them friends.
    register("NgpFriendshipSendInvitation") { vars, _ ->
        val me = requireProfile()
        val to = other(input(vars, "receiverId")).guid
        val field = "ngpFriendship_sendInvitation"
        when {
            to == me.guid -> result(field, "NGPFriendship_SendInvitationError", "description" to "Can't invite yourself")
            friendships.containsKey(pair(me.guid, to)) -> result(field, "NGPFriendship_FriendshipAlreadyExistsError", "description" to "Already friends")
            invitations.containsKey("${me.guid}>$to") -> result(field, "NGPFriendship_DuplicateInvitationError", "description" to "Already invited")
            blocks.containsKey("$to>${me.guid}") || blocks.containsKey("${me.guid}>$to") ->
                result(field, "NGPFriendship_SendInvitationError", "description" to "Blocked")
            else -> {
                if (invitations.remove("$to>${me.guid}") != null) friendships[pair(me.guid, to)] = now()
                else invitations["${me.guid}>$to"] = now()
                result(field, "NGPFriendship_SendInvitationSuccess", "receiverId" to to)
            }
        }
    }

    // J29: accepting a received invitation makes a friendship.
    register("NgpFriendshipAcceptInvitation") { vars, _ ->
        val me = requireProfile()
        val from = input(vars, "senderId")
        if (invitations.remove("$from>${me.guid}") == null) {
            result("ngpFriendship_acceptInvitation", "NGPFriendship_InvitationNotFoundError", "description" to "No invitation from $from")
        } else {
            friendships[pair(me.guid, from)] = now()
            result("ngpFriendship_acceptInvitation", "NGPFriendship_AcceptInvitationSuccess", "senderId" to from)
        }
    }

    // J29: declining a received invitation. The operation's selections are not in the tree; the answer follows the accept one.
    register("NgpFriendshipRejectInvitation") { vars, _ ->
        val me = requireProfile()
        val from = input(vars, "senderId")
        if (invitations.remove("$from>${me.guid}") == null) {
            result("ngpFriendship_rejectInvitation", "NGPFriendship_InvitationNotFoundError", "description" to "No invitation from $from")
        } else {
            result("ngpFriendship_rejectInvitation", "NGPFriendship_RejectInvitationSuccess", "senderId" to from)
        }
    }

    // J29: ends a friendship.
    register("NgpFriendshipRemoveFriend") { vars, _ ->
        val me = requireProfile()
        val id = input(vars, "playerId")
        if (friendships.remove(pair(me.guid, id)) == null) {
            result("ngpFriendship_removeFriend", "NGPFriendship_FriendshipNotFoundError", "description" to "Not friends with $id")
        } else {
            result("ngpFriendship_removeFriend", "NGPFriendship_RemoveFriendSuccess", "playerId" to id)
        }
    }

    // J29, J32: a report of a player by handle; it succeeds when the handle is a player's.
    register("NgpFriendshipReportPlayer") { vars, _ ->
        val me = requireProfile()
        val report = vars.need("input") as JSONObject
        val handle = report.str("gameHandle")
        val known = accounts.values.flatMap { (it as Account).profiles }.any { it.handle != null && it.handle == handle && it.guid != me.guid }
        if (known) records("reports")[newId()] = report.toString()
        obj("reportPlayer" to obj("__typename" to "GameModerationResponse", "isSuccess" to known))
    }

    // J29, J31, J32: blocks; a block ends the friendship and drops invitations between the two.
    register("NgpPlayerPrivacyAddBlock") { vars, _ ->
        val me = requireProfile()
        val id = input(vars, "playerId")
        val field = "ngpPlayerPrivacy_addPlayerBlock"
        when {
            id == me.guid -> result(field, "NGPPlayerPrivacy_SelfPlayerBlockError", "description" to "Can't block yourself")
            profileById(id) == null -> result(field, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", "description" to "No player $id")
            blocks.containsKey("${me.guid}>$id") -> result(field, "NGPPlayerPrivacy_DuplicatePlayerBlockError", "description" to "Already blocked")
            else -> {
                blocks["${me.guid}>$id"] = now()
                friendships.remove(pair(me.guid, id))
                invitations.remove("${me.guid}>$id")
                invitations.remove("$id>${me.guid}")
                result(field, "NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId" to id)
            }
        }
    }
    register("NgpPlayerPrivacyRemoveBlock") { vars, _ ->
        val me = requireProfile()
        val id = input(vars, "playerId")
        if (blocks.remove("${me.guid}>$id") == null) {
            result("ngpPlayerPrivacy_removePlayerBlock", "NGPPlayerPrivacy_PlayerBlockNotFoundError", "description" to "$id is not blocked")
        } else {
            result("ngpPlayerPrivacy_removePlayerBlock", "NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId" to id)
        }
    }
    register("NgpPlayerPrivacyBlocks") { _, _ ->
        val me = requireProfile()
        obj("ngpCurrentPlayer" to obj("__typename" to "NGPCurrentPlayer", "id" to me.guid,
            "blocks" to blocks.entries.filter { it.key.startsWith("${me.guid}>") }
                .map { e -> obj("createdAt" to e.value, "player" to player(me, other(e.key.substringAfter('>')))) }))
    }

    // J35: the current player's online-visibility setting (FRIENDS unless set to YOU).
    register("NpgPrivacySetting") { _, _ ->
        val me = requireProfile()
        obj("ngpCurrentPlayer" to obj("privacySettings" to obj("settings" to listOf(
            obj("id" to "GAME_PRESENCE", "scope" to (visibility[me.guid] ?: "FRIENDS"))))))
    }

    // J35: saves who sees the current player online: FRIENDS, or YOU (no one else).
    register("NgpPlayerPrivacyUpdatePrivacySetting") { vars, _ ->
        val me = requireProfile()
        val setting = input(vars, "setting")
        val scope = input(vars, "scope")
        val field = "ngpPlayerPrivacy_updatePrivacySetting"
        when {
            setting != "GAME_PRESENCE" -> result(field, "NGPPlayerPrivacy_UpdatePrivacySettingError", "description" to "No setting $setting")
            scope != "FRIENDS" && scope != "YOU" -> result(field, "NGPPlayerPrivacy_UpdatePrivacySettingError", "description" to "No scope $scope")
            else -> {
                visibility[me.guid] = scope
                result(field, "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", "setting" to setting)
            }
        }
    }

    // J28-J33: presence, or the whole record, of the players the request names, in its order.
    val players = BackendStandIn.Operation { vars, _ ->
        val me = requireProfile()
        obj("ngpPlayers" to vars.list("userIds").map { id -> profileById(id as String)?.let { player(me, it) } ?: notFound(id) })
    }
    register("NgpPlayersPresence", players)
    register("NgpPlayers", players)

    // J29, J30: one player by id or by handle (handles match whatever their case); neither given is a lookup error.
    register("NgpPlayer") { vars, _ ->
        val me = requireProfile()
        val by = vars.optJSONObject("handle") ?: JSONObject()
        val id = by.str("ngpId")
        val handle = by.str("playerHandle")
        val found = when {
            id != null -> profileById(id)
            handle != null -> accounts.values.filterIsInstance<Account>().flatMap { it.profiles }.find { it.handle.equals(handle, ignoreCase = true) }
            else -> null
        }
        obj("ngpPlayer" to when {
            found != null -> player(me, found)
            id == null && handle == null -> obj("__typename" to "NGPPlayerLookupError", "playerId" to "",
                "localizedDescription" to obj("value" to "Neither an id nor a handle"))
            else -> notFound(id ?: handle!!)
        })
    }

    // J29, J33: suggested friends: players with a handle who aren't friends, invited or blocked either way, and who
    // are profiles of the current player's account (SAME_ACCOUNT) or friends of a friend (MUTUAL_FRIENDS).
    register("NgpFriendshipRecommendations") { _, _ ->
        val me = requireProfile()
        val mine = friendsOf(me.guid).toSet()
        val account = accountOf(me.guid)
        val suggestions = accounts.values.filterIsInstance<Account>().flatMap { it.profiles }.filter { p ->
            p.guid != me.guid && p.handle != null && p.guid !in mine &&
                listOf("${me.guid}>${p.guid}", "${p.guid}>${me.guid}").none { invitations.containsKey(it) || blocks.containsKey(it) }
        }.mapNotNull { p ->
            when {
                accountOf(p.guid) === account -> "SAME_ACCOUNT"
                friendsOf(p.guid).any { it in mine } -> "MUTUAL_FRIENDS"
                else -> null
            }?.let { reason -> obj("recommendationReason" to reason, "player" to player(me, p)) }
        }
        obj("ngpCurrentPlayer" to obj("__typename" to "NGPCurrentPlayer", "id" to me.guid, "friendshipRecommendations" to suggestions))
    }

    // J10: handle suggestions from the profile's name, skipping handles other players have; a prefetch doesn't use one up.
    register("upiSuggestHandle") { vars, _ ->
        val me = requireProfile()
        val taken = accounts.values.flatMap { (it as Account).profiles }.mapNotNull { it.handle?.lowercase() }.toSet()
        val base = me.name.filter(Char::isLetterOrDigit).ifEmpty { "Player" }
        val pool = (1..5).map { "$base${it * 7}" }.filter { it.lowercase() !in taken }
        val used = (records("handleSuggestions")[me.guid] as Int?) ?: 0
        if (used >= pool.size) {
            result("ngpPlayer_suggestHandle", "NGPPlayer_HandleSuggestionsPoolExhaustedError", "message" to "No more suggestions for ${me.name}")
        } else {
            if (!vars.optBoolean("prefetch")) records("handleSuggestions")[me.guid] = used + 1
            result("ngpPlayer_suggestHandle", "NGPPlayer_SuggestedHandle", "handle" to pool[used], "nextAvailableAfterMillis" to 0)
        }
    }
}
