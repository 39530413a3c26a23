/*
 * Describes one entry of a bottom sheet dropdown: the social action, its label resource and icon,
 * and the UI event and optional list event fired when it is clicked. By default a click keeps the
 * sheet open, and any dismissal ends the flow.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.viewmodels.socialevents.SocialsListClEvent
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    @StringRes val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialUiEvent,
    val socialsListClEventOnClicked: SocialsListClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false, // dismiss bottom sheet on click
    val endOfFlowAfterDismiss: Boolean = true, // after dismiss, end the flow
)
