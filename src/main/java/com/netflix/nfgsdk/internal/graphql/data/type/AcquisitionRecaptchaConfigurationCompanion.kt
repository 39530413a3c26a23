/*
 * Hands out the ObjectType descriptor held by AcquisitionRecaptchaConfigurationType through one
 * accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object AcquisitionRecaptchaConfigurationCompanion {
  public fun objectType(): ObjectType = AcquisitionRecaptchaConfigurationType.type
}
