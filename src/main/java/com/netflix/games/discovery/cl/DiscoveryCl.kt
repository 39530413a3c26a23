package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

/**
 * The discovery screens' logging: errors, selections, game detail views, box art impressions and
 * the cross-platform metadata that ties a click to a session id.
 */
interface DiscoveryCl {

    fun reportNetworkError(message: String, throwable: Throwable? = null)

    fun logSelect(trackingInfo: TrackingInfo)

    fun logViewGameDetails(trackingInfo: TrackingInfo)

    /** Lets every tracking info be logged as presented again (a new page). */
    fun clearPresented()

    /** Logs [trackingInfo] as presented, once until [clearPresented]. */
    fun logPresented(trackingInfo: TrackingInfo)

    fun generateUuid(): String

    fun logCrossPlatformMetadata(trackingInfo: TrackingInfo, sharedMetadataUuid: String)
}
