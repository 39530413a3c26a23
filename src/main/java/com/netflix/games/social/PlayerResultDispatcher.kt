package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is used as a way of grouping the result handling for the choose friend result, and
 * then dispatching it back to the UI.
 *
 * Owned by: [SocialSession]
 */
internal class PlayerResultDispatcher(private val owner: SocialSession, private val playerId: String, private val callback: Callback<String>) {
    /**
     * chooseFriend runs in the caller's context; only the callback is switched to
     * Dispatchers.Main.
     */
    suspend operator fun invoke() {
        val res = with(owner) {
            service.chooseFriend(playerId).logFailure()
        }
        withContext(Dispatchers.Main) {
            // Two service codes are remapped with their error strings: -6109 becomes -6004 and
            // -6103 becomes -6003. Any other result, including success, passes through unchanged.
            if (res.error?.code == -6109) {
                callback.onResult(NetflixResult.withError(-6004, ErrorCodes.getErrorString(-6004)))
            } else if (res.error?.code == -6103) {
                callback.onResult(NetflixResult.withError(-6003, ErrorCodes.getErrorString(-6003)))
            } else {
                callback.onResult(res)
            }
        }
    }
}
