/*
 * Runs cloud-save slot operations (save, read, delete, conflict resolution and slot listing) on a
 * caller-supplied coroutine context and reports each outcome through a callback.
 * setupNetworkListener must run first: it sets the user agent and database that the other methods
 * read, and it registers a connectivity callback only once. The three suspend slot methods build
 * an operation object and run it. Any exception becomes an error result chosen by errorForProfile
 * and logged by logError, and the result then reaches the callback through runNonCancellable.
 * resolveConflict and listSlots instead launch a coroutine in this scope and hand the manager
 * itself to the action they run.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so the launch calls in resolveConflict and listSlots run on
 * the coroutineContext passed to the constructor.
 */
internal class CloudSaveOperationManager(

    internal val cloudSaveCl: CloudSaveClient,

    internal val applicationContext: Context,

    override val coroutineContext: CoroutineContext,

    ) : CoroutineScope {

    /**
     * Must be assigned by setupNetworkListener before any slot method or errorForProfile runs,
     * since each of them reads it.
     */
    lateinit var userAgent: UserAgent

    lateinit var database: DatabaseManagerImpl

    internal val netInteractionTimeout = 20000

    /**
     * logError neither logs nor reports a CancellationException whose message equals this text
     * exactly, so it is treated as an expected sign-out.
     */
    private val signedOutReason = "user signed out"

    /**
     * elapsedRealtime counts from boot and does not follow wall-clock changes. The value is reset
     * when the listener is first created.
     */
    internal var lastNetworkAvailableTime = SystemClock.elapsedRealtime()

    /**
     * Once it is non-null, setupNetworkListener skips registration, so at most one callback is
     * registered per manager.
     */
    private var networkCallback: SyncOnNetworkCallback? = null

    internal fun setupNetworkListener(
        ua: UserAgent,
        db: DatabaseManagerImpl,
    ) {
        // userAgent and database are replaced on every call. When a callback already exists, it
        // keeps the user agent it was built with.
        this.userAgent = ua
        this.database = db
        val connectedUserAgent = userAgent
        if (networkCallback == null) {
            Log.debug(
                TAG,
                "setupNetworkListener loggedIn: ${connectedUserAgent.isUserLoggedIn}"
            )
            lastNetworkAvailableTime = SystemClock.elapsedRealtime()
            networkCallback = SyncOnNetworkCallback(this, userAgent = connectedUserAgent)
            // When a NetworkRequest has several transport types, a network with any one of them
            // matches. This request therefore accepts Wi-Fi or cellular networks that offer
            // internet capability.
            val connectivityRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            // If getSystemService returns null, nothing is registered, but networkCallback stays
            // set, so later calls do not try again.
            val connectivityManager =
                applicationContext.getSystemService(ConnectivityManager::class.java)
            connectivityManager?.registerNetworkCallback(
                connectivityRequest,
                networkCallback!!
            )
        }
    }


    suspend fun saveSlot2(
        slot: Slot,
        playtimeBased: Boolean,
        databaseManager: DatabaseManager,
        callback: Callback<WritePlayerBlobResult>,
    ) {
        // The slot's requestUuid is reused, so the operation and the failure log carry one id. A
        // new id is generated only when requestUuid is null.
        val cacheKey = slot.requestUuid ?: CloudSaveHandlers.generateRequestId()
        // Any exception, including a CancellationException or a null slot.content, is turned into an
        // error result here. The callback below therefore always receives a result.
        val result = try {
            val handler = SaveSlotOperation(
                cacheKey, slot.profileGuid,
                slot.slotId, userAgent, applicationContext,
                databaseManager, slot.content!!,
                cloudSaveCl, playtimeBased
            )
            handler.execute()
        } catch (e: Exception) {
            // The error code depends on whether the active profile changed while the save ran (see
            // errorForProfile).
            val blobResultCode = errorForProfile(slot.profileGuid)
            cloudSaveCl.logWrite(
                cacheKey,
                CloudSaveWriteType.saveSlot,
                slot.slotId,
                null,
                blobResultCode,
                null,
                null
            )
            logError("saveSlot(\"${slot.slotId}\") threw an exception", blobResultCode, e)
            NetflixResult.withError(blobResultCode.code)
        }
        val action = WriteBlobCallbackAction(result, callback)
        runNonCancellable {
            action()
        }
    }

    suspend fun readSlot2(
        profileId: String,
        slotId: String,
        requestId: String,
        databaseManager: DatabaseManager,
        callback: Callback<ReadPlayerBlobResult>,
    ) {
        // Unlike the save and delete paths, the caller supplies requestId. The same id goes to the
        // read operation and to the failure log.
        val result = try {
            val handler = SlotReadOperation(
                profileId,
                slotId,
                userAgent,
                applicationContext,
                databaseManager,
                cloudSaveCl,
                requestId
            )
            handler.execute()
        } catch (e: Exception) {
            val slotErrorCode = errorForProfile(profileId)
            logError("readSlot(\"$slotId\") threw an exception", slotErrorCode, e)
            cloudSaveCl.logRead(
                requestId,
                CloudSaveReadType.readId,
                slotId,
                null,
                slotErrorCode,
                null,
                null
            )
            NetflixResult.withError(slotErrorCode.code)
        }
        runNonCancellable { ReadBlobCallbackAction(callback, result).invoke() }
    }

    suspend fun deleteSlot2(
        slot: Slot,
        databaseManager: DatabaseManager,
        callback: Callback<DeletePlayerBlobResult>,
    ) {
        // Same id rule as saveSlot2: use the slot's requestUuid, or generate one when it is null.
        val cacheKey = slot.requestUuid ?: CloudSaveHandlers.generateRequestId()
        val result = try {
            val handler = DeleteSlotHandler(
                slot.profileGuid,
                slot.slotId,
                userAgent,
                applicationContext,
                databaseManager,
                cloudSaveCl,
                cacheKey,
                false
            )
            // handleDelete returns a wrapper, and only its result field is handed to the callback.
            handler.handleDelete().result
        } catch (e: Exception) {
            val errorCode = errorForProfile(slot.profileGuid)
            logError("deleteSlot(\"${slot.slotId}\") threw an exception", errorCode, e)
            cloudSaveCl.logWrite(
                cacheKey,
                CloudSaveWriteType.deleteSlot,
                slot.slotId,
                null,
                errorCode,
                null,
                null
            )
            NetflixResult.withError(errorCode.code)
        }
        runNonCancellable { DeletePlayerBlobCallback(callback, result).invoke() }
    }

    /**
     * Returns at once. The resolution runs later in a new coroutine of this scope, and the action
     * gets this manager as a parameter.
     */
    fun resolveConflict(
        reqUuid: String,
        profileGuid: String,
        slotId: String,
        resolution: ConflictResolution,
        databaseManager: DatabaseManager,
        callback: Callback<Unit>,
    ) {
        launch {
            ResolveConflictAction(
                reqUuid,
                profileGuid,
                slotId,
                this@CloudSaveOperationManager,
                databaseManager,
                resolution,
                callback
            ).invoke()
        }
    }

    /**
     * Returns at once. The slot ids reach the callback from a coroutine launched in this scope.
     */
    fun listSlots(
        profileGuid: String,
        reqUuid: String,
        databaseManager: DatabaseManager,
        callback: Callback<List<String>>,
    ) {
        launch {
            GetSlotIdsCoroutine(profileGuid,
                this@CloudSaveOperationManager,
                databaseManager,
                reqUuid,
                callback
            ).invoke()
        }
    }


    /**
     * Example: an operation for profile A that fails after the current profile became B gives
     * INTERRUPTED_BY_PLAYER_SWITCH. A null profileId also gives INTERRUPTED_BY_PLAYER_SWITCH while
     * a profile is current. If both values are A, the code is INTERNAL.
     */
    internal fun errorForProfile(profileId: String?): BlobResultCode {
        return if (profileId != userAgent.currentProfileGuid) BlobResultCode.INTERRUPTED_BY_PLAYER_SWITCH else BlobResultCode.INTERNAL
    }

    internal fun logError(prefix: String, blobResultCode: BlobResultCode, e: Exception) {
        // Only the signed-out cancellation is skipped. Any other CancellationException, such as
        // one from an ordinary job cancellation, is still logged and reported like an ordinary
        // failure.
        if (e !is CancellationException || e.message != signedOutReason) {
            Log.error(TAG, "$prefix: $e")
            if (!DeviceUtil.tabletFlag) {
                e.printStackTrace()
            }
            // The reported code matches the one the caller puts into its error result, so the
            // report and the result agree.
            cloudSaveCl.reportError(blobResultCode, e, null)
        }
    }

    /**
     * The result callback must reach the caller even if the calling coroutine was cancelled.
     * Without NonCancellable, the callback's first suspension point would throw and the caller
     * would never hear back. Like every SDK callback, it runs on the main thread.
     */
    internal suspend fun runNonCancellable(block: suspend () -> Unit) {
        withContext(NonCancellable) {
            MainThreadRunAction(block)()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        private const val TAG = "nf_cloudsave_operationmanager"
    }
}
