/*
 * Builds the default result used before any check completes: NOT_READY with the internal-error
 * status.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.AppHolder

internal fun notReadyResult(): CheckAccessResult {
    val state = AccessState.NOT_READY
    val status = AppHolder.INTERNAL_ERROR
    return CheckAccessResult(state = state, status = status)
}
