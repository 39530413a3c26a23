/*
 * Defines the Apollo interface descriptor VideoTextEvidence, with no key fields and no parent
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeConstants3 {

  public static final InterfaceTypeAccessor3 companion = InterfaceTypeAccessor3.INSTANCE;
  public static final InterfaceType type = new InterfaceType("VideoTextEvidence", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
