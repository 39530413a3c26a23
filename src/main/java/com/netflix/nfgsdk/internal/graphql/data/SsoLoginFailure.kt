/*
 * Failure case of SSO login: cause is non-null and always present, while the localized text may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.CauseType

data class SsoLoginFailure(
  val cause: CauseType,
  val localizedString: CauseLocalizedString?,
) {
  override fun toString(): String = "OnNGPSSOLoginFailure(cause=$cause, localizedString=$localizedString)"
}
