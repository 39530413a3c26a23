package com.netflix.games.social.cl

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

/**
 * The social screens' CL logger. [seenPlayerIds] holds the players whose row was logged as
 * presented, so each row is logged once per screen.
 */
class SocialClImpl(val clLogger: ClLogger = DefaultClLogger()) {
    val seenPlayerIds: MutableSet<String> = mutableSetOf()
}
