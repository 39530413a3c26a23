/*
 * Keeps cloud-save requests in a stored queue for each profile and title pair and runs them one at
 * a time through CloudSaveOperationManager. launchOperation starts a coroutine in which enqueue
 * stores a RequestEntry in RequestQueueStore, keeps its callback in RemoteCache under the request
 * UUID, and then tells QueueWorker. processNext, holding a mutex for the pair, takes an entry,
 * matches it with its callback, removes both from the stores and dispatches on the stored type to
 * resolve, delete, save or read. databaseManager must be assigned before any request is
 * dispatched. A companion helper XORs strings against a key table built on first use.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ServerClock
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveOperationManager
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RemoteCache
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestQueueStore
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The same coroutineContext is the scope of this class and is handed to the blob handler and the
 * worker, so all of their launches share it.
 */
class OperationQueue(cloudSaveCl: CloudSaveClient, applicationContext: Context, override val coroutineContext: CoroutineContext):
    CoroutineScope {

    lateinit var  userAgent: UserAgent
    /**
     * Passed to every blobHandler call in processNext; if it is still unassigned when a request is
     * dispatched, reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var databaseManager: DatabaseManagerImpl
    internal val blobHandler = CloudSaveOperationManager(cloudSaveCl, applicationContext, coroutineContext)
    internal val requestDb = RequestQueueStore(applicationContext)
    internal val callbackStore = RemoteCache()
    /**
     * A single lock shared by every pair, so building an entry, caching its callback and inserting
     * it happen as one step for each enqueue call.
     */
    private val lock = Mutex()
    /**
     * One Mutex per (profileGuid, titleId), created by getOrPut on first use; processNext calls
     * for different pairs can overlap, while calls for the same pair run one at a time.
     */
    private val mutexes = ConcurrentHashMap<Pair<String, String>, Mutex>()
    internal val worker = QueueWorker(this, coroutineContext)

    suspend fun enqueue(
        profileGuid: String,
        titleId: String,
        type: QueueOperation,
        base64Content : String?,
        callback: Callback<*>?,
        requestUuid: String
    ) {
        lock.withLock {
                RequestEntry(
                    profileGuid = profileGuid,
                    titleId = titleId,
                    requestUuid = requestUuid,
                    base64Content = base64Content,
                    localSystemTimeMs = ServerClock.getServerTimeMillis(),
                    type = type.ordinal
                ).also {
                    // The callback is registered before the entry is stored, so a queue run that finds
                    // the entry also finds its callback.
                    callbackStore.put(it.requestUuid, callback)
                    requestDb.insertRequest(it)
                    Log.debug(
                        "nf_cloudsave_operationQueueManager",
                        "queuing operation ${profileGuid}, ${titleId}, ${type}, ${it.requestUuid},${it.localSystemTimeMs}, reqDb.size: ${requestDb.getRequestCount()} callback.size: ${callbackStore.size()}}"
                    )
                }


        }
    }

    fun launchOperation(
        profileGuid: String,
        titleId: String,
        type: QueueOperation,
        base64Content: String?,
        callback: Callback<*>?,
        requestUuid: String
    ) {
        // Returns before the entry is stored; the insert happens later on this scope's context,
        // and then the worker runs the slot's queue.
        launch{
            enqueue(
                profileGuid,
                titleId,
                type,
                base64Content,
                callback,
                requestUuid
            )
            // The worker is told only after enqueue has returned, so the entry is already in
            // requestDb when the worker reacts.
            worker.onRequestQueued(profileGuid, titleId)
        }
    }

    suspend fun processNext(profileGuid: String, titleId: String) {
        val mutex = mutexes.getOrPut(profileGuid to titleId) { Mutex() }
        mutex.withLock {
            // requestDb picks which entry of the pair comes next; when the pair has none, the call
            // only logs and returns.
            val entry = requestDb.getRequest(profileGuid, titleId)
            if (entry == null) {
                Log.debug(
                    "nf_cloudsave_operationQueueManager",
                    "no entry to dequeue. ${profileGuid} ${titleId}"
                )
            } else {
                val requestUuid = entry.requestUuid
                val type = entry.type
                Log.debug(
                    "nf_cloudsave_operationQueueManager",
                    "got lock ${profileGuid} ${titleId}, ${requestUuid}, ${type}, reqDb.size: ${requestDb.getRequestCount()}, callback.size: ${callbackStore.size()}",
                )

                val callback = callbackStore.take(requestUuid)
                if (callback == null) {
                    // An entry without a callback is removed so the queue for this pair can move on.
                    Log.debug(
                        "nf_cloudsave_operationQueueManager",
                        "entry present but callback is null ${requestUuid}, ${entry}, ${requestDb.getRequestCount()}keys: ${callbackStore.keys()}"
                    )
                    requestDb.deleteRequest(profileGuid, titleId, requestUuid)
                    return@withLock
                }

                // The slot carries the stored content with no remote timestamp or snapshot id;
                // only the DELETE and SAVE branches use it.
                val cloudSaveSlot = CloudSaveHandlers.createSlot(
                    profileGuid = profileGuid,
                    slotId = titleId,
                    requestUuid = requestUuid,
                    remoteTimestamp = null,
                    content = entry.base64Content,
                    snapshotId = null
                )
                Log.debug(
                    "nf_cloudsave_operationQueueManager",
                    "processing $profileGuid, $titleId, $requestUuid, callback.size: ${callbackStore.size()}",
                )
                // The entry is deleted before dispatch so that the peek in the SAVE branch sees
                // the request after this one, not this one again.
                requestDb.deleteRequest(profileGuid, titleId, requestUuid)
                callbackStore.remove(requestUuid)
                // type is the ordinal stored at enqueue time and is matched against the current
                // QueueOperation ordinals, so reordering that enum would change how entries
                // already stored are run.
                when (type) {
                    QueueOperation.RESOLVE_CONFLICT_KEEP_LOCAL.ordinal, QueueOperation.RESOLVE_CONFLICT_KEEP_REMOTE.ordinal -> {
                        // The KEEP_LOCAL ordinal maps to ConflictResolution.KEEP_LOCAL, and the
                        // KEEP_REMOTE ordinal to KEEP_REMOTE.
                        blobHandler.resolveConflict(
                            requestUuid,
                            profileGuid,
                            titleId,
                            if (type == QueueOperation.RESOLVE_CONFLICT_KEEP_LOCAL.ordinal) ConflictResolution.KEEP_LOCAL else ConflictResolution.KEEP_REMOTE,
                            databaseManager,
                            callback as Callback<Unit>
                        )
                    }

                    QueueOperation.DELETE.ordinal -> {
                        blobHandler.deleteSlot2(
                            cloudSaveSlot,
                            databaseManager,
                            callback as Callback<DeletePlayerBlobResult>
                        )
                    }

                    QueueOperation.SAVE.ordinal -> {
                        // For example, with SAVE A then SAVE B queued, A is deleted at this point,
                        // the peek returns B, and saveSlot2 gets ignoreCall true for A; if B were
                        // a GET, or nothing followed, it would get false.
                        val peekRequest = requestDb.getRequest(profileGuid, titleId)
                        // true when the next queued operation is also a save
                        val ignoreCall = peekRequest != null && peekRequest.type == QueueOperation.SAVE.ordinal
                        blobHandler.saveSlot2(
                            cloudSaveSlot,
                            ignoreCall,
                            databaseManager,
                            callback as Callback<WritePlayerBlobResult>
                        )

                    }

                    QueueOperation.GET.ordinal -> {
                        blobHandler.readSlot2(
                            profileGuid,
                            titleId,
                            requestUuid,
                            databaseManager,
                            callback as Callback<ReadPlayerBlobResult>
                        )
                    }
                    QueueOperation.GET_IDS.ordinal -> {
                        // withLock releases the pair's mutex when this throws, but the entry and
                        // its callback were already removed, so the request is gone and its
                        // callback is never called.
                        throw IllegalStateException("GetIds should not be in the queue $profileGuid, $titleId")
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        // XORs each char with a generated key table
        @JvmStatic
        fun xorDecode(s: String): String {
            // The table is built on the first call and kept in xorKeyTable for later calls.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                var hash = 3
                for (i in 0 until 32767) {
                    // Each entry is derived from the previous hash and the index, and the modulo
                    // keeps every value in 0 to 62.
                    hash = ((hash xor i) + hash + 85) % 63
                    xorKeyTable!![i] = hash.toChar()
                }
            }
            val input = s.toCharArray()
            val output = CharArray(s.length)
            for (i in s.indices) {
                // output starts zero-filled, so adding output[i].code leaves each char as the
                // input char XOR the table entry at the same index; running the result through
                // again gives back the input.
                output[i] = (output[i].code + (input[i].code xor xorKeyTable!![i].code)).toChar()
            }
            return String(output)
        }

        /**
         * JvmField exposes the table as a plain static field, shared by all calls, and because it
         * is a var, code outside this class can also replace it.
         */
        @JvmField
        var xorKeyTable: CharArray? = null
    }
}
