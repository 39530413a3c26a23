/*
 * Defines the Apollo schema descriptor for object type NGPSignupReturningAccountMode, with no key
 * fields or interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SignupModeSocialType {

  public static final ObjectTypeProvider3 companion = ObjectTypeProvider3.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPSignupReturningAccountMode", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
