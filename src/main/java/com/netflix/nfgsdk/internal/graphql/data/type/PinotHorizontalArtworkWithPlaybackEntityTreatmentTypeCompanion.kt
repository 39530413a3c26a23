/*
 * Exposes the Apollo ObjectType on PinotHorizontalArtworkWithPlaybackEntityTreatmentType's
 * companion by forwarding to the descriptor that the type itself holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotHorizontalArtworkWithPlaybackEntityTreatmentType.PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotHorizontalArtworkWithPlaybackEntityTreatmentType.type
