/*
 * Opens the social database through Room, with the SQLite open helper that the caller's factory
 * supplies, and hands out its one DAO through socialPlayerDao.
 */
package com.netflix.games.social.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The encrypted social database: one table of the players each local profile knows. */
@Database(entities = [SocialPlayerEntry::class], version = 4, exportSchema = false)
abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialPlayerDao(): SocialPlayerDao

    companion object {
        private const val DATABASE_NAME = "social_player.db"

        /**
         * Each call builds a new database instance, so callers keep the one they get. The
         * application context keeps the database from holding on to an Activity.
         */
        fun open(context: Context, factory: SupportSQLiteOpenHelper.Factory): SocialDatabase =
            Room.databaseBuilder(context.applicationContext, SocialDatabase::class.java, DATABASE_NAME)
                .openHelperFactory(factory)
                .build()
    }
}
