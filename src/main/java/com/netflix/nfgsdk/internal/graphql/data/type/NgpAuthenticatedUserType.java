/*
 * Defines the descriptor for the schema object "NGPAuthenticatedUser", declared as implementing
 * the Node interface from NodeType, with no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NgpAuthenticatedUserType {
  public static final NgpAuthenticatedUserTypeCompanion companion = new NgpAuthenticatedUserTypeCompanion();
  public static final ObjectType type;

  public NgpAuthenticatedUserType() {
  }

  static {
    // NodeType.type is read here, which initializes NodeType before this descriptor is
    // constructed.
    type = new ObjectType("NGPAuthenticatedUser", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpAuthenticatedUserTypeCompanion {
        private NgpAuthenticatedUserTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
