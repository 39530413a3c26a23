/*
 * Supplies the three pages of the handle interstitial pager: a handles card, a profile card built
 * from the avatar URL and profile name, and a games catalog card.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class HandleInterstitialPagerAdapter(
    fragment: InterstitialDialogFragment,
    val avatarUrl: String?,
    val profileName: String?,
): FragmentStateAdapter(fragment) {

    /**
     * This count must match the positions handled in createFragment, because any other position
     * throws with the position number in its message.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment =
            when(position) {
                0 -> InterstitialHandlesCardFragment()
                1 -> InterstitialProfileCardFragment.newInstance(avatarUrl, profileName)
                2 -> InterstitialGamesCatalogCardFragment()
                else -> throw Exception(positionErrorPrefix + position + positionErrorSuffix)
            }

    companion object {
        private val positionErrorPrefix = InterstitialGamesCatalogCardFragment.decode("")
        private val positionErrorSuffix = InterstitialGamesCatalogCardFragment.decode("")
    }
}
