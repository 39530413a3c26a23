/*
 * Wraps each list of suggested players in one section under the suggested-friends header and
 * passes it on, one section per list received.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the suggested friends list to a [SectionData].
 *
 * @param collector downstream collector
 */
public class SuggestedFriendsCollector(
  private val collector: FlowCollector<SectionData>
) : FlowCollector<List<SocialPlayer>> {
  /**
   * An empty list still yields a section with no items; the given order is kept.
   */
  override suspend fun emit(value: List<SocialPlayer>) {
    // Always expanded, unlike the incoming-invite section.
    val section = SectionData(
      sectionType = PlayerListSection.SuggestedFriend,
      headerTextRes = R.string.social_add_friends_screen_suggested_friends_section_header,
      alwaysExpanded = true,
      items = value.toImmutableList()
    )
    // Suspends until the downstream collector has taken the section.
    collector.emit(section)
  }
}
