/*
 * Models a player's online visibility as one of two closed cases, each with its own fixed color
 * token; only the friends-only case carries a nullable game value.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.Token

sealed interface OnlineVisibilitySettingWrapper {
  val color: Token.Color

  data class OnlyFriendsSetting(val gamePlaying: String?) : OnlineVisibilitySettingWrapper {
    override val color: Token.Color.Green400 = Token.Color.Green400
  }

  data object OnlyYouSetting : OnlineVisibilitySettingWrapper {
    override val color: Token.Color.Gray400 = Token.Color.Gray400
  }
}
