package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeConstants2 {

  public static final InterfaceTypeAccessor2 companion = new InterfaceTypeAccessor2(null);
  /**
   * Video interface type; mask 6 defaults both key fields and supertypes.
   */
  public static final InterfaceType type = new InterfaceType("Video",  null,null, 6, null);

}
