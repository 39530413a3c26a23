/*
 * Wraps the message of one handle-suggestion error type, and toString labels it
 * OnNGPPlayer_HandleSuggestionsPoolExhaustedError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class HandleSuggestionsPoolExhaustedError(
        val message: String
) {
    override fun toString(): String =
            "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=${message})"
}
