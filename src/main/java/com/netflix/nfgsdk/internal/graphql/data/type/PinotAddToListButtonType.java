package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotAddToListButtonType {

  public static final PinotAddToListButtonAccessor companion = new PinotAddToListButtonAccessor(null);
  /**
   * PinotAddToListButton object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("PinotAddToListButton",  null,null, 6, null);

}
