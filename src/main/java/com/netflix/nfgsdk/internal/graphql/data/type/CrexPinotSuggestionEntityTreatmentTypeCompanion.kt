/*
 * Exposes the Apollo ObjectType on CrexPinotSuggestionEntityTreatmentType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val CrexPinotSuggestionEntityTreatmentType.CrexPinotSuggestionEntityTreatmentTypeCompanion.type: ObjectType
get() = CrexPinotSuggestionEntityTreatmentType.type
