/*
 * Passes UserAgent login and logout callbacks to the config agent by launching LoginConfigTask or
 * LogoutConfigTask in the agent's scope. User-changed and status-changed callbacks do nothing.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class ConfigUserStatusListener(private val agent: ConfigAgent2) : UserStatusListener {
    override fun onUserChanged() {}

    override fun onUserStatusChanged() {}

    override fun onLogin() {
        agent.launch { LoginConfigTask.run(agent) }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        agent.launch { LogoutConfigTask.run(agent) }
    }
}
