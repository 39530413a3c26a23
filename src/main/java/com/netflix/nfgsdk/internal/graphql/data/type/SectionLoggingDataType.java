/*
 * Defines the Apollo schema descriptor for object type PinotSectionLoggingData, with no key fields
 * or interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SectionLoggingDataType {

  public static final ObjectTypeProvider18 companion = ObjectTypeProvider18.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotSectionLoggingData", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
