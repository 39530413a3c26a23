/*
 * Wraps a suspending block so that invoking it runs the block on the main dispatcher and returns
 * once the block completes.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainThreadRunAction(private val block: suspend () -> Unit) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) { block() }
}
