/*
 * Exposes the Apollo ObjectType on PinotSuggestionEntityTreatmentType's companion by forwarding to
 * its descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotSuggestionEntityTreatmentType.PinotSuggestionEntityTreatmentTypeCompanion.type: ObjectType
get() = PinotSuggestionEntityTreatmentType.type
