/*
 * Defines the Apollo schema descriptor for object type DirectDownload, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DirectDownloadType {

  public static final ObjectTypeAccessor11 companion = ObjectTypeAccessor11.INSTANCE;
  public static final ObjectType type = new ObjectType("DirectDownload", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
