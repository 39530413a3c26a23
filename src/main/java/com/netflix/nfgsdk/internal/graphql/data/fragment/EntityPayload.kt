package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A localized formatted string's value, asked for with format HTML (HtmlValueSelections).
 */
data class EntityPayload(
  val value: String?,
) : Fragment.Data
