/*
 * Exposes the Apollo ObjectType on IrmaAppIconBillboardEntityTreatmentType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val IrmaAppIconBillboardEntityTreatmentType.IrmaAppIconBillboardEntityTreatmentTypeCompanion.type: ObjectType
get() = IrmaAppIconBillboardEntityTreatmentType.type
