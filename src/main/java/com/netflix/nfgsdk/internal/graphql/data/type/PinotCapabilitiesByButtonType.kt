/*
 * Returns PinotEclipseMediumGamesSectionTreatmentType's Apollo ObjectType from a getter that is
 * evaluated on each read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotCapabilitiesByButtonType {
  val type: ObjectType
    get() = PinotEclipseMediumGamesSectionTreatmentType.type
}
