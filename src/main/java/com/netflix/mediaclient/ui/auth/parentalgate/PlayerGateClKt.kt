/*
 * Turns a PlayerGateLocation into tracking info: a JSON object with one key holding the location's
 * value, wrapped for the Logger.
 */
@file:JvmName("PlayerGateClKt")

package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.JsonTrackingWrapperAlt
import org.json.JSONObject

private val jsonKey: String =
    PlayerGateConfigProviderImpl.decryptString("")

/**
 * Builds a fresh JSONObject on every call, so no two tracking infos share one object.
 */
internal fun PlayerGateLocation.toTrackingInfo(): TrackingInfo {
    return JsonTrackingWrapperAlt(JSONObject().put(jsonKey, value))
}
