package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipType {

  public static final NGPFriendshipAccessor companion = new NGPFriendshipAccessor(null);
  /**
   * NGPFriendship object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("NGPFriendship",  null,null, 6, null);

}
