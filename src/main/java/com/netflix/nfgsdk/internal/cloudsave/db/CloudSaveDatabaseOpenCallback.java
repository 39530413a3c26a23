/*
 * Drives slot_table's schema for Room's open helper. It creates the tables and the identity row on
 * first open and drops the table on a destructive migration. On open it checks that the columns on
 * disk match the Slot entity, and it relays create, open and drop events to the database's
 * registered callbacks. It reaches the database's callback list and connection through static
 * accessors on CloudSaveDatabase_Impl.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room open-helper delegate for slot_table, as Room generates it: creates, drops and validates
 * the schema and passes lifecycle events on to the database's callbacks.
 */
class CloudSaveDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    final CloudSaveDatabase_Impl database;

    CloudSaveDatabaseOpenCallback(CloudSaveDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `slot_table`");
        // Tells each callback that the data is gone. A null list means no callback is told.
        List callbacks = CloudSaveDatabase_Impl.getDropCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // One row per slot and state: a slot has at most one server copy and one local copy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `last_snapshot_id` TEXT, `state` INTEGER NOT NULL, `content` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
        // The row id is fixed, so INSERT OR REPLACE leaves a single identity row however often
        // this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the one that CloudSaveDatabase_Impl.createOpenHelper gives
        // RoomOpenHelper, or the identity check fails when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a0dabdd9727d4954809f0008ef261ac')");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = CloudSaveDatabase_Impl.getCreateCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker starts on it, and the callbacks
        // run last, so they see a fully set-up database.
        CloudSaveDatabase_Impl.setDatabase(database, db);
        CloudSaveDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = CloudSaveDatabase_Impl.getOpenCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // These columns mirror createAllTables. TableInfo.Column takes the name, the type, a
        // not-null flag and a primary key position. Positions 1, 2 and 3 give the (profile_guid,
        // slot_id, state) key order, and 0 means the column is not in the key.
        Map<String, TableInfo.Column> columns = new HashMap<>(7);
        columns.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        columns.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        columns.put("last_snapshot_id", new TableInfo.Column("last_snapshot_id", "TEXT", false, 0, null, 1));
        columns.put("state", new TableInfo.Column("state", "INTEGER", true, 3, null, 1));
        columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        columns.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", false, 0, null, 1));
        columns.put("remote_timestamp", new TableInfo.Column("remote_timestamp", "TEXT", false, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        Set<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("slot_table", columns, foreignKeys, indices);
        // Reads the schema on disk. The comparison also covers foreign keys and indices, which
        // must both be empty.
        TableInfo existing = TableInfo.read(db, "slot_table");
        // On a mismatch, the message shows the expected and the found table, so the differing
        // column can be spotted.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
