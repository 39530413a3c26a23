/*
 * Suspend function object that empties the manager's pendingIds while holding manager.mutex, so
 * the clear never overlaps other locked access.
 */
package com.netflix.nfgsdk.internal.sdknotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ClearPendingCoroutine(private val manager: NotificationManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    manager.mutex.withLock { manager.pendingIds.clear() }
  }
}
