/*
 * Builds an XOR key table lazily for a string decoder, and supplies a suspend effect that asks the
 * UI event handler to reset a player's invite state. The reset is sent only after the row's button
 * has been clicked and the invite result has loaded.
 */
package com.netflix.games.social.ui.components.socialplayerslist.findfriends

import androidx.compose.runtime.MutableState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

internal var decodeKeys: CharArray? = null

// XORs each character with a key table that is built once on first use.
internal fun decryptString(input: String): String {
    // The 32767-entry table is filled on the first call and cached in decodeKeys, so later calls
    // reuse it. Inputs longer than the table would index past its end.
    val keys = decodeKeys ?: CharArray(32767).also { result ->
        var r = 3
        for (i in result.indices) {
            // Both addends are non-negative, so the modulo keeps every key within 0..62.
            r = (r + (r xor i) + 109) % 63
            result[i] = r.toChar()
        }
        decodeKeys = result
    }
    return input.mapIndexed { i, c ->
        (c.code xor keys[i].code).toChar()
    }.joinToString("")
}

internal suspend fun InviteSuggestedFriendEffect(
    socialActionStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    socialPlayer: SocialPlayer,
    clicked: MutableState<Boolean>
) {
    if (clicked.value) {
        val inviteState = socialActionStates?.let {
            SocialActionResults.getStateFor(
                it,
                SocialAction.INVITE
            )
        }
        if (inviteState is LoadedSocialState<*>) {
            // Reset the invite state of the player after a failure
            uiEventHandler.onUiEvent(OnResetPlayerActionState(socialPlayer.id, SocialAction.INVITE))
        }
    }
}
