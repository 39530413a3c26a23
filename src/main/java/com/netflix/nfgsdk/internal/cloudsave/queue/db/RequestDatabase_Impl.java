/*
 * Room implementation of the request-queue database. It builds the open helper around
 * RequestDatabaseOpenCallback, lazily creates the DAO, declares the single tracked table and wipes
 * all rows on request. The static accessors give the callback class access to the callback list
 * and connection field inherited from RoomDatabase, so that delegate can attach the connection and
 * run callbacks during open. No automatic migrations or migration specs are declared.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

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

public final class RequestDatabase_Impl extends RequestDatabase {
    /**
     * Volatile so the unsynchronized first read in getRequestDao sees a fully constructed instance
     * published by another thread.
     */
    public volatile RequestDaoImpl dao;

    /**
     * The create, drop and open getters all return the same registered callback list; the delegate
     * calls whichever one matches the lifecycle event.
     */
    public static List getCreateCallbacks(RequestDatabase_Impl requestDatabase) {
        return requestDatabase.mCallbacks;
    }

    public static List getDropCallbacks(RequestDatabase_Impl requestDatabase) {
        return requestDatabase.mCallbacks;
    }

    public static List getOpenCallbacks(RequestDatabase_Impl requestDatabase) {
        return requestDatabase.mCallbacks;
    }

    public static void initInvalidationTracker(RequestDatabase_Impl requestDatabase, SupportSQLiteDatabase supportSQLiteDatabase) {
        requestDatabase.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static void setDatabase(RequestDatabase_Impl requestDatabase, SupportSQLiteDatabase supportSQLiteDatabase) {
        requestDatabase.mDatabase = supportSQLiteDatabase;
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
        // Declares that RequestDao needs no type converters.
        typeConvertersMap.put(RequestDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public RequestDao getRequestDao() {
        RequestDaoImpl requestDaoImpl;
        // The fast path skips locking once the DAO exists. The second check under the lock stops
        // two racing threads from each building a DAO.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new RequestDaoImpl(this);
            }
            requestDaoImpl = this.dao;
        }
        return requestDaoImpl;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // request_table is the only observed table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"request_table"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1 goes to the delegate. The first hash string equals the one
        // createAllTables stores, which RoomOpenHelper compares against the value found in the
        // file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(databaseConfiguration, new RequestDatabaseOpenCallback(this, 1), "b2f345a1a8e94ee0561c858174baf01c", "0cf9be40aae0c0f9a490d7497d0b8570");
        SupportSQLiteOpenHelper.Configuration config;
        config = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(callback).build();
        // The configured factory chooses the concrete SQLite helper; the database file name comes
        // from the configuration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public void clearAllTables() {
        // Blocking disk work, so it is refused on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `request_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so the checkpoint and vacuum still happen if the delete throws. The
            // FULL checkpoint moves WAL content into the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside an open transaction. It is therefore skipped when an
            // outer transaction is still active, for example when this call is nested in a
            // caller's transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
