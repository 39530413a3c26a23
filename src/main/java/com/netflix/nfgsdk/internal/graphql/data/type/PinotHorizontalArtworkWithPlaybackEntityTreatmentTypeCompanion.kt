package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the ObjectType descriptor for PinotHorizontalArtworkWithPlaybackEntityTreatmentType on
 * its companion.
 */
val PinotHorizontalArtworkWithPlaybackEntityTreatmentType.Companion.type: ObjectType
get() = PinotHorizontalArtworkWithPlaybackEntityTreatmentType.type
