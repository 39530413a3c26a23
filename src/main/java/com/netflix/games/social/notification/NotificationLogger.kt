/*
 * Creates its own DefaultClLogger each time a NotificationLogger is constructed.
 */
package com.netflix.games.social.notification

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class NotificationLogger() {
    val clLogger: ClLogger = DefaultClLogger()
}
