package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class AccountType {
  public static final AccountTypeCompanion companion = new AccountTypeCompanion(null);
  public static final ObjectType type;

  public AccountType() {
  }

  static {
    // Implements the NodeType interface only; the name must match the schema typename exactly.
    type = new ObjectType("Account", null, CollectionsKt.listOf(NodeType.Companion.getInterfaceType()), 2, null);
  }
}
