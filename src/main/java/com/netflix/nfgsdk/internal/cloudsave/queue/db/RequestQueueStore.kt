/*
 * Gives suspend access to the encrypted Room request database. Each operation first calls
 * runOnIoDispatcher, which switches to the IO dispatcher, opens the database under a mutex on
 * first use, and caches it in _database. The DAO call then runs on that shared instance.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import com.netflix.nfgsdk.internal.db.security.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class RequestQueueStore(
    private val context: Context
) {
    /**
     * Its key is read only when the database is first opened, as the passphrase for
     * SupportOpenHelperFactory.
     */
    private val keyStore = EncryptionKeyStore(context, "pending_operation_db_encryption_key")

    private var _database: RequestDatabase? = null
    private val mutex = Mutex()

    suspend fun insertRequest(request: RequestEntry) {
        runOnIoDispatcher().requestDao.insert(request)
    }

    suspend fun deleteRequest(profileGuid: String, slotId: String, requestUuid: String) {
        runOnIoDispatcher().requestDao
            .deleteRequest(profileGuid, slotId, requestUuid)
    }

    suspend fun getRequest(profileGuid: String, slotId: String) =
        runOnIoDispatcher().requestDao.getRequest(
            profileGuid,
            slotId
        )

    suspend fun getAllRequests(): List<RequestEntryKey> =
        runOnIoDispatcher().requestDao.getAllRequests()

    suspend fun getRequestCount(): Int =
        runOnIoDispatcher().requestDao.getRequestCount()

    // Opens the encrypted database once and reuses it afterwards.
    suspend fun runOnIoDispatcher(): RequestDatabase = withContext(Dispatchers.IO) {
        // The lock keeps two coroutines that arrive at once from both opening the database; the
        // later one finds the cached instance and returns it.
        mutex.withLock {
            _database ?: RequestDatabase.open(
                context = context,
                factory = SupportOpenHelperFactory(keyStore.getKey()),
            ).also {
                _database = it
            }
        }
    }

    private suspend fun clearDatabase() {
        runOnIoDispatcher().clearAllTables()
    }

    fun clearAllBlocking() {
        // runBlocking holds the calling thread until every table is cleared, so a call from the
        // main thread waits for the database work.
        runBlocking {
            clearDatabase()
        }
    }
}
