package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * True for a null or empty map, or when no value equals IdleSocialState.
 */
fun allIdle(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean {
    return stateMap.isNullOrEmpty() || stateMap.values.none { it == IdleSocialState }
}

/**
 * True for a null or empty map, or when no value is a FailedSocialState.
 */
fun noneAreFailed(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean {
    return stateMap.isNullOrEmpty() || !stateMap.values.any { it is FailedSocialState<*> }
}

/**
 * A null map or an absent action both yield DefaultSocialState.
 */
fun getStateFor(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?, action: SocialAction) : SocialPlayerLoadingResult =
    stateMap?.get(action) ?: DefaultSocialState
