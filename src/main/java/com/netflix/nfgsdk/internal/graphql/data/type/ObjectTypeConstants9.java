/*
 * Defines the Apollo schema descriptor for object type PinotSectionConnection, with no key fields
 * or interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants9 {

  public static final ObjectTypeAccessor9 companion = ObjectTypeAccessor9.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotSectionConnection", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
