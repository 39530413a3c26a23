/*
 * Builds the database object for the social player table. createOpenHelper links Room's open
 * helper to SocialDatabaseSchemaDelegate with version 4. The static accessors let that delegate
 * read the protected callback list and set the database and tracker in onOpen. socialPlayerDao
 * lazily creates one shared DAO, and clearAllTables wipes the table and compacts the file.
 */
package com.netflix.games.social.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialDatabase_Impl extends SocialDatabase
{
    /**
     * Volatile so the unlocked read in socialPlayerDao sees a fully built DAO published by another
     * thread.
     */
    public volatile SocialPlayerDatabaseDao _socialPlayerDatabaseDao;
    
    /**
     * All three getters return the same mCallbacks list; callers check for null themselves.
     */
    public static List getCreateCallbacks(final SocialDatabase_Impl socialDatabase_Impl) {
        return socialDatabase_Impl.mCallbacks;
    }
    
    public static List getDestructiveCallbacks(final SocialDatabase_Impl socialDatabase_Impl) {
        return socialDatabase_Impl.mCallbacks;
    }
    
    public static List getOpenCallbacks(final SocialDatabase_Impl socialDatabase_Impl) {
        return socialDatabase_Impl.mCallbacks;
    }
    
    public static void initTracker(final SocialDatabase_Impl socialDatabase_Impl, final SupportSQLiteDatabase supportSQLiteDatabase) {
        socialDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }
    
    public static void setDatabase(final SocialDatabase_Impl socialDatabase_Impl, final SupportSQLiteDatabase mDatabase) {
        socialDatabase_Impl.mDatabase = mDatabase;
    }
    
    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread because the delete, checkpoint and VACUUM
        // block.
        this.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `social_player_table`");
            this.setTransactionSuccessful();
        }
        finally {
            this.endTransaction();
            // The full checkpoint copies write-ahead-log pages into the main file before VACUUM;
            // the returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when an outer transaction is
            // still open after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only social_player_table is watched; the empty maps declare no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "social_player_table");
    }
    
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The first hash must equal the one createAllTables writes into room_master_table, or
        // opening fails.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new SocialDatabaseSchemaDelegate(this, 4), "1189e79b2e7bedbb4eef31bf5acf21fe", "bd4d0339d275bd5a653f830e47aab697")).build());
    }
    
    @Override
    public final List getAutoMigrations(final Map map) {
        // No auto-migrations are declared, so upgrades rely on supplied migrations or on
        // destructive recreation.
        return new ArrayList<>();
    }
    
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
    
    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        hashMap.put(SocialPlayerDao.class, Collections.emptyList());
        return hashMap;
    }
    
    @Override
    public final SocialPlayerDao socialPlayerDao() {
        if (this._socialPlayerDatabaseDao != null) {
            return this._socialPlayerDatabaseDao;
        }
        synchronized (this) {
            // Checking again under the lock ensures two racing callers both get the same instance.
            if (this._socialPlayerDatabaseDao == null) {
                this._socialPlayerDatabaseDao = new SocialPlayerDatabaseDao(this);
            }
            return this._socialPlayerDatabaseDao;
        }
    }
}
