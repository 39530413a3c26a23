package com.netflix.nfgsdk.internal.sdknotification.impl

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/** Turns the notification popups on at sign-in and off at sign-out (no popups without a user). */
class SdkNotificationListener(private val controller: SdkNotificationController) : UserStatusListener {
    override fun onLogin() = controller.applyEnabled(controller.enabled)

    override fun onLogout(reason: UserAgent.LogoutReason) = controller.applyEnabled(controller.enabled)

    override fun onProfileChanged(isSuccess: Boolean) = controller.applyEnabled(controller.enabled)
}
