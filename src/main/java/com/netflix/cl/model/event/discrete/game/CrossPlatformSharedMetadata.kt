package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Metadata a game shares with another platform. */
class CrossPlatformSharedMetadata(val sharedMetadataUuid: String?, val trackingInfo: TrackingInfo?) : DiscreteEvent()
