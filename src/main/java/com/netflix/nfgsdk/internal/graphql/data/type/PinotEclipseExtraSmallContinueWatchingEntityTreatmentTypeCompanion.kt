/*
 * Exposes the Apollo ObjectType on PinotEclipseExtraSmallContinueWatchingEntityTreatmentType's
 * companion by forwarding to the descriptor that the type itself holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.PinotEclipseExtraSmallContinueWatchingEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.type
