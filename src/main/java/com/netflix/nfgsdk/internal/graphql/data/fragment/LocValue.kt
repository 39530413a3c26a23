package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The fields selected on a LocalizedString (ValueSelections): its text, which may be absent.
 */
data class LocValue(
  val value: String?,
) : Fragment.Data
