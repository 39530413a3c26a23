/*
 * Callback taking a possibly null throwable that unregisters the continuation listener from the
 * platform, whatever the throwable is.
 */
package com.netflix.mediaclient.service

internal class ErrorUnregisterHandler(
    private val platform: NetflixPlatform,
    private val continuationListener: ContinuationStatusListener
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        platform.unregister(continuationListener)
    }
}
