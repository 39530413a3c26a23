/*
 * Defines the Apollo schema descriptor for object type NGPPlayerGateConfig, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants16 {

  public static final ObjectTypeAccessor16 companion = ObjectTypeAccessor16.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPPlayerGateConfig", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
