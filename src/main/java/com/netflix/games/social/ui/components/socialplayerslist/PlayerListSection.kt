package com.netflix.games.social.ui.components.socialplayerslist

/** A section of the social player lists; each can be expanded or collapsed on its own. */
enum class PlayerListSection {
    IncomingInvite,
    MyFriend,
    SuggestedFriend
}
