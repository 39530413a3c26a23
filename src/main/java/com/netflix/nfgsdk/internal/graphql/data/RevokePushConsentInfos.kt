/*
 * Holds a nullable list of nullable PresenceInfo2 entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

public data class RevokePushConsentInfos(
  public val infos: List<PresenceInfo2?>?
) {
  public override fun toString(): String = "RevokePushConsent(infos=$infos)"
}
