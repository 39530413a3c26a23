/*
 * Gives access to the ObjectType descriptor held by NGPPlayerPrivacyUpdatePrivacySettingErrorType
 * through one plain accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object NGPPlayerPrivacyUpdatePrivacySettingErrorCompanion {
  public fun objectType(): ObjectType = NGPPlayerPrivacyUpdatePrivacySettingErrorType.type
}
