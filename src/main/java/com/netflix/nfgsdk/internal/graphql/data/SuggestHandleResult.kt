/*
 * Models a handle suggestion result as __typename plus three nullable branches: a suggested
 * handle, a suggestion pool exhausted error and a throttling error. Callers check which branch is
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class SuggestHandleResult(
        val __typename: String,
        val onNGPPlayer_SuggestedHandle: OnNGPPlayerSuggestedHandle?,
        val onNGPPlayer_HandleSuggestionsPoolExhaustedError: HandleSuggestionsPoolExhaustedError?,
        val onNGPPlayer_SuggestHandleThottledError: SuggestHandleThrottledError?
) {
    /**
     * Renders under the label NgpPlayer_suggestHandle and lists every branch, including the ones
     * that are null.
     */
    override fun toString(): String =
            "NgpPlayer_suggestHandle(__typename=${__typename}, onNGPPlayer_SuggestedHandle=${onNGPPlayer_SuggestedHandle}, " +
                    "onNGPPlayer_HandleSuggestionsPoolExhaustedError=${onNGPPlayer_HandleSuggestionsPoolExhaustedError}, " +
                    "onNGPPlayer_SuggestHandleThottledError=${onNGPPlayer_SuggestHandleThottledError})"
}
