/*
 * Holds the Apollo schema descriptor for the GraphQL object type "Account". It is built once, when
 * the class initializes, and is declared as implementing the Node interface from NodeType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class AccountType {
  public static final AccountTypeCompanion companion = new AccountTypeCompanion();
  public static final ObjectType type;

  public AccountType() {
  }

  static {
    // Reading NodeType.type makes NodeType initialize first, so its interface descriptor exists
    // before this one-element list is built.
    type = new ObjectType("Account", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class AccountTypeCompanion {
        private AccountTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
