/*
 * Start-game action data carrying only a required, non-null id string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnPinotStartGameAction(
    val id: String
)
