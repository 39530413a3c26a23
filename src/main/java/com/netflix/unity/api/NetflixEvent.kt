package com.netflix.unity.api

/**
 * One SDK event as the Unity side receives it, serialized to JSON: the event [type] and its
 * payload [data], itself JSON.
 */
data class NetflixEvent(
    val type: String,
    val data: String
)
