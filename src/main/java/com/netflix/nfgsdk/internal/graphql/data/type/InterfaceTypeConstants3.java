package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeConstants3 {

  public static final InterfaceTypeAccessor3 companion = new InterfaceTypeAccessor3(null);
  /**
   * VideoTextEvidence interface type; mask 6 defaults key fields and supertypes.
   */
  public static final InterfaceType type = new InterfaceType("VideoTextEvidence",  null,null, 6, null);

}
