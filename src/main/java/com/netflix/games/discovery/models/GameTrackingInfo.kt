/*
 * Holds the identifiers for one presented game's analytics position and builds its JSON once, at
 * construction. toJSONObject and toString both expose that one JSONObject, and fromJson parses
 * such JSON back into an instance. Equality and hashing use all seven fields, so an instance
 * rebuilt from its own toString output compares equal to the original.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Implementation of [TrackingInfo].
 */
internal class GameTrackingInfo(
  videoId: Int,
  unifiedEntityId: String,
  requestId: String,
  rank: Int,
  row: Int,
  trackId: Int?,
  imageKey: String?
) : TrackingInfo {

  /**
   * toJSONObject returns this instance itself, so keys that callers put into it stay in later
   * calls and in toString.
   */
  private val json = JSONObject()

  val videoId: Int
  val unifiedEntityId: String
  val requestId: String
  val rank: Int
  val row: Int
  val trackId: Int?
  val imageKey: String?

  init {
    this.videoId = videoId
    this.unifiedEntityId = unifiedEntityId
    this.requestId = requestId
    this.rank = rank
    this.row = row
    this.imageKey = imageKey
    json.put("videoId", videoId)
    json.put("unifiedEntityId", unifiedEntityId)
    json.put("requestId", requestId)
    json.put("rank", rank)
    json.put("row", row)
    // A null imageKey or trackId is left out of the JSON rather than stored as a null.
    imageKey?.let { json.put("imageKey", it) }
    trackId?.let { json.put("trackId", trackId) }
    this.trackId = trackId
  }

  override fun toJSONObject(): JSONObject {
    return json
  }

  override fun hashCode(): Int {
    // Combines the same fields that equals compares, with a null field adding 0. Equal objects
    // therefore hash alike, which keeps set lookups such as the presented set correct.
    var result = videoId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + requestId.hashCode()
    result = 31 * result + rank.hashCode()
    result = 31 * result + row.hashCode()
    result = 31 * result + (trackId?.hashCode() ?: 0)
    result = 31 * result + (imageKey?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameTrackingInfo) return false

    if (videoId != other.videoId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (requestId != other.requestId) return false
    if (rank != other.rank) return false
    if (row != other.row) return false
    if (trackId != other.trackId) return false
    if (imageKey != other.imageKey) return false

    return true
  }

  override fun toString(): String {
    return json.toString()
  }

  companion object {
    fun fromJson(jsonString: String): GameTrackingInfo {
      val json = JSONObject(jsonString)
      val videoId = json.getInt("videoId")
      val unifiedEntityId = json.getString("unifiedEntityId")
      val requestId = json.getString("requestId")
      val rank = json.getInt("rank")
      val row = json.getInt("row")
      // isNull is true both for a missing key and for JSON null, so either case gives null.
      // Required keys missing make getInt or getString throw JSONException.
      val trackId: Int? = if (json.isNull("trackId")) null else json.optInt("trackId")
      val imageKey: String? = if (json.isNull("imageKey")) null else json.optString("imageKey")
      return GameTrackingInfo(videoId, unifiedEntityId, requestId, rank, row, trackId, imageKey)
    }
  }
}
