/*
 * Shows queued notification plugins as popups on the foreground activity, one at a time, whenever
 * the manager's event flow emits. Each emission first waits for the welcome message to go away,
 * then drains manager.pendingPlugins. For each plugin it builds a view tagged with a fresh UUID,
 * shows the popup on the main thread and suspends until the plugin reports dismissal. The
 * companion holds the click handler and a string decoder backed by a cached character table.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.view.View
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationFlowCollector(private val manager: NotificationManager, private val activity: Activity) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    // Polls every 500 ms; this checks the collector's own activity, while the loop below uses the
    // manager's current one.
    while (manager.buttonInfoProvider.isWelcomeMessageShowing(activity)) {
      delay(500)
    }

    while (manager.pendingPlugins.size > 0) {
      // A null poll means another consumer emptied the queue, so the size check runs again.
      val plugin = manager.pendingPlugins.poll() ?: continue
      // Without a foreground activity the polled plugin is dropped
      val activity = manager.activityRef?.get() ?: continue
      val id = UUID.randomUUID().toString()
      withContext(Dispatchers.Main) {
        val applicationContext = activity.applicationContext
        val localizedAppContext = LocaleUtils.createLocalizedContext(applicationContext)
        // A plugin that yields no view is skipped, and since it was already polled it is not
        // retried.
        val view = plugin.createView(localizedAppContext, id) ?: return@withContext
        val localizedContext = LocaleUtils.createLocalizedContext(activity)
        val popup = NotificationPopup(localizedContext, manager.buttonInfoProvider)
        var shown = false
        try {
          view.setOnClickListener { onNotificationClicked(plugin, activity, id, it) }
          popup.show(activity, view) {
            plugin.markShown(id)
            shown = true
          }
          plugin.awaitDismiss(id)
        } catch (e: CancellationException) {
          Log.debug("TAG", "checkAndShowNotification: cancelled")
          // Only a plugin cancelled before its show callback fired goes back to the queue head, so
          // it is shown first next time.
          if (!shown) {
            manager.pendingPlugins.offerFirst(plugin)
          }
        } finally {
          popup.dismiss()
        }
        // Gaps successive popups by popup.duration.
        delay(popup.duration)
      }
    }
  }

  companion object {
    @JvmField
    var charTable: CharArray? = null

    @JvmStatic
    private fun onNotificationClicked(plugin: NotificationPlugin, activity: Activity, id: String, view: View) {
      // Detaching the listener first makes repeated taps reach handleClick only once per popup.
      view.setOnClickListener(null)
      plugin.handleClick(activity, id)
    }

    // XORs each character with a lazily generated key table
    @JvmStatic
    fun decodeString(encoded: String): String {
      // The table is built once into charTable; position i uses table[i], so inputs must fit its
      // 32767 entries.
      val table = charTable ?: CharArray((1 shl 15) - 1).also {
        charTable = it
        var key = 3
        for (index in it.indices) {
          key = (key + (key xor index) + 0b1100000) % 63
          it[index] = key.toChar()
        }
      }
      return CharArray(encoded.length).let {
        val encodedChars = encoded.toCharArray()
        for (i in encoded.indices) it[i] = (it[i].code + (encodedChars[i].code xor table[i].code)).toChar()
        String(it)
      }
    }
  }
}
