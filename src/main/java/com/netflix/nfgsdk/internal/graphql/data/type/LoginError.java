/*
 * Defines the Apollo schema descriptor for object type NGPSignupRequired, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginError {

  public static final ObjectTypeAccessor18 companion = ObjectTypeAccessor18.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPSignupRequired", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
