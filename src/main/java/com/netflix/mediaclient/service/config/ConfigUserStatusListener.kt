package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class ConfigUserStatusListener(private val agent: ConfigAgent2) : UserStatusListener {
    override fun onLogoutReason(logoutReason: UserAgent.LogoutReason) {}

    override fun onUserChanged() {}

    override fun onUserStatusChanged(success: Boolean) {}

    override fun onSignInComplete(success: Boolean) {
        if (success) {
            agent.launch { LoginConfigTask.run(agent) }
        }
    }

    override fun onUserLogout() {
        agent.launch { LogoutConfigTask.run(agent) }
    }
}
