/*
 * Lists the headless commands and gives them an IO coroutine scope. NetflixSdkImpl reads the
 * companion list and this instance's context and platform when it registers one broadcast receiver
 * per command.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.games.internal.headless.AccessCommandReceiver
import com.netflix.games.internal.headless.AchievementCommands
import com.netflix.games.internal.headless.BlobStoreCommands
import com.netflix.games.internal.headless.HeadlessCommand
import com.netflix.mediaclient.service.NetflixPlatform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class HeadlessCommandsInitializer(
    @JvmField val context: Context,
    @JvmField val netflixPlatform: NetflixPlatform
) : CoroutineScope {

    /**
     * Runs on Dispatchers.IO, with a coroutine name that shows up in debugging output.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + CoroutineName("HeadlessCommandsInitializer")

    companion object {
        // Exposed as a static field so it can be read without an instance. Its order (access,
        // achievements, blob store) is the order in which receivers get registered.
        @JvmField
        val headlessCommands: List<HeadlessCommand> = listOf(
            AccessCommandReceiver.instance,
            AchievementCommands,
            BlobStoreCommands
        )
    }
}
