package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener that keeps the social repository in sync with user status changes.
 *
 * On logout:
 *   - Notifies the social subscription handler.
 *
 * On user status changed (the profile's activation):
 *   - Resets the social WebView bridge when a web view instance exists.
 *
 * On profile changed:
 *   - Refreshes social state and subscribes again after a profile change.
 *   - Sets up the social WebView again if applicable.
 *
 * @property social The parent [SocialRepository].
 */
internal class UserStatusHandler(private val social: SocialRepository) :
  UserStatusListener {

  override fun onLogout(reason: UserAgent.LogoutReason) {
    social.socialSubscriptionHandler.unsubscribeFromTopics()
  }

  override fun onUserStatusChanged() {
    if (social.uiExperience == SocialUiExperience.WEBVIEW) {
      if (SingletonWebView.instance != null) {
        Log.debug("nf_socialUiAgentImpl", "profile changed setup social webview")
        // Only resets an existing instance and never creates one, and the reset is dispatched to
        // Main, where Android WebView work runs.
        social.launch(Dispatchers.Main) { social.socialWebView.resetBridge() }
      }
    }
  }

  override fun onProfileChanged(isSuccess: Boolean) {
    // re-launch the social UI when the profile scope changes
    if (isSuccess) {
      // Refresh the social state and subscribe again for the new profile
      social.launch {
        // Runs first in this coroutine, so the subscription and WebView steps below start only
        // after it.
        social.refreshSocial("profileChange")

        val subscriptionHandler = social.socialSubscriptionHandler
        val source = social.profileChangeSource
        // Launched in the handler's own scope, so the WebView step below does not wait for the
        // subscription.
        subscriptionHandler.launch {
          SubscribeTopicsAction(subscriptionHandler, source).run(this)
        }

        if (social.uiExperience == SocialUiExperience.WEBVIEW) {
          Log.debug("nf_socialUiAgentImpl", "profile changed setup social webview")
          social.relaunchWebviewWork()
        }
      }
    }
  }
}
