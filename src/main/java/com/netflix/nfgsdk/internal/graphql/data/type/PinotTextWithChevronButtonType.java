package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTextWithChevronButtonType {

  public static final PinotTextWithChevronButtonAccessor companion = new PinotTextWithChevronButtonAccessor(null);
  /**
   * PinotTextWithChevronButton object type; mask 6 leaves key fields and interfaces empty.
   */
  public static final ObjectType type = new ObjectType("PinotTextWithChevronButton",  null,null, 6, null);

}
