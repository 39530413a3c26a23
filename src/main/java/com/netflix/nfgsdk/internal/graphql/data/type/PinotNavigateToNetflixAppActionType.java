/*
 * Defines the descriptor for the schema object "PinotNavigateToNetflixAppAction". It has no key
 * fields and the same two interfaces as the other action types, from PinotBaseActionInterfaceType
 * and InterfaceTypeDefinitionB.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToNetflixAppActionType {
  public static final PinotNavigateToNetflixAppActionTypeCompanion companion = new PinotNavigateToNetflixAppActionTypeCompanion();
  public static final ObjectType type;

  public PinotNavigateToNetflixAppActionType() {
  }

  static {
    // Reading these fields initializes both interface classes, so the list holds their descriptors
    // in this order.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, InterfaceTypeDefinitionB.type});
    type = new ObjectType("PinotNavigateToNetflixAppAction", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotNavigateToNetflixAppActionTypeCompanion {
        private PinotNavigateToNetflixAppActionTypeCompanion() {
        }

        /**
         * Returns the same instance on every call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
