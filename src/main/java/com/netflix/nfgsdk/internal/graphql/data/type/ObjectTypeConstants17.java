/*
 * Defines the Apollo object descriptor NGPPlayer_ProfileIcon, without key fields or interfaces. It
 * is the first member of the NGPPlayerProfileIconOutcomeType union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeConstants17 {

  public static final ObjectTypeAccessor17 companion = ObjectTypeAccessor17.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPPlayer_ProfileIcon", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
