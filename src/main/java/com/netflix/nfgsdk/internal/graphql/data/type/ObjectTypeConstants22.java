/*
 * Defines the Apollo schema descriptor for object type PinotTextEntity, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants22 {

  public static final ObjectTypeAccessor22 companion = ObjectTypeAccessor22.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotTextEntity", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
