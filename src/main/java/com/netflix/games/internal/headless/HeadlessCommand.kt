package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Base class for all headless commands. A named command can listen for certain actions defined by
 * [getIntentFilters]. It's responsible for handling each command and providing its associated log
 * tag
 */
abstract class HeadlessCommand(val tag: String) {
    /**
     * Provides a list of IntentFilters that defines this command.
     */
    abstract fun getIntentFilters(): List<IntentFilter>

    /**
     * Given an [Intent] matching an action from [getIntentFilters], runs a suspend function to
     * handle the broadcast.
     *
     * @param context context from the onReceive callback
     * @param platform the [NetflixPlatform] object
     * @param intent broadcasted intent from the onReceive callback
     */
    abstract suspend fun handle(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    )
}
