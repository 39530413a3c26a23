package com.netflix.games.social.ui

/**
 * The state of a social load or action as the social screens show it: nothing yet
 * ([DefaultSocialState]), running ([LoadingSocialState]), done with its result ([LoadedSocialState],
 * [Success], [SuccessWithResponse]) or failed with an error ([Fail]).
 */
sealed interface SocialPlayerLoadingResult

/** The search and list screens name the same states under these names. */
typealias SocialLoadingState = SocialPlayerLoadingResult
typealias SocialState = SocialPlayerLoadingResult

/** Nothing requested yet; sheets render nothing for it. */
data object DefaultSocialState : SocialPlayerLoadingResult

/** Running; screens show a loader. */
data object LoadingSocialState : SocialPlayerLoadingResult

/** Done; [data] is what was loaded (for a player sheet, the player). */
data class LoadedSocialState<out T>(val data: T) : SocialPlayerLoadingResult {
    val player: T get() = data
}

/** An action that succeeded with [value]. */
data class Success<out T>(val value: T) : SocialPlayerLoadingResult

/** An action that succeeded and carries the server's [value]. */
data class SuccessWithResponse<out T>(val value: T) : SocialPlayerLoadingResult
