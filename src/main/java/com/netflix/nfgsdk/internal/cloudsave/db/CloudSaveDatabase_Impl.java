/*
 * Backs CloudSaveDatabase with Room on a single table, slot_table. It builds the SQLite open
 * helper from Room's configuration and registers slot_table with the invalidation tracker. It
 * hands out one SlotDaoImpl, created on the first request. The static helpers let the open
 * callback reach protected state: the callback list, the database handle and tracker setup.
 * clearAllTables must run off the main thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for slot_table, written as Room generates it. It creates its DAO lazily.
 */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    /**
     * Volatile so that a DAO written inside the lock in slotDao is seen by threads that read it
     * without taking the lock.
     */
    public volatile SlotDaoImpl dao;

    /**
     * Each of the three callback getters returns the same list, mCallbacks.
     */
    public static List getCreateCallbacks(CloudSaveDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getDropCallbacks(CloudSaveDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getOpenCallbacks(CloudSaveDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void initInvalidationTracker(CloudSaveDatabase_Impl database, SupportSQLiteDatabase supportSQLiteDatabase) {
        database.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    /**
     * Stores the opened database handle in the base class's protected mDatabase field.
     */
    public static void setDatabase(CloudSaveDatabase_Impl database, SupportSQLiteDatabase supportSQLiteDatabase) {
        database.mDatabase = supportSQLiteDatabase;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(SlotDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public SlotDao slotDao() {
        SlotDaoImpl slotDaoImpl;
        // Fast path: once dao is set, it is returned without locking.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // The null check is repeated under the lock so that two racing threads still create
            // only one SlotDaoImpl.
            if (this.dao == null) {
                this.dao = new SlotDaoImpl(this);
            }
            slotDaoImpl = this.dao;
        }
        return slotDaoImpl;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // slot_table is the only observed table. There are no shadow or view tables to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"slot_table"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The same hash string is passed as both the identity hash and the legacy hash.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(databaseConfiguration, new CloudSaveDatabaseOpenCallback(this, 1), "0a0dabdd9727d4954809f0008ef261ac", "0a0dabdd9727d4954809f0008ef261ac");
        SupportSQLiteOpenHelper.Configuration config;
        config = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(callback).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Runs the delete in a transaction, so either every row goes or none does.
            beginTransaction();
            db.execSQL("DELETE FROM `slot_table`");
            setTransactionSuccessful();
        } finally {
            // The transaction ends even if the delete throws, and then the WAL checkpoint runs.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when no outer transaction is still open, because SQLite cannot
            // vacuum inside a transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
