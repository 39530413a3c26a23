/*
 * Holds a __typename with three optional outcome fragments: a successful int submission and two
 * kinds of stat definition error.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class StatOutcome(
    @JvmField val __typename: String,
    @JvmField val submitStatValueAsIntSuccess: SubmitStatValueAsIntSuccess?,
    @JvmField val unknownStatDefinitionError: UnknownStatDefinitionError?,
    @JvmField val archivedStatDefinitionError: ArchivedStatDefinitionError?
) : Fragment.Data {
    /**
     * toString labels the fields with onNGPStat_ prefixed names instead of the property names, so
     * log output will not match the Kotlin field names.
     */
    override fun toString(): String =
        "StatOutcome(__typename=$__typename, onNGPStat_SubmitStatValueAsIntSuccess=$submitStatValueAsIntSuccess" +
            ", onNGPStat_UnknownStatDefinitionError=$unknownStatDefinitionError" +
            ", onNGPStat_ArchivedStatDefinitionError=$archivedStatDefinitionError)"
}
