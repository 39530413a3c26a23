package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureConfigurationUnavailableType {

  public static final FeatureConfigurationUnavailableAccessor companion = new FeatureConfigurationUnavailableAccessor(null);
  /**
   * FeatureConfigurationUnavailable object type, with no key fields or implemented interfaces.
   */
  public static final ObjectType type = new ObjectType("FeatureConfigurationUnavailable",  null,null, 6, null);

}
