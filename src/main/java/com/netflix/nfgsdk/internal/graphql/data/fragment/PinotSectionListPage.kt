/*
 * Holds a page's __typename, its optional sections and a required page summary as fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotSectionListPage(
    @JvmField val __typename: String,
    @JvmField val sections: Sections?,
    @JvmField val pinotSectionListPageSummary: PageSummary
) : Fragment.Data
