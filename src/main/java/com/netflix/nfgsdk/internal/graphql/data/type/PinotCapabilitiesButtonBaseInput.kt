/*
 * Input with one action flag that callers must wrap in Optional.Present, null allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesButtonBaseInput(
  public val canHandleActions: Optional.Present<Boolean?>,
)
