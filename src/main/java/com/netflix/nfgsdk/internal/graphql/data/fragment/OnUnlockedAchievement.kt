/*
 * Holds a required unlockedAt and an optional markedReadAt, both typed Any; toString labels them
 * OnNGPAchievement_Unlocked.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnUnlockedAchievement(
    val unlockedAt: Any,
    val markedReadAt: Any?,
) {
    override fun toString(): String =
        "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
}
