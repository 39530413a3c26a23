package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.InviteItem
import com.netflix.games.social.ui.models.MyFriendItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Always returns exactly two sections, invites first and then friends, even when either input is
 * empty.
 */
internal fun buildFriendsList(
  incoming: List<SocialPlayer>,
  friends: List<SocialPlayer>
): PersistentList<SectionData> {
  // seeAll is false for invites and true for friends.
  val incomingSection = SectionData(
    section = PlayerListSection.IncomingInvite,
    titleId = R.string.social_friends_screen_friend_requests_section_header,
    seeAll = false,
    players = incoming.map { InviteItem(it) }.toImmutableList()
  )

  val friendsSection = SectionData(
    section = PlayerListSection.MyFriend,
    titleId = R.string.social_friends_screen_my_friends_section_header,
    seeAll = true,
    players = friends.map { MyFriendItem(it) }.toImmutableList()
  )

  return persistentListOf(
    incomingSection,
    friendsSection
  )
}
