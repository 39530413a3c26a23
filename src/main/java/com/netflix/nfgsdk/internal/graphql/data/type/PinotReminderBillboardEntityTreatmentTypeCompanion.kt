/*
 * Exposes the Apollo ObjectType on PinotReminderBillboardEntityTreatmentType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotReminderBillboardEntityTreatmentType.PinotReminderBillboardEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotReminderBillboardEntityTreatmentType.type
