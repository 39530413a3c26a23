/*
 * Immutable outcome of a player access check: the access state, the Status behind it, and optional
 * log text, profile gate reason, cache flag and trace id.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

data class CheckAccessResult(val state: AccessState,
                                      val status: Status,
                                      val logReason: String? = null,
                                      val profileGateReason: ProfileGateReason? = null,
                                      val isCached: Boolean = false,
                                      val traceId: String? = null
) {
    /**
     * Quotes logReason so that an empty or space-padded reason stays visible in logs.
     */
    override fun toString(): String =
        "CheckAccessResult state=$state, status=$status, logReason=\"$logReason\", profileGateReason=$profileGateReason" +
            ", isCached=$isCached, traceId=$traceId"
}
