package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/** The time a screen (navigation level) takes to render, from its start until it is shown. */
class RenderNavigationLevel(
    var view: AppView?,
    var trackingInfo: TrackingInfo?,
    var completionReason: String?,
    var timeToInteractive: Long?,
    var timeToRender: Long?,
    var isCached: Boolean,
    var errorMessage: String?
) : Action() {
    override val isExclusive: Boolean
        get() = true
}
