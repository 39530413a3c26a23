package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * True for a null or empty map, or when no value equals IdleSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.allIdle(): Boolean {
    return isNullOrEmpty() || values.none { it == IdleSocialState }
}

/**
 * True for a null or empty map, or when no value is a FailedSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.noneAreFailed(): Boolean {
    return isNullOrEmpty() || !values.any { it is FailedSocialState<*> }
}

/**
 * A null map or an absent action both yield DefaultSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.getStateFor(action: SocialAction): SocialPlayerLoadingResult =
    this?.get(action) ?: DefaultSocialState

/** The same checks for the callers that name the map as an argument. */
object SocialActionResults {
    fun allIdle(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean = stateMap.allIdle()

    fun noneAreFailed(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean = stateMap.noneAreFailed()

    fun getStateFor(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?, action: SocialAction): SocialPlayerLoadingResult =
        stateMap.getStateFor(action)
}
