package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** A click or dismiss on the social player lists and sheets, for the social view models. */
interface SocialUiEvent : UiEvent

/** A search event of the find-friends screen. */
interface SocialEvent : UiEvent

/** A choice on the online visibility screen. */
interface VisibilityEvent : UiEvent

/** The social screens' client-logging events. */
interface SocialEvent2 : SocialsListClEvent

/** The online visibility screen's client-logging event. */
interface SelectVisibilityEvent : ClEvent

/** The client-logging event a player list's dropdown action sends when clicked. */
interface SocialsListClEvent : ClEvent
