/*
 * Initializes the games-social agent in a coroutine. It fetches the user, config and session
 * agents from the registry in parallel and resolves the enabled state. It then runs achievements,
 * discovery artwork, player identity and social UI setup in parallel, waits for all of them, and
 * only then wires the notification controller. When the agent starts disabled, follow-up tasks are
 * handed to ScopedTaskLambda on the service's own scope to redo social UI and notification setup.
 * Any Exception is logged, and the status is reported afterwards in both cases.
 */
package com.netflix.mediaclient.service

import com.netflix.games.social.notification.NotificationLogger
import com.netflix.games.social.notification.SocialNotificationPlugin
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.DisplayInfo
import com.netflix.mediaclient.util.ImageResolutionClass
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkConfiguration
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkRequestFactory
import com.netflix.nfgsdk.internal.playeridentity.IdentityListener
import com.netflix.nfgsdk.internal.playeridentity.IdentityUpdater
import com.netflix.nfgsdk.internal.sdknotification.impl.SdkNotificationController
import com.netflix.nfgsdk.internal.sdknotification.impl.SdkNotificationListener
import com.netflix.nfgsdk.internal.session.Session2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The agent init job for the GamesSocialAgent
internal class AgentInitLambda(private val service: GamesSocialAgent) {
	companion object {
		/**
		 * Runs once when the companion is first used, so every tag and message is assigned before
		 * invoke can log with it.
		 */
		init {
			initStrings(false)
		}

		private lateinit var scopePrefix : String
		private lateinit var notificationTag : String
		private lateinit var logTag : String
		private lateinit var logMessage : String
		private lateinit var alreadyRegisteredMessage : String
		private lateinit var loginStatusPrefix : String
		private lateinit var loggedInMessage : String
		private lateinit var errorMessage : String
		private lateinit var notifyTag : String
		private lateinit var missingServiceMessage : String
		private lateinit var discoveryTag : String
		private lateinit var densityFormat : String
		private lateinit var identityTag : String
		private lateinit var notificationLogTag : String

		/**
		 * With true, the method first calls itself with false, so the same assignments run twice.
		 */
		private fun initStrings(obfuscationToggle: Boolean) {
			if (obfuscationToggle) { this.initStrings(false) }
			scopePrefix = StringDecoder.decode("")
			notificationTag = StringDecoder.decode("")
			logTag = StringDecoder.decode("")
			logMessage = StringDecoder.decode("")
			alreadyRegisteredMessage = StringDecoder.decode("")
			loginStatusPrefix = StringDecoder.decode("")
			loggedInMessage = StringDecoder.decode("")
			errorMessage = StringDecoder.decode("")
			notifyTag = StringDecoder.decode("")
			missingServiceMessage = StringDecoder.decode("")
			discoveryTag = StringDecoder.decode("")
			densityFormat = StringDecoder.decode("")
			identityTag = StringDecoder.decode("")
			notificationLogTag = StringDecoder.decode("")
		}

	}



	public suspend fun invoke() {
		try {
			Log.debug(logTag, logMessage)
			// Launch the remaining init tasks in parallel
			coroutineScope {
				// Each lookup throws IllegalArgumentException when the agent is missing. Inside
				// coroutineScope, that failure cancels the sibling tasks and reaches the outer
				// catch.
				val userAgentDeferred = async {
					service.agentRegistry.getAgent(UserAgent::class.java) ?: throw IllegalArgumentException(missingServiceMessage);
				}
				val configAgentDeferred = async {
					service.agentRegistry.getAgent(ConfigAgent::class.java) ?: throw IllegalArgumentException(missingServiceMessage);
				}
				val session2Deferred = async {
					service.agentRegistry.getAgent(Session2::class.java) ?: throw IllegalArgumentException(missingServiceMessage);
				}

				// The awaits may come in any order, because all three lookups are already running.
				val userAgent = userAgentDeferred.await()
				val session2 = session2Deferred.await()
				val configAgent = configAgentDeferred.await()

				// Resolve the enabled state
				GamesSocialAgent.updateEnabledState(service, configAgent)

				// Launch supporting scopes
				val deferredTasks = mutableListOf<Deferred<Unit>>()

				deferredTasks.add(async {
					service.achievements.doInit(userAgent)
				})

				deferredTasks.add(async {
					// Discovery config
					service.discoveryUi.userAgent = userAgent

					val context = service.baseContext
					val densityDpi: Int = DisplayInfo.densityDpi(context)
					// Phones get the smallest artwork; tablets the larger sizes by screen density.
					val imageResClass = when {
						!DeviceUtils.isTablet(context) -> ImageResolutionClass.sw160dp
						densityDpi <= 240 -> ImageResolutionClass.sw600dp
						else -> ImageResolutionClass.sw720dp
					}

					Log.debugFormat(
						discoveryTag, densityFormat, imageResClass, densityDpi,
					)

					val artworkConfiguration = ArtworkConfiguration(imageResolutionClass = imageResClass)
					val artworkRequestFactory = ArtworkRequestFactory(
						artworkConfiguration = artworkConfiguration,
						context = context
					)

					service.discoveryUi.apiHolder.graphQLRepository = userAgent.graphQLRepository
					service.discoveryUi.apiHolder.artworkRequestFactory = artworkRequestFactory
				})

				deferredTasks.add(async {
					// Identity updater
					with(service.playerIdentityManager) {
						this.userAgent = userAgent
						this.session = session2

						// The profile is applied only when the user agent already has a current
						// profile GUID.
						userAgent.currentProfileGuid?.let {
							applyProfile(it, false)
						}

						// The updater reads the identity store with the session resolved above, so
						// it must follow the session assignment.
						statusProvider = IdentityUpdater(identityStore, session2)

						if (userAgent.isUserLoggedIn) {
							applyLoggedInUser(userAgent, loggedInMessage)
						}

						// This check keeps repeated initialization from attaching a second
						// IdentityListener to the user agent.
						if (this.listener == null) {
							Log.debug(identityTag, loginStatusPrefix.plus(userAgent.isUserLoggedIn));
							val listener = IdentityListener(this, userAgent)
							userAgent.addListener(listener)
							this.listener = listener
						} else {
							Log.debug(identityTag, alreadyRegisteredMessage)
						}

						refresh()
					}
				})

				// Read once, after updateEnabledState, so the parallel social UI init sees the
				// freshly resolved value.
				val enabled = service.enabled.get()

				deferredTasks.add(async {
					service.socialUiAgent.doInit(notificationTag, userAgent, enabled, service.socialUiExperience)
				})

				// When disabled, a retry is handed to ScopedTaskLambda. The retry reads
				// service.enabled again when it runs. It is launched on the service's own scope,
				// so coroutineScope does not wait for it.
				if (!enabled) {
					service.launch(block = ScopedTaskLambda(configAgent, service, {
						service.socialUiAgent.doInit(notifyTag, userAgent, service.enabled.get(), service.socialUiExperience)
					}))
				}

				// Notification setup waits for these four tasks. If any one fails, awaitAll
				// rethrows and the remaining setup is skipped.
				deferredTasks.awaitAll()

				// Notification provider
				deferredTasks.add(async<Unit> {
					// If the manager is some other type, this cast throws ClassCastException, and
					// the outer catch logs it.
					val notificationManager =
						service.notificationManager as SdkNotificationController
					// The provider stays null when there is no GameAppContext instance or no menu
					// controller.
					val menuButtonInfoProvider = GameAppContext.instance?.menuController?.getGamesMenuButtonInfoProvider()
					// Re-read here rather than reusing the outer value, because the earlier tasks
					// ran in between.
					val enabled = service.enabled.get()
					notificationManager.userAgent = userAgent
					notificationManager.menuButtonInfoProvider = menuButtonInfoProvider
					notificationManager.menuEnabled = true
					notificationManager.register(SocialNotificationPlugin(SocialRepoImpl(service.socialUiAgent, configAgent, userAgent), NotificationLogger()))
					notificationManager.applyEnabled(enabled)

					// As with identity, a listener is only added when none is registered yet.
					if (notificationManager.listener == null) {
						Log.debug(notificationLogTag, loginStatusPrefix.plus(userAgent.isUserLoggedIn));
						val sdkNotificationListener = SdkNotificationListener(notificationManager)
						userAgent.addListener(sdkNotificationListener)
						notificationManager.listener = sdkNotificationListener
					} else {
						Log.debug(notificationLogTag, alreadyRegisteredMessage)
					}
				})

				if (!enabled) {
					service.launch(block = ScopedTaskLambda(configAgent, service, {
						val notificationManager =
							service.notificationManager as SdkNotificationController

						// Assign the notification manager's menu
						// enabled status
						val enabled = service.enabled.get()
						notificationManager.menuEnabled = enabled

						// Show what waits on the popups
						Log.debug(notificationLogTag, scopePrefix.plus(notifyTag));
						// tryEmit does not suspend. If the manager or its events flow is null,
						// nothing is emitted.
						notificationManager.manager?.events?.tryEmit(Unit)

						// Assign the notification manager's enabled
						// status
						notificationManager.applyEnabled(enabled)
					}))
				}
			}
		} catch (e: Exception) {
			Log.errorWithThrowable(logTag, e, errorMessage)
		}

		// Reached after success and after a caught Exception alike.
		service.reportStatus(AppHolder.statusException)
	}
}
