/*
 * Visibility choice that also records the parent AppView, sent as a SelectVisibilityEvent.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting

data class SelectVisibilityWithParent(
    val onlineVisibilitySetting: OnlineVisibilitySetting,
    val parentView: AppView
) : SelectVisibilityEvent {
    /**
     * Prints under the name SelectVisibility, so log lines read as SelectVisibility plus a parent
     * view.
     */
    override fun toString(): String =
        "SelectVisibility(onlineVisibilitySetting=$onlineVisibilitySetting, parentView=$parentView)"
}
