/*
 * Fragment data that wraps exactly one non-null Block value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class BlockFields(
  public val `block`: Block,
) : Fragment.Data
