package com.netflix.mediaclient.service

import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgent
import com.netflix.games.internal.headless.HeadlessLogger
import com.netflix.games.progression.achievements.AchievementUiAgentImpl
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.impl.SocialUiAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityManager
import com.netflix.nfgsdk.internal.sdknotification.impl.SdkNotificationManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamesSocialAgent(context: PlatformClientContext, list: List<*>) :
    AgentBase(context, list, Dispatchers.Default) {
    internal val achievements = AchievementUiAgentImpl(context.applicationContext)
    val socialUiAgent = SocialUiAgentImpl(context.applicationContext)
    val discoveryUi = DiscoveryUiAgent()
    internal val playerIdentityManager = PlayerIdentityManager(context.applicationContext)
    val notificationManager: SdkNotificationManager by lazy {
        SdkNotificationManager(context.applicationContext)
    }
    private val socialAgentName: String = StringDecryptor.decrypt("")
    val enabled = AtomicBoolean(false)
    var socialUiExperience: SocialUiExperience = SocialUiExperience.NONE

    override fun getAgentName(): String {
        return socialAgentName
    }

    /**
     * Settles whether social is on (local overrides, then the config) and starts the feature UI
     * agents (achievements, discovery, player identity, social, notifications): [AgentInitLambda].
     */
    override fun start() {
        launch { AgentInitLambda(this@GamesSocialAgent).invoke() }
    }

    companion object {
        /**
         * Chooses the social UI experience and updates the enabled flag from the
         * local overrides, falling back to the configuration.
         */
        @JvmStatic
        fun updateEnabledState(agent: GamesSocialAgent, config: ConfigAgent): Boolean {
            val stateMessage = StringDecryptor.decrypt("") + agent.enabled.get()
            Log.debug(StringDecryptor.decrypt(""), stateMessage)
            val webViewOverride = PrefsUtils.getString2(agent.baseContext, StringDecryptor.decrypt(""), null)
            val experience: SocialUiExperience
            if (webViewOverride != null && webViewOverride.toBoolean()) {
                experience = SocialUiExperience.WEBVIEW
            } else {
                val configAgent = config as ConfigAgent2
                Log.debug(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + configAgent.hasSocialFlag() +
                        StringDecryptor.decrypt("") +
                        configAgent.socialMode()
                )
                if (configAgent.hasSocialFlag()) {
                    // The config names the social UI; none, or one the SDK does not know, is NONE.
                    val mode = configAgent.socialMode()
                    experience = SocialUiExperience.values().firstOrNull { it.name == mode } ?: SocialUiExperience.NONE
                } else {
                    experience = SocialUiExperience.NONE
                }
            }
            agent.socialUiExperience = experience
            val enabledOverride = PrefsUtils.getString2(agent.baseContext, StringDecryptor.decrypt(""), null)
            HeadlessLogger.putExtra(StringDecryptor.decrypt(""), enabledOverride, StringDecryptor.decrypt(""))
            // The override's key is a hidden name (a blank one is shared with the other blank-keyed
            // settings): only a true/false value is an override.
            if (enabledOverride?.toBooleanStrictOrNull() != null) {
                agent.enabled.set(enabledOverride.toBoolean())
                return agent.enabled.get()
            }
            val beforeMessage = StringDecryptor.decrypt("") + agent.enabled.get()
            Log.debug(StringDecryptor.decrypt(""), beforeMessage)
            if (!agent.enabled.get()) {
                agent.enabled.set((config as ConfigAgent2).hasSocialFlag())
            }
            val afterMessage = StringDecryptor.decrypt("") + agent.enabled + ' '
            Log.debug(StringDecryptor.decrypt(""), afterMessage)
            return agent.enabled.get()
        }
    }
}

/** The name the headless commands use for this agent. */
typealias GameFeaturesAgent = GamesSocialAgent
