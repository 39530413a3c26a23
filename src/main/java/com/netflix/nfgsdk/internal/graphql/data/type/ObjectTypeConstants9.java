package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants9 {

  public static final ObjectTypeAccessor9 companion = new ObjectTypeAccessor9(null);
  /**
   * PinotSectionConnection object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("PinotSectionConnection",  null,null, 6, null);

}
