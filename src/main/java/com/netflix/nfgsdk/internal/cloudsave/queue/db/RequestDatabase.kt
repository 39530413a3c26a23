/*
 * Builds the Room database that holds RequestEntry rows, reached through requestDao, opening its
 * file through the SupportSQLiteOpenHelper factory the caller supplies instead of Room's default
 * helper.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The encrypted database of queued cloud-save operations (request_table).
 */
@Database(entities = [RequestEntry::class], version = 1, exportSchema = false)
abstract class RequestDatabase : RoomDatabase() {
    abstract val requestDao: RequestDao

    companion object {
        /**
         * Renaming this file name would open a new, empty database.
         */
        private const val DATABASE_NAME = "cloud_save_request_queue.db"

        /**
         * Uses the application context, and each call builds a new instance, so callers should
         * keep and share one.
         */
        fun open(context: Context, factory: SupportSQLiteOpenHelper.Factory): RequestDatabase =
            Room.databaseBuilder(context.applicationContext, RequestDatabase::class.java, DATABASE_NAME)
                .openHelperFactory(factory)
                .build()
    }
}
