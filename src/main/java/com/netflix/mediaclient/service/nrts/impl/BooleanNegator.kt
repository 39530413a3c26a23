/*
 * Suspending helper that returns the logical inverse of its flag.
 */
package com.netflix.mediaclient.service.nrts.impl

internal class BooleanNegator {

    suspend fun runWith(
        flag : Boolean
    ) : Boolean = flag.not()
}
