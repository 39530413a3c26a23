package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SectionLoggingDataType {

  public static final SectionLoggingDataAccessor companion = new SectionLoggingDataAccessor(null);
  /**
   * PinotSectionLoggingData object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("PinotSectionLoggingData",  null,null, 6, null);

}
