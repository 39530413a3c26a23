package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants17 {

  public static final ObjectTypeAccessor17 companion = new ObjectTypeAccessor17(null);
  /**
   * NGPPlayer_ProfileIcon type, the success member of the profile-icon outcome union.
   */
  public static final ObjectType type = new ObjectType("NGPPlayer_ProfileIcon",  null,null, 6, null);

}
