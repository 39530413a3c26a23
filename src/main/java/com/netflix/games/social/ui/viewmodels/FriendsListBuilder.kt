/*
 * Builds the friends screen's list model as two SectionData entries: incoming invites first, then
 * friends, each under its own header string resource.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Empty inputs still give both sections, just with no items, so the result always holds exactly
 * two entries.
 */
internal fun buildFriendsList(
  incoming: List<SocialPlayer>,
  friends: List<SocialPlayer>
): PersistentList<SectionData> {
  // The invites section is not always expanded; the friends section is.
  val incomingSection = SectionData(
    sectionType = PlayerListSection.IncomingInvite,
    headerTextRes = R.string.social_friends_screen_friend_requests_section_header,
    alwaysExpanded = false,
    items = incoming.toImmutableList()
  )

  val friendsSection = SectionData(
    sectionType = PlayerListSection.MyFriend,
    headerTextRes = R.string.social_friends_screen_my_friends_section_header,
    alwaysExpanded = true,
    items = friends.toImmutableList()
  )

  // The order here is the display order, with invites above friends.
  return persistentListOf(
    incomingSection,
    friendsSection
  )
}
