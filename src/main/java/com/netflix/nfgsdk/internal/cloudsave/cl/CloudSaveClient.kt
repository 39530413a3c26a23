package com.netflix.nfgsdk.internal.cloudsave.cl

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.session.Session2

/**
 * The CL events of cloud save: each read, write and conflict resolution is logged when it starts
 * (no result code) and when it ends (with its result code), tagged with the game play session.
 * Result codes are the cloud save enums (blob result or write attempt codes), logged by name.
 */
class CloudSaveClient(
    private val clLogger: ClLogger,
    private val session2: Session2
) {
    fun logRead(
        requestId: String?,
        readType: CloudSaveReadType,
        slotId: String? = null,
        profileId: String? = null,
        resultCode: Enum<*>? = null,
        snapshotId: String? = null,
        traceId: String? = null
    ) {
        log(requestId, readType, null, slotId, profileId, resultCode, snapshotId, traceId, null, null)
    }

    fun logWrite(
        requestId: String?,
        writeType: CloudSaveWriteType,
        slotId: String? = null,
        profileId: String? = null,
        resultCode: Enum<*>? = null,
        snapshotId: String? = null,
        traceId: String? = null,
        blob: ByteArray? = null
    ) {
        log(requestId, null, writeType, slotId, profileId, resultCode, snapshotId, traceId, blob?.size, null)
    }

    fun logWriteConflictResolution(
        requestId: String,
        resolution: ConflictResolution,
        slotId: String?,
        resultCode: Enum<*>? = null
    ) {
        val writeType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        logWrite(requestId, writeType, slotId, resultCode = resultCode)
    }

    /** The local copies of the slots, one event each (no request): what a later sync works from. */
    fun logSlots(slots: List<Slot>) {
        slots.forEach {
            log(it.requestUuid, null, null, it.slotId, it.profileGuid, null, it.snapshotId, null, it.content?.length, null)
        }
    }

    /** An error met while handling a request; the throwable also goes to the crash reporter. */
    fun reportError(resultCode: Enum<*>?, throwable: Throwable, requestUuid: String?) {
        log(requestUuid, null, null, null, null, resultCode, null, null, null, throwable.toString())
        clLogger.logThrowable(throwable)
    }

    private fun log(
        requestId: String?,
        readType: CloudSaveReadType?,
        writeType: CloudSaveWriteType?,
        slotId: String?,
        profileId: String?,
        resultCode: Enum<*>?,
        snapshotId: String?,
        traceId: String?,
        blobSize: Int?,
        errorMessage: String?
    ) {
        clLogger.logEvent(
            CloudSaveEvent(
                requestId,
                readType,
                writeType,
                slotId,
                profileId,
                resultCode,
                snapshotId,
                traceId,
                blobSize,
                errorMessage,
                session2.sessionId
            )
        )
    }
}
