package com.netflix.nfgsdk.internal.storage.cp

/**
 * The session data last read from the shared store, kept until it is read again; the MSL agent
 * drops it when it makes a new MSL client, whose session differs.
 */
object SessionStorage {
    @JvmStatic
    @Volatile
    var cache: String? = null
}
