package com.netflix.games.social.network

/** The outcome of a social request that acts on one player: that player's [id]. */
data class SocialOperationResult(val id: String)
