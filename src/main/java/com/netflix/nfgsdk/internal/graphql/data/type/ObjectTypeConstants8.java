package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants8 {

  public static final ObjectTypeAccessor8 companion = new ObjectTypeAccessor8(null);
  /**
   * PinotPlaybackButton object type; mask 6 defaults both key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("PinotPlaybackButton",  null,null, 6, null);

}
