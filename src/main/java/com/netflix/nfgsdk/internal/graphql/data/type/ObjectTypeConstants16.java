package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants16 {

  public static final ObjectTypeAccessor16 companion = new ObjectTypeAccessor16(null);
  /**
   * NGPPlayerGateConfig object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("NGPPlayerGateConfig",  null,null, 6, null);

}
