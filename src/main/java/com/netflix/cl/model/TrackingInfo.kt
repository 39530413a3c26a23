package com.netflix.cl.model

/** Tracking data that the server gave with a UI element, sent back as it is with the events. */
interface TrackingInfo : JsonSerializable
