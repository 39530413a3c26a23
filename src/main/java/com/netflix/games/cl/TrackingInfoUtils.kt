/*
 * Wraps a TrackingInfo so that its JSON also carries a targetRedirect key whenever a non-null
 * redirect is given.
 */
package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo

internal fun TrackingInfo.withTargetRedirect(targetRedirect: String?): TrackingInfo {
  return object : TrackingInfo {
    override fun toJSONObject() = this@withTargetRedirect.putJsonValue(targetRedirect, "targetRedirect")
  }
}

/**
 * A null newValue returns the receiver's JSON unchanged.
 */
private fun TrackingInfo.putJsonValue(
  newValue: String?,
  key: String
) = newValue?.let { toJSONObject().put(key, it) } ?: toJSONObject()
