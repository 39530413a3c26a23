package com.netflix.nfgsdk.internal.cloudsave.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.netflix.games.Error
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobConflict
import com.netflix.games.storage.blobs.PlayerBlob
import com.netflix.nfgsdk.internal.cloudsave.BlobResultCode
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.network.MutateSlotResponse
import java.util.zip.CRC32
import kotlin.coroutines.cancellation.CancellationException

/**
 * What the cloud save operations share: request ids, the Base64 form of blobs, connectivity,
 * building slot rows from requests and responses, and mapping failures to result codes. Other
 * parts use the request id and CL error helpers through [blobSyncHandler].
 */
class CloudSaveHandlers private constructor() {
    companion object {
        /** The same helpers, under the names the callers use. */
        val blobSync: Companion get() = this
        val blobSyncHandler: Companion get() = this

        /** A new request id. */
        @JvmStatic
        fun instance(): String = generateRequestId()

        fun generateRequestId(): String = RequestIdGenerator.newRequestUuid()

        fun nextUuid(): String = generateRequestId()

        /** A CL end event's error code and message. */
        fun errorCategory(error: Error?): String? = ClEventHelpers.helper.errorCode(error)

        fun errorDetail(error: Error?): String? = ClEventHelpers.helper.errorMessage(error)

        /** The blob as sent and stored: Base64 without line breaks; null stays null. */
        fun encodeBlob(blob: ByteArray?): String? = blob?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

        /** The CRC-32 of the blob that the save sends along with its Base64 text. */
        fun computeChecksum(base64: String): String {
            val crc = CRC32()
            crc.update(Base64.decode(base64, Base64.NO_WRAP))
            return crc.value.toString()
        }

        fun isOffline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return true
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            @Suppress("DEPRECATION")
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true &&
                connectivityManager.activeNetworkInfo?.isConnected != true
        }

        /** A response status after which nothing local changes: the request never reached the slot. */
        fun isTerminal(status: BlobResultCode): Boolean =
            status == BlobResultCode.NETWORK || status == BlobResultCode.PLAYER_NOT_SELECTED

        /** A failure as a result code: the database's own, else the network's. */
        fun toResultCode(e: Throwable): BlobResultCode = when (e) {
            is DatabaseException -> BlobResultCode.DISK_ACCESS
            is CancellationException -> BlobResultCode.INTERRUPTED_BY_PLAYER_SWITCH
            is java.io.IOException, is com.apollographql.apollo3.exception.ApolloException -> BlobResultCode.NETWORK
            else -> BlobResultCode.INTERNAL
        }

        /**
         * A result for a profile that is no longer the current one is an interruption by a player
         * switch, whatever the request gave.
         */
        fun mapResult(status: BlobResultCode, slotId: String?, profileGuid: String, currentProfileGuid: String?): BlobResultCode =
            if (profileGuid != currentProfileGuid) BlobResultCode.INTERRUPTED_BY_PLAYER_SWITCH else status

        /** A local row for a request: [content] null is a delete; [snapshotId] the server copy it replaces. */
        fun createSlot(
            profileGuid: String,
            slotId: String,
            requestUuid: String?,
            remoteTimestamp: String?,
            content: String?,
            snapshotId: String?
        ): Slot = Slot(profileGuid, slotId, snapshotId, SlotState.PENDING, content, requestUuid, remoteTimestamp)

        /** The server's copy that a response carries. */
        fun toSlot(profileGuid: String, response: MutateSlotResponse): Slot = Slot(
            profileGuid, response.slotId, response.currentSnapshotId, SlotState.REMOTE, response.base64String,
            response.requestUuid, response.remoteTimestamp
        )

        /** A delete of [slot] that is sent again after its server copy moved on. */
        fun prepareDeleteSlot(profileGuid: String, slot: Slot): Slot =
            createSlot(profileGuid, slot.slotId, generateRequestId(), null, null, slot.snapshotId).also { it.state = SlotState.CONFLICT }

        /** The snapshot id of the server's copy, which a new write replaces. */
        suspend fun lookupSlotVersion(profileGuid: String, slotId: String, db: DatabaseManager): String? =
            db.getSnapshotId(profileGuid, slotId, SlotState.REMOTE)

        suspend fun loadSnapshotId(profileGuid: String, slotId: String, db: DatabaseManager): String? =
            lookupSlotVersion(profileGuid, slotId, db)

        /** The slot's local copy (in conflict, else pending or failed) and the server's. */
        suspend fun loadLocalSlots(profileGuid: String, slotId: String, db: DatabaseManager): SlotPair = SlotPair(
            db.getSlot(profileGuid, slotId, SlotState.CONFLICT) ?: db.getSlotsByIds(profileGuid, slotId, SlotState.localStates()),
            db.getSlot(profileGuid, slotId, SlotState.REMOTE)
        )

        fun toPlayerBlob(slot: Slot?): PlayerBlob? =
            slot?.let { PlayerBlob(it.slotId, Base64BlobContainer(it.content, it.snapshotId)) }

        /** The blob a conflict hands the game: the server's copy. */
        fun toPlayerBlob(pair: SlotPair): PlayerBlob? = toPlayerBlob(pair.remote)

        fun resolveSnapshot(pair: SlotPair): BlobConflict = BlobConflict(toPlayerBlob(pair.remote), toPlayerBlob(pair.local))

        /** Logs the slots of the profile, of every profile when null, to CL. */
        suspend fun syncBlobs(profileGuid: String?, db: DatabaseManager) = db.logToCl(profileGuid)

        /** Logs the profile's slots to the debug log after a change. */
        suspend fun syncSlots(profileGuid: String, db: DatabaseManager) = db.printDb(profileGuid)

        fun buildErrorResponse(
            slotId: String,
            requestUuid: String,
            responseStatus: BlobResultCode,
            serverLog: String?,
            errorDescription: String?,
            traceId: String?
        ): MutateSlotResponse = MutateSlotResponse(
            responseStatus = responseStatus,
            slotId = slotId,
            currentSnapshotId = null,
            base64String = null,
            errorDescription = errorDescription ?: serverLog,
            requestUuid = requestUuid,
            remoteTimestamp = null,
            traceId = traceId
        )
    }
}
