package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * The queue of cloud-save operations waiting to run, oldest first per slot.
 */
interface RequestDao {
    /** Adds [request] behind every operation already queued. */
    suspend fun insert(request: RequestEntry)

    suspend fun deleteRequest(profileGuid: String, slotId: String, requestUuid: String)

    /** The slot's oldest queued operation, or null when none waits. */
    suspend fun getRequest(profileGuid: String, slotId: String): RequestEntry?

    suspend fun getAllRequests(): List<RequestEntryKey>

    suspend fun getRequestCount(): Int
}
