/*
 * Defines the Apollo interface descriptor ErrorOutcome, with no key fields or parent interfaces.
 * The NGPPlayerLookupError and NGPProgress_SizeLimitExceededError descriptors implement it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ProgressErrorInterface {

  public static final InterfaceTypeProvider2 companion = InterfaceTypeProvider2.INSTANCE;
  public static final InterfaceType type = new InterfaceType("ErrorOutcome", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
