package com.netflix.nfgsdk.internal.cloudsave.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType

/**
 * One step of a cloud save request: its start (no result code yet), its end (with the result
 * code), or an error met on the way. Start and end share the request id.
 */
internal class CloudSaveEvent(
    val requestId: String?,
    val readType: CloudSaveReadType?,
    val writeType: CloudSaveWriteType?,
    val slotId: String?,
    val profileId: String?,
    val resultCode: Enum<*>?,
    val snapshotId: String?,
    val traceId: String?,
    val blobSize: Int?,
    val errorMessage: String?,
    val gameSessionId: String?
) : DiscreteEvent()
