/*
 * Marks a click on add friends; a singleton that carries no data.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data object OnAddFriendsClick : SocialUiEvent
