/*
 * Exposes the Apollo ObjectType on PinotStandardSectionTreatmentType's companion by forwarding to
 * its descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotStandardSectionTreatmentType.PinotStandardSectionTreatmentTypeCompanion.type: ObjectType
get() = PinotStandardSectionTreatmentType.type
