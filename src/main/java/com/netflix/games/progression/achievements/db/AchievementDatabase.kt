/*
 * Keeps each profile's achievement rows in one SQLite table and offers them both as suspend reads
 * and writes and as observed flows. Every instance built from the same application context shares
 * a Store holding one SQLiteOpenHelper and one MutableStateFlow counter. Each write runs in a
 * transaction on Dispatchers.IO and then bumps the counter, and notifyUnlocked bumps it without
 * writing. Each DAO flow maps every counter value to a fresh query and drops results equal to the
 * last one. Every read is ordered by locked_sort_order, then name.
 */
package com.netflix.games.progression.achievements.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.netflix.cl.model.game.AchievementMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The device's copy of each profile's achievements (achievement_table, one row per profile and
 * achievement name), with the unlocks and read receipts still to be sent. Every write wakes the
 * DAO flows (*Flow), which read the table again.
 */
class AchievementDatabase(context: Context) : AchievementDao {

    /**
     * Store.get keys on the application context, so instances built from an Activity and from the
     * Application share the same helper and counter.
     */
    private val store = Store.get(context)

    private val helper: SQLiteOpenHelper
        get() = store.helper

    /** Counts the writes; the DAO flows read again on each. */
    private val changes: MutableStateFlow<Long>
        get() = store.changes

    /**
     * The one open database of the process and its write counter, shared by every
     * AchievementDatabase, so an unlock made through the game's API reaches the screens' flows.
     */
    private class Store(context: Context) {
        /**
         * StateFlow replays its current value to each new collector, so a DAO flow queries once on
         * collection even before any write. Fast updates may be conflated, but a collector always
         * sees the latest count.
         */
        val changes = MutableStateFlow(0L)

        /**
         * SQLiteOpenHelper opens lazily. The file is created, or onCreate or onUpgrade runs, on
         * the first readableDatabase or writableDatabase access.
         */
        val helper = object : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {
            override fun onCreate(db: SQLiteDatabase) {
                // The composite primary key (profile_guid, name) is what makes
                // insertWithOnConflict with CONFLICT_REPLACE overwrite a stored row instead of
                // adding a second one.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS $TABLE (profile_guid TEXT NOT NULL, name TEXT NOT NULL, " +
                        "title TEXT, locked_description TEXT, unlocked_description TEXT, locked_icon_url TEXT, " +
                        "unlocked_icon_url TEXT, unlock_timestamp INTEGER, notification_timestamp INTEGER, " +
                        "remote_create_timestamp INTEGER, achievement_type TEXT NOT NULL, stat_name TEXT, " +
                        "stat_threshold_value INTEGER NOT NULL, state TEXT NOT NULL, unlock_retry_count INTEGER NOT NULL, " +
                        "notify_retry_count INTEGER NOT NULL, locked_sort_order INTEGER NOT NULL, is_hidden INTEGER NOT NULL, " +
                        "PRIMARY KEY(profile_guid, name))"
                )
            }

            // Any version change drops every stored row, pending unlocks included, and recreates
            // the table empty.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                db.execSQL("DROP TABLE IF EXISTS $TABLE")
                onCreate(db)
            }
        }

        companion object {
            private val stores = HashMap<Context, Store>()

            @Synchronized
            fun get(context: Context): Store =
                context.applicationContext.let { app -> stores.getOrPut(app) { Store(app) } }
        }
    }

    /**
     * Loads all of the profile's rows, then filters them by name in memory. names = null keeps
     * every row, an empty list keeps none, and names that are not stored are simply absent.
     */
    suspend fun getEntries(profileGuid: String, names: List<String>? = null): List<AchievementEntry> = io {
        val entries = query("profile_guid = ?", arrayOf(profileGuid))
        if (names == null) entries else entries.filter { it.name in names }
    }

    /** The entries unlocked (offline or unanswered) whose unlock has still to be sent. */
    suspend fun getAwaitingEntries(profileKey: String): List<AchievementEntry> = io {
        // States are stored as enum names by insertOrReplace, so the match is on
        // AchievementStatus.name.
        query("profile_guid = ? AND state = ?", arrayOf(profileKey, AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK.name))
    }

    suspend fun getProfileGuids(): List<String> = io {
        // DISTINCT yields each profile with at least one row exactly once, in no guaranteed order
        // since there is no ORDER BY.
        helper.readableDatabase.rawQuery("SELECT DISTINCT profile_guid FROM $TABLE", null).use { cursor ->
            val guids = ArrayList<String>()
            while (cursor.moveToNext()) guids.add(cursor.getString(0))
            guids
        }
    }

    /**
     * Counts across every profile, so this is true as soon as any profile has a stored row.
     */
    suspend fun areAchievementsPresent(): Boolean = io { count(null, null) > 0 }

    /** Whether an achievement list was ever stored, which an offline unlock is checked against. */
    suspend fun hasOfflineUnlocks(): Boolean = areAchievementsPresent()

    /**
     * The whole list goes in one transaction, so a failure part way through rolls it all back, and
     * observers are woken once rather than per entry.
     */
    suspend fun saveEntries(entries: List<AchievementEntry>) = write {
        entries.forEach { insertOrReplace(it) }
    }

    /**
     * The row is replaced whole, so any field left null in entry becomes NULL in the table.
     */
    suspend fun updateEntry(entry: AchievementEntry) = saveEntries(listOf(entry))

    /**
     * Stores a freshly fetched list as the profile's whole list. What this device has done and the
     * server has not heard yet stays: a pending unlock over a locked entry, a shown unlock over an
     * unlocked one.
     */
    suspend fun saveFetchedEntries(profileGuid: String, fetched: List<AchievementEntry>) = write {
        // Read inside the same transaction before the delete, so the local states survive the wipe
        // below.
        val stored = query("profile_guid = ?", arrayOf(profileGuid)).associateBy { it.name }
        // Rows the fetch no longer lists are dropped for good, pending unlocks among them.
        helper.writableDatabase.delete(TABLE, "profile_guid = ?", arrayOf(profileGuid))
        fetched.forEach { entry ->
            val local = stored[entry.name]
            val merged = when {
                local == null -> entry
                // Example: the stored row is LOCKED_AWAIT_SERVER_UNLOCK with unlockTimestamp 1000
                // and unlockRetryCount 2, and the fetched row is LOCKED. The texts and icons come
                // from the fetched row, but the state, 1000 and 2 come from the stored row, so the
                // row stays in getAwaitingEntries.
                local.state == AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK && entry.state == AchievementStatus.LOCKED ->
                    entry.copy(state = local.state, unlockTimestamp = local.unlockTimestamp, unlockRetryCount = local.unlockRetryCount)
                // A row already shown here keeps UNLOCKED_NOTIFIED and its notificationTimestamp
                // instead of going back to UNLOCKED_NOTIFY_USER. Every other pair takes the
                // fetched row as it is; for example, a fetched unlock replaces a pending local
                // one.
                local.state == AchievementStatus.UNLOCKED_NOTIFIED && entry.state == AchievementStatus.UNLOCKED_NOTIFY_USER ->
                    entry.copy(state = local.state, notificationTimestamp = local.notificationTimestamp)
                else -> entry
            }
            // The profile's rows were just deleted, so this only inserts; if fetched holds a name
            // twice, the last one wins.
            insertOrReplace(merged)
        }
    }

    /** A failed send: the entries' retry count goes up by one (unlock or read receipt, by state). */
    suspend fun saveIncrements(profileGuid: String, entries: List<AchievementEntry>) = write {
        // Entries of other profiles are skipped silently. The entry is written back whole, so it
        // must carry the currently stored counts or an earlier increment is lost. Example:
        // LOCKED_AWAIT_SERVER_UNLOCK with unlockRetryCount 2 is stored as 3; any other state bumps
        // notifyRetryCount instead.
        entries.filter { it.profileGuid == profileGuid }.forEach {
            insertOrReplace(
                if (it.state == AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK) it.copy(unlockRetryCount = it.unlockRetryCount + 1)
                else it.copy(notifyRetryCount = it.notifyRetryCount + 1)
            )
        }
    }

    /** The player has been shown these unlocks: they leave the popup's list. */
    suspend fun markNotified(profileGuid: String, names: List<String>) = write {
        // One timestamp is shared by every entry marked in this call.
        val now = System.currentTimeMillis()
        // Only rows still in UNLOCKED_NOTIFY_USER change. Names that are already notified, locked,
        // pending or unknown are ignored, so repeating the call changes nothing.
        query("profile_guid = ? AND state = ?", arrayOf(profileGuid, AchievementStatus.UNLOCKED_NOTIFY_USER.name))
            .filter { it.name in names }
            .forEach { insertOrReplace(it.copy(state = AchievementStatus.UNLOCKED_NOTIFIED, notificationTimestamp = now)) }
    }

    suspend fun deleteEntry(profileGuid: String, name: String) = write {
        // Deleting a name that is not stored removes no row but still wakes every flow, because
        // write always bumps the counter.
        helper.writableDatabase.delete(TABLE, "profile_guid = ? AND name = ?", arrayOf(profileGuid, name))
    }

    suspend fun deleteEntries(entries: List<AchievementEntry>) = write {
        entries.forEach {
            // Each delete is keyed only by profile and name, whatever state the entry object
            // carries.
            helper.writableDatabase.delete(TABLE, "profile_guid = ? AND name = ?", arrayOf(it.profileGuid, it.name))
        }
    }

    /** Drops a profile's rows; returns how many there were. */
    suspend fun deleteProfile(profileGuid: String): Int = write {
        // With a where clause, SQLiteDatabase.delete returns the number of rows removed.
        helper.writableDatabase.delete(TABLE, "profile_guid = ?", arrayOf(profileGuid))
    }

    suspend fun clearAll() = write {
        // A null where clause removes the rows of every profile.
        helper.writableDatabase.delete(TABLE, null, null)
    }

    /** Wakes the observers (the unlock popup among them) after a profile's unlock. */
    fun notifyUnlocked(@Suppress("UNUSED_PARAMETER") profileGuid: String) {
        // The profile argument is not used, so observers of every profile re-query, and
        // distinctUntilChanged drops the results that did not change.
        changes.update { it + 1 }
    }

    /** The CL metadata of [names]: the unlocked ones not shown yet, all the keys, the unlocked ones. */
    suspend fun fetchMetadata(profileGuid: String, names: List<String>): AchievementMetadata {
        // Reads through getEntries, so a name without a stored row appears in the second array
        // only.
        val entries = getEntries(profileGuid, names)
        // Example: names [a, b, c], with a in UNLOCKED_NOTIFY_USER, b in UNLOCKED_NOTIFIED and c
        // not stored, give [a], then [a, b, c], then [a, b].
        return AchievementMetadata(
            entries.filter { it.state == AchievementStatus.UNLOCKED_NOTIFY_USER }.map { it.name }.toTypedArray(),
            names.toTypedArray(),
            entries.filter { AchievementStatus.isUnlocked(it.state) }.map { it.name }.toTypedArray()
        )
    }

    /** The table's observed reads: this store is its own DAO. */
    fun achievementDao(): AchievementDao = this

    /**
     * map re-queries on each counter value, flowOn runs that query on Dispatchers.IO, and a list
     * equal to the last one emitted is dropped.
     */
    override fun profileAchievementsFlow(profileGuid: String): Flow<List<AchievementEntry>> =
        changes.map { query("profile_guid = ?", arrayOf(profileGuid)) }.distinctUntilChanged().flowOn(Dispatchers.IO)

    override fun profileAchievementCountFlow(profileGuid: String): Flow<Int> =
        changes.map {
            // Same COUNT(*) query as count(), written out with the table name.
            helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ", arrayOf(profileGuid))
                .use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        }.distinctUntilChanged().flowOn(Dispatchers.IO)

    override fun filteredAchievementsFlow(profileGuid: String, ids: List<Int>): Flow<List<AchievementEntry>> =
        changes.map {
            // One placeholder per id. Example: ids [0] gives IN (?) bound to "0", which keeps
            // locked rows with is_hidden 0 plus every pending or unlocked row.
            val hidden = ids.joinToString(", ") { "?" }
            // state != LOCKED keeps pending and unlocked rows whatever their is_hidden value, so
            // only locked rows depend on ids.
            query(
                "profile_guid = ? AND (state != ? OR is_hidden IN ($hidden))",
                arrayOf(profileGuid, AchievementStatus.LOCKED.name, *ids.map { it.toString() }.toTypedArray())
            )
        }.distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * Counts only server-unlocked rows; LOCKED_AWAIT_SERVER_UNLOCK rows are left out even though
     * filteredAchievementsFlow lists them.
     */
    override fun filteredAchievementCountFlow(profileGuid: String): Flow<Int> =
        changes.map {
            count(
                "profile_guid = ? AND state IN (?, ?)",
                arrayOf(profileGuid, AchievementStatus.UNLOCKED_NOTIFY_USER.name, AchievementStatus.UNLOCKED_NOTIFIED.name)
            )
        }.distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * Shared by the suspend reads and the flows, and every caller reaches it on Dispatchers.IO.
     * Ties on locked_sort_order are broken by name.
     */
    private fun query(selection: String, args: Array<String>): List<AchievementEntry> =
        helper.readableDatabase.query(TABLE, null, selection, args, null, null, "locked_sort_order, name").use { cursor ->
            val entries = ArrayList<AchievementEntry>()
            while (cursor.moveToNext()) entries.add(cursor.toEntry())
            entries
        }

    /**
     * A null selection counts the whole table; the number of ? in selection must match args.
     */
    private fun count(selection: String?, args: Array<String>?): Int =
        helper.readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM $TABLE" + (selection?.let { " WHERE $it" } ?: ""), args
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    /**
     * Every column is written, so after the replace the stored row is exactly entry, with enums
     * stored by name.
     */
    private fun insertOrReplace(entry: AchievementEntry) {
        val values = ContentValues().apply {
            put("profile_guid", entry.profileGuid)
            put("name", entry.name)
            put("title", entry.title)
            put("locked_description", entry.lockedDescription)
            put("unlocked_description", entry.unlockedDescription)
            put("locked_icon_url", entry.lockedIconUrl)
            put("unlocked_icon_url", entry.unlockedIconUrl)
            put("unlock_timestamp", entry.unlockTimestamp)
            put("notification_timestamp", entry.notificationTimestamp)
            put("remote_create_timestamp", entry.remoteCreateTimestamp)
            put("achievement_type", entry.achievementType.name)
            put("stat_name", entry.statName)
            put("stat_threshold_value", entry.statThresholdValue)
            put("state", entry.state.name)
            put("unlock_retry_count", entry.unlockRetryCount)
            put("notify_retry_count", entry.notifyRetryCount)
            put("locked_sort_order", entry.lockedSortOrder)
            // Stored as 1 or 0; these are the values filteredAchievementsFlow matches ids against.
            put("is_hidden", if (entry.isHidden) 1 else 0)
        }
        // CONFLICT_REPLACE removes the existing row with the same (profile_guid, name) and inserts
        // this one.
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Reverses insertOrReplace. valueOf throws IllegalArgumentException for a stored name that is
     * no longer an enum constant, and the NOT NULL text columns are read with !!.
     */
    private fun Cursor.toEntry(): AchievementEntry {
        fun string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
        fun long(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
        fun int(column: String): Int = getInt(getColumnIndexOrThrow(column))
        return AchievementEntry(
            profileGuid = string("profile_guid")!!,
            name = string("name")!!,
            title = string("title"),
            lockedDescription = string("locked_description"),
            unlockedDescription = string("unlocked_description"),
            lockedIconUrl = string("locked_icon_url"),
            unlockedIconUrl = string("unlocked_icon_url"),
            unlockTimestamp = long("unlock_timestamp"),
            notificationTimestamp = long("notification_timestamp"),
            remoteCreateTimestamp = long("remote_create_timestamp"),
            achievementType = AchievementType.valueOf(string("achievement_type")!!),
            statName = string("stat_name"),
            statThresholdValue = long("stat_threshold_value") ?: 0L,
            state = AchievementStatus.valueOf(string("state")!!),
            unlockRetryCount = int("unlock_retry_count"),
            notifyRetryCount = int("notify_retry_count"),
            lockedSortOrder = int("locked_sort_order"),
            isHidden = int("is_hidden") != 0,
        )
    }

    /**
     * Moves a blocking read to Dispatchers.IO; unlike write, it opens no transaction and wakes no
     * flow.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * setTransactionSuccessful is reached only if block returns. An exception therefore rolls
     * everything back, skips the counter bump and propagates to the caller.
     */
    private suspend fun <T> write(block: () -> T): T = withContext(Dispatchers.IO) {
        val db = helper.writableDatabase
        db.beginTransaction()
        val result = try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
        // Bumped after endTransaction, so a flow that re-queries sees the committed rows.
        changes.update { it + 1 }
        result
    }

    /**
     * Changing DATABASE_NAME starts on a new empty file, and raising VERSION runs onUpgrade, which
     * drops the table.
     */
    private companion object {
        const val DATABASE_NAME = "achievements.db"
        const val VERSION = 1
        const val TABLE = "achievement_table"
    }
}
