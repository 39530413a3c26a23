/*
 * Sends a player-card-presented logging event when a player's social state is loaded, and XORs
 * text with a generated key stream. The suspending invoke sends at most one event per call, using
 * the stored state, handler and parent view. The companion builds its key array once and shares it
 * with every later call.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.AppViewMapper
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerCardPresented as SocialPlayerCardPresented2
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

internal class SocialPlayerEventLambda(
    private val socialState: SocialPlayerLoadingResult,
    private val clEventHandler: ClEventHandler,
    private val parentView: AppView
) {
    suspend operator fun invoke() {
        // Every state other than LoadedSocialState sends no event.
        when (socialState) {
            is LoadedSocialState<*> -> {
                // The player is cast to SocialPlayer, and any other type throws
                // ClassCastException. The reason code is mapped from the player's relationship.
                clEventHandler.onClEvent(
                    SocialPlayerCardPresented2(
                        socialPlayer = socialState.player as SocialPlayer,
                        parentView = parentView,
                        appView = AppViewMapper.toAppView((socialState.player as SocialPlayer).socialRelationship)
                    )
                )
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Null until the first xorKey call fills it.
         */
        @JvmField
        var xorKeyCache: CharArray? = null

        // XORs each character of the input with a generated key stream
        @JvmStatic
        fun xorKey(input: String): String {
            val keyLength = 32767
            if (xorKeyCache == null) {
                val keyBuilder = CharArray(keyLength)
                var seed = 3
                repeat(keyLength) { i ->
                    seed = (seed + (seed xor i) + 102) % 63
                    keyBuilder[i] = seed.toChar()
                }
                xorKeyCache = keyBuilder
            }
            val key = xorKeyCache!!
            // Input longer than the key makes key[i] throw. Calling xorKey on its own output
            // returns the original text, since XOR undoes itself.
            return String(CharArray(input.length) { i ->
                (input[i].code xor key[i].code).toChar()
            })
        }
    }
}
