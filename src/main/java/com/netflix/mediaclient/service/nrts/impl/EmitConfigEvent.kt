/*
 * Emits EnabledStatus when the flag is true, otherwise DisabledStatus, on the connection's
 * statuses flow.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.DisabledStatus
import com.netflix.mediaclient.service.nrts.api.EnabledStatus

internal class EmitConfigEvent(
    private val enabled : Boolean,
    private val owner   : NrtsConnection
) {
    suspend fun dispatch() {
        owner.statuses.emit(if (enabled) EnabledStatus() else DisabledStatus())
    }
}
