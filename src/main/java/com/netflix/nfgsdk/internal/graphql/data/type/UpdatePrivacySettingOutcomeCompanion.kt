/*
 * Hands out the UnionType descriptor stored on UpdatePrivacySettingOutcomeType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UpdatePrivacySettingOutcomeCompanion {
  public fun unionType(): UnionType = UpdatePrivacySettingOutcomeType.type
}
