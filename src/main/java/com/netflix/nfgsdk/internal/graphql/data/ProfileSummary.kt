/*
 * Summarizes a leaderboard by name, with a nullable entry count and a nullable recurring state;
 * toString prints OnNGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class ProfileSummary(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: TypenameFragment?
) {
    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
}
