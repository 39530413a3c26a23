/*
 * Holds the descriptor for the schema object "PinotNavigateToMyListTabAction", which implements
 * the interfaces from PinotBaseActionInterfaceType and InterfaceTypeDefinitionB and has no key
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToMyListTabActionType {
  public static final PinotNavigateToMyListTabActionTypeCompanion companion = new PinotNavigateToMyListTabActionTypeCompanion();
  public static final ObjectType type;

  public PinotNavigateToMyListTabActionType() {
  }

  static {
    // The interface list is built before the ObjectType, and reading the two type fields makes
    // their classes initialize first.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, InterfaceTypeDefinitionB.type});
    type = new ObjectType("PinotNavigateToMyListTabAction", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotNavigateToMyListTabActionTypeCompanion {
        private PinotNavigateToMyListTabActionTypeCompanion() {
        }

        /**
         * Returns the single static descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
