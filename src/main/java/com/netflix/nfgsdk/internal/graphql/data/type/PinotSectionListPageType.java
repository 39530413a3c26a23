package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotSectionListPageType {

  public static final PinotSectionListPageAccessor companion = new PinotSectionListPageAccessor(null);
  /**
   * PinotSectionListPage interface type; mask 6 defaults key fields and supertypes.
   */
  public static final InterfaceType type = new InterfaceType("PinotSectionListPage",  null,null, 6, null);

}
