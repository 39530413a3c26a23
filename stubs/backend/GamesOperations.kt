/*
 * Part of the backend stand-in (see BackendStandIn.kt): the games operations (J16, J17, J19, J20,
 * J21, J22): preferred language, achievements, stats, leaderboards, cloud save slots, push tokens. Everything is
 * kept per profile of the signed-in account; leaderboards rank the profiles' aggregated stats.
 */
package backend

import org.json.JSONObject
import java.time.Instant
import java.util.Base64

class AchievementDef(val name: String, val title: String, val description: String, val hidden: Boolean = false, val archived: Boolean = false)

/** A stat the game may submit; [aggregation] is SUM, MAX, MIN or LATEST. */
class StatDef(val name: String, val aggregation: String, val archived: Boolean = false)

class Snapshot(val id: String, val createTimestamp: String, val base64Data: String, val crc: String?)

fun now(): String = Instant.now().toString()

@Suppress("UNCHECKED_CAST")
fun BackendStandIn.achievementDefs(): List<AchievementDef> = records("games")["achievements"] as List<AchievementDef>

@Suppress("UNCHECKED_CAST")
fun BackendStandIn.statDefs(): Map<String, StatDef> = records("games")["stats"] as Map<String, StatDef>

fun BackendStandIn.registerGamesOperations() {
    val games = records("games")
    games.putIfAbsent("achievements", listOf(
        AchievementDef("first_win", "First win", "Win one game"),
        AchievementDef("collector", "Collector", "Collect 100 coins"),
        AchievementDef("secret", "Secret", "Find the hidden room", hidden = true),
        AchievementDef("old_event", "Old event", "Played the old event", archived = true),
    ))
    games.putIfAbsent("stats", listOf(StatDef("high_score", "MAX"), StatDef("coins", "SUM"), StatDef("fastest_lap", "MIN"),
        StatDef("level", "LATEST"), StatDef("old_stat", "SUM", archived = true)).associateBy { it.name })
    // A leaderboard ranks the aggregated value of one stat; its name is the stat's.
    games.putIfAbsent("leaderboards", listOf("high_score", "coins", "fastest_lap"))
    val unlocked = records("unlockedAchievements")  // "profile/name" -> unlockedAt
    val markedRead = records("readAchievements")     // "profile/name" -> markedReadAt
    val statValues = records("statValues")          // "profile/stat" -> aggregated Long
    val idempotent = records("idempotentKeys")      // keys already applied
    val slots = records("slots")                    // "profile/slot" -> Snapshot

    // J16: the preferred language goes back to the profile's default.
    register("ResetPreferredLanguage") { _, _ ->
        val p = requireProfile()
        p.preferredLanguageForGame = null
        obj("ngpPlayer_resetPreferredLanguage" to obj("__typename" to "NGPPlayer_ResetPreferredLanguageSuccess", "preferredLanguageForGame" to p.primaryLanguage))
    }

    // J17, J18: the game's achievements with the current profile's unlock state.
    register("Achievements") { _, _ ->
        val p = requireProfile()
        obj("ngpAchievements" to achievementDefs().filter { !it.archived }.mapIndexed { i, a ->
            val at = unlocked["${p.guid}/${a.name}"]
            obj(
                "__typename" to "NGPAchievement", "name" to a.name,
                "definition" to obj("__typename" to "NGPAchievement_Definition", "title" to a.title,
                    "lockedDescription" to if (a.hidden) "Hidden achievement" else a.description,
                    "lockedIconUrl" to "https://images.invalid/achievement/${a.name}/locked.png",
                    "unlockedDescription" to a.description, "unlockedIconUrl" to "https://images.invalid/achievement/${a.name}/unlocked.png",
                    "createdAt" to "2026-01-01T00:00:00Z", "lockedSortOrder" to i),
                "status" to if (at != null) obj("__typename" to "NGPAchievement_Unlocked", "unlockedAt" to at, "markedReadAt" to markedRead["${p.guid}/${a.name}"])
                else obj("__typename" to "NGPAchievement_Locked", "isHidden" to a.hidden),
            )
        })
    }

    // J17: unlocks each named achievement once; an unlock keeps its first time.
    register("unlockAchievements") { vars, _ ->
        val p = requireProfile()
        obj("ngpAchievement_unlock" to vars.list("input").map { item ->
            item as JSONObject
            val name = item.getString("achievementName")
            val def = achievementDefs().find { it.name == name }
            when {
                def == null -> obj("__typename" to "NGPAchievement_UnknownAchievementError", "achievementName" to name, "message" to "No achievement $name")
                def.archived -> obj("__typename" to "NGPAchievement_ArchivedAchievementError", "achievementName" to name, "message" to "$name is archived")
                else -> obj("__typename" to "NGPAchievement_UnlockSuccess", "achievementName" to name,
                    "idempotentKey" to item.optString("idempotentKey"), "unlockedAt" to unlocked.getOrPut("${p.guid}/$name") { now() })
            }
        })
    }

    // J17: read receipts: an unlocked achievement is marked as read once and keeps its first read time.
    register("AchievementUnlockedMarkAsRead") { vars, _ ->
        val p = requireProfile()
        obj("ngpAchievement_unlockedMarkAsRead" to vars.list("input").map { item ->
            item as JSONObject
            val name = item.getString("achievementName")
            when {
                achievementDefs().none { it.name == name } ->
                    obj("__typename" to "NGPAchievement_UnknownAchievementError", "achievementName" to name, "message" to "No achievement $name")
                unlocked["${p.guid}/$name"] == null ->
                    obj("__typename" to "NGPAchievement_AchievementLockedError", "achievementName" to name, "message" to "$name is not unlocked")
                else -> obj("__typename" to "NGPAchievement_MarkAsReadSuccess", "achievementName" to name,
                    "idempotentKey" to item.optString("idempotentKey"), "readAt" to markedRead.getOrPut("${p.guid}/$name") { now() })
            }
        })
    }

    // J20: each value is folded into the profile's aggregate by the stat's aggregation; a repeated idempotent key is applied once.
    register("SubmitStatsBatch") { vars, _ ->
        val p = requireProfile()
        obj("ngpStat_submitStatValuesAsInts" to vars.list("statsArray").map { item ->
            item as JSONObject
            val name = item.getString("statDefinitionName")
            val value = item.getLong("statValue")
            val def = statDefs()[name]
            when {
                def == null -> obj("__typename" to "NGPStat_UnknownStatDefinitionError")
                def.archived -> obj("__typename" to "NGPStat_ArchivedStatDefinitionError")
                else -> {
                    val key = "${p.guid}/$name"
                    synchronized(statValues) {
                        if (idempotent.putIfAbsent("stat/" + item.optString("idempotentKey", newId()), key) == null) {
                            val old = statValues[key] as Long?
                            statValues[key] = when {
                                old == null || def.aggregation == "LATEST" -> value
                                def.aggregation == "SUM" -> old + value
                                def.aggregation == "MAX" -> maxOf(old, value)
                                else -> minOf(old, value)
                            }
                        }
                    }
                    obj("__typename" to "NGPStat_SubmitStatValueAsIntSuccess", "statDefinitionName" to name, "statValue" to value,
                        "aggregatedStatValue" to statValues[key])
                }
            }
        })
    }

    // J20: the profile's aggregate of one stat.
    register("GetAggregatedStatValue") { vars, _ ->
        val p = requireProfile()
        val name = vars.need("aggregatedStatName") as String
        val value = statValues["${p.guid}/$name"]
        obj("ngpStat_aggregatedStatValue" to when {
            statDefs()[name] == null -> obj("__typename" to "NGPStat_UnknownStatDefinitionError")
            value == null -> obj("__typename" to "NGPStat_StatValueNotFoundError")
            else -> obj("__typename" to "NGPStat_StatValueSuccess", "statDefinitionName" to name, "aggregatedStatValueAsInt" to value)
        })
    }

    // J19: leaderboards rank every profile's aggregate of the leaderboard's stat (lowest first for a MIN stat).
    fun ranking(board: String): List<Pair<Profile, Long>> {
        val descending = statDefs()[board]?.aggregation != "MIN"
        val rows = statValues.entries.filter { it.key.endsWith("/$board") }
            .mapNotNull { e -> profileById(e.key.substringBefore('/'))?.let { it to (e.value as Long) } }
        return if (descending) rows.sortedByDescending { it.second } else rows.sortedBy { it.second }
    }
    fun entry(rows: List<Pair<Profile, Long>>, i: Int): JSONObject {
        val (p, value) = rows[i]
        val rank = rows.indexOfFirst { it.second == value } + 1
        return obj("__typename" to "NGPLeaderboard_Entry", "position" to i + 1, "rank" to rank, "statValue" to value,
            "player" to obj("__typename" to "NGPPlayer", "id" to p.guid,
                "publicIdentity" to obj("__typename" to "UPIPublicIdentity", "handle" to p.handle?.let { obj("fullHandle" to it) })))
    }
    // A page of entries [from, to): cursors are positions.
    fun connection(rows: List<Pair<Profile, Long>>, from: Int, to: Int): JSONObject {
        val a = from.coerceIn(0, rows.size)
        val b = to.coerceIn(a, rows.size)
        return obj("__typename" to "NGPLeaderboard_EntriesConnection",
            "pageInfo" to obj("__typename" to "PageInfo", "hasNextPage" to (b < rows.size), "hasPreviousPage" to (a > 0),
                "startCursor" to if (a < b) a.toString() else null, "endCursor" to if (a < b) (b - 1).toString() else null),
            "edges" to (a until b).map { obj("node" to entry(rows, it)) })
    }
    fun leaderboard(field: String, vars: JSONObject, fields: (String, List<Pair<Profile, Long>>) -> Array<Pair<String, Any?>>): JSONObject {
        val name = vars.need("leaderboardName") as String
        if ((games["leaderboards"] as List<*>).none { it == name }) {
            return obj(field to obj("__typename" to "NGPLeaderboard_UnknownLeaderboardError", "message" to "No leaderboard $name"))
        }
        return obj(field to obj("__typename" to "NGPLeaderboard", "name" to name, *fields(name, ranking(name))))
    }
    fun centered(rows: List<Pair<Profile, Long>>, max: Int): JSONObject {
        val me = rows.indexOfFirst { it.first.guid == currentProfile()?.guid }
        val from = if (me < 0) 0 else (me - (max - 1) / 2).coerceIn(0, maxOf(0, rows.size - max))
        return connection(rows, from, from + max)
    }
    register("LeaderboardTopEntries") { vars, _ ->
        leaderboard("ngpLeaderboard", vars) { _, rows -> arrayOf("topEntries" to connection(rows, 0, vars.optInt("maxEntries", 10))) }
    }
    register("LeaderboardCurrentPlayerEntry") { vars, _ ->
        leaderboard("ngpLeaderboard", vars) { _, rows ->
            val me = rows.indexOfFirst { it.first.guid == requireProfile().guid }
            arrayOf("currentPlayerEntry" to if (me < 0) null else entry(rows, me))
        }
    }
    register("LeaderboardPlayerCenteredEntries") { vars, _ ->
        leaderboard("ngpLeaderboard", vars) { _, rows -> arrayOf("playerCentricEntries" to centered(rows, vars.optInt("maxEntries", 10))) }
    }
    register("LeaderboardMoreEntriesBackward") { vars, _ ->
        leaderboard("ngpLeaderboard", vars) { _, rows ->
            val before = vars.str("before")?.toIntOrNull() ?: rows.size
            arrayOf("moreEntries" to connection(rows, before - vars.optInt("last", 10), before))
        }
    }
    // The previous occurrence of a leaderboard: the stand-in runs one occurrence, so the previous one has no entries.
    register("LeaderboardInfoPrevOccurrence") { vars, _ ->
        leaderboard("ngpLeaderboard_previousOccurrence", vars) { _, _ ->
            arrayOf("totalPlayerEntries" to 0, "recurringState" to obj("__typename" to "NGPLeaderboard_RecurringState",
                "startDate" to "2026-01-01T00:00:00Z", "nextStartDate" to null))
        }
    }
    register("LeaderboardCurrentPlayerEntryPrevOccurrence") { vars, _ ->
        leaderboard("ngpLeaderboard_previousOccurrence", vars) { _, _ -> arrayOf("currentPlayerEntry" to null) }
    }
    register("LeaderboardPlayerCenteredEntriesPrevOccurrence") { vars, _ ->
        leaderboard("ngpLeaderboard_previousOccurrence", vars) { _, _ -> arrayOf("playerCentricEntries" to connection(emptyList(), 0, 0)) }
    }

    // J21: cloud save. A save names the snapshot it replaces; if another snapshot is current, it gets a conflict with that one.
    fun snapshot(s: Snapshot) = obj("__typename" to "NGPProgress_Snapshot", "id" to s.id, "createTimestamp" to s.createTimestamp,
        "directDownload" to obj("base64Data" to s.base64Data))
    fun invalid(field: String, description: String) = obj(field to obj("__typename" to "NGPProgress_ValidationError", "description" to description))
    register("NgpProgressSaveSlot") { vars, _ ->
        val p = requireProfile()
        val slot = vars.need("slotName") as String
        val data = vars.need("base64Data") as String
        val base = vars.str("snapShotId")
        if (runCatching { Base64.getDecoder().decode(data) }.isFailure) return@register invalid("ngpProgress_saveSlot", "base64Data is not base64")
        synchronized(slots) {
            val current = slots["${p.guid}/$slot"] as Snapshot?
            if (current != null && current.id != base) {
                obj("ngpProgress_saveSlot" to obj("__typename" to "NGPProgress_SlotConflictError", "currentSnapshot" to snapshot(current)))
            } else {
                val s = Snapshot(newId(), now(), data, vars.str("crc"))
                slots["${p.guid}/$slot"] = s
                obj("ngpProgress_saveSlot" to obj("__typename" to "NGPProgress_SaveSlotSuccess",
                    "slot" to obj("slotClientId" to slot, "currentSnapshot" to obj("__typename" to "NGPProgress_Snapshot", "id" to s.id, "createTimestamp" to s.createTimestamp))))
            }
        }
    }
    register("NgpProgressReadSlot") { vars, _ ->
        val p = requireProfile()
        val slot = vars.need("slotName") as String
        val s = slots["${p.guid}/$slot"] as Snapshot?
        obj("ngpProgress_slot" to s?.let { obj("__typename" to "NGPProgress_Slot", "slotClientId" to slot, "currentSnapshot" to snapshot(it)) })
    }
    register("NgpProgressDeleteSlot") { vars, _ ->
        val p = requireProfile()
        val slot = vars.need("slotName") as String
        val base = vars.str("snapShotId")
        synchronized(slots) {
            val current = slots["${p.guid}/$slot"] as Snapshot?
            when {
                current == null -> invalid("ngpProgress_deleteSlot", "No slot $slot")
                base != null && current.id != base ->
                    obj("ngpProgress_deleteSlot" to obj("__typename" to "NGPProgress_SlotConflictError", "currentSnapshot" to snapshot(current)))
                else -> {
                    slots.remove("${p.guid}/$slot")
                    obj("ngpProgress_deleteSlot" to obj("__typename" to "NGPProgress_DeleteSlotSuccess", "slotClientId" to slot, "lastSnapshotId" to current.id))
                }
            }
        }
    }

    // J22: notification tokens: a registered token is kept for the profile until it is revoked.
    val pushTokens = records("pushTokens")  // token -> "profile/appVersion"
    register("NgpRegisterPushConsent") { vars, _ ->
        val p = requireProfile()
        val token = vars.str("pushDeviceToken")
        if (!token.isNullOrBlank()) pushTokens[token] = "${p.guid}/${vars.str("appVersion")}"
        obj("registerPushConsent" to obj("infos" to listOf(obj("success" to !token.isNullOrBlank()))))
    }
    register("NgpRevokePushConsent") { vars, _ ->
        val token = vars.str("pushDeviceToken")
        obj("revokePushConsent" to obj("infos" to listOf(obj("success" to (token != null && pushTokens.remove(token) != null)))))
    }
}
