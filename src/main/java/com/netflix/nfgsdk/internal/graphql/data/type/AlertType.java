/*
 * Defines the Apollo schema descriptor for object type AlertDialog, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AlertType {

  public static final ObjectTypeAccessor14 companion = ObjectTypeAccessor14.INSTANCE;
  public static final ObjectType type = new ObjectType("AlertDialog", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
