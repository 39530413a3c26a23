/*
 * Declares the logging hooks for the age gate. It opens and closes a navigation level for a screen
 * and records each birth-date submission with its outcome, location and attempt count.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

interface PlayerGateCl {

    fun startNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        location: PlayerGateLocation?
    )

    /**
     * The false default lives on the interface, and Kotlin forbids overrides from declaring their
     * own, so it applies to every caller.
     */
    fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean = false
    )

    fun logSubmitBirthdate(isSuccess: Boolean, location: PlayerGateLocation?, attempts: Int)
}
