/*
 * Runs one conflict resolution for a profile's save slot and hands the outcome to the caller's
 * callback. The manager supplies the user agent, application context and logging sink to
 * ResolveConflictOperation. Any exception that the operation throws becomes an error result keyed
 * to the profile, and it is recorded both as an error log and as a failed write event. The
 * callback is then invoked through manager.runNonCancellable.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager

@Suppress("LongParameterList")
internal class ResolveConflictAction(
    private val requestUuid: String,
    private val profileGuid: String,
    private val slotKey: String,
    private val manager: CloudSaveOperationManager,
    private val database: DatabaseManager,
    private val resolution: ConflictResolution,
    private val callback: Callback<Unit>
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        val result =
            try {
                ResolveConflictOperation(
                    requestUuid,
                    profileGuid,
                    slotKey,
                    manager.userAgent,
                    manager.applicationContext,
                    database,
                    resolution,
                    manager.cloudSaveCl
                ).resolveConflict()
            } catch (e: Exception) {
                // The error code depends on the profile. The same code feeds the error log, the
                // write event and the returned result.
                val errorCode = manager.errorForProfile(profileGuid)
                manager.logError(
                    "resolveConflict(\"$slotKey\") threw an exception",
                    errorCode,
                    e
                )
                // The write event type mirrors the requested resolution: KEEP_REMOTE logs
                // resolveSlotRemote, and any other value logs resolveSlotLocal.
                manager.cloudSaveCl.logWrite(
                    requestUuid,
                    if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
                    else CloudSaveWriteType.resolveSlotLocal,
                    slotKey,
                    null,
                    errorCode,
                    null,
                    null
                )
                NetflixResult.withError(errorCode.code)
            }

        manager.runNonCancellable { callback.onResult(result) }
    }
}
