/*
 * Exposes the Apollo ObjectType on PinotRankedCardEntityTreatmentType's companion by forwarding to
 * its descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotRankedCardEntityTreatmentType.PinotRankedCardEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotRankedCardEntityTreatmentType.type
