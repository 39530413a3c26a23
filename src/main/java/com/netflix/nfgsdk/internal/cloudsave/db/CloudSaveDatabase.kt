/*
 * Declares the Room database that holds the local copies of save slots. It opens the database
 * encrypted through SQLCipher, with the key from the given key store.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.db.security.EncryptionKeyStore
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * The encrypted database of the local save slot copies (slot_table).
 */
@Database(entities = [Slot::class], version = 1, exportSchema = false)
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao

    companion object {
        private const val DATABASE_NAME = "cloud_save.db"

        /**
         * Builds on the application context, so the database holds no activity. Room's builder
         * makes a new instance on each call, over the same file.
         */
        fun create(context: Context, keyStore: EncryptionKeyStore): CloudSaveDatabase =
            Room.databaseBuilder(context.applicationContext, CloudSaveDatabase::class.java, DATABASE_NAME)
                .openHelperFactory(SupportOpenHelperFactory(keyStore.getKey()))
                .build()
    }
}
