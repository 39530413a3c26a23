/*
 * Defines the Apollo schema descriptor for object type EntityTag, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TagType {

  public static final ObjectTypeAccessor23 companion = ObjectTypeAccessor23.INSTANCE;
  public static final ObjectType type = new ObjectType("EntityTag", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
