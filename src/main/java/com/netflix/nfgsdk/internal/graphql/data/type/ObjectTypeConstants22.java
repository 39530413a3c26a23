package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants22 {

  public static final ObjectTypeAccessor22 companion = new ObjectTypeAccessor22(null);
  /**
   * PinotTextEntity object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("PinotTextEntity",  null,null, 6, null);

}
