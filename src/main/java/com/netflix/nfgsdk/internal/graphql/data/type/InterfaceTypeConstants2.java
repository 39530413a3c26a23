/*
 * Defines the Apollo interface descriptor Video, with no key fields and no parent interfaces,
 * beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeConstants2 {

  public static final InterfaceTypeAccessor2 companion = InterfaceTypeAccessor2.INSTANCE;
  public static final InterfaceType type = new InterfaceType("Video", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
