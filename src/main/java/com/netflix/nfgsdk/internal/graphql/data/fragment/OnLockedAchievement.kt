/*
 * Holds an isHidden flag; toString prints it as OnNGPAchievement_Locked.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnLockedAchievement(
    val isHidden: Boolean,
) {
    override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
}
