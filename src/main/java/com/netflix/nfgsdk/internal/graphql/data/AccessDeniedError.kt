/*
 * Holds an access-denied result as the action to take plus an optional localized string, with a
 * custom debug string.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction

public data class AccessDeniedError(
  public val action: AccessDeniedAction,
  public val localizedString: LocalizedString1?
) {
  public override fun toString(): String =
      "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
}
