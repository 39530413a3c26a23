/*
 * Exposes the Apollo ObjectType on IrmaAppIconEntityTreatmentType's companion by forwarding to its
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val IrmaAppIconEntityTreatmentType.IrmaAppIconEntityTreatmentTypeCompanion.type: ObjectType
get() = IrmaAppIconEntityTreatmentType.type
