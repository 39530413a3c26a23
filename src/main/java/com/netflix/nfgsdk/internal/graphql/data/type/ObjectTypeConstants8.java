/*
 * Defines the Apollo schema descriptor for object type PinotPlaybackButton, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants8 {

  public static final ObjectTypeAccessor8 companion = ObjectTypeAccessor8.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotPlaybackButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
