package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TagType {

  public static final ObjectTypeAccessor23 companion = new ObjectTypeAccessor23(null);
  /**
   * EntityTag object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("EntityTag",  null,null, 6, null);

}
