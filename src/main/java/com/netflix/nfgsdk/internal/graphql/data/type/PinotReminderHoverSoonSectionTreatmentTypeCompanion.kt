/*
 * Exposes the Apollo ObjectType on PinotReminderHoverSoonSectionTreatmentType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotReminderHoverSoonSectionTreatmentType.PinotReminderHoverSoonSectionTreatmentTypeCompanion.type: ObjectType
get() = PinotReminderHoverSoonSectionTreatmentType.type
