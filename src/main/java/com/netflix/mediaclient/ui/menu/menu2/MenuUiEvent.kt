/*
 * Each action a menu item can send is a data-free singleton object. Because the interface is
 * sealed, a when over MenuUiEvent can be exhaustive, and events are matched by identity.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the social menu's items ask the menu to do. */
sealed interface MenuUiEvent : UiEvent {
    object MenuItemAchievementsClicked : MenuUiEvent
    object MenuItemFriendsClicked : MenuUiEvent
    object OpenAccountSettings : MenuUiEvent
    object OpenBlockedPlayers : MenuUiEvent
    object OpenCommunityGuidelines : MenuUiEvent
    object OpenGameHandle : MenuUiEvent
    object OpenHelp : MenuUiEvent
    object OpenOnlineVisibility : MenuUiEvent
    object OpenProfileSelector : MenuUiEvent
    object SignOut : MenuUiEvent
}
