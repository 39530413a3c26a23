/*
 * Defines the Apollo interface descriptor AlertDialogAction, with no key fields and no parent
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class DismissActionType {

  public static final InterfaceTypeAccessor4 companion = InterfaceTypeAccessor4.INSTANCE;
  public static final InterfaceType type = new InterfaceType("AlertDialogAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
