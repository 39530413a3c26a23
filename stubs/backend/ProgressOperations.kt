/*
 * Part of the backend stand-in (see BackendStandIn.kt): the leaderboard (J19) and cloud save (J21)
 * operations. A leaderboard ranks every profile's aggregate of the stat it is named after (what
 * SubmitStatsBatch stored); a recurring one starts over at each occurrence and keeps the final
 * ranking of the occurrence before. Cloud save keeps one current snapshot per profile and slot.
 */
package backend

import org.json.JSONObject
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.zip.CRC32

/** A leaderboard over the stat of the same name; a recurring one starts a new occurrence every [period]. */
class LeaderboardDef(val name: String, val period: Duration? = null)

/** An occurrence of a recurring leaderboard; [ranking] (profile guid, value), best first, is set when it ends. */
class Occurrence(val startDate: Instant, var nextStartDate: Instant, var ranking: List<Pair<String, Long>>? = null)

class Snapshot(val id: String, val createTimestamp: String, val base64Data: String, val crc: String?)

const val MAX_SLOTS = 32
const val MAX_SLOT_BYTES = 1 shl 20

@Suppress("UNCHECKED_CAST")
fun BackendStandIn.leaderboardDefs(): Map<String, LeaderboardDef> = records("games")["leaderboards"] as Map<String, LeaderboardDef>

/** The occurrences of a recurring leaderboard, the current one last; when the clock passed its end, the next one starts. */
@Suppress("UNCHECKED_CAST")
fun BackendStandIn.occurrences(board: String): MutableList<Occurrence> = synchronized(records("statValues")) {
    val period = leaderboardDefs().getValue(board).period!!
    val list = records("leaderboardOccurrences").getOrPut(board) {
        mutableListOf(Instant.now().let { Occurrence(it, it + period) })
    } as MutableList<Occurrence>
    while (!Instant.now().isBefore(list.last().nextStartDate)) endOccurrence(board, list, list.last().nextStartDate)
    list
}

/**
 * Ends the current occurrence of the recurring leaderboard [board] now, before its time: the tests call it
 * to have a previous occurrence.
 */
fun BackendStandIn.startNextOccurrence(board: String) = synchronized(records("statValues")) {
    endOccurrence(board, occurrences(board), Instant.now())
}

/** The current occurrence ends at [at]: its ranking is kept and the aggregates of its stat start over. */
private fun BackendStandIn.endOccurrence(board: String, list: MutableList<Occurrence>, at: Instant) {
    val statValues = records("statValues")
    list.last().apply { ranking = ranking(board, statValues); nextStartDate = at }
    statValues.keys.removeIf { it.endsWith("/$board") }
    list.add(Occurrence(at, at + leaderboardDefs().getValue(board).period!!))
}

/** Every profile's aggregate of the stat [board], best first (lowest first for a MIN stat). */
private fun BackendStandIn.ranking(board: String, statValues: Map<String, Any>): List<Pair<String, Long>> {
    val rows = statValues.entries.filter { it.key.endsWith("/$board") }.map { it.key.substringBefore('/') to (it.value as Long) }
    return if (statDefs()[board]?.aggregation == "MIN") rows.sortedBy { it.second } else rows.sortedByDescending { it.second }
}

fun BackendStandIn.registerProgressOperations() {
    records("games").putIfAbsent("leaderboards", listOf(LeaderboardDef("high_score"), LeaderboardDef("fastest_lap"),
        LeaderboardDef("coins", Duration.ofDays(7))).associateBy { it.name })
    val statValues = records("statValues")  // "profile/stat" -> aggregated Long
    val slots = records("slots")            // "profile/slot" -> Snapshot

    // J19: an entry of a ranking; its rank is shared by equal values.
    fun entry(rows: List<Pair<String, Long>>, i: Int): JSONObject {
        val (guid, value) = rows[i]
        val handle = profileById(guid)?.handle
        return obj("__typename" to "NGPLeaderboard_Entry", "position" to i + 1, "rank" to rows.indexOfFirst { it.second == value } + 1,
            "statValue" to value, "player" to obj("__typename" to "NGPPlayer", "id" to guid,
                "publicIdentity" to obj("__typename" to "UPIPublicIdentity", "handle" to handle?.let { obj("fullHandle" to it) })))
    }
    // A page of the entries [from, to); a cursor is an entry's index.
    fun connection(rows: List<Pair<String, Long>>, from: Int, to: Int): JSONObject {
        val a = from.coerceIn(0, rows.size)
        val b = to.coerceIn(a, rows.size)
        return obj("__typename" to "NGPLeaderboard_EntriesConnection",
            "pageInfo" to obj("__typename" to "PageInfo", "hasNextPage" to (b < rows.size), "hasPreviousPage" to (a > 0),
                "startCursor" to if (a < b) a.toString() else null, "endCursor" to if (a < b) (b - 1).toString() else null),
            "edges" to (a until b).map { obj("node" to entry(rows, it)) })
    }
    fun myIndex(rows: List<Pair<String, Long>>) = requireProfile().guid.let { me -> rows.indexOfFirst { it.first == me } }
    fun myEntry(rows: List<Pair<String, Long>>) = myIndex(rows).let { if (it < 0) obj("__typename" to "NGPLeaderboard_EntryNotFoundError") else entry(rows, it) }
    // The page of [max] entries around the current profile's entry.
    fun centered(rows: List<Pair<String, Long>>, max: Int): JSONObject {
        val me = myIndex(rows)
        if (me < 0) return obj("__typename" to "NGPLeaderboard_EntryNotFoundError")
        val from = (me - (max - 1) / 2).coerceIn(0, maxOf(0, rows.size - max))
        return connection(rows, from, from + max)
    }
    fun forward(rows: List<Pair<String, Long>>, vars: JSONObject) =
        (vars.str("after")?.toIntOrNull()?.plus(1) ?: 0).let { connection(rows, it, it + vars.optInt("first", 10)) }
    fun backward(rows: List<Pair<String, Long>>, vars: JSONObject) =
        (vars.str("before")?.toIntOrNull() ?: rows.size).let { connection(rows, it - vars.optInt("last", 10), it) }
    fun recurringState(o: Occurrence) = obj("__typename" to "NGPLeaderboard_RecurringState",
        "startDate" to o.startDate.toString(), "nextStartDate" to o.nextStartDate.toString())

    // The named leaderboard's current occurrence as [fields] of its ranking make it, or the error of an unknown one.
    fun current(vars: JSONObject, fields: (List<Pair<String, Long>>) -> Array<Pair<String, Any?>>): JSONObject {
        val name = vars.need("leaderboardName") as String
        val def = leaderboardDefs()[name] ?: return obj("ngpLeaderboard" to obj("__typename" to "NGPLeaderboard_NotFoundError"))
        val rows = synchronized(statValues) { if (def.period != null) occurrences(name); ranking(name, statValues) }
        return obj("ngpLeaderboard" to obj("__typename" to "NGPLeaderboard", "name" to name, *fields(rows)))
    }
    // The same for the occurrence before the current one: a leaderboard that does not recur has none,
    // and one in its first occurrence has no previous version yet.
    fun previous(vars: JSONObject, fields: (Occurrence, List<Pair<String, Long>>) -> Array<Pair<String, Any?>>): JSONObject {
        val name = vars.need("leaderboardName") as String
        val def = leaderboardDefs()[name]
        val list = if (def?.period != null) occurrences(name) else null
        val o = list?.getOrNull(list.size - 2)
        return obj("ngpLeaderboard_previousOccurrence" to when {
            def == null -> obj("__typename" to "NGPLeaderboard_NotFoundError")
            list == null -> obj("__typename" to "NGPLeaderboard_NonRecurringError")
            o == null -> obj("__typename" to "NGPLeaderboard_VersionNotFoundError")
            else -> obj("__typename" to "NGPLeaderboard", "name" to name, *fields(o, o.ranking!!))
        })
    }

    register("LeaderboardInfo") { vars, _ ->
        current(vars) { rows ->
            val name = vars.getString("leaderboardName")
            arrayOf("totalPlayerEntries" to rows.size,
                "recurringState" to if (leaderboardDefs().getValue(name).period != null) recurringState(occurrences(name).last()) else null)
        }
    }
    register("LeaderboardTopEntries") { vars, _ -> current(vars) { arrayOf("topEntries" to connection(it, 0, vars.optInt("maxEntries", 10))) } }
    register("LeaderboardCurrentPlayerEntry") { vars, _ -> current(vars) { arrayOf("currentPlayerEntry" to myEntry(it)) } }
    register("LeaderboardPlayerCenteredEntries") { vars, _ ->
        current(vars) { arrayOf("playerCentricEntries" to centered(it, vars.optInt("maxEntries", 10))) }
    }
    register("LeaderboardMoreEntriesForward") { vars, _ -> current(vars) { arrayOf("moreEntries" to forward(it, vars)) } }
    register("LeaderboardMoreEntriesBackward") { vars, _ -> current(vars) { arrayOf("moreEntries" to backward(it, vars)) } }

    register("LeaderboardInfoPrevOccurrence") { vars, _ ->
        previous(vars) { o, rows -> arrayOf("totalPlayerEntries" to rows.size, "recurringState" to recurringState(o)) }
    }
    register("LeaderboardTopEntriesPrevOccurrence") { vars, _ ->
        previous(vars) { _, rows -> arrayOf("topEntries" to connection(rows, 0, vars.optInt("maxEntries", 10))) }
    }
    register("LeaderboardCurrentPlayerEntryPrevOccurrence") { vars, _ -> previous(vars) { _, rows -> arrayOf("currentPlayerEntry" to myEntry(rows)) } }
    register("LeaderboardPlayerCenteredEntriesPrevOccurrence") { vars, _ ->
        previous(vars) { _, rows -> arrayOf("playerCentricEntries" to centered(rows, vars.optInt("maxEntries", 10))) }
    }
    register("LeaderboardMoreEntriesForwardPrevOccurrence") { vars, _ -> previous(vars) { _, rows -> arrayOf("moreEntries" to forward(rows, vars)) } }
    register("LeaderboardMoreEntriesBackwardPrevOccurrence") { vars, _ -> previous(vars) { _, rows -> arrayOf("moreEntries" to backward(rows, vars)) } }

    // J21: cloud save. A save or delete names the snapshot it replaces; if another one is current, it gets a
    // conflict with that one.
    fun snapshot(s: Snapshot) = obj("__typename" to "NGPProgress_Snapshot", "id" to s.id, "createTimestamp" to s.createTimestamp,
        "directDownload" to obj("base64Data" to s.base64Data))
    fun outcome(typename: String, vararg fields: Pair<String, Any?>) = obj("__typename" to typename, *fields)
    fun slotName(vars: JSONObject) = (vars.need("slotName") as String).takeIf { it.isNotBlank() }
    fun noName() = outcome("NGPProgress_ValidationError", "description" to "slotName is blank")

    register("NgpProgressSlots") { _, _ ->
        val p = requireProfile()
        obj("ngpProgress_slots" to slots.entries.filter { it.key.startsWith("${p.guid}/") }.sortedBy { it.key }.map {
            obj("slotClientId" to it.key.substringAfter('/'), "currentSnapshot" to obj("id" to (it.value as Snapshot).id))
        })
    }
    register("NgpProgressReadSlot") { vars, _ ->
        val p = requireProfile()
        val slot = slotName(vars) ?: return@register obj("ngpProgress_slot" to noName())
        val s = slots["${p.guid}/$slot"] as Snapshot?
        obj("ngpProgress_slot" to if (s == null) outcome("NGPProgress_SlotNotFoundError")
            else obj("__typename" to "NGPProgress_Slot", "slotClientId" to slot, "currentSnapshot" to snapshot(s)))
    }
    register("NgpProgressSaveSlot") { vars, _ ->
        val p = requireProfile()
        val slot = slotName(vars) ?: return@register obj("ngpProgress_saveSlot" to noName())
        val data = vars.need("base64Data") as String
        val base = vars.str("snapShotId")
        val crc = vars.str("crc")
        val bytes = runCatching { Base64.getDecoder().decode(data) }.getOrNull()
        val key = "${p.guid}/$slot"
        obj("ngpProgress_saveSlot" to synchronized(slots) {
            val current = slots[key] as Snapshot?
            when {
                bytes == null -> outcome("NGPProgress_ValidationError", "description" to "base64Data is not base64")
                crc != null && crc != CRC32().apply { update(bytes) }.value.toString() -> outcome("NGPProgress_SnapshotChecksumError")
                bytes.size > MAX_SLOT_BYTES -> outcome("NGPProgress_SizeLimitExceededError")
                current == null && base != null -> outcome("NGPProgress_SlotNotFoundError")
                current != null && current.id != base -> outcome("NGPProgress_SlotConflictError", "currentSnapshot" to snapshot(current))
                current == null && slots.keys.count { it.startsWith("${p.guid}/") } >= MAX_SLOTS -> outcome("NGPProgress_SlotLimitExceededError")
                else -> Snapshot(newId(), now(), data, crc).let { s ->
                    slots[key] = s
                    obj("__typename" to "NGPProgress_SaveSlotSuccess", "slot" to obj("slotClientId" to slot,
                        "currentSnapshot" to obj("__typename" to "NGPProgress_Snapshot", "id" to s.id, "createTimestamp" to s.createTimestamp)))
                }
            }
        })
    }
    register("NgpProgressDeleteSlot") { vars, _ ->
        val p = requireProfile()
        val slot = slotName(vars) ?: return@register obj("ngpProgress_deleteSlot" to noName())
        val base = vars.str("snapShotId")
        obj("ngpProgress_deleteSlot" to synchronized(slots) {
            val current = slots["${p.guid}/$slot"] as Snapshot?
            when {
                current == null -> outcome("NGPProgress_SlotNotFoundError")
                base != null && current.id != base -> outcome("NGPProgress_SlotConflictError", "currentSnapshot" to snapshot(current))
                else -> {
                    slots.remove("${p.guid}/$slot")
                    obj("__typename" to "NGPProgress_DeleteSlotSuccess", "slotClientId" to slot, "lastSnapshotId" to current.id)
                }
            }
        })
    }
}
