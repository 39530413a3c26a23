package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * True for a null or empty map, or when no value equals LoadingSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.allIdle(): Boolean {
    return isNullOrEmpty() || values.none { it == LoadingSocialState }
}

/**
 * True for a null or empty map, or when no value is a LoadedSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.noneAreLoaded(): Boolean {
    return isNullOrEmpty() || !values.any { it is LoadedSocialState<*> }
}

/**
 * A null map or an absent action both yield DefaultSocialState.
 */
fun ImmutableMap<SocialAction, SocialPlayerLoadingResult>?.getStateFor(action: SocialAction): SocialPlayerLoadingResult =
    this?.get(action) ?: DefaultSocialState

/** The same checks for the callers that name the map as an argument. */
object SocialActionResults {
    fun allIdle(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean = stateMap.allIdle()

    fun noneAreLoaded(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?): Boolean = stateMap.noneAreLoaded()

    fun getStateFor(stateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?, action: SocialAction): SocialPlayerLoadingResult =
        stateMap.getStateFor(action)
}
