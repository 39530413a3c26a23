package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NgpAuthenticatedUserType {
  public static final NgpAuthenticatedUserTypeCompanion companion = new NgpAuthenticatedUserTypeCompanion(null);
  public static final ObjectType type;

  public NgpAuthenticatedUserType() {
  }

  static {
    // Implements the NodeType interface; the name must match the schema typename exactly.
    type = new ObjectType("NGPAuthenticatedUser", null, CollectionsKt.listOf(NodeType.Companion.getInterfaceType()), 2, null);
  }
}
