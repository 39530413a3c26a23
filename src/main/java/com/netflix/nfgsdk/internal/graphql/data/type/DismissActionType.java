package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class DismissActionType {

  public static final InterfaceTypeAccessor4 companion = new InterfaceTypeAccessor4(null);
  /**
   * AlertDialogAction interface type; mask 6 defaults key fields and supertypes.
   */
  public static final InterfaceType type = new InterfaceType("AlertDialogAction", null, null, 6, null);

}
