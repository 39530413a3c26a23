/*
 * Handles two broadcast actions as a headless command. One clears the last stored player access
 * result and the other runs a player access check; each then broadcasts a matching completion
 * action.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

class AccessCommandReceiver : HeadlessCommand("nf_AccessCommands") {
  companion object {
    val instance = AccessCommandReceiver()
  }

  override fun getIntentFilters(): List<IntentFilter> {
    val intents = listOf(
      "com.netflix.games.CHECK_PLAYER_ACCESS",
      "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
    )

    // One filter per action, so either broadcast on its own reaches this receiver.
    return intents.map { IntentFilter(it) }
  }

  override suspend fun handle(
    context: Context,
    netflixPlatform: NetflixPlatform,
    intent: Intent
  ) {
    // An intent without an action is ignored, and an unknown action matches no branch and sends
    // nothing.
    when (intent.action ?: return) {
      "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
        (NetflixGames.instance.accessApi as AccessClientImpl).accessService.resetLastCheckAccessResult()
        Log.warn(tag, "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
        // The completion broadcast is sent after the reset call, so listeners hear of it only
        // after that call returns.
        context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
      }
      "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
        (NetflixGames.instance.accessApi as AccessClientImpl).accessService.checkPlayerAccess("service_api_call")
        Log.warn(tag, "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
        context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
      }
    }
  }
}
