/*
 * Builds a SocialRepoImpl from agents taken out of the platform's agent registry, failing fast
 * when the platform is not ready. All three agents are looked up first, then null-checked, then
 * SocialPreconditions.verify runs; only after all of that is the repository constructed.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.SocialPreconditions
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

abstract class SocialFeaturesProvider {
	companion object {
		@JvmStatic
		fun provideFeatures(): SocialRepoImpl {
			val gameSocialAgent = NetflixPlatformProvider.netflixPlatform
				?.agentRegistry?.getAgent(GamesSocialAgent::class.java)
			// When the registry exists, a missing ConfigAgent or UserAgent fails in requireNotNull
			// instead of with PLATFORM_NOT_INITIALIZED. A missing platform or registry leaves the
			// value null.
			val configAgent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.let {
				requireNotNull(it.getAgent(ConfigAgent::class.java))
			}
			val userAgent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.let {
				requireNotNull(it.getAgent(UserAgent::class.java))
			}
			// A missing GamesSocialAgent, unlike the other two, reaches this check as null.
			if (gameSocialAgent == null) throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
			if (configAgent == null) throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
			if (userAgent == null) throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
			SocialPreconditions.verify()
			return SocialRepoImpl(gameSocialAgent.socialUiAgent, configAgent, userAgent)
		}
	}
}
