/*
 * Defines the single social_player_table schema and the lifecycle hooks that Room's RoomOpenHelper
 * calls on it. On a fresh file the helper runs createAllTables and then onCreate. On an upgrade it
 * calls onPreMigrate, checks the result with onValidateSchema, then calls onPostMigrate, or it
 * falls back to dropAllTables followed by createAllTables. Every hook that fires callbacks reads
 * the owner's one callback list. onOpen hands the live database to the owner before those
 * callbacks run.
 */
package com.netflix.games.social.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SocialDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Source of the callback list, and the target that onOpen fills with the open database and its
     * invalidation tracker.
     */
    final SocialDatabase_Impl owner;

    public SocialDatabaseSchemaDelegate(final SocialDatabase_Impl owner, final int version) {
        // RoomOpenHelper compares this version with the one stored in the file to decide whether
        // to create, migrate or open as is.
        super(version);
        this.owner = owner;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // The composite key allows one row per (profile_ucid, ucid) pair, so the same ucid can
        // appear once under each profile. Column types and nullability here must match
        // onValidateSchema exactly.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps a single row under a fixed id; on open, Room compares its hash with the identity
        // hash given to RoomOpenHelper, so both strings must change together.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1189e79b2e7bedbb4eef31bf5acf21fe')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `social_player_table`");
        // Callbacks run after the drop, so they see the table already gone; the null check covers
        // an owner with no callbacks registered.
        final List callbacks = SocialDatabase_Impl.getDestructiveCallbacks(this.owner);
        if (callbacks != null) {
            final Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
        final List callbacks = SocialDatabase_Impl.getCreateCallbacks(this.owner);
        if (callbacks != null) {
            final Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // The database is stored before the tracker is set up and before callbacks run, so
        // anything they trigger on the owner finds it open.
        SocialDatabase_Impl.setDatabase(this.owner, supportSQLiteDatabase);
        SocialDatabase_Impl.initTracker(this.owner, supportSQLiteDatabase);
        final List callbacks = SocialDatabase_Impl.getOpenCallbacks(this.owner);
        if (callbacks != null) {
            final Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes full-text sync triggers before migrations change tables; the shown schema has no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * No triggers or state need restoring after migration.
     */
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // The initial capacity of 12 matches the twelve columns below.
        final HashMap hashMap = new HashMap(12);
        // The fourth argument is the column's position in the primary key, 1 for profile_ucid and
        // 2 for ucid. A 0 marks a column outside the key.
        hashMap.put("profile_ucid", new TableInfo.Column("profile_ucid", "TEXT", true, 1, null, 1));
        hashMap.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
        hashMap.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
        hashMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
        hashMap.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
        hashMap.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, 1));
        hashMap.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
        hashMap.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
        hashMap.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
        hashMap.put("player_blocked_timestamp", new TableInfo.Column("player_blocked_timestamp", "INTEGER", false, 0, null, 1));
        hashMap.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
        // The empty sets mean no foreign keys and no indices are expected, so an index created on
        // disk would make validation fail.
        final TableInfo expected = new TableInfo("social_player_table", hashMap, new HashSet(0), new HashSet(0));
        final TableInfo found = TableInfo.read(supportSQLiteDatabase, "social_player_table");
        // Any difference in column names, types, nullability or key order fails. For example, if
        // presence were nullable on disk, found would differ and the open would be rejected.
        if (expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The message dumps both table descriptions so the mismatching column can be found by
        // comparing them.
        return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
    }
}
