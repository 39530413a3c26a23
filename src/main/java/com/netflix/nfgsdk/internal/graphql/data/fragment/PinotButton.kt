/*
 * Carries a __typename plus a PinotHawkinsButton fragment, which PinotButtonAdapter leaves null
 * when the type does not match.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotButton(
    @JvmField val __typename: String,
    @JvmField val pinotHawkinsButton: GameMenuFragmentData?
) : Fragment.Data
