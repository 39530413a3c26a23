/*
 * Part of the backend stand-in (see BackendStandIn.kt): the games operations (J16, J17, J20, J22):
 * preferred language, achievements, stats, push tokens. Everything is kept per profile of the signed-in
 * account. Leaderboards and cloud save slots are in ProgressOperations.kt.
 */
package backend

import org.json.JSONObject
import java.time.Instant

class AchievementDef(val name: String, val title: String, val description: String, val hidden: Boolean = false, val archived: Boolean = false)

/** A stat the game may submit; [aggregation] is SUM, MAX, MIN or LATEST. */
class StatDef(val name: String, val aggregation: String, val archived: Boolean = false)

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
    val unlocked = records("unlockedAchievements")  // "profile/name" -> unlockedAt
    val markedRead = records("readAchievements")     // "profile/name" -> markedReadAt
    val statValues = records("statValues")          // "profile/stat" -> aggregated Long
    val idempotent = records("idempotentKeys")      // keys already applied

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
                    "lockedIconUrl" to imageUrl("achievement/${a.name}/locked.png"),
                    "unlockedDescription" to a.description, "unlockedIconUrl" to imageUrl("achievement/${a.name}/unlocked.png"),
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
