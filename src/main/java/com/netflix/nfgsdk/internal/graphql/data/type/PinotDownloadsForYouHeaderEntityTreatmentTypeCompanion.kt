/*
 * Exposes the Apollo ObjectType on PinotDownloadsForYouHeaderEntityTreatmentType's companion by
 * forwarding to the type's own static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotDownloadsForYouHeaderEntityTreatmentType.PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotDownloadsForYouHeaderEntityTreatmentType.type
