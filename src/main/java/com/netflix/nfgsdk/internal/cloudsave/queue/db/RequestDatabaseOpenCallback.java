/*
 * Handles creating, opening, destructively resetting and schema-checking the SQLite store behind
 * the request queue, as the delegate that Room's open helper calls. RequestDatabase_Impl builds it
 * in createOpenHelper, passing itself and schema version 1. The delegate calls back through that
 * class's static helpers to attach the opened connection, start invalidation tracking and run
 * registered callbacks. The table shape appears twice: once as CREATE TABLE SQL and once as the
 * expected TableInfo in onValidateSchema. The two must change together, or validation fails on
 * open.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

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

class RequestDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database; every lifecycle hook reads the callback list or writes connection state
     * through it.
     */
    final RequestDatabase_Impl database;

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the data table. room_master_table stays, and createAllTables writes its hash
        // row with INSERT OR REPLACE, so a later rewrite does not conflict.
        db.execSQL("DROP TABLE IF EXISTS `request_table`");
        List callbacks = RequestDatabase_Impl.getDropCallbacks(database);
        // The callback list is null-checked before iterating, here and in the other hooks.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The composite primary key allows one row per (profile_guid, slot_id, request_uuid). A
        // second insert with the same triple hits the key constraint unless the statement names a
        // conflict policy. content is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
        // Stores the schema identity hash in a single fixed-id row, so Room can compare it against
        // the expected hash on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = RequestDatabase_Impl.getCreateCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is attached before the invalidation tracker and the open callbacks run,
        // so both see a usable database.
        RequestDatabase_Impl.setDatabase(database, db);
        RequestDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = RequestDatabase_Impl.getOpenCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected columns mirror createAllTables. Column arguments are name, type, notNull,
        // primary-key position, default and origin. Positions 1, 2 and 3 give the key order
        // profile_guid, slot_id, request_uuid, and 0 means the column is not in the key. For
        // example, giving slot_id position 1 would make this TableInfo differ from the one read
        // from disk, and validation would fail.
        Map<String, TableInfo.Column> columnsRequestTable = new HashMap<>(7);
        columnsRequestTable.put("sequential_id", new TableInfo.Column("sequential_id", "INTEGER", true, 0, null, 1));
        columnsRequestTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        columnsRequestTable.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        columnsRequestTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        columnsRequestTable.put("local_system_time_ms", new TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null, 1));
        columnsRequestTable.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", true, 3, null, 1));
        columnsRequestTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysRequestTable = new HashSet<>(0);
        Set<TableInfo.Index> indicesRequestTable = new HashSet<>(0);
        TableInfo infoRequestTable = new TableInfo("request_table", columnsRequestTable, foreignKeysRequestTable, indicesRequestTable);
        TableInfo existingRequestTable = TableInfo.read(db, "request_table");
        // On a mismatch, a failure result is returned carrying both the expected and found table
        // descriptions, for diagnosing a layout that differs from createAllTables.
        if (!infoRequestTable.equals(existingRequestTable)) {
            return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry).\n Expected:\n" + infoRequestTable + "\n Found:\n" + existingRequestTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * i is the schema version handed to the base delegate; createOpenHelper passes 1.
     */
    public RequestDatabaseOpenCallback(RequestDatabase_Impl requestDatabase, int i) {
        super(i);
        this.database = requestDatabase;
    }
}
