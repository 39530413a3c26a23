/*
 * Defines the Apollo schema descriptor for object type NGPAccessToken, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AccessTokenType {

  public static final ObjectTypeAccessor24 companion = ObjectTypeAccessor24.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPAccessToken", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
