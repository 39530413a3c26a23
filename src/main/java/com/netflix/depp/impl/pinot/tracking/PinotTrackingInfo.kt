package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Tracking data of one entity of a server-driven row: the video or game id, where the entity sits
 * (its rank in the row, the row's place in the page) and the artwork shown. Sent with the
 * impression and selection events of the entity.
 */
internal data class PinotTrackingInfo(
    val videoId: Int,
    val unifiedEntityId: String?,
    val listName: String,
    val index: Int,
    val position: Int,
    val itemSummaryIndex: Int,
    val artworkKey: String?,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("videoId", videoId)
        .putOpt("unifiedEntityId", unifiedEntityId)
        .put("listName", listName)
        .put("index", index)
        .put("position", position)
        .put("itemSummaryIndex", itemSummaryIndex)
        .putOpt("artworkKey", artworkKey)
}
